/*
 * Shows the circles loaded with type 1 in a three-column grid. When the adapter holds no circles,
 * it shows an empty view, and tapping that view opens the circle search screen. The fragment
 * registers with EventBus on view creation and unregisters on view destruction, and both event handlers
 * call refreshLayout.autoRefresh on the main thread. Requests go through the view model built in
 * observeCircles. Its single response callback updates the adapter, the refresh layout and the
 * empty view in that order.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.JoinedCircleAdapter
import app.binding.FragmentJoinedCircleBinding
import app.matchui.ToastUtils
import com.torteren.secondmoveliveproject.activity.circle.CircleSearchActivity
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleRefreshListEvent
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewmodel.CircleViewModel

class JoinedCircleFragment2 : BaseFragment2() {
    private lateinit var binding: FragmentJoinedCircleBinding
    private lateinit var adapterJoin: JoinedCircleAdapter
    private lateinit var vm: CircleViewModel

    private var page = 1
    private var pageSize = 200

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentJoinedCircleBinding.inflate(inflater, container, false)
        EventBus.getDefault().register(this)
        // Assigns vm, so it must come before loadJoinedCircles; the callback also needs
        // adapterJoin from initView before any response arrives.
        observeCircles()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    // 监听圈子退圈事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleQuitEvent) {
        // 刷新圈子列表
        binding.refreshLayout.autoRefresh()
    }

    // 监听圈子列表刷新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleRefreshListEvent) {
        // 刷新圈子列表
        binding.refreshLayout.autoRefresh()
    }

    override fun initData() {
        loadJoinedCircles()
    }

    override fun initView() {
        // No create tile is added, so an empty result leaves the adapter empty and shows
        // emptyView.
        adapterJoin = JoinedCircleAdapter(requireActivity())
        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.recyclerView.adapter = adapterJoin
    }

    override fun initListener() {
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            loadJoinedCircles()
        }
        // The empty view is also the way into CircleSearchActivity.
        binding.emptyView.setOnClickListener { onSearchClick(it) }
    }

    private fun loadJoinedCircles() {

        val params = HashMap<String, Any>()
        println("==========================? ${UserInfoHelper.getUserInfo(requireActivity()).data.id}")

        params["userId"] = UserInfoHelper.getUserInfo(requireActivity()).data.id
        params["page"] = page
        params["pageSize"] = pageSize
        params["type"] = 1

        vm.requestCircleList(params)
    }

    private fun observeCircles() {
        vm = CircleViewModel()
        vm.circleListData.observe(requireActivity()) { response ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // Page 1 replaces the adapter's list; any other page appends to it.
            if (response.code == 0) {
                if (page == 1) {
                    adapterJoin.setCircles(response.data)
                } else {
                    adapterJoin.getCircles().addAll(response.data)
                }
                adapterJoin.notifyDataSetChanged()
                // With pageSize 200, a page of 200 enables load more and a page of 37 turns it off.
                binding.refreshLayout.setEnableLoadMore(response.data.size == pageSize)
            } else {
                // A failed response keeps the existing items and still reaches the empty-view
                // check below.
                binding.refreshLayout.setEnableLoadMore(false)
                ToastUtils.showToastOnAnyThread(response.msg)
            }
            // Checked after every response, so both a failure with no items and a successful empty
            // page 1 show emptyView.
            if (adapterJoin.getCircles().isEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
            } else {
                binding.emptyView.visibility = View.GONE
            }
        }
    }

    fun onRefresh(refreshLayout: RefreshLayout) {
        // Returning to page 1 makes the callback replace the list instead of appending.
        page = 1
        loadJoinedCircles()
    }

    /**
     * The clicked view only matches the listener signature; it is never read.
     */
    fun onSearchClick(v: View) {
        startActivity(
            Intent(requireActivity(), CircleSearchActivity::class.java)
        )
    }
}
