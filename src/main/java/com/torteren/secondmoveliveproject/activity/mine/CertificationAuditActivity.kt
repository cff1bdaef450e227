/*
 * Shows the user's verification group texts and user code, first from locally held user info and
 * then from a server response, and lets the user copy them. onCreate reads the is_refresh extra,
 * then calls loadPersonalInfo to create the view model, register the observer and send the
 * request. Only after that does it attach the click listeners, because the refresh handler uses
 * the view model. Each successful response is kept in personalBean for the copy handlers and, when
 * isRefresh is true, routes the user by sex and verification state.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torteren.secondmoveliveproject.activity.MainActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import databinding.ActivityCertificationAuditBinding
import app.matchui.ToastUtils
import viewmodel.UserViewModel

/**
 * 真人认证审核状态页面
 * 支持：返回、刷新、复制真人群、复制客服群、复制ID
 */
class CertificationAuditActivity : BaseActivityNew() {

    lateinit var binding: ActivityCertificationAuditBinding
    /**
     * Created inside loadPersonalInfo, so any use before that call fails as an uninitialised
     * lateinit.
     */
    lateinit var viewModel: UserViewModel
    
    // 保存个人信息数据，用于复制功能
    var personalBean: com.torteren.secondmoveliveproject.bean.MinePersonalBean? = null
    
    // 是否显示返回按钮
    private var showBackButton = true

    // 入口参数is_refresh，为false时隐藏刷新按钮；为true时加载数据后根据认证状态路由
    var isRefresh = true
        /**
         * Only onCreate writes this, from the is_refresh extra, and it defaults to true when the
         * extra is absent.
         */
        private set

    /**
     * 刷新按钮点击事件
     */
    private fun onRefreshClick(view: View) {
        // The response goes to the observer registered in loadPersonalInfo, which dismisses this
        // loading message and, with isRefresh true, may route away again.
        showLoadingMessage("刷新中...")
        viewModel.loadPersonalInfo(userDataBean.token)
        
    }
    
    /**
     * 复制真人群按钮点击事件
     */
    private fun onCopyWxClick(view: View) {
        val data = personalBean?.data ?: return
        // The text after the first full-width colon is copied, so "ID：12345 " gives "12345"; with
        // no colon, indexOf returns -1, the substring starts at 0, and the whole trimmed text is
        // copied.
        val groupAuthWx = data.groupAuthWx ?: return
        
        // 提取全角冒号后面的内容并去除首尾空白
        val groupCode = groupAuthWx.substring(groupAuthWx.indexOf("：") + 1).trim()
        
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setText(groupCode)
        
        ToastUtils.showToastOnAnyThread("复制成功")
    }

    /**
     * 复制客服群按钮点击事件
     */
    private fun onCopyWxNewClick(view: View) {
        val data = personalBean?.data ?: return
        // Uses the same colon extraction as onCopyWxClick, applied to the second group text.
        val groupAuthWxNew = data.groupAuthWxNew ?: return
        
        // 提取全角冒号后面的内容并去除首尾空白
        val newGroupCode = groupAuthWxNew.substring(groupAuthWxNew.indexOf("：") + 1).trim()
        
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setText(newGroupCode)
        
        ToastUtils.showToastOnAnyThread("复制成功")
    }

    /**
     * 复制ID按钮点击事件
     */
    private fun onCopyIdClick(view: View) {
        val data = personalBean?.data ?: return
        // The user code is copied as it is, without trimming or splitting.
        val userCode = data.usercode
        
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setText(userCode)
        
        ToastUtils.showToastOnAnyThread("复制ID成功")
    }

    /**
     * 返回按钮点击事件
     */
    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * 根据女性认证状态路由到不同页面
     */
    private fun routeByAuthStatus(data: MinePersonalBean.DataBean) {
        // Only sex 2 with isConstraintRealNew 1 reaches the first three branches: isReal 0 or 3
        // opens RealPersonAuthActivity, and isReal 1 stays here. Anything else, such as sex 1 or
        // isReal 2, opens MainActivity. Every branch that opens a page also finishes this one.
        when {
            data.sex == 2 && data.isReal == 0 && data.isConstraintRealNew == 1 -> {
                // 1. 未认证，需要做真人认证
                val intent = android.content.Intent(this, RealPersonAuthActivity::class.java)
                startActivity(intent)
                finish()
            }
            data.sex == 2 && data.isReal == 1 && data.isConstraintRealNew == 1 -> {
                // 2. 认证成功，什么都不做
            }
            data.sex == 2 && data.isReal == 3 && data.isConstraintRealNew == 1 -> {
                // 3. 认证失败，打开真人认证页面
                val intent = android.content.Intent(this, RealPersonAuthActivity::class.java)
                startActivity(intent)
                finish()
            }
            else -> {
                // 4. 其他情况，打开首页
                val intent = android.content.Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * 请求API并显示个人信息
     */
    fun loadPersonalInfo() {
        // 初始状态隐藏所有控件
        binding.tvGroupAuthWx.visibility = View.GONE
        // Both group views start hidden, but onCreate may show them again from the cached user
        // info right after this call returns.
        binding.tvGroupAuthWxNew.visibility = View.GONE

        viewModel = UserViewModel()
        
        viewModel.personalLiveData.observe(this, { bean ->
            dismissLoading()
            // Code 0 means success here; any other code hides both group views and keeps the
            // previous personalBean.
            if (bean.code == 0) {
                // 保存数据用于复制功能
                personalBean = bean
                
                // 显示真人群
                val groupAuthWx = bean.data.groupAuthWx
                if (!groupAuthWx.isNullOrEmpty()) {
                    binding.tvGroupAuthWx.text = groupAuthWx
                    binding.tvGroupAuthWx.visibility = View.VISIBLE
                }
                
                // 显示客服群
                val groupAuthWxNew = bean.data.groupAuthWxNew
                if (!groupAuthWxNew.isNullOrEmpty()) {
                    binding.tvGroupAuthWxNew.text = groupAuthWxNew
                    binding.tvGroupAuthWxNew.visibility = View.VISIBLE
                }

                // 显示usercode
               binding.tvUserCode.text = bean.data.usercode

                // 根据认证状态路由到不同页面
                if (isRefresh) {
                    // With isRefresh true, this runs on every successful response, including ones
                    // started by the refresh button.
                    routeByAuthStatus(bean.data)
                }
            }
            else{
                // 失败时隐藏真人群和客服群
                binding.tvGroupAuthWx.visibility = View.GONE
                binding.tvGroupAuthWxNew.visibility = View.GONE
            }
        })
        
        viewModel.loadPersonalInfo(userDataBean.token)
    }

    /**
     * 设置点击事件监听器
     */
    fun setClickListeners() {
        binding.ivBack.setOnClickListener { onBackClicked(it) }
        binding.tvRefresh.setOnClickListener { onRefreshClick(it) }
        binding.tvCopyWx.setOnClickListener { onCopyWxClick(it) }
        binding.tvCopyWxNew.setOnClickListener { onCopyWxNewClick(it) }

        binding.tvCopyId.setOnClickListener { onCopyIdClick(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCertificationAuditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.titleBar)

        // 读取入口参数
        isRefresh = intent.getBooleanExtra("is_refresh", true)
        // The refresh button is shown only when routing is on, so a refresh from this page can
        // also route away.
        if (!isRefresh) {
            // 隐藏刷新按钮
            binding.tvRefresh.visibility = View.GONE
        }
        // Must run before setClickListeners, because onRefreshClick uses the view model created
        // here.
        loadPersonalInfo()

        setClickListeners()
       
        // 根据showBackButton标志显示/隐藏返回按钮
        if (showBackButton) {
            binding.ivBack.visibility = View.VISIBLE
        } else {
            binding.ivBack.visibility = View.GONE
        }

        // 从UserInfoHelper获取真人认证相关数据
        val userInfo = UserInfoHelper.getUserInfo(this)
        // Cached values fill the views right away; a later successful response overwrites the
        // texts, and a failed one hides both group views.
        userInfo.data?.let { data ->
            // 显示真人群
            val groupAuthWx = data.groupAuthWx
            if (!groupAuthWx.isNullOrEmpty()) {
                binding.tvGroupAuthWx.text = groupAuthWx
                binding.tvGroupAuthWx.visibility = View.VISIBLE
            }
            
            // 显示客服群
            val groupAuthWxNew = data.groupAuthWxNew
            if (!groupAuthWxNew.isNullOrEmpty()) {
                binding.tvGroupAuthWxNew.text = groupAuthWxNew
                binding.tvGroupAuthWxNew.visibility = View.VISIBLE
            }
            
            // 显示usercode
            binding.tvUserCode.text = data.usercode
        }
    }

    companion object
}
