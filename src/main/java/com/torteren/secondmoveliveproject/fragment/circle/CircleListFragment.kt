/*
 * Shows a paged list of circles for the current user, with a create entry (isCreate) kept as the
 * last item. loadData sends userId, page, pageSize and type 1 to CircleViewModel. The observer in
 * observeData ends refresh and load-more, replaces the list on page 1 or inserts new items before
 * the create entry, and enables load-more only when a full page arrives. Pull-to-refresh resets
 * page to 1, and load-more increments it. A CircleQuitEvent with owner false triggers an auto
 * refresh through EventBus.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import app.adapter2.CircleAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import app.binding.FragmentCircleListBinding2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.matchui.ToastUtils
import viewmodel.CircleViewModel

class CircleListFragment : BaseFragment2() {

    private lateinit var binding: FragmentCircleListBinding2
    private lateinit var adapter: CircleAdapter
    private lateinit var viewModel: CircleViewModel
    /**
     * The page number is 1-based, and a refresh sets it back to 1.
     */
    private var page = 1
    /**
     * Also used as the full-page test that decides whether load-more stays enabled.
     */
    private var pageSize = 20

    override fun initView() {
        adapter = CircleAdapter(requireActivity())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter
        // 列表末尾固定一个创建圈子的入口
        val item = CircleBean()
        item.isCreate = true
        adapter.circles.add(item)
        adapter.notifyDataSetChanged()
    }

    override fun initData() {
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleQuitEvent) {
        if (!event.owner) {
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun initListener() {
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is incremented before the request, so loadData sends the next page number.
            page++
            loadData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCircleListBinding2.inflate(inflater, container, false)
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // while the fragment instance still exists.
        if (!EventBus.getDefault().isRegistered(this@CircleListFragment)) {
            EventBus.getDefault().register(this@CircleListFragment)
        }
        // observeData creates viewModel, so it must run before loadData touches the lateinit
        // field.
        observeData()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this@CircleListFragment)
    }

    fun loadData() {
        val params = HashMap<String, Any>()
        params["userId"] = UserInfoHelper.getUserInfo(requireActivity()).data.id
        params["page"] = page
        params["pageSize"] = pageSize
        params["type"] = 1
        viewModel.requestCircleList(params)
    }

    fun observeData() {
        viewModel = CircleViewModel()
        // The observer is tied to the fragment view's lifecycle.
        viewModel.circleListData.observe(viewLifecycleOwner, Observer {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == 0) {
                if (page == 1) {
                    // The response list becomes the adapter list and gets the create entry
                    // appended, which keeps that entry last.
                    adapter.circles = it.data
                    val item = CircleBean()
                    item.isCreate = true
                    adapter.circles.add(item)

                } else {
                    // 新数据插在创建入口之前
                    adapter.circles.addAll(adapter.circles.size - 1, it.data)
                }
                adapter.notifyDataSetChanged()
                // With pageSize 20, a page of 20 items keeps load-more on, while 13 items turns it
                // off as the last page.
                if (it.data.size == pageSize) {
                    binding.refreshLayout.setEnableLoadMore(true)
                } else {
                    binding.refreshLayout.setEnableLoadMore(false)
                }
            } else {
                // A nonzero code stops further paging and shows the server message.
                binding.refreshLayout.setEnableLoadMore(false)
                ToastUtils.showToast(it.msg)
            }
        })
    }
}
