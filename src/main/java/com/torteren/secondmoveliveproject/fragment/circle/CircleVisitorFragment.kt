/*
 * Lists the current user's circle visitors in a RecyclerView with pull-to-refresh. initView builds
 * the adapter, and initListener creates the view model and observes visitorsData. initData and
 * refresh each request a page for the id from getMineData. A result for page 1 replaces the
 * adapter's list; any other page is appended.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.CircleVisitorAdapter
import app.binding.FragmentCircleVisitorBinding
import app.matchui.ToastUtils
import com.torteren.secondmoveliveproject.base.BaseFragment2
import viewmodel.CircleViewModel

class CircleVisitorFragment : BaseFragment2() {

    private lateinit var binding: FragmentCircleVisitorBinding
    private lateinit var adapter: CircleVisitorAdapter

    private lateinit var vm: CircleViewModel

    /**
     * Starts at 1, and the refresh listener is the only shown code that sets it.
     */
    private var page = 1
    private var pageSize = 20

    override fun initView() {
        adapter = CircleVisitorAdapter(requireActivity())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        vm.loadVisitors(page, pageSize, getMineData().id.toString())
    }

    override fun initListener() {
        // Refresh goes back to page 1, so the response replaces the list instead of appending to
        // it.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            vm.loadVisitors(page, pageSize, getMineData().id.toString())
        }

        vm = CircleViewModel()
        vm.visitorsData().observe(this) {
            // Both indicators are stopped on every response, error or not, so neither keeps
            // spinning.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == 0) {
                if (page == 1) {
                    adapter.setVisitors(it.data)
                } else {
                    adapter.getVisitors().addAll(it.data)
                }
                // Redraws the whole list after either a replace or an append.
                adapter.notifyDataSetChanged()
            } else {
                ToastUtils.showToast(it.msg)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCircleVisitorBinding.inflate(inflater, container, false)
        return binding.root
    }
}
