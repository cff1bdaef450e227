/*
 * Shows circles for the id from UserInfoHelper in a three-column grid, with a create-circle tile
 * kept after the fetched circles. The fragment registers with EventBus when its view is created
 * and unregisters on destroy. Its Subscribe handlers receive quit and refresh events on the main
 * thread. Each load builds a parameter map for the view model, and the view model's circle-list
 * callback replaces the adapter contents on page 1 and appends otherwise.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.JoinedCircleAdapter
import app.binding.FragmentCircleListBinding2
import app.matchui.ToastUtils
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleRefreshListEvent
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewmodel.CircleViewModel

class MyCircleFragment : BaseFragment2() {
    private lateinit var binding: FragmentCircleListBinding2
    private lateinit var adapter: JoinedCircleAdapter
    private lateinit var vm: CircleViewModel

    /**
     * The response callback compares this with 1 to choose between replacing the list and
     * appending to it.
     */
    private var page = 1
    /**
     * Sent as the request's page size and compared with the returned count to decide whether load more
     * stays on.
     */
    private var pageSize = 200

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCircleListBinding2.inflate(inflater, container, false)
        // Paired with the unregister in onDestroy, so the same instance is passed to both.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Must run before loadCircles because it is the only place vm is assigned; its callback
        // also reads adapter, which initView assigns.
        observeCircles()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // 监听圈子退圈成功事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleQuitEvent) {
        // 刷新圈子列表
        if (event.owner) {
            // This list holds the user's own circles, so only the owner's disbanding reloads it.
            binding.refreshLayout.autoRefresh()
        }
    }

    // 监听圈子列表刷新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleRefreshListEvent) {
        // 刷新圈子列表
        binding.refreshLayout.autoRefresh()
    }

    override fun initData() {
        loadCircles()
    }

    override fun initView() {
        adapter = JoinedCircleAdapter(requireActivity())
        // 列表末尾的创建圈子入口
        val create = CircleBean()
        create.isCreate = true
        adapter.getCircles().add(create)
        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            loadCircles()
        }
    }

    private fun loadCircles() {
        val params = HashMap<String, Any>()
        params["userId"] = UserInfoHelper.getUserInfo(requireActivity()).data.id
        params["page"] = page
        params["pageSize"] = pageSize
        params["type"] = 2
        vm.requestCircleList(params)
    }

    private fun observeCircles() {
        vm = CircleViewModel()
        vm.circleListData.observe(requireActivity()) { response ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // Both refreshLayout calls above run for every response, success or failure; only code
            // 0 changes the list.
            if (response.code == 0) {
                if (page == 1) {
                    // Example: 5 returned circles give 6 adapter items, with the create tile last.
                    adapter.setCircles(response.data)
                    val create = CircleBean()
                    create.isCreate = true
                    adapter.getCircles().add(create)
                } else {
                    adapter.getCircles().addAll(adapter.getCircles().size - 1, response.data)
                }
                adapter.notifyDataSetChanged()
                // With pageSize 200, a page of 200 enables load more and a page of 37 turns it off.
                binding.refreshLayout.setEnableLoadMore(response.data.size == pageSize)
            } else {
                binding.refreshLayout.setEnableLoadMore(false)
                // On failure the adapter keeps its current items and load more is turned off.
                ToastUtils.showToastOnAnyThread(response.msg)
            }
        }
    }

    fun onRefresh(refreshLayout: RefreshLayout) {
        // Returning to page 1 makes the callback take the replace branch and re-add the create
        // tile.
        page = 1
        loadCircles()
    }
}
