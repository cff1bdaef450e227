/*
 * Shows the user's joined circles in a three-column grid with edit mode on, and reloads the first
 * page on pull-to-refresh. loadData asks CircleViewModel.loadJoined for page and pageSize. The
 * circleListData observer replaces or extends the adapter's list, then shows emptyView when the
 * list is empty. Tapping emptyView opens CircleSearchActivity. A CircleQuitEvent without the owner
 * flag, or any CircleRefreshListEvent, triggers a refresh.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import app.adapter2.JoinedCircleAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import bus.EventBusHelper
import com.torteren.secondmoveliveproject.activity.circle.CircleSearchActivity
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleRefreshListEvent
import app.binding.FragmentJoinedCircleBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.matchui.ToastUtils
import viewmodel.CircleViewModel

class JoinedCircleFragment : BaseFragment2() {
    lateinit var binding : FragmentJoinedCircleBinding
    lateinit var adapterJoin : JoinedCircleAdapter
    lateinit var vm: CircleViewModel
    private var page = 1
    /**
     * Load-more is enabled only when a response holds exactly 200 items.
     */
    private var pageSize = 200


    override fun initData() {
        loadData()
    }

    override fun initView() {
        adapterJoin = JoinedCircleAdapter(requireActivity())
        adapterJoin.setEditMode(true)
        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.recyclerView.adapter = adapterJoin
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleQuitEvent) {
        // This is the opposite of CircleListFragment2, which refreshes only when owner is set.
        if (!event.owner){
            binding.refreshLayout.autoRefresh()
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleRefreshListEvent) {
        binding.refreshLayout.autoRefresh()
    }

    override fun initListener() {
        binding.refreshLayout.setOnRefreshListener {
            refreshFirstPage(it)
        }
        binding.emptyView.setOnClickListener {
            openSearch(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentJoinedCircleBinding.inflate(inflater,container,false)
        // The matching unregister is in onDestroyView, pairing it with this per-view registration.
        EventBusHelper.getDefault().register(this)
        observeData()
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.getDefault().unregister(this)
    }

    fun loadData(){
        vm.loadJoined(page,pageSize)
    }

    fun refreshFirstPage(it: RefreshLayout) {
        page = 1
        loadData()
    }

    private fun openSearch(view : View){
        startActivity(Intent(requireActivity(),CircleSearchActivity::class.java))
    }


    private fun observeData() {
        vm = CircleViewModel()
        // Observes with the activity as lifecycle owner, so the observer lives as long as the
        // activity rather than this fragment's view.
        vm.circleListData.observe(requireActivity()) { it ->

            binding.refreshLayout.finishRefresh()
            // Both indicators close on every response, success or error.
            binding.refreshLayout.finishLoadMore()
            if (it.code == 0) {
                // Page 1 hands the response list to the adapter; later pages append to the
                // adapter's current list.
                if (page == 1) adapterJoin.setCircles(it.data)
                else
                    adapterJoin.getCircles().addAll(it.data)

                adapterJoin.notifyDataSetChanged()
                binding.refreshLayout.setEnableLoadMore(it.data.size == pageSize)

            } else {
                binding.refreshLayout.setEnableLoadMore(false)
                // On error the existing list stays, load-more is disabled and the response msg is
                // shown as a toast.
                ToastUtils.showToastOnAnyThread(it.msg)
            }

            // Runs after success and error alike, so a failed load that leaves the list empty
            // still shows emptyView.
            binding.emptyView.visibility = if (adapterJoin.getCircles().isEmpty()) View.VISIBLE else View.GONE

        }
    }



}
