/*
 * Shows the signed-in user's invite code, invite earnings and a paged, searchable list of invite
 * records split across two tabs. Each load goes through InviteViewModel.loadInviteInfo with the
 * current tab, search text and page, and one LiveData observer applies every result. The fields
 * tab, page and search are shared by the click, refresh and load-more handlers and that observer.
 * The observer uses page to decide whether a result replaces the screen or is appended. The first
 * page's InviteBean is kept and read by the rule, poster, contact and email actions.
 */
package com.torteren.secondmoveliveproject.activity.mine

import adapter.InviteAdapter
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.InviteBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.dialog.invite.ContactInviteDialog
import com.torteren.secondmoveliveproject.dialog.invite.EmailInviteDialog
import com.torteren.secondmoveliveproject.dialog.invite.InviteDialog
import com.torteren.secondmoveliveproject.dialog.invite.TextDialog
import com.torteren.secondmoveliveproject.dialog.invite.TimeRangeDialog
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.RxRetrofitHttp.utils.DoubleUtils
import com.yuxin.jinyun.R
import app.binding.ActivityInviteBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import app.matchui.ToastUtils
import viewmodel.InviteViewModel

/**
 * Activity hosting the invite screen. initViews must run before observeInviteData because the
 * observer writes into adapter.
 */
class NewInviteActivity : BaseActivityNew() {
    private lateinit var binding: ActivityInviteBinding
    private lateinit var viewModel: InviteViewModel
    private lateinit var adapter: InviteAdapter
    private var tab = 1// 1：左侧标签，2：右侧标签
    /**
     * Page last requested. loadInvites resets it to 1 and onLoadMore increments it. The observer
     * treats 1 as a full reload.
     */
    private var page = 1
    /**
     * Data from the most recent successful first-page load. It stays null until one arrives, so
     * the action handlers check it first.
     */
    private var inviteBean: InviteBean? = null
    private var inviteCode = ""
    /**
     * Search text sent with each load-more request so extra pages keep the same filter.
     */
    private var search = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing FLAG_SECURE lets this window appear in screenshots and screen recordings.
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        binding = ActivityInviteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.statusBar)
        // Invite code taken from the stored user info. The copy action does nothing while it is
        // empty.
        inviteCode = UserInfoHelper.getUserInfo(this).data.code
        binding.inviteCodeText.text = "点击复制邀请码：$inviteCode"
        initViews()
        observeInviteData()
    }

    private fun initViews() {

        binding.recyclerView.isNestedScrollingEnabled = true

        adapter = InviteAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // 点击事件
        binding.backButton.setOnClickListener(::onBackClick)
        // Each handler is bound by function reference, so every one of them takes the clicked View
        // or RefreshLayout even where it goes unused.
        binding.inviteCodeText.setOnClickListener(::onCopyCodeClick)
        binding.leftTab.setOnClickListener(::onTopLeftTabClick)
        binding.rightTab.setOnClickListener(::onTopRightTabClick)
        binding.ruleButton.setOnClickListener(::onRuleClick)
        binding.posterButton.setOnClickListener(::onPosterClick)
        binding.inviteAuthButton.setOnClickListener(::onInviteAuthClick)
        binding.emailButton.setOnClickListener(::onEmailBindClick)
        binding.refreshLayout.setOnRefreshListener(::onRefreshList)
        binding.refreshLayout.setOnLoadMoreListener(::onLoadMore)
        binding.searchButton.setOnClickListener(::onSearchClick)
    }


    private fun onBackClick(view: View) {
        finish()
    }


    private fun onCopyCodeClick(view: View) {
        if (DoubleUtils.isFastDoubleClick()) return
        // An empty code is never copied and shows no toast.
        if (inviteCode.isEmpty()) return
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setText(inviteCode)
        ToastUtils.showToastOnAnyThread("邀请码已复制")
    }

    private fun onSearchClick(view: View) {
        // The trimmed input is stored as the active search by loadInvites, which also restarts
        // from page 1.
        val search = binding.searchInput.text.toString().trim()
        loadInvites(search)
    }

    private fun onTopLeftTabClick(view: View) {
        tab = 1
        binding.rightTab.setBackgroundDrawable(null)
        binding.leftTab.setBackgroundResource(R.drawable.shape_invite_topleft_tab)
        binding.leftIndicator.visibility = View.VISIBLE
        binding.rightIndicator.visibility = View.GONE
        // Switching tab calls loadInvites with its default argument, which clears any active
        // search and returns to page 1.
        loadInvites()
    }

    private fun onTopRightTabClick(view: View) {
        tab = 2
        binding.leftTab.setBackgroundDrawable(null)
        binding.rightTab.setBackgroundResource(R.drawable.shape_invite_topright_tab)
        binding.rightIndicator.visibility = View.VISIBLE
        binding.leftIndicator.visibility = View.GONE
        loadInvites()
    }

    private fun onRuleClick(view: View) {
        // The rules text comes from the first-page data, so a toast is shown instead while nothing
        // has loaded.
        val inviteBean = this.inviteBean ?: return ToastUtils.showToastOnAnyThread("获取规则失败")
        if (DoubleUtils.isFastDoubleClick()) return
        val textDialog = TextDialog(this)
        textDialog.setContent(inviteBean.ruleTxt.toString())
        textDialog.dialog.show()
    }

    private fun onPosterClick(view: View) {
        val inviteBean = this.inviteBean ?: return ToastUtils.showToastOnAnyThread("获取信息失败")
        if (DoubleUtils.isFastDoubleClick()) return
        val inviteDialog = InviteDialog(this, inviteBean)
        inviteDialog.dialog.show()
    }

    private fun onInviteAuthClick(view: View) {
        if (DoubleUtils.isFastDoubleClick()) return
        // bindAuth equal to 1 is the same condition the observer uses to show this button.
        if (inviteBean!!.bindAuth != 1) return ToastUtils.showToastOnAnyThread("暂无权限")
        ContactInviteDialog(this).apply {
            listener=(object : ContactInviteDialog.OnInviteListener {
                override fun onInvited() {
                    // After a contact invite, the list is reloaded from page 1 so the new entry
                    // can appear.
                    loadInvites()
                }
            })
            dialog.show()
        }
    }

    private fun onEmailBindClick(view: View) {
        if (inviteBean == null) return ToastUtils.showToastOnAnyThread("获取信息失败")
        if (DoubleUtils.isFastDoubleClick()) return
        val email = inviteBean!!.email
        // A missing or empty email on the loaded data opens the email invite dialog. Otherwise the
        // time-range dialog opens.
        if (email.isNullOrEmpty()) {
            EmailInviteDialog(this).apply {
                listener=(object : EmailInviteDialog.OnInviteListener {
                    override fun onInvited() {
                        loadInvites()
                    }
                })
                dialog.show()
            }
        } else {
            val timeRangeDialog = TimeRangeDialog(this)
            timeRangeDialog.dialog.show()
        }
    }

    private fun onRefreshList(it: RefreshLayout) {
        // Pull-to-refresh reuses loadInvites with no argument, so it also drops the search text.
        loadInvites()
    }

    private fun onLoadMore(it: RefreshLayout) {
        // The next page uses the stored tab and search. If the request fails, the observer undoes
        // this increment.
        page++
        viewModel.loadInviteInfo(tab, search, page)
    }

    private fun observeInviteData() {
        // viewModel is only assigned here. The refresh and load-more listeners depend on it
        // already existing.
        viewModel = InviteViewModel()
        viewModel.inviteInfoResult.observe(this) { baseBean: WrapperBean<InviteBean> ->
            binding.refreshLayout.finishRefresh()
            // Both the refresh and load-more indicators are stopped on every result, success or
            // failure, whichever one started the request.
            binding.refreshLayout.finishLoadMore()
            // A code of 0 counts as success. Any other code is shown to the user as the message in
            // the response.
            if (baseBean.code == 0) {
                if (page == 1) {
                    // A fresh first page re-enables load-more, which an earlier empty page may
                    // have turned off.
                    binding.refreshLayout.setEnableLoadMore(true)
                    inviteBean = baseBean.data
                    binding.todayIncomeText.text = baseBean.data!!.todayIncome.toString()
                    binding.totalIncomeText.text = baseBean.data!!.totalIncome.toString()
                    // The two reward-percentage labels are shown only when isLookDivided is 1.
                    if (baseBean.data!!.isLookDivided == 1) {
                        binding.divideChongText.text = "邀请奖励:" + baseBean.data!!.divideChong + "%"
                        binding.girlsDividedText.text = "邀请奖励:" + baseBean.data!!.girlsDividedOne + "%"
                        binding.divideChongText.visibility = View.VISIBLE
                        binding.girlsDividedText.visibility = View.VISIBLE
                    } else {
                        binding.divideChongText.visibility = View.GONE
                        binding.girlsDividedText.visibility = View.GONE
                    }
                    if (baseBean.data!!.bindAuth == 1) {
                        binding.inviteAuthButton.visibility = View.VISIBLE
                    } else {
                        binding.inviteAuthButton.visibility = View.GONE
                    }
                    if (baseBean.data!!.fromsAuth == 1) {
                        binding.emailButton.visibility = View.VISIBLE
                    } else {
                        binding.emailButton.visibility = View.GONE
                    }
                    // On page 1 the list is replaced. On later pages it is appended.
                    adapter.items.clear()
                    adapter.items.addAll(baseBean.data!!.list)
                } else {
                    // An empty later page ends paging until the next first-page load.
                    if (baseBean.data!!.list.isEmpty()) {
                        binding.refreshLayout.setEnableLoadMore(false)
                    }
                    adapter.items.addAll(baseBean.data!!.list)
                }
                // Load-more is enabled on the adapter only for the left tab.
                adapter.setLoadMoreEnabled(tab == 1)
                adapter.notifyDataSetChanged()
            } else {
                // The failed page is rolled back so it is requested again. For example, if page 3
                // fails, page returns to 2 and the next load-more asks for 3 once more.
                if (page > 1) page--
                ToastUtils.showToastOnAnyThread(baseBean.msg)
            }
        }
        // The first load is sent only after the observer is registered.
        loadInvites()
    }

    /**
     * Every full reload goes through this method. It resets page to 1, replaces the stored search
     * (empty by default) and requests data for the current tab.
     */
    private fun loadInvites(search: String = "") {
        page = 1
        this.search = search
        viewModel.loadInviteInfo(tab, search, page)
    }
}
