/*
 * Lets the user edit a circle's profile. It reads the circle from the "data" extra and shows its
 * image and name next to the current user's avatar and nick. Picking a cover previews the local
 * file, then initializes the uploader, compresses the image and uploads it, and stores the
 * returned URL. Submit sends the circle fields, the content text and that URL to the view model.
 * The observer closes the screen on success and otherwise shows the server message.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.util.Log
import android.view.View
import callback.UploadInitCallback
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import app.matchui.CoverLoader
import app.matchui.ImageLoader
import app.matchui.ToastUtils
import config.AppConfig
import databinding.ActivityCircleCreateProfileBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import upload.UploadManager
import viewmodel.CircleViewModel
import java.io.File

class CircleCreateProfileActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCircleCreateProfileBinding
    private lateinit var vm: CircleViewModel
    private var mediaType = -1 //2=背景图片
    /**
     * Local path of the last picked image, read by initUploader's success callback.
     */
    private var coverUrl = ""
    /**
     * Set only by a successful upload and cleared on each new pick, so a submit during an upload
     * sends an empty cover rather than an older image.
     */
    private var uploadedCoverUrl = ""
    /**
     * Stays null when no "data" extra is passed, and then submit sends no group fields.
     */
    private var circleBean: CircleBean ?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleCreateProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyStatusBarPadding(binding.statusBarContainer)
        // This creates vm, so it must run before initListeners makes onSubmitClick reachable.
        observeModifyResult()
        initListeners()
        initView()
        initData()
    }

    private fun initView() {
    }
    private fun initData() {
        val serializableExtra = intent.getSerializableExtra("data")
        if (serializableExtra != null){
            // The cast throws if the extra is some other Serializable type.
            circleBean = serializableExtra as CircleBean
        }
        circleBean?.let {
            ImageLoader.loadAvatar(it.groupHeads, binding.ivCover)
            binding.tvGroupName.text = it.minGroupName
        }
        UserInfoHelper.getUserInfo(this).data?.let {
            ImageLoader.loadAvatar(it.pic, binding.ivAvatar)
            binding.tvNick.text = it.nick
        }
    }
    private fun initListeners() {
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.tvSubmit.setOnClickListener { onSubmitClick(it) }
        binding.ivBgBig.setOnClickListener { onPickCoverClick(it) }
    }
    fun onBackClick(view: View){
        finish()
    }
    fun onSubmitClick(view: View){
        val map = HashMap<String, Any>()
        // Without circleBean, only userId, content, cover and isLookWechat are sent.
        circleBean?.let {
            map["groupId"] = it.id
            map["minGroupName"] = it.minGroupName
            map["groupHeads"] = it.groupHeads
            map["groupClass"] = it.groupClass
            map["isMoney"] = it.isMoney
            map["moneyNum"] = it.moneyNum
            map["trendsLabel"] = it.trendsLabel
            map["trendsLimits"] = it.trendsLimits
            map["isOneDay"] = it.isOneDay
        }
        map["userId"] = UserInfoHelper.getUserInfo(this).data.id
        map["content"] = binding.etContent.text.toString().trim()
        map["groupCoverImage"] = ""
        // isLookWechat is always sent as 2.
        map["isLookWechat"] = 2
        // coverUrl holds the picker's local path; only the URL returned by a successful upload
        // is sent, otherwise the cover field stays empty.
        map["groupCoverImage"] = uploadedCoverUrl
        vm.modifyCircle(map)
    }

    fun onPickCoverClick(view: View){
        // Without permissions the click does nothing.
        if (checkPermissions()){
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(CoverLoader.create()).isDisplayCamera(!AppConfig.hideCamera)
                .setSelectionMode(1)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        mediaType = 2
                        // Only the first selected item is used.
                        coverUrl = result[0].realPath
                        uploadedCoverUrl = ""
                        ImageLoader.loadImage(coverUrl, binding.ivBgBig)
                        showLoadingMessage("上传中。。。")
                        // The chain runs initUploader, then on init success compressAndUpload,
                        // then uploadImage, and the loading dialog stays up until init or upload
                        // ends.
                        initUploader()
                    }
                    override fun onCancel() {
                    }
                })
        }
    }
    private fun initUploader() {
        UploadManager.getInstance().init(object : UploadInitCallback() {
            // Init failure only dismisses loading, and uploadedCoverUrl stays empty.
            override fun initFail() {
                super.initFail()
                dismissLoading()
            }
            override fun initSucess() {
                super.initSucess()
                compressAndUpload(coverUrl)
            }
        })
    }

    private fun observeModifyResult() {
        vm = CircleViewModel()
        // A code of 0 counts as success; any other code keeps the screen open.
        vm.modifyCircleData.observe(this) { result ->
            if (result.code == 0) {
                finish()
            } else {
                ToastUtils.showToast(result.msg)
            }
        }
    }

    private fun compressAndUpload(path: String) {
        Luban.with(this)
            .load(File(path))
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e("zq","压缩成功，压缩后图片位置:" + file.getPath() + "压缩后图片大小:" + (file.length() / 1024) + "KB")
                    uploadImage(file.absolutePath)
                }

                override fun onError(e: Throwable) {
                    Log.e("zq","压缩失败,原图上传")
                    // If compression fails, the original file is uploaded, so a pick still leads
                    // to an upload.
                    uploadImage(path)
                }
            }).launch()
    }
    private fun uploadImage(path: String) {
        UploadManager.getInstance().upload("image/", path,
            object : UploadManager.UploadListener {
                override fun success(url: String) {
                    println("-----> $url")
                    dismissLoading()
                    uploadedCoverUrl = url
                }
                // A failure leaves uploadedCoverUrl empty, so a later submit sends an empty cover.
                override fun failure() {
                    println("-----> failure")
                    dismissLoading()
                    ToastUtils.showToast("上传失败")
                }
                override fun progress(progress: Int) {
                    println("-----> $progress")
                }
            })
    }
}
