/*
 * Lets the user edit an existing circle's name, tag, description, avatar and background, starting
 * from the CircleBean passed in the intent under "data". Picking an image starts a chain: the
 * picker result goes to initUploader, then compressImage, then uploadFile, which calls submitInfo
 * as soon as the upload succeeds, so a new image is saved without pressing Save. The Save button
 * calls submitInfo directly with the current field values. The image path and image type fields
 * carry state between these steps. observeData must run first in onCreate because it creates the
 * view model that the click handlers use.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.util.Log
import android.view.View
import callback.UploadInitCallback
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.dialog.NumberInputDialog
import com.torteren.secondmoveliveproject.dialog.StringListDialog
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import databinding.ActivityCircleModifyProfileBinding
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import upload.UploadManager
import app.matchui.CoverLoader
import app.matchui.ImageLoader
import app.matchui.ToastUtils
import viewmodel.CircleViewModel

class CircleModifyProfileActivity : BaseActivityNew() {

    private lateinit var binding: ActivityCircleModifyProfileBinding

    companion object {

    }

    private var circleBean: CircleBean? = null

    /**
     * Holds the local path of a newly picked image until its upload succeeds, then the uploaded
     * URL; a failed upload clears it. A blank value means no new image.
     */
    private var imagePath = ""
    /**
     * Image kind of the last pick: 1 is the avatar (ivCover) and 2 is the background; -1 means
     * nothing has been picked. submitInfo sends any value other than 2 as groupHeads.
     */
    private var imageType = -1

    /**
     * Tag options, loaded once on the first tag click and reused by later clicks.
     */
    private val tags = arrayListOf<String>()

    private lateinit var vm: CircleViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleModifyProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarPadding(binding.viewStatusBar)
        // observeData assigns the lateinit vm, so it has to run before any click can call
        // vm.requestCircleTags or submitInfo.
        observeData()
        bindClicks()
        initView()
        initData()
    }

    private fun bindClicks() {
        binding.ivBack.setOnClickListener {
            onCloseClick(it)
        }
        binding.tvSave.setOnClickListener {
            onUploadClick(it)
        }
        binding.layoutBg.setOnClickListener {
            onBgClick(it)
        }
        binding.ivCover.setOnClickListener {
            onCoverClick(it)
        }
        binding.layoutName.setOnClickListener {
            onNameClick(it)
        }
        binding.layoutTag.setOnClickListener {
            onTagClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * Submits the current field values. When imagePath is blank, the circle's existing image URLs
     * are sent again unchanged.
     */
    private fun onUploadClick(view: View) {
        showLoadingMessage("上传中。。。")
        submitInfo()
    }

    /**
     * Does nothing unless both permission helpers return true. The picker is in single-selection
     * mode, so result[0] is the only pick. The local file is previewed in both background views
     * before the upload chain starts.
     */
    private fun onBgClick(view: View) {
        if (requestStoragePermission() && requestCameraPermission()) {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(CoverLoader.create())
                .setSelectionMode(1)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                        imageType = 2
                        imagePath = result[0].realPath
                        ImageLoader.loadImage(
                            imagePath,
                            binding.ivBg
                        )
                        ImageLoader.loadImage(
                            imagePath,
                            binding.ivBgBig
                        )
                        showLoadingMessage("上传中。。。")
                        initUploader()
                    }

                    override fun onCancel() {
                    }
                })
        }
    }

    /**
     * Works like onBgClick but sets imageType 1 and previews only in ivCover.
     */
    private fun onCoverClick(view: View) {
        if (requestStoragePermission() && requestCameraPermission()) {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(CoverLoader.create())
                .setSelectionMode(1)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                        imageType = 1
                        imagePath = result[0].realPath
                        ImageLoader.loadImage(
                            imagePath,
                            binding.ivCover
                        )
                        showLoadingMessage("上传中。。。")
                        initUploader()
                    }

                    override fun onCancel() {
                    }
                })
        }
    }

    private fun onNameClick(view: View) {
        val dialog = NumberInputDialog(this)
        dialog.binding.tvTitle.text = "圈子名称"
        dialog.binding.etInput.hint = "请输入圈子名称"
        dialog.binding.tvConfirm.setOnClickListener {
            onNameConfirm(dialog, it)
        }
        dialog.dialog.show()
    }

    /**
     * The trimmed input must be non-blank. If it is blank, a toast appears and the dialog stays
     * open. Otherwise only tvName changes; the name reaches the server only when submitInfo reads
     * it.
     */
    private fun onNameConfirm(dialog: NumberInputDialog, view: View) {
        val name = dialog.binding.etInput.text.toString().trim()
        if (name.isBlank()) {
            ToastUtils.showToastOnAnyThread("请输入圈子名称")
            return
        }
        binding.tvName.text = name
        dialog.dialog.dismiss()
    }

    fun initView() {
    }

    /**
     * On the first click this only requests the tags; the tag observer in observeData opens the
     * picker once the data arrives.
     */
    private fun onTagClick(view: View) {
        if (tags.isEmpty()) {
            vm.requestCircleTags()
        } else {
            showTagPicker()
        }
    }

    private fun observeData() {
        vm = CircleViewModel()
        val modifyResult = vm.modifyCircleData
        modifyResult.observe(this) { bean ->
            dismissLoading()
            // imagePath is cleared whatever the result, so a later Save sends the existing images
            // instead of resending this upload.
            imagePath = ""
            if (bean.code == 0) {
                finish()
            } else {
                ToastUtils.showToastOnAnyThread(bean.msg)
            }
        }

        val tagResult = vm.circleTagData()
        // On code 0 the received tags are appended to the cache and the picker opens at once.
        tagResult.observe(this) { bean ->
            if (bean.code == 0) {
                tags.addAll(bean.data)
                showTagPicker()
            } else {
                ToastUtils.showToastOnAnyThread(bean.msg)
            }
        }
    }


    fun initData() {
        // If the extra is missing, circleBean stays null and the views keep their layout defaults.
        // submitInfo then sends only name, user id and content.
        circleBean = intent.getSerializableExtra("data") as CircleBean?
        circleBean?.let { circle ->
            ImageLoader.loadAvatar(circle.groupHeads, binding.ivCover)
            if (!circle.groupCoverImage.isNullOrBlank()) {
                ImageLoader.loadImage(
                    circle.groupCoverImage,
                    binding.ivBgBig
                )
                ImageLoader.loadImage(
                    circle.groupCoverImage,
                    binding.ivBg
                )
            }
            binding.tvName.text = circle.minGroupName
            binding.tvContent.setText(circle.content ?: "")
            // groupClass is shown as text, and submitInfo sends this text back as groupClass.
            binding.tvTag.text = circle.groupClass.toString()
        }
    }

    /**
     * The upload SDK is initialised each time an image is picked. On success, the local file
     * currently in imagePath is compressed.
     */
    private fun initUploader() {
        UploadManager.getInstance().init(object : UploadInitCallback() {
            // A failed SDK init hides the loading indicator and drops the picked image; no toast is
            // shown and nothing is uploaded.
            override fun initFail() {
                super.initFail()
                dismissLoading()
                imagePath = ""
            }

            override fun initSucess() {
                super.initSucess()
                compressImage(imagePath)
            }
        })
    }

    private fun compressImage(path: String) {
        Luban.with(this)
            .load(File(path))//传入要压缩的图片
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e(
                        "zq",
                        "压缩成功，压缩后图片位置:${file.path}" +
                                "压缩后图片大小:${file.length() / 1024}KB"
                    )
                    // The compressed copy is uploaded in place of the picked file.
                    uploadFile(file.absolutePath)
                }

                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    // If compression fails, the original picked file is uploaded.
                    uploadFile(path)
                }
            }).launch()
    }

    /**
     * Choosing an item only updates tvTag; submitInfo later reads it.
     */
    private fun showTagPicker() {
        val picker = StringListDialog(this)
        picker.binding.tvTitle.text = "圈子标签"
        picker.setItems(tags)
        picker.listener = object : StringListDialog.OnItemSelectListener {
            override fun onItemSelected(bean: String) {
                binding.tvTag.text = bean
            }
        }
        picker.dialog.show()
    }

    /**
     * The circle's other settings are copied from circleBean so the request resends them
     * unchanged. Only the name, tag, content and images come from this screen.
     */
    private fun submitInfo() {
        val map = hashMapOf<String, Any>()
        circleBean?.let {
            map["groupId"] = it.id
            map["groupClass"] = binding.tvTag.text.toString().trim()
            map["isMoney"] = it.isMoney
            map["moneyNum"] = it.moneyNum
            map["trendsLabel"] = it.trendsLabel
            map["trendsLimits"] = it.trendsLimits
            map["isOneDay"] = it.isOneDay
            // With a new image, only the key for imageType is set and the other image key is left
            // out of the map. For example, imageType 1 with an uploaded URL puts the URL under
            // groupHeads and sends no groupCoverImage.
            if (imagePath.isBlank()) {
                map["groupCoverImage"] = it.groupCoverImage ?: ""
                map["groupHeads"] = it.groupHeads ?: ""
            } else {
                if (imageType == 2) {
                    map["groupCoverImage"] = imagePath
                } else {
                    map["groupHeads"] = imagePath
                }
            }
            map["isLookWechat"] = it.isLookWechat
        }

        map["minGroupName"] = binding.tvName.text.toString().trim()
        // userId comes from the stored user info and is sent even when circleBean is null.
        map["userId"] = UserInfoHelper.getUserInfo(this).getData().id
        map["content"] = binding.tvContent.text.toString().trim()

        vm.modifyCircle(map)
    }

    /**
     * "image/" is passed to the upload manager together with the local path. On success, imagePath
     * becomes the returned URL before submitInfo runs, so the new URL goes into the request.
     */
    private fun uploadFile(path: String) {
        UploadManager.getInstance().upload("image/", path, object : UploadManager.UploadListener {
            override fun success(url: String) {
                println("-----> $url")
                dismissLoading()
                imagePath = url
                submitInfo()
            }

            override fun failure() {
                println("-----> failure")
                dismissLoading()
                // On failure the pick is dropped; the preview still shows the local image, but a
                // later Save keeps the old image.
                imagePath = ""
                ToastUtils.showToastOnAnyThread("上传失败")
            }

            // Progress is printed only; no progress is shown in the UI.
            override fun progress(progress: Int) {
                println("-----> $progress")
            }
        })
    }
}
