/*
 * Shows who sent a red packet, its message, how much of it has been claimed and the list of
 * claiming users. It can start from a RedPackInfoBean passed in the "data" extra, which is drawn
 * at once and then refreshed. It can also start from only a "redId" extra, in which case nothing
 * is drawn until the server answers. Every successful answer from redPackInfoRefresh replaces
 * redPackInfo and redraws through renderRedPack, so the view model and adapter must both exist
 * before initData runs.
 */
package com.by.im.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.RedPackUserAdapter
import app.binding.ActivityRedPackDetailBinding
import app.matchui.ImageLoader
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.RedPackInfoBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import toast.ToastUtil2
import viewmodel.RedPackViewModel

class RedPackDetailActivity : BaseActivityNew() {

    private lateinit var binding: ActivityRedPackDetailBinding
    /**
     * Holds the latest bean, from the intent or from the last successful response. renderRedPack
     * does nothing while it is null.
     */
    private var redPackInfo: RedPackInfoBean? = null
    /** The packet's id: the "redId" extra, or the id of the "data" bean. */
    private var packetsId: String? = null
    private lateinit var redPackVM: RedPackViewModel
    private lateinit var adapter: RedPackUserAdapter

    private fun onBackClick(view: View) {
        finish()
    }

    private fun bindListeners() {
        binding.ivBack.setOnClickListener { onBackClick(it) }
    }

    private fun loadRedPackInfo() {
        redPackVM = RedPackViewModel()
        // A failed response keeps the packet already shown and only toasts a non-empty message.
        redPackVM.getRedPackInfoRefresh().observe(this, Observer { bean: BaseObjectBean<RedPackInfoBean> ->
            if (bean.status == 0) {
                redPackInfo = bean.data
                renderRedPack()
            } else {
                if (!TextUtils.isEmpty(bean.msg)) {
                    ToastUtil2.show(this, bean.msg)
                }
            }
        })
    }

    private fun renderRedPack() {
        val info = redPackInfo ?: return
        ImageLoader.loadAvatar(info.userheads, binding.ivAvatar)
        binding.tvNick.text = "${info.nick}发出的红包"
        binding.tvContent.text = info.content.toString()

        if (info.packetsType == 1) {
            // For example, receiveNum 3, num 5, receivePrice 40 and price 100 put the counts 3/5
            // and the diamonds 40/100 into the text.
            binding.tvReceiveInfo.text = "已领取${info.receiveNum}/${info.num},共${info.receivePrice}/${info.price}钻"
            // The user list is emptied and refilled with the full redPacketsDetails each time, so
            // repeated refreshes never duplicate rows.
            adapter.users.clear()
            adapter.users.addAll(info.redPacketsDetails)
            adapter.notifyDataSetChanged()
        } else {
            binding.tvReceiveInfo.text = "已领取${info.receiveNum}/${info.num},共${info.receivePrice}/${info.price}钻"
            adapter.users.clear()
            adapter.users.addAll(info.redPacketsDetails)
            adapter.notifyDataSetChanged()
        }
    }

    private fun requestDetails() {
        val params = HashMap<String, Any>()
        params["userId"] = UserInfoHelper.getUserInfo(this).data.id
        params["packetsId"] = packetsId ?: ""
        redPackVM.refreshRedPackInfo(params)
    }

    private fun initData() {
        val rpInfo = intent.getSerializableExtra("data")
        if (rpInfo != null) {
            redPackInfo = rpInfo as RedPackInfoBean
            packetsId = redPackInfo?.id
            renderRedPack()
            requestDetails()
        }
        val redId = intent.getStringExtra("redId")
        // The id path is taken only when no bean was passed, so a passed bean always takes
        // priority over a redId.
        if (redId != null && redPackInfo == null) {
            packetsId = redId
            requestDetails()
        }
    }

    private fun initView() {
        adapter = RedPackUserAdapter()
        binding.rvUsers.adapter = adapter
        binding.rvUsers.layoutManager = LinearLayoutManager(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRedPackDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.titleBar)

        // Order matters: initData can call requestDetails and renderRedPack, which need redPackVM
        // and adapter from these earlier calls.
        loadRedPackInfo()
        bindListeners()
        initView()
        initData()
    }
}
