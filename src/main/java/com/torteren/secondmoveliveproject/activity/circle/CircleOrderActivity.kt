/*
 * Shows a circle's orders in a vertical list, requesting them by page through the view model. The
 * page field is shared between the request in initData and the observer, which uses it to decide
 * whether a result replaces the list or extends it. initViewModel must run before initData,
 * because it creates the view model that initData calls.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.CircleOrderAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import app.binding.CircleOrderBinding
import app.matchui.ToastUtils
import viewmodel.CircleViewModel

/**
 * 圈子订单列表页
 * 流程：观察 CircleViewModel.orderListResult → CircleViewModel.getOrderList 请求该圈子的订单列表 → 结果通过 CircleOrderAdapter 渲染
 */
class CircleOrderActivity : BaseActivityNew() {
    lateinit var binding: CircleOrderBinding
    lateinit var viewModel: CircleViewModel
    var circle: CircleBean? = null
    lateinit var adapter: CircleOrderAdapter

    /**
     * The observer treats page 1 as a fresh load; any other value appends.
     */
    var page: Int = 1
    var pageSize: Int = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.topBar)
        initViewModel()
        bindListeners()
        initView()
        initData()
    }

    fun initViewModel() {
        viewModel = CircleViewModel()
        val live = viewModel.orderListResult()
        // The observer uses adapter, which is created later in initView; the only request is sent
        // from initData, which runs after initView.
        live.observe(this) {
            if (it.code == 0) {
                // 第一页直接覆盖列表，后续页追加
                if (page == 1) {
                    // Page 1 makes the response list itself the adapter's list, so later pages are
                    // appended to that same list object.
                    adapter.list = it.data
                } else {
                    adapter.list.addAll(it.data)
                }
                // Both cases use a full redraw rather than a range insert.
                adapter.notifyDataSetChanged()
            } else {
                ToastUtils.showToast(it.msg)
            }
        }
    }

    fun bindListeners() {
        binding.backButton.setOnClickListener { view -> onBackClick(view) }
    }

    fun initView() {
        adapter = CircleOrderAdapter()
        binding.orderList.setAdapter(adapter)
        binding.orderList.layoutManager = LinearLayoutManager(this)
    }

    fun initData() {
        val data = intent.getSerializableExtra("data")
        if (data != null) {
            circle = data as CircleBean
        }
        // The request is sent whether or not the extra was found, and circle!! requires the extra
        // to be present.
        viewModel.getOrderList(page, pageSize, getUserInfo().id.toString(), circle!!.id.toString())
    }

    private fun onBackClick(view: View) {
        finish()
    }
}
