/*
 * Shows a paged list of rooms, reloading the first page on resume and on pull-to-refresh and
 * appending a page on load-more. Tapping a row asks the view model to join that room. The join
 * observer leaves the current room, then opens the room screen on success or shows the error
 * message. Both observers read the shared page counter to decide whether to replace or append
 * rows, or whether to step back a page. The view model is created in initListener, so that must
 * run before onResume calls it.
 */
package com.torteren.secondmoveliveproject.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MatchListAdapter
import app.binding.FragmentMatchListBinding
import app.matchui.AppBarScrollHelper
import app.matchui.ToastUtils
import com.by.im.ui.SingleRoomActivity
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.MatchListBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.yuxin.jinyun.R
import state.AppState
import viewmodel.MatchListViewModel

/**
 * 聊一聊列表Fragment
 */
class MatchListFragment : BaseFragment2() {
    private lateinit var binding: FragmentMatchListBinding
    /**
     * One-based page number, written by onResume and the refresh listeners and read by the result
     * observer when the response arrives.
     */
    private var page = 1
    private var pageSize = 10
    private lateinit var adapter: MatchListAdapter
    private lateinit var vm: MatchListViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMatchListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Going back to page 1 makes the observer clear the old rows, so returning to the screen
        // shows a fresh first page and does not append duplicates.
        page = 1
        vm.loadRoomList(page, pageSize)
    }

    override fun initData() {
    }

    override fun initView() {
        adapter = MatchListAdapter()
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        AppBarScrollHelper.addAppBarScrollListener(binding.recyclerView, R.id.app_bar_message)
        adapter.setListener(object : MatchListAdapter.MatchItemListener {
            override fun onItemClick(position: Int, bean: MatchListBean) {
                // 进入房间
                val roomId = bean.roomId
                val tengxuncode = UserInfoHelper.getUserInfo(requireActivity()).data.tengxuncode
                // The room id and the current user's tengxuncode are sent together; the outcome
                // arrives later through joinResult, not as a return value.
                vm.joinRoom(roomId, tengxuncode)
            }
        })
    }

    override fun initListener() {
        vm = MatchListViewModel()
        vm.joinResult.observe(this) { result ->
            // 无论进入房间成功与否，都退出之前的房间
            vm.disbandRoom(AppState.getInstance().currentRoomId.toString() + "")
            if (result.code == 0) {
                // The joined room id comes back in result.data and is stored in AppState before
                // the room screen starts.
                AppState.getInstance().roomId = result.data.toInt()
                val intent = Intent(requireActivity(), SingleRoomActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                ToastUtils.showToastOnAnyThread(result.msg)
            }
        }
        
        vm.matchListResult.observe(this) { res ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (res.code == 0) {
                // Page 1 replaces the list, and any later page appends to it; for example, loading
                // page 2 with 10 rows grows a 10-row list to 20.
                if (page == 1) adapter.list.clear()
                adapter.list.addAll(res.data)
                adapter.notifyDataSetChanged()
            } else {
                // Stepping back means the next load-more asks for the same page again; the guard
                // keeps page from going below 1.
                if (page > 1) page--
                ToastUtils.showToastOnAnyThread(res.msg)
            }
        }
        
        // page advances before the request and is rolled back if the result reports an error.
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout -> // 加载更多
            page++
            vm.loadRoomList(page, pageSize)
        }
        binding.refreshLayout.setOnRefreshListener { refreshLayout -> // 刷新
            page = 1
            vm.loadRoomList(page, pageSize)
        }
    }
}
