/*
 * Shows a paged list of requests to join one group and lets the user approve or reject each one.
 * The group comes from the "data" intent extra, and its id drives every call to loadJoinApplies.
 * The joinApplies LiveData fills the adapter. Results from agree and reject trigger a reload from
 * the first page. The page field is shared: the refresh and load-more listeners set it, and the
 * list observer reads it to decide whether to replace the list or add to it.
 */
package com.torteren.secondmoveliveproject.activity.group

import android.os.Bundle
import com.torteren.secondmoveliveproject.adapter.group.GroupCheckAdapter
import app.binding.GroupActivityCheckJoinBinding
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.bean.group.JoinGroupCheckBean
import viewmodel.CrowdHomeViewModel

/**
 * 申请加入列表
 */
class GroupCheckJoinActivity : com.torteren.secondmoveliveproject.base.BaseActivityNew() {

    private lateinit var binding: GroupActivityCheckJoinBinding

    private lateinit var viewModel: CrowdHomeViewModel

    private var groupInfo: GroupInfoBean? = null

    private lateinit var adapter: GroupCheckAdapter
    /**
     * One-based page counter; refresh resets it to 1 and load more increments it before
     * requesting.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GroupActivityCheckJoinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.llRoot)

        // Runs before initData, because observeData creates viewModel and initData calls it
        // straight away.
        observeData()
        initView()
        initData()

    }

    fun observeData() {
        viewModel = CrowdHomeViewModel()

        viewModel.joinApplies.observe(this) { wrapperBean ->

            binding.srView.finishRefresh()
            // Both spinners are stopped before the code check, so they also stop when the response
            // reports an error.
            binding.srView.finishLoadMore()

            if (wrapperBean.code == 0) {
                // Page 1 replaces the whole list and later pages are appended; for example, after
                // two load-mores, page 3 rows follow the rows of pages 1 and 2.
                if (page == 1) {
                    adapter.setData(wrapperBean.data)
                } else {
                    adapter.data.addAll(wrapperBean.data)
                }
                adapter.notifyDataSetChanged()
            } else if (page > 1) {
                page--
            }
        }

        viewModel.agree.observe(this) { wrapper ->
            if (wrapper.code == 0) {
                // Reloads from page 1, and the joinApplies observer uses that same
                // value to choose between replacing and appending.
                page = 1
                viewModel.loadJoinApplies(groupInfo!!.id, page)
            } else {
                app.matchui.ToastUtils.showToastOnAnyThread(
                    wrapper.msg
                )
            }
        }

        viewModel.reject.observe(this) { wrapper ->
            if (wrapper.code == 0) {
                page = 1
                viewModel.loadJoinApplies(groupInfo!!.id, page)
            } else {
                app.matchui.ToastUtils.showToastOnAnyThread(
                    wrapper.msg
                )
            }
        }
    }

    fun initView() {
        adapter = GroupCheckAdapter(this)
        adapter.setOnActionListener(object : GroupCheckAdapter.OnActionListener {
            override fun onItemClick(
                bean: JoinGroupCheckBean,
                position: Int
            ) {
            }

            override fun onAgree(
                bean: JoinGroupCheckBean,
                position: Int
            ) {
                viewModel.agreeJoin(bean.id)
            }

            override fun onReject(
                bean: JoinGroupCheckBean,
                position: Int
            ) {
                viewModel.rejectJoin(bean.id)
            }

        })
        binding.rvUser.adapter = adapter
        binding.rvUser.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.srView.setOnLoadMoreListener {
            // The null-safe chain below does nothing when no group was passed in, so the counter
            // still rises without a request.
            page++
            groupInfo?.id?.let { viewModel.loadJoinApplies(it, page) }
            
        }
        binding.srView.setOnRefreshListener {
            page = 1
            groupInfo?.id?.let { viewModel.loadJoinApplies(it, page) }
        }
    }

    fun initData() {
        // If the extra is absent, groupInfo stays null and no load happens here or from the swipe
        // listeners.
        val groupExtra = intent.getSerializableExtra("data")
        if (groupExtra != null) {
            this.groupInfo = groupExtra as GroupInfoBean
            viewModel.loadJoinApplies(groupInfo!!.id, page)
        }
    }
}
