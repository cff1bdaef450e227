/*
 * Shows a paged list of couples with pull-to-refresh and load-more. observeData creates the
 * HomeListViewModel, subscribes to its couples data and requests page 1; refresh resets page to 1
 * and load-more raises it before each request. Each response stops both refresh and load-more
 * animations, replaces the list on page 1 or appends to it on later pages, and shows the message
 * on a nonzero code. initViews runs first because the observer uses the adapter.
 */
package com.torteren.secondmoveliveproject.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CoupleAdapter
import app.binding.CoupleListBinding
import app.matchui.ToastUtils
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import viewmodel.HomeListViewModel

class CoupleListActivity : BaseActivityNew() {
    private lateinit var viewModel: HomeListViewModel
    private lateinit var binding: CoupleListBinding
    private lateinit var adapter: CoupleAdapter

    /**
     * Number of the most recently requested page, starting at 1.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoupleListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
        observeData()
    }

    private fun observeData() {
        // viewModel is only assigned here, so the refresh and load-more listeners set in initViews
        // depend on this having run.
        val data = HomeListViewModel().also { viewModel = it }.couples
        data.observe(this, Observer {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // Code 0 counts as success; any other code is treated as a failure.
            if (it.code == 0) {
                if (page == 1) {
                    adapter.data.clear()
                }
                // For example, a page 2 response is added after the page 1 items already shown.
                adapter.data.addAll(it.data)
                adapter.notifyDataSetChanged()
            } else {
                // A failed load-more gives its page back, so the next pull requests it again.
                if (page > 1) {
                    page--
                }
                ToastUtils.showToastOnAnyThread(it.msg)
            }

        })
        viewModel.loadCouples(page)
    }

    private fun initViews() {
        adapter = CoupleAdapter(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            viewModel.loadCouples(page)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Raised before the request, so the observer sees the page that was asked for.
            page++
            viewModel.loadCouples(page)

        }
    }

    fun onBackClick(view: View?) {
        this@CoupleListActivity.finish()
    }
}
