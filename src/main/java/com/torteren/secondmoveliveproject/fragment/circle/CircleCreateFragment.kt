/*
 * Collects a cover image and a name for a circle and uploads the cover on request. initData fills
 * coverUrl and the name field from a CircleBean in the arguments, and picking an image from the
 * gallery replaces coverUrl with a local path. setUploadListener either reports an http(s)
 * coverUrl at once or calls initUploader. When initUploader succeeds, it compresses the image with
 * Luban and passes the result, or the original path if compression fails, to uploadFile. Results
 * and failures reach the caller through uploadListener.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import com.luck.picture.lib.interfaces.OnResultCallbackListener

import com.luck.picture.lib.config.SelectMimeType

import com.luck.picture.lib.basic.PictureSelector

import top.zibin.luban.OnCompressListener

import top.zibin.luban.Luban

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import callback.UploadInitCallback
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import config.AppConfig
import app.binding.FragmentCircleCreateBinding
import java.io.File
import app.matchui.CoverLoader
import app.matchui.ImageLoader
import app.matchui.ToastUtils
import upload.UploadManager

class CircleCreateFragment : BaseFragment2() {

    lateinit var binding: FragmentCircleCreateBinding
    var uploadListener: UploadListener? = null
        private set
    private var circleBean: CircleBean? = null
    /**
     * Holds either the remote head from the bean or a local real path from the picker; empty means
     * no cover was chosen, which validateInput rejects.
     */
    private var coverUrl = ""

    override fun initView() {

    }

    override fun initData() {
        arguments?.apply {
            getSerializable("data")?.apply {
                // The cast is unchecked, so a "data" argument of any other Serializable type
                // throws ClassCastException.
                circleBean = this as CircleBean
            }
        }
        circleBean?.apply {
            // Keeping the existing remote head lets setUploadListener skip the upload when the
            // user picks no new image.
            coverUrl = this.groupHeads

            binding.etCircleName.setText(this.minGroupName)
            ImageLoader.loadImage(this.groupHeads, binding.ivCover)
        }
    }

    override fun initListener() {
        binding.ivCover.setOnClickListener {
            // The host must be a BaseActivityNew or the cast throws; the gallery opens only when
            // checkPermissions returns true, and the camera entry is hidden while
            // AppConfig.restrictedMode is true.
            if ((requireActivity() as BaseActivityNew).checkPermissions()) {
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(CoverLoader.create())
                    .isDisplayCamera(!AppConfig.restrictedMode)
                    .setSelectionMode(1)
                    .forResult(PictureSelectCallback(this))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCircleCreateBinding.inflate(inflater, container, false)
        return binding.root
    }

    class PictureSelectCallback(private val fragment: CircleCreateFragment) : OnResultCallbackListener<LocalMedia> {

        override fun onResult(result: ArrayList<LocalMedia>) {
            // Only the first item is used, and an empty result list would throw here.
            fragment.coverUrl = result[0].realPath
            ImageLoader.loadImage(fragment.coverUrl, fragment.binding.ivCover)
        }

        override fun onCancel() {

        }
    }

    /**
     * Luban leaves files under 200 KB uncompressed; both the error and success paths end in
     * uploadFile, so a compression error still uploads the original file.
     */
    private fun compressImage(path: String) {
        Luban.with(requireActivity())
            .load(File(path))
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onError(throwable: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    // 压缩失败,用原图
                    uploadFile(path)
                }

                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(file: File) {
                    Log.e("zq", "压缩成功，" + "压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB")

                    //上传file.absolutePath
                    uploadFile(file.absolutePath)
                }

            }).launch()
    }

    /**
     * Lets the parent receive the final remote cover URL, or a failure, from the flow started by
     * setUploadListener.
     */
    interface UploadListener {
        fun onUploaded(url: String)
        fun onUploadFailed()
    }


    // 本地图片先压缩再上传，已是网络地址则直接回调
    fun setUploadListener(listener: UploadListener) {
        // The listener is stored before the upload starts because the asynchronous callbacks in
        // initUploader and uploadFile read this field.
        this.uploadListener = listener
        if (!coverUrl.startsWith("http://") && !coverUrl.startsWith("https://")) {
            initUploader()
        } else {
            listener.onUploaded(coverUrl)
        }
    }

    private fun uploadFile(path: String) {
        UploadManager.getInstance().upload("image/", path, object : UploadManager.UploadListener {
            override fun success(url: String) {
                println("-----> $url")
                // success forwards the returned remote URL; progress values are only printed.
                uploadListener?.onUploaded(url)
            }

            override fun failure() {
                // With no listener, the failure is handled here by hiding the loading state and
                // showing a toast.
                if (uploadListener == null) {
                    println("-----> failure")
                    hideLoading()
                    ToastUtils.showToast(
                        "上传失败"
                    )
                } else {
                    uploadListener?.onUploadFailed()
                }
            }

            override fun progress(progress: Int) {
                println("-----> $progress")
            }
        })
    }

    /**
     * Checks the cover before the name and toasts only the first missing field; because the name
     * is trimmed, "   " fails.
     */
    fun validateInput(): Boolean {
        if (coverUrl.isEmpty()) {
            ToastUtils.showToast(
                "请选择圈子头像"
            )
            return false
        }

        val circleName = binding.etCircleName.text.toString().trim()
        if (circleName.isBlank()) {
            ToastUtils.showToast(
                "请设置圈子名称"
            )
            return false
        }

        return true
    }

    /**
     * Trims the same way as validateInput, so the name returned matches the one that was
     * validated.
     */
    fun getCircleName(): String {
        return binding.etCircleName.text.toString().trim()
    }

    /**
     * Needs coverUrl to be a local path; on init failure it reports onUploadFailed, or only hides
     * loading when no listener is set.
     */
    fun initUploader() {
        UploadManager.getInstance().init(object : UploadInitCallback() {

            override fun initFail() {
                super.initFail()
                if (uploadListener == null) {
                    hideLoading()
                } else {
                    uploadListener?.onUploadFailed()
                }
            }

            override fun initSucess() {
                super.initSucess()
                //上传文件
                compressImage(coverUrl)
            }
        })
    }
}
