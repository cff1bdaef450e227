/*
 * Lets the user edit and publish a group's notice. initData fills the title and content inputs
 * from a GroupInfoBean passed as the "data" extra. Publishing sends the trimmed text through the
 * view model, and the observer of its result updates the bean, posts a GroupInfoChangeEvent and
 * closes the screen. observerView runs before bindListener because the click handler uses vm.
 */
package com.torteren.secondmoveliveproject.activity.group

import android.os.Bundle
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.bean.group.GroupInfoChangeEvent
import databinding.ActivityGroupNoticeBinding
import bus.EventBusHelper
import app.matchui.ToastUtils
import viewmodel.CrowdHomeViewModel

class GroupNoticeActivity : BaseActivityNew() {

    private lateinit var binding: ActivityGroupNoticeBinding
    /**
     * Stays null until initData finds the extra. Publishing and the success observer dereference
     * it with !!, so opening this screen without "data" makes them throw.
     */
    private var groupInfo: GroupInfoBean? = null
    private lateinit var vm: CrowdHomeViewModel
    private var sentTitle = ""
    private var sentContent = ""

    override fun getStatusBarTransparent(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.toolbar)
        observerView()
        bindListener()
        initView()
        initData()
    }

    fun observerView() {
        vm = CrowdHomeViewModel()
        vm.notice.observe(this) {
            dismissLoading()
            if (it.code == 0) {
                // Uses the values sent with the request, so the bean matches what was published.
                groupInfo!!.noticeTitle = sentTitle
                groupInfo!!.noticeContent = sentContent
                EventBusHelper.getDefault().post(GroupInfoChangeEvent(groupInfo))
                ToastUtils.showToastOnAnyThread("\u516c\u544a\u66f4\u65b0\u6210\u529f")
                finish()
            } else {
                // On a nonzero code the screen stays open with the inputs intact, so the user can
                // publish again.
                ToastUtils.showToastOnAnyThread(it.msg)
            }
        }
    }

    fun bindListener() {
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.publishButton.setOnClickListener {
            val title = binding.titleInput.text.toString().trim()
            val content = binding.contentInput.text.toString().trim()
            sentTitle = title
            sentContent = content
            showLoading()
            vm.publishNotice(groupInfo!!.id.toString(), getUserInfo().id.toString(), title, content)
        }
    }

    fun initView() {}

    fun initData() {
        val serializableExtra = intent.getSerializableExtra("data")
        if (serializableExtra != null) {
            val info = serializableExtra as GroupInfoBean
            groupInfo = info
            // A null notice field becomes an empty input.
            binding.titleInput.setText(info.noticeTitle ?: "")
            binding.contentInput.setText(info.noticeContent ?: "")
        }
    }
}
