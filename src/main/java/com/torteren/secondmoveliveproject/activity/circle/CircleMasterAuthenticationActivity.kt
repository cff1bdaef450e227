/*
 * Collects a master authentication request: a definition tag, an account on another platform, a
 * contact and a video. Submitting checks the fields and then runs a chain of steps: it initialises
 * the uploader and uploads the video, then initialises again and uploads a cover made from that
 * video, then builds the request map and calls viewModel.submitAuth. showLoading is called once at
 * the start. It is dismissed when an init or upload fails, or when the submitMasterAuth observer
 * gets a result.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.InviteIncomeBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import callback.UploadInitCallback
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import upload.UploadManager
import com.luck.picture.lib.interfaces.OnResultCallbackListener as PictureSelectCallback
import app.adapter2.SelectableTextAdapter
import viewmodel.CircleViewModel
import app.matchui.CoverLoader
import app.matchui.ImageLoader
import app.matchui.ToastUtils
import app.matchui.VideoCoverHelper
import app.binding.CircleMasterAuthBinding

class CircleMasterAuthenticationActivity : BaseActivityNew() {

    private var incomeList = ArrayList<InviteIncomeBean.DataBean>()
    private lateinit var tagAdapter: SelectableTextAdapter

    /**
     * Both paths are set together in the picker callback. uploadCover reads coverPath with !!
     * after onSubmitClicked has checked only videoPath.
     */
    private var videoPath: String? = null
    private var coverPath: String? = null

    /**
     * These are filled in from upload results and read by submitApplication.
     */
    private var videoUrl = ""
    private var coverUrl = ""

    private lateinit var viewModel: CircleViewModel
    private lateinit var binding: CircleMasterAuthBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing FLAG_SECURE allows screenshots and screen recording of this window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        binding = CircleMasterAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.llRoot)
        // This creates viewModel before any submit can use it.
        observeSubmitResult()
        initView()
        bindClickListeners()
        initData()
    }

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener(this::onBackClicked)
        binding.ivVideo.setOnClickListener(this::onSelectVideoClicked)
        binding.tvConfirm.setOnClickListener(this::onSubmitClicked)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onSelectVideoClicked(view: View) {
        pickVideo()
    }

    private fun onSubmitClicked(view: View) {
        // An empty list leaves no tag to choose, and submitApplication indexes into this list.
        if (BaseAppLication.definitionList.isEmpty()) {
            ToastUtils.showToastOnAnyThread("获取类型失败,请联系客服")
            return
        }
        if (binding.etPlatform.text.toString().trim().isBlank()) {
            ToastUtils.showToastOnAnyThread("请填写其他平台账号")
            return
        }
        if (binding.etMobile.text.toString().trim().isBlank()) {
            ToastUtils.showToastOnAnyThread("请填写联系方式")
            return
        }
        if (videoPath.isNullOrEmpty()) {
            ToastUtils.showToastOnAnyThread("请选择视频")
            return
        }
        showLoading()
        // The video uploads first. Its callback starts the cover upload, and the cover's callback
        // submits. The request therefore goes out only after both URLs are set.
        initAndUpload(videoPath!!, false, object : UploadCallback {
            override fun onUploaded(url: String) {
                videoUrl = url
                uploadCover()
            }
        })
    }

    private fun observeSubmitResult() {
        viewModel = CircleViewModel()
        // Loading is dismissed first. Code 0 shows a success toast and closes the screen. Any
        // other code shows bean.msg and leaves the form filled in so the user can retry.
        viewModel.submitMasterAuth().observe(this) { bean: WrapperBean<Any> ->
            dismissLoading()
            if (bean.code == 0) {
                ToastUtils.showToastOnAnyThread("提交成功，等待审核")
                finish()
            } else {
                ToastUtils.showToastOnAnyThread(bean.msg.toString())
            }
        }
    }

    private fun initView() {
        // 初始化标签列表
        tagAdapter = SelectableTextAdapter(this, BaseAppLication.definitionList)
        binding.rvTag.adapter = tagAdapter
        binding.rvTag.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    }

    private fun pickVideo() {
        // The gallery opens only when both permission checks return true. Otherwise this click
        // does nothing more here.
        if (requestCameraPermission()) {
            if (requestStoragePermission()) {
                PictureSelector.create(this).openGallery(SelectMimeType.ofVideo())
                    .setImageEngine(CoverLoader.create()).setMaxSelectNum(1)
                    .isDisplayCamera(true).setMinSelectNum(1)
                    .forResult(object : PictureSelectCallback<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            // Exactly one video is selected (min and max are both 1), so result[0]
                            // is the pick. Its realPath is the local file that gets uploaded.
                            videoPath = result[0].realPath
                            // The cover is made locally from the video and shown in ivVideo as a
                            // preview.
                            coverPath = VideoCoverHelper.createCover(videoPath!!)
                            ImageLoader.loadScaledImage(coverPath, binding.ivVideo, "")
                        }

                        override fun onCancel() {}
                    })
            }
        }
    }

    private fun uploadCover() {
        initAndUpload(coverPath!!, true, object : UploadCallback {
            override fun onUploaded(url: String) {
                coverUrl = url // 提交申请
                submitApplication()
            }
        })
    }

    /**
     * A single-method callback that links each upload step to the next.
     */
    interface UploadCallback {
        fun onUploaded(url: String)
    }

    private fun submitApplication() {
        val map = hashMapOf<String, Any>()
        // The phone field is sent empty. The text from the contact field goes under wechatNum.
        map["userId"] = userInfo.id.toString()
        map["nick"] = userInfo.nick
        map["phone"] = ""
        map["platform"] = binding.etPlatform.text.toString().trim()
        map["wechatNum"] = binding.etMobile.text.toString().trim()
        map["definition"] = BaseAppLication.definitionList[tagAdapter.selectedPosition]
        map["video"] = videoUrl
        map["videoCover"] = coverUrl
        viewModel.submitAuth(map)
    }

    // 通用上传方法
    private fun uploadFile(path: String, isCover: Boolean, callback: UploadCallback) {
        // The same prefix is passed for both the video and the cover upload.
        val fileName = "image/"
        UploadManager.getInstance().upload(fileName, path, object : UploadManager.UploadListener {
            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            override fun success(url: String) {
                println("-----> ${url}    ${Thread.currentThread().name}")
                // The result is moved to the main thread, because the next step touches views and
                // either starts another upload or submits.
                runOnUiThread { callback.onUploaded(url) }
            }

            override fun failure() {
                // isCover only picks which message is shown. Either way loading is dismissed and
                // the chain stops without submitting.
                if (isCover) {
                    ToastUtils.showToastOnAnyThread("上传封面失败,请重试")
                } else {
                    ToastUtils.showToastOnAnyThread("上传视频失败,请重试")
                }
                dismissLoading()
            }
        })
    }

    private fun initAndUpload(path: String, isCover: Boolean, callback: UploadCallback) {
        // Each upload initialises the uploader first, and the file goes up only after initSucess.
        // initFail just dismisses loading and shows no message.
        UploadManager.getInstance().init(object : UploadInitCallback() {
            override fun initSucess() {
                super.initSucess()
                uploadFile(path, isCover, callback)
            }

            override fun initFail() {
                super.initFail()
                dismissLoading()
            }
        })
    }

    private fun initData() {
        // The tip includes the value of userInfo.groupAuthByQuan.
        binding.tvTip.text = "添加客服${userInfo.groupAuthByQuan}可快速通过审核"
    }
}
