/*
 * Lets the user reply to a destiny-pool post with text plus a required photo, then sends the reply
 * as a custom instant message and opens the chat. A send passes through a chain of callbacks. The
 * view model records the chat and then deducts a fee. After that the upload manager is
 * initialised, the image is compressed and uploaded, and the message carrying the uploaded URL is
 * sent. imageUrl holds the locally picked path and is read by every step of that chain. The
 * loading indicator shown after the deduction is dismissed on the upload failure paths, on send
 * error and on send success.
 */
package com.torteren.secondmoveliveproject.dialog

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import android.app.AlertDialog
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View

import com.by.im.message.ImDestinyPoolMessage
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.bean.DestinyPoolBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

import databinding.DialogDestinyReplyBinding
import app.matchui.CoverLoader
import app.matchui.ImageLoader
import app.matchui.LoginChecker
import app.matchui.RechargeDialog
import app.matchui.ToastUtils

import callback.UploadInitCallback
import upload.UploadManager
import viewmodel.ChatViewModel2

import java.io.File
import java.util.ArrayList

/**
 * 命运池回复弹窗
 */
class DestinyPoolReplyDialog(
    act: BaseActivity,
    val bean: DestinyPoolBean,
) {
    val activity: BaseActivity
    val dialog: AlertDialog
    val binding: DialogDestinyReplyBinding
    /**
     * Assigned by initViewModel during init, before any click can reach it.
     */
    lateinit var viewModel: ChatViewModel2

    /**
     * Local file path of the picked image. It stays empty until the gallery returns a result, and
     * a non-empty value is what lets a send go past image picking.
     */
    var imageUrl = ""
    init {
        this.activity = act
        binding = DialogDestinyReplyBinding.inflate(act.layoutInflater)

        dialog = DialogUtils.createAlertDialog(activity, binding.root, 60, false)
        initViewModel()
        binding.ivClose.setOnClickListener { v -> onCloseClick(v) }
        binding.ivAvatar.setOnClickListener { v -> onAvatarClick(v) }
        binding.tvSend.setOnClickListener { v -> onSendClick(v) }
        binding.ivImage.setOnClickListener { v -> onImageClick(v) }
        binding.etReply.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // The count is the length of the trimmed text against a 200 limit. Text that trims to
            // empty leaves the last shown count unchanged.
            override fun afterTextChanged(s: Editable) {
                var str: String = s.toString()
                str = str.trim { it <= ' ' }
                //去掉首尾空格后显示字数
                if (str.isNotEmpty()) {
                    binding.tvCount.setText(str.length.toString() + "/200")
                }
            }

        })
        ImageLoader.loadAvatar(bean.pic, binding.ivAvatar)

        binding.tvNick.setText(bean.nick)
        binding.tvMessage.setText(bean.message)
    }

    private fun onCloseClick(v: View) {
        dialog.dismiss()
    }

    private fun onAvatarClick(v: View) {
        // 头像点击
        if (TextUtils.equals(UserInfoHelper.getUserInfo(activity).getData()
                .vipMap.isVip,"1")) {
            activity.startActivity(Intent(activity, PersonalDetailsActivity::class.java)
                .putExtra("userid", "${bean.userid}")
                .putExtra("isSelfOrOther", "other"))
        } else {
            activity.startActivity(Intent(activity, VipNewActivity::class.java))

        }
    }

    private fun onSendClick(v: View) {
        // Checks run in order: logged in, non-empty reply, picked image. With no image yet, the
        // gallery opens instead of sending, so the user taps send again after picking. The text is
        // not trimmed here, so whitespace-only input passes.
        if (LoginChecker.isLoggedIn()) {
            if (TextUtils.isEmpty(binding.etReply.getText().toString())) {
                ToastUtils.showToastOnAnyThread("请填写回复内容")
                return;
            }
            if (TextUtils.isEmpty(imageUrl)) {
                pickImage()
                return;
            }
            viewModel.recordChat(binding.etReply.getText().toString(), UserInfoHelper.getUserInfo(activity)
                .getData()
                .id)
        }
    }

    private fun onImageClick(v: View) {
        pickImage()
    }

    private fun pickImage() {
        // The gallery opens only when both the camera and the storage permission checks return
        // true. Otherwise nothing more happens here.
        if(activity.checkCameraPermission()){
            if( activity.checkStoragePermission()){
                openGallery()
            }
        }

    }

    private fun openGallery() {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(CoverLoader.create())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Selection is capped at one, so only the first item is read. Its real path
                // replaces any earlier pick and is previewed in the image view.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    imageUrl  = result.get(0).realPath
                    ImageLoader.loadImage(imageUrl, binding.ivImage)
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Runs after a successful fee deduction. Compression and upload start only once initialisation
     * succeeds. On failure, the loading indicator is closed and a toast is shown.
     */
    private fun initSdk(){
        //初始化SDK
        UploadManager.getInstance().init(
            object :UploadInitCallback(){
                override fun initSucess() {
                    super.initSucess()

                    compressImage(imageUrl)
                }

                override fun initFail() {
                    super.initFail()
                    activity.dismissLoading()
                    ToastUtils.showToastOnAnyThread("上传失败")
                }
            }
        )
    }


    /**
     * Uploads under the 'image/' prefix. The returned URL becomes the reply icon in the sent
     * message.
     */
    private fun uploadImage(  imagePath:String) {
        UploadManager.getInstance().upload(
            "image/",imagePath,
            object : UploadManager.UploadListener{
                override fun progress(percent: Int) {
                    println("-----> ${percent}")
                }

                override fun failure() {
                    println("-----> failure")
                    activity.dismissLoading()
                    ToastUtils.showToastOnAnyThread("上传失败")
                }

                override fun success(url: String) {
                    println("-----> $url")
                    sendReplyMessage(url)
                }

            }
        )
    }

    private fun compressImage(imagePath: String) {
        // Luban skips compression for files below about 200 KB. A compression error falls back to
        // uploading the original file, so the reply can still be sent.
        Luban.with(activity).load(File(imagePath)).ignoreBy(200).setCompressListener(object : OnCompressListener{
            override fun onStart() {
                Log.e("zq", "开始压缩")
            }
            override fun onError(e: Throwable) {
                Log.e("zq", "压缩失败,原图上传")
                uploadImage(imagePath)
            }
            override fun onSuccess(file: File) {
                Log.e(
                    "zq",
                    "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB"
                )

                val path: String = file.absolutePath
                uploadImage(path)
            }
        }).launch()
    }

    private fun initViewModel() {
        viewModel = ChatViewModel2()
        // A recorded chat (status 200) leads to the fee deduction for the poster's IM id. imageUrl
        // is checked again here, and without it the user is asked to take a photo instead.
        viewModel.chatRecordResult.observeForever { result ->
            if (result.status ==  200) {
                if(!TextUtils.isEmpty(imageUrl)){
                    viewModel.deductTextFeed(this.bean.tengxuncode)
                }else{
                    ToastUtils.showToastOnAnyThread("请拍摄照片")
                }
            }else{
                activity.dismissLoading()
            }
        }

        viewModel.feedDeductionResult.observeForever { result ->

            if (result.status == 200) {
                activity.showLoadingMessage("回复...")
                initSdk()
            }else if(result.status ==  1002){
                RechargeDialog(activity).apply {
                    setPayCallback(object : RechargeDialog.PayCallback{
                        override fun onPaySuccess() {

                        }

                    })
                }.dialog.show()

            }

        }

    }

    /**
     * The post's original text and image are paired with the reply text and the uploaded URL. They
     * are serialised with Gson and sent as custom message bytes to the poster's Tencent IM id.
     */
    private  fun sendReplyMessage(image:String) {
        //聊天内容实体类
        val destinyPoolMessage = ImDestinyPoolMessage()
        destinyPoolMessage. setSendText(bean.message)
        destinyPoolMessage. setSendIcon(bean.image)
        destinyPoolMessage. setReplyText(binding.etReply.getText().toString())
        destinyPoolMessage. setReplyIcon(image)
        //转为json作为自定义消息内容
        val data = Gson().toJson(destinyPoolMessage)
        V2TIMManager.getInstance().sendC2CCustomMessage(
            data!!.toByteArray(),
            bean.tengxuncode,
            object :V2TIMValueCallback<V2TIMMessage>{
                // Success closes this dialog and opens a one-to-one chat with the poster. An error
                // only shows the SDK's description and leaves the dialog open for another try.
                override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                    dialog.dismiss()
                    activity.dismissLoading()
                    ChatActivity.openC2CChat(activity, "" + bean.tengxuncode, "${bean.nick}")

                }

                override fun onError(code: Int, desc: String) {
                    activity.dismissLoading()
                    ToastUtils.showToastOnAnyThread(desc)
                }

            })



    }

}
