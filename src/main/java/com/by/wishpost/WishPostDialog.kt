/*
 * Lets the user pick one image or video, from the gallery or through a camera activity, shows it
 * as a thumbnail, and shares a WeChat webpage link carrying the typed wish and that thumbnail.
 * When the user's info allows video, tapping the image opens a choice list, and TypeSelectListener
 * sets video before launchPicker runs. Otherwise the picker opens with the current video flag.
 * Gallery picks reach showImage directly, but camera captures go out through launcherExchange, so
 * their path counts only once showImage is called with it.
 */
package com.by.wishpost

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.View

import androidx.activity.result.ActivityResultLauncher

import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.torteren.secondmoveliveproject.dialog.StringListDialog
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.RxRetrofitHttp.api.BaseConstants
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qcloud.tuikit.tuichat.component.camera.CameraActivity

import app.binding.DialogWishPostBinding
import app.matchui.CoverLoader
import app.matchui.ImageLoader
import app.matchui.ToastUtils

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 心愿单发布对话框
 */
class WishPostDialog(
    private val act: Activity,
    private val launcherExchange: ActivityResultLauncher<Intent>,
    private val camera: Boolean
) {
    val binding = DialogWishPostBinding.inflate(act.layoutInflater)
    val dialog = DialogUtils.createAlertDialog(act, binding.root, 45, true)
    /**
     * Null until the first submit; a new instance is created and registered on every submit.
     */
    private var wxApi: IWXAPI? = null
    private fun onSubmitClick(v: View) {

        // Trimming plus isBlank rejects input that is whitespace only.
        val message = binding.etContent.text.toString().trim()
        if (message.isBlank()) {
            ToastUtils.showToastOnAnyThread("请输入心愿")
            return
        }
        // imagePath only gates submission. The share uses the drawable currently shown in ivImage,
        // not the file.
        if (imagePath.isEmpty()) {
            ToastUtils.showToastOnAnyThread("请选择图片")
            return
        }
        wxApi = WXAPIFactory.createWXAPI(act, BaseConstants.APP_WXAPPID)

//将应用的appId注册到微信
        wxApi?.registerApp(BaseConstants.APP_WXAPPID)
        // Scene 0 selects a chat session; any other value selects the timeline.
        shareToWeChat(0,"心愿单",binding.etContent.text.toString().trim())
    }

    private fun shareToWeChat(scene: Int,title:String,description:String) {
//       //初始化一个WXWebpageObject
        val webpage = WXWebpageObject()
        webpage.webpageUrl = UserInfoHelper.getShareUrl()
// 用WXWebpageObject对象初始化一个WXMediaMessage对象
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = description
        // The thumbnail is whatever ivImage currently displays, converted at its intrinsic size.
        val drawable = binding.ivImage.drawable
        msg.setThumbImage(drawableToBitmap(drawable))
// 构造一个Req
        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString() //transaction字段用于唯一标识一个请求
        req.message = msg
        req.scene =
            if (scene == 0)
                SendMessageToWX.Req.WXSceneSession
            else
                SendMessageToWX.Req.WXSceneTimeline
// 调用api接口发送数据到微信
        wxApi!!.sendReq(req)
        // Dismissed right after sendReq, without waiting for a reply from WeChat.
        dialog!!.dismiss();

    }
     /**
      * Maps the chosen label to the video flag, using the labels filled in by init for either
      * mode. Any other text leaves video unchanged before the picker opens.
      */
     class TypeSelectListener(private val owner: WishPostDialog) : StringListDialog.OnItemSelectListener {
        override fun onItemSelected(content: String) {
            when (content) {
                "照片", "拍照" -> owner.video = false
                "视频", "拍视频" -> owner.video = true
            }
            owner.launchPicker()
        }
    }

    private fun onTypeClick(v: View) {
        // Smart-casts act; an Activity that is not a BaseActivity throws ClassCastException here.
        // Storage permission is checked even in camera mode, where launchPicker also checks camera
        // permission.
        act as BaseActivity
        if (!act.checkStoragePermission()) return
        if (allowVideo) {
            val typeDialog = StringListDialog(act)
            typeDialog.setItems(options)
            typeDialog.listener=(TypeSelectListener(this))
            typeDialog.dialog.show()
        } else {
            launchPicker()
        }
    }

    var imagePath = ""
        private set
    var video = false
    /**
     * Read once at construction: the photo/video choice is offered only when isDisplayVide is 1.
     */
    private val allowVideo = UserInfoHelper.getUserInfo(act).data.isDisplayVide == 1
    private val options = ArrayList<String>()

    /**
     * Intrinsic width and height must be positive, because createBitmap rejects zero or negative
     * sizes. Non-opaque drawables get ARGB_8888 to keep alpha, and opaque ones get RGB_565 at two
     * bytes per pixel.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return bitmap
    }

    private fun launchPicker() {
        if (camera) {
            act as BaseActivity
            if (!act.checkCameraPermission()) return
            val intent = Intent(act, CameraActivity::class.java)
            if (video) {
                // 258 is sent when video is chosen, 257 otherwise.
                intent.putExtra("camera_type", 258)
            } else {
                intent.putExtra("camera_type", 257)
            }
            intent.putExtra("tag", "exchange")
            // The capture result returns to whoever registered launcherExchange, not to this
            // dialog.
            launcherExchange.launch(intent)
        } else {
            act as BaseActivity
            if (!act.checkStoragePermission()) return
            openGallery()
        }
    }

    private fun openGallery() {
        // Allows a single selection with no camera tile, and hides videos longer than 15 seconds.
        // onResult takes the realPath of the first item.
        PictureSelector.create(act)
            .openGallery(if (video) SelectMimeType.ofVideo() else SelectMimeType.ofImage())
            .setImageEngine(CoverLoader.create())
            .setMaxSelectNum(1)
            .isDisplayCamera(false)
            .setFilterVideoMaxSecond(15)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {}
                override fun onResult(result: ArrayList<LocalMedia>) {
                    val path = result[0].realPath

                    showImage(path);

                }
            })
    }

    /**
     * This is the only place imagePath is set. It is public so that a camera result can be passed
     * in from outside.
     */
    fun showImage(img: String){
        imagePath=img;
        ImageLoader.loadThumbnail(img, binding.ivImage, 15, 15)

    }
    init {

        // Camera mode changes the title and hint and offers capture labels; both label sets match
        // what TypeSelectListener checks.
        if (camera) {
            binding.tvTitle.setText("现拍")
            binding.etContent.setHint("现拍求打赏，说点什么吧~")
            options.add("拍照")
            options.add("拍视频")
        } else {
            options.add("照片")
            options.add("视频")
        }
        binding.ivImage.setOnClickListener { v: View -> onTypeClick(v) }
        binding.btnSubmit.setOnClickListener { v: View -> onSubmitClick(v) }
    }

}
