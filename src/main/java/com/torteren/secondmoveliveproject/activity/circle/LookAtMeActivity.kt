/*
 * Shows the visitors of one circle, which is passed in as the "data" extra. initData calls
 * CircleViewModel.loadVisitors with page number, page size, the current user's id and the circle
 * id. The observed result fills a CircleVisitorAdapter2 attached to the RecyclerView with a
 * vertical linear layout.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.CircleVisitorAdapter2
import app.binding.CircleMyLookBinding
import app.matchui.ToastUtils
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import viewmodel.CircleViewModel

class LookAtMeActivity : BaseActivityNew() {
    private lateinit var binding:CircleMyLookBinding
    private lateinit var viewModel:CircleViewModel
    private var circleBean:CircleBean?= null

    private lateinit var adapter: CircleVisitorAdapter2
    /**
     * Page 1 replaces the adapter's list, and any higher page appends to it.
     */
    private var pageNum = 1
    private var pageSize = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= CircleMyLookBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.rlRoot)
        // The observer reads adapter only when a result arrives. The request is sent in initData,
        // which runs after initView has created the adapter.
        observeVisitors()
        initListeners()
        initView()
        initData()
    }

    fun initListeners() {
        binding.ivBack.setOnClickListener { finish() }
    }

    fun observeVisitors() {
        viewModel = CircleViewModel()
        val visitorList = viewModel.getVisitorList()
        visitorList.observe(this) {
                if (it.code == 0) {
                    if(pageNum==1){
                        adapter.visitors= it.data
                    }else{
                        adapter.visitors.addAll(it.data)
                    }
                    // Redraws the whole list for both the replace and the append case.
                    adapter.notifyDataSetChanged()
                } else {
                    ToastUtils.showToastOnAnyThread(it.msg)
                }
        }

    }

    fun initData() {
        //获取传递过来的圈子信息
        val data = intent.getSerializableExtra("data")
        if (data != null) {
            circleBean = data as CircleBean
    }
        // Requires the "data" extra, because circleBean!! is dereferenced here whether or not the
        // check above found it.
        viewModel.loadVisitors(pageNum,pageSize,getUserInfo().id.toString(),circleBean!!.id.toString())

    }

    fun initView() {
        adapter= CircleVisitorAdapter2(this)
        binding.rv.adapter=adapter
        binding.rv.layoutManager=LinearLayoutManager(this)
    }
}
