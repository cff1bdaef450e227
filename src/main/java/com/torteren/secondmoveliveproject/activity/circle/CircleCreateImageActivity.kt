/*
 * Builds a shareable poster for a circle passed in the intent extra "data", filling in its texts,
 * the user's avatar, the cover and a QR code that encodes a share link. onCreate inflates the
 * binding first, then runs the setup calls in order. initData does all the filling, and only when
 * the extra is present. Saving renders the poster layout into a bitmap, hands it to BitmapSaver,
 * shows a toast and closes the screen.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import databinding.CircleCreateImageBinding
import app.matchui.BitmapSaver
import app.matchui.ImageLoader
import app.matchui.ToastUtils
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.yuxin.jinyun.R
import qrcode.QrCodeGenerator

class CircleCreateImageActivity : BaseActivityNew() {
    
    private lateinit var binding: CircleCreateImageBinding
    /**
     * Set only in initData when the "data" extra exists; otherwise it stays null.
     */
    private var bean: CircleBean? = null
    
    fun initState() {
        // 状态初始化
    }
    
    fun setClickListeners() {
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.tvSave.setOnClickListener { onSaveButtonClick(it) }
    }
    
    fun initView() {
        // 视图初始化
    }
    
    fun initData() {
        val obj = intent.getSerializableExtra("data")
        if (obj != null) {
            // A "data" extra that is not a CircleBean makes this cast throw ClassCastException.
            val bean = obj as CircleBean
            this.bean = bean
            binding.tvSearchHint.text = "闹巷搜索ID：${bean.shortId}加入圈子"
            binding.tvCircleId.text = "圈子ID：${bean.shortId}"
            binding.tvContent.text = bean.content ?: ""
            val myHeadImgUrl = getUserInfo().pic
            ImageLoader.loadAvatar(myHeadImgUrl, binding.ivAvatar)

            ImageLoader.loadImage(bean.groupHeads, binding.ivCover)
            binding.tvShareNick.text = "${getUserInfo().nick} 分享"
            binding.tvCircleName.text = bean.minGroupName
            val sb = StringBuilder().apply {
                append(UserInfoHelper.getShareUrl())
                append("?groupId=")
                append(bean.id)
                append("&inviteCode=")
                append(getUserInfo().code)
            }
            val qrBitmap = QrCodeGenerator.createQrBitmap(sb.toString(), resources.getColor(R.color.black), resources.getColor(R.color.white))
            binding.ivQrCode.setImageBitmap(qrBitmap)
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned before the init calls below, which all read
        // it.
        binding = CircleCreateImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // 应用状态栏边距
        applyStatusBarPadding(binding.titleBar)
        
        initState()
        setClickListeners()
        initView()
        initData()
    }



    fun onBackClick(view: View?) {
        finish()
    }

    fun onSaveButtonClick(view: View) {
        saveIfPermitted()
    }

    fun saveIfPermitted() {
        // The image is saved only when requestStoragePermission returns true; otherwise this click
        // does nothing further.
        if (requestStoragePermission()) {
            saveImage()
        }
    }

    fun saveImage() {
        // These are the laid-out sizes, so the poster must already be measured;
        // Bitmap.createBitmap throws IllegalArgumentException for a width or height of 0.
        val posterWidth = binding.layoutPoster.width
        val posterHeight = binding.layoutPoster.height

        // 创建一个与控件尺寸相同的Bitmap
        val bitmap = Bitmap.createBitmap(posterWidth, posterHeight, Bitmap.Config.ARGB_8888)

        // 创建一个Canvas来绘制内容
        val canvas = Canvas(bitmap)

        // 将控件的内容绘制到Canvas上
        binding.layoutPoster.draw(canvas)

        BitmapSaver.saveBitmap(this, bitmap)

        ToastUtils.showToastOnAnyThread("保存成功")
        finish()
    }
}
