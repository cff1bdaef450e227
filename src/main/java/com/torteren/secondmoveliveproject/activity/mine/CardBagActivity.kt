/*
 * Shows the counts of free call cards and chat coupons taken from the locally held user info.
 * Tapping the card row opens the free call card page, and tapping back closes this page.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import databinding.ActivityCardBagBinding

/**
 * 卡包页面
 * 支持：返回、查看免费通话卡
 */
class CardBagActivity : BaseActivityNew() {

    /**
     * Assigned in onCreate before setClickListeners runs, since the listeners are attached to
     * views of this binding.
     */
    lateinit var binding: ActivityCardBagBinding

    /**
     * 返回按钮点击事件
     */
    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * 打开免费通话卡页面
     */
    private fun openFreeTimeCall(view: View) {
        val intent = Intent(this, FreeTimeCallActivity::class.java)
        startActivity(intent)
    }

    /**
     * 设置点击事件监听器
     */
    fun setClickListeners() {
        binding.ivBack.setOnClickListener { onBackClicked(it) }
        // 跳转到FreeTimeCallActivity
        binding.llFreeTimeCall.setOnClickListener { openFreeTimeCall(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCardBagBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.titleBar)

        setClickListeners()
        
        // 从UserInfoHelper获取数据
        val userInfo = UserInfoHelper.getUserInfo(this)
        val freetime = userInfo.data.freetime
        val chatCoupons = userInfo.data.chatCoupons
        
        // 显示卡片数量
        binding.tvFreeTimeCount.text = if (freetime > 99) "99+" else freetime.toString()
        binding.tvChatCouponsCount.text = if (chatCoupons > 99) "99+" else chatCoupons.toString()
    }
}
