/*
 * Shows a paged list of contacts of one kind, with the kind taken from the "type" argument, and
 * opens a one-to-one chat when a row is tapped. Every request goes through loadLinkmen with the
 * shared page counter. onRefresh resets that counter to 1 and onLoadMore advances it. The observer
 * reads the same counter to decide whether a response replaces the list or is appended to it. A
 * response with a nonzero code shows its message as a toast, steps a load-more page back, and
 * leaves the list as it was.
 */
package com.torteren.secondmoveliveproject.fragment.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.LinkmanAdapter
import app.binding.ChatListBinding
import app.matchui.AppBarScrollHelper
import app.matchui.ToastUtils
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.LinkmanBean
import com.yuxin.jinyun.R
import viewmodel.LinkmanViewModel

class LinkmanListFragment : BaseFragment2() {
    private lateinit var binding: ChatListBinding
    private lateinit var adapter: LinkmanAdapter
    private lateinit var viewModel: LinkmanViewModel

    /**
     * This is a 1-based page number. The observer clears the list only while it equals 1.
     */
    private var page = 1
    /**
     * Defaults to 1 and is replaced in initView. Bundle.getInt returns 0 when the key is absent.
     * It is sent to the view model as a string.
     */
    private var type = 1

    override fun initData() {
        viewModel.loadLinkmen(page, type.toString())
    }

    override fun initView() {
        arguments?.let {
            type = it.getInt("type")
        }
        adapter = LinkmanAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())

        AppBarScrollHelper.addAppBarScrollListener(binding.recyclerView, R.id.app_bar_message)

        adapter.setOnItemClickListener(object : LinkmanAdapter.OnLinkmanClickListener{
            override fun onLinkmanClick(bean: LinkmanBean) {
                // The chat is addressed by tengxuncode converted to a string, and nick is passed
                // with it.
                ChatActivity.openC2CChat(requireActivity(),
                    bean.tengxuncode.toString(),
                    bean.nick)
            }

        })
    }

    override fun initListener() {
        binding.refreshLayout.setOnLoadMoreListener {  onLoadMore() }
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChatListBinding.inflate(inflater, container, false)
        // observeData also creates viewModel, so it must run before any loadLinkmen call reaches
        // it.
        observeData()
        return binding.root
    }

    private fun onLoadMore(){
        page++
        viewModel.loadLinkmen(page, type.toString())
    }

    private fun onRefresh(){
        page = 1
        viewModel.loadLinkmen(page, type.toString())
    }

    private fun observeData(){
        viewModel = LinkmanViewModel()
        viewModel.linkmen.observe(requireActivity()) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code==0){
                if (page == 1) {
                    adapter.list.clear()
                }

                // Loading more is turned off when this page came back empty, and on otherwise.
                if (it.data.isEmpty()) {
                    binding.refreshLayout.setEnableLoadMore(false)
                } else {
                    binding.refreshLayout.setEnableLoadMore(true)
                }
                adapter.list.addAll(it.data)
                adapter.notifyDataSetChanged()
                // This checks the accumulated list, not this page. For example, if page 3 returns
                // nothing after two pages of 20 rows, the 40 rows stay visible and the empty view
                // stays hidden.
                if (adapter.list.isEmpty()){
                    binding.emptyLayout.emptyView.visibility=View.VISIBLE
                    binding.emptyLayout.emptyView.showEmptyView()
                }else{
                    binding.emptyLayout.emptyView.visibility=View.GONE
                }
            }else{
                if (page > 1) {
                    page--
                }
                ToastUtils.showToastOnAnyThread(it.msg)
            }

        }
    }
}
