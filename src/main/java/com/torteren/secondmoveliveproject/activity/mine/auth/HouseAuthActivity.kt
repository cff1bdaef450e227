/*
 * Collects two photos for a property check, a front view and a hand-held view, uploads each one
 * right after it is picked, and posts both to the house-auth endpoint. Each picture button runs a
 * chain that ends in .forResult with frontRequestCode or handRequestCode, and onActivityResult uses that
 * code to decide which slot the returned path fills. onActivityResult then previews the local file
 * and passes it to uploadImage, whose UploadTask initialises UploadManager and uploads once it is
 * ready. UploadCallback.success then overwrites the same slot with the returned URL, and
 * submitHouseAuth sends whatever the two slots hold.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth

import com.zhihu.matisse.Matisse

import com.zhihu.matisse.internal.entity.CaptureStrategy

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import databinding.ActivityHouseAuthBinding
import app.matchui.GlideImageLoader
import app.matchui.ImageUtils
import app.matchui.ToastUtils
import callback.UploadInitCallback
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseConstants
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.yuxin.jinyun.R
import upload.UploadManager
import org.json.JSONException
import org.json.JSONObject
import com.zhihu.matisse.MimeType
import java.io.File

class HouseAuthActivity : BaseActivityNew() {
    /**
     * Codes 0 and 1 tag both the picker result and the upload, so a finished upload can route its
     * URL back to the right field; the two values must stay distinct.
     */
    private var frontRequestCode = 0
    private val handRequestCode = 1
    /**
     * Holds null while an upload runs or after it fails, then the remote URL once
     * UploadCallback.success arrives; a null or empty value blocks submission.
     */
    private var frontPath: String? = null
    private var handPath: String? = null
    /**
     * Overwritten by each picker result; only its last element ends up in frontPath or handPath.
     */
    var selectedPaths: List<String> = ArrayList()
    private lateinit var binding: ActivityHouseAuthBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHouseAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    fun initView() {
        binding.titleBar.backView.setOnClickListener { finish() }
        binding.titleBar.titleText.text = "房产认证"
        // The front photo is checked first, so when both are missing only the front prompt is
        // shown.
        binding.submitButton.setOnClickListener {
            if (TextUtils.isEmpty(frontPath)) {
                ToastUtils.showToastOnAnyThread("请上传房产证正面照片")
            } else if (TextUtils.isEmpty(handPath)) {
                ToastUtils.showToastOnAnyThread("请上传手持房产证照片")
            } else {
                submitHouseAuth()
            }
        }
        binding.frontImage.setOnClickListener {
            // Ends with .forResult(frontRequestCode), the same code that onActivityResult matches to fill
            // frontPath.
            Matisse.from(this@HouseAuthActivity)
                .choose(MimeType.ofImage(), false).countable(true).capture(true)
                .theme(R.style.Matisse_Dracula)
                .captureStrategy(CaptureStrategy(true, BaseConstants.APP_FileProvider, "test"))
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(GlideImageLoader())
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(1)
                .autoHideToolbarOnSingleTap(true)
                .forResult(frontRequestCode)
        }
        binding.handImage.setOnClickListener {
            // Same chain as the front image, but tagged with handRequestCode so the result fills
            // handPath.
            Matisse.from(this@HouseAuthActivity)
                .choose(MimeType.ofImage(), false).countable(true).capture(true)
                .theme(R.style.Matisse_Dracula)
                .captureStrategy(CaptureStrategy(true, BaseConstants.APP_FileProvider, "test"))
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(GlideImageLoader())
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(1)
                .autoHideToolbarOnSingleTap(true)
                .forResult(handRequestCode)
        }
    }

    /**
     * Sends the front value as image and the hand-held value as image2. Code 0 in the JSON reply
     * sets RESULT_OK, which makes MyAuthenticationActivity reload its list; any other code shows
     * the server's msg.
     */
    fun submitHouseAuth() {
        val params = HttpParams()
        params.put("image", frontPath)
        params.put("image2", handPath)
        EasyHttp.post(BaseNetWorkAllApi.APP_houseAuth)
            .params(params).execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String) {
                    try {
                        val obj = JSONObject(s)
                        if (obj.optInt("code") == 0) {
                            setResult(RESULT_OK)
                            finish()
                        } else {
                            ToastUtils.showToastOnAnyThread(obj.optString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    ToastUtils.showToastOnAnyThread(e.message ?: "提交失败")
                }
            })
    }

    /**
     * Links UploadManager initialisation to the upload itself: the file is sent only after
     * initSucess, and requestType is carried through to UploadCallback.
     */
    inner class UploadTask(private val file: File, private val requestType: Int) :
        UploadInitCallback() {
        override fun initFail() {
            super.initFail()
        }

        override fun initSucess() {
            super.initSucess()
            UploadManager.Companion.getInstance().upload("image/", file.absolutePath, UploadCallback(requestType))
        }

        inner class UploadCallback(private val requestType: Int) :
            UploadManager.UploadListener {
            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            override fun success(url: String) {
                // An empty URL leaves the slot empty and shows a failure toast.
                if (!TextUtils.isEmpty(url)) {
                    if (requestType == frontRequestCode) {
                        frontPath = url
                    } else if (requestType == handRequestCode) {
                        handPath = url
                    }
                } else {
                    ToastUtils.showToastOnAnyThread("上传失败")
                }
            }

            override fun failure() {
                ToastUtils.showToastOnAnyThread("上传失败")
            }
        }
    }

    /**
     * File(path) needs a non-null path. Every pick creates a new UploadTask, so picking again
     * starts another upload whose success overwrites the slot.
     */
    fun uploadImage(path: String?, requestType: Int) {
        val file = File(path)
        UploadManager.Companion.getInstance().init(UploadTask(file, requestType))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns null data, which leaves the previous preview and path
        // unchanged.
        if (data == null) {
            return
        }
        if (requestCode == frontRequestCode) {
            selectedPaths = Matisse.obtainPathResult(data)
            // Keeps only the last entry. For example, [a, b] uploads b, and an empty
            // list uploads the old value.
            for (path in selectedPaths) {
                frontPath = path
            }
            ImageUtils.loadImageWithErrorHolder(this, frontPath, binding.frontImage)
            uploadImage(frontPath.also { frontPath = null }, frontRequestCode)
        } else if (requestCode == handRequestCode) {
            selectedPaths = Matisse.obtainPathResult(data)
            for (path in selectedPaths) {
                handPath = path
            }
            ImageUtils.loadImageWithErrorHolder(this, handPath, binding.handImage)
            uploadImage(handPath.also { handPath = null }, handRequestCode)
        }
    }
}
