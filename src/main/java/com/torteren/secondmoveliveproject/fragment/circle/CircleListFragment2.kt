/*
 * Shows a pull-to-refresh, paged list of circles whose last item is always an extra entry flagged
 * isCreate. Refresh and load-more set page and call loadData, which sends a request through
 * CircleViewModel. The circleListData observer then replaces or extends the adapter's list
 * depending on page. A CircleQuitEvent with owner set triggers a refresh.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import app.adapter2.CircleAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import bus.EventBusHelper
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import app.binding.FragmentCircleListBinding2
import com.scwang.smartrefresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.matchui.ToastUtils
import viewmodel.CircleViewModel

class CircleListFragment2 : BaseFragment2() {
    lateinit var binding : FragmentCircleListBinding2
    lateinit var adapter : CircleAdapter
    lateinit var vm: CircleViewModel
    private var page = 1
    /**
     * Each response size is compared with this value: exactly 20 items keep load-more enabled, and
     * fewer items disable it.
     */
    private var pageSize = 20

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCircleListBinding2.inflate(inflater,container,false)
        // Lets messageEvent receive CircleQuitEvent on the main thread; the matching unregister is
        // in onDestroy.
        EventBusHelper.getDefault().register(this)
        observeData()
        return binding.root
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.getDefault().unregister(this)
    }

    override fun initData() {
        loadData()
    }

    override fun initView() {
        adapter = CircleAdapter(requireActivity())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter
        // Before any data arrives, the isCreate entry is the only item in the list.
        val circleBean = CircleBean()
        circleBean.isCreate = true
        adapter.circles.add(circleBean)
        adapter.notifyDataSetChanged()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleQuitEvent) {
        // autoRefresh triggers the refresh listener, which resets page to 1 before loading.
        if (event.owner){
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun initListener() {
        binding.refreshLayout.setOnRefreshListener {
            refreshFirstPage(it)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadNextPage(it)
        }
    }

    fun loadData(){
        val map = HashMap<String,Any>()
        map["userId"] = UserInfoHelper.getUserInfo(requireActivity()).data.id
        map["page"] = page
        map["pageSize"] = pageSize
        map["type"] = 2
        vm.requestCircleList(map)
    }

    fun refreshFirstPage(it: RefreshLayout) {
        page = 1
        loadData()
    }
    fun loadNextPage(it: RefreshLayout) {
        // Incremented before the request so the observer sees page > 1 and appends; for example,
        // the first load-more asks for page 2.
        page ++
        loadData()
    }



    private fun observeData() {
        // loadData uses vm, so this must run before the first request.
        vm = CircleViewModel()
        // Observes with the fragment's view as lifecycle owner.
        vm.circleListData.observe(viewLifecycleOwner) { it ->

            binding.refreshLayout.finishRefresh()
            // Both indicators close on every response, since one observer serves both refresh and
            // load-more.
            binding.refreshLayout.finishLoadMore()
            if (it.code == 0) {
                if (page == 1) {
                    // Replacing the list drops the old isCreate entry, so a new one is appended to
                    // keep it last.
                    adapter.circles = it.data
                    val circleBean = CircleBean()
                    circleBean.isCreate = true
                    adapter.circles.add(circleBean)
                }
                else{
                    // the "create" entry stays the last item
                    adapter.circles.addAll(adapter.circles.size - 1,it.data)
                }


                adapter.notifyDataSetChanged()

                binding.refreshLayout.setEnableLoadMore(it.data.size == pageSize)
            } else {
                // On failure the list is left as is, load-more is turned off and the response msg
                // is shown as a toast.
                binding.refreshLayout.setEnableLoadMore(false)
                ToastUtils.showToastOnAnyThread(it.msg)
            }


        }
    }




}
