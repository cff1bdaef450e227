/*
 * Share sheet for inviting people to a circle. The constructor reads the current user's invite
 * code and registers the WeChat API, and the buttons send a webpage link to a WeChat chat or
 * timeline, copy the same link, or open an image-creation screen. The link is built from the share
 * URL, the circle id and the invite code, so setCircle must be given a non-null circle before
 * share or copy is used. setTitle and setDescription only affect the WeChat card, and each action
 * dismisses the dialog afterwards.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.InviteShareBinding
import app.matchui.ToastUtils
import com.torteren.secondmoveliveproject.activity.circle.CircleCreateImageActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.RxRetrofitHttp.api.BaseConstants
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yuxin.jinyun.R

/**
 * 邀请分享
 */
class InviteShareDialog constructor(private val activity: AppCompatActivity) {
    private val binding = InviteShareBinding.inflate(activity.layoutInflater)
    /**
     * Unlike the other dialogs here, this one is built from the view alone, without passing the
     * activity.
     */
    private val dialog = DialogUtils.createDialog(binding.root)
    /**
     * Declared without a value and assigned once in init, where registration follows right after
     * creation.
     */
    private val wxApi: IWXAPI

    private var inviteCode = ""
    private var circle: CircleBean? = null
    private var title = ""
    private var description = ""

    init {
        val userData = UserInfoHelper.getUserInfo(activity)
        inviteCode = userData.data.code
        wxApi = WXAPIFactory.createWXAPI(activity, BaseConstants.APP_WXAPPID)
        wxApi.registerApp(BaseConstants.APP_WXAPPID)

        binding.btnSessionShare.setOnClickListener(::onSessionShareClick)
        binding.btnTimelineShare.setOnClickListener(::onTimelineShareClick)
        binding.btnCopyLink.setOnClickListener(::onCopyLinkClick)
        binding.btnCreateImage.setOnClickListener(::onCreateImageClick)
    }

    /**
     * 好友
     */
    private fun onSessionShareClick(v: View) {
        shareWebpage(SendMessageToWX.Req.WXSceneSession)
    }

    /**
     * 朋友圈
     */
    private fun onTimelineShareClick(v: View) {
        shareWebpage(SendMessageToWX.Req.WXSceneTimeline)
    }

    /**
     * 复制链接
     */
    private fun onCopyLinkClick(v: View) {
        val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Example: with circle id 7 and invite code "AB12", the clip becomes the share URL
        // followed by "?groupId=7&inviteCode=AB12"; a null circle throws at this line, before the
        // toast is shown.
        clipboardManager.text = UserInfoHelper.getShareUrl() + "?groupId=" + circle!!.id + "&inviteCode=" + inviteCode
        ToastUtils.showToastOnAnyThread("邀请码已复制")
        dialog.dismiss()
    }

    /**
     * 生成邀请码
     */
    private fun onCreateImageClick(v: View) {
        // Unlike the link actions, this passes the circle as the "data" extra even when it is
        // null.
        activity.startActivity(Intent(activity, CircleCreateImageActivity::class.java).putExtra("data", circle))
        dialog.dismiss()
    }

    fun getDialog(): Dialog = dialog

    fun setTitle(title: String) {
        this.title = title
    }

    fun setDescription(description: String) {
        this.description = description
    }

    fun setCircle(circle: CircleBean?) {
        this.circle = circle
    }

    /**
     * 显示生成邀请码
     */
    fun showImageButton() {
        // Only makes the button visible; nothing in this class hides it again.
        binding.btnCreateImage.visibility = View.VISIBLE
    }

    /**
     * Public, so callers can share directly; scene selects a chat or the timeline, and the link is
     * built exactly as in onCopyLinkClick.
     */
    fun shareWebpage(scene: Int) {
        // 初始化一个 WXWebpageObject 对象
        val webpage = WXWebpageObject()
        webpage.webpageUrl = UserInfoHelper.getShareUrl() + "?groupId=" + circle!!.id + "&inviteCode=" + inviteCode
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = description
        // The thumbnail is the app launcher icon, decoded again on every share.
        msg.setThumbImage(BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_launcher_app))
        val req = SendMessageToWX.Req()
        // The current time in milliseconds serves as this request's transaction id.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = scene
        // The result of sendReq is ignored, and the dialog is dismissed either way.
        wxApi.sendReq(req)
        dialog.dismiss()
    }
}
