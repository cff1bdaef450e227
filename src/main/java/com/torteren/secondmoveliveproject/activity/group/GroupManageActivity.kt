/*
 * Screen for managing a group, built from the GroupInfoBean passed in the "data" extra. It creates
 * a CrowdHomeViewModel and registers with EventBusHelper when created, then unregisters when
 * destroyed. Tapping the notice row opens GroupNoticeActivity and forwards the same group under
 * the same "data" key.
 */
package com.torteren.secondmoveliveproject.activity.group

import android.content.Intent
import android.os.Bundle
import app.binding.GroupManageBinding
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import viewmodel.CrowdHomeViewModel
import bus.EventBusHelper

class GroupManageActivity : com.torteren.secondmoveliveproject.base.BaseActivityNew() {

    companion object

    private lateinit var binding: GroupManageBinding
    private lateinit var viewModel: CrowdHomeViewModel
    private var groupInfo: GroupInfoBean? = null

    private var selectedIndex: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GroupManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.llRoot)
        // Registration is paired with unregister in onDestroy and is what lets messageEvent below
        // receive posts.
        EventBusHelper.getDefault().register(this)

        initViewModel()
        bindClickListeners()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.getDefault().unregister(this)
    }

    override fun getStatusBarTransparent(): Boolean {
        return false
    }

    fun initViewModel() {
        viewModel = CrowdHomeViewModel()
    }

    fun bindClickListeners() {
        binding.ivBack.setOnClickListener { finish() }
        binding.llNotice.setOnClickListener {
            // If no group was passed in, groupInfo is still null here, and that null is what gets
            // forwarded as the extra.
            startActivity(
                Intent(this, GroupNoticeActivity::class.java).putExtra("data", groupInfo)
            )
        }
    }

    fun initData() {
        // The elvis return leaves initData before refreshInfo when the extra is missing; a value
        // of another type throws ClassCastException on the cast.
        groupInfo = (intent.getSerializableExtra("data") ?: return) as GroupInfoBean
        refreshInfo()
    }

    fun initView() {
    }

    fun refreshInfo() {
    }

    /**
     * MAIN thread mode delivers each CircleInfoChangeEvent on the UI thread, whatever thread
     * posted it.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun messageEvent(event: CircleInfoChangeEvent) {
    }
}
