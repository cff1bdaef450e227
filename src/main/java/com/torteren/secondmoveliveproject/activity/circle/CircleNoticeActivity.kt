/*
 * Lets the user edit a circle's notice title and content, then posts the updated circle to
 * EventBus listeners and closes. onCreate has to call observeUpdateResult before the listeners can
 * fire, because that method also creates the view model that the submit handler uses. The circle
 * read from the intent is shared by every step: initData fills the inputs from it, submit sends
 * its id, and a successful result writes the trimmed input text back into it before the event is
 * posted.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.view.View
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import app.binding.CircleNoticeBinding
import org.greenrobot.eventbus.EventBus
import app.matchui.ToastUtils
import viewmodel.CircleViewModel

/**
 * 圈子公告设置页
 * 流程：填写标题和内容 → 点提交 → CircleViewModel.updateNotice 调用接口
 * 成功后发送 CircleInfoChangeEvent 并退出
 */
class CircleNoticeActivity : BaseActivityNew()  {
    lateinit var binding: CircleNoticeBinding
    lateinit var viewModel: CircleViewModel
    /**
     * Set only when the intent carries a "data" extra; submit and the success branch both
     * dereference it with !!.
     */
    var circle: CircleBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.topBar)
        observeUpdateResult()
        bindListeners()
        initView()
        initData()
    }

    fun observeUpdateResult() {
        // The view model is created here rather than in initData, so this method must run before
        // any submit click.
        viewModel = CircleViewModel()
        val live = viewModel.noticeUpdateResult()
        live.observe(this) {
            // Every result, success or failure, hides the loading indicator shown by
            // onSubmitClick.
            dismissLoading()
            if (it.code == 0) {
                // The saved values are read from the inputs again at result time, trimmed the same
                // way as in onSubmitClick.
                circle!!.noticeTitle = binding.titleInput.getText().toString().trim()
                circle!!.noticeContent = binding.contentInput.getText().toString().trim()
                // Listeners receive this activity's circle instance, which now carries the new
                // notice fields.
                EventBus.getDefault().post(CircleInfoChangeEvent(circle!!))
                ToastUtils.showToast("公告更新成功")
                finish()
            } else {
                ToastUtils.showToast(it.msg)
            }
        }
    }

    fun bindListeners() {
        binding.backButton.setOnClickListener { view -> onBackClick(view) }
        binding.submitButton.setOnClickListener { view -> onSubmitClick(view) }
    }

    fun initView() {
    }

    fun initData() {
        val data = intent.getSerializableExtra("data")
        if (data != null) {
            circle = data as CircleBean
            // A null title or content shows as an empty field.
            binding.titleInput.setText(circle!!.noticeTitle ?: "")
            binding.contentInput.setText(circle!!.noticeContent ?: "")
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSubmitClick(view: View) {
        // Both fields are trimmed, and empty values are sent unchanged because nothing here checks
        // them.
        val title = binding.titleInput.getText().toString().trim()
        val content = binding.contentInput.getText().toString().trim()
        showLoading()
        viewModel.updateNotice(circle!!.id.toString(), getUserInfo().id.toString(), title, content)
    }
}
