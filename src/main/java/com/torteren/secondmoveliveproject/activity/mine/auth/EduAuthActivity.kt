/*
 * Collects a school name, an education level and two certificate photos, uploads each photo as
 * soon as it is chosen, and posts the texts with both uploaded URLs as an education authentication
 * request. Tapping a photo view opens the Matisse picker with a request code. onActivityResult
 * previews the chosen file, empties the matching field and starts an upload through UploadManager.
 * The upload task begins uploading only after UploadManager init succeeds, and its listener routes
 * the returned URL into frontImage or handImage by comparing the request code. The submit button
 * reaches submitAuth only when both texts and both URLs are non-empty.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import callback.UploadInitCallback
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseConstants
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import com.yuxin.jinyun.R
import app.binding.EduAuthBinding
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import org.json.JSONException
import org.json.JSONObject
import upload.UploadManager
import upload.UploadManager.UploadListener
import app.matchui.GlideImageLoader
import app.matchui.ImageUtils
import app.matchui.ToastUtils
import java.io.File

class EduAuthActivity : BaseActivityNew() {
    lateinit var binding: EduAuthBinding
    /**
     * Request code 0 for the certificate photo. It is also the upload type that the listener
     * compares to route the URL.
     */
    var frontRequestCode = 0
    /**
     * Request code 1 for the hand-held certificate photo, used the same two ways.
     */
    val handRequestCode = 1

    /**
     * Empty until the upload of the picked photo succeeds, then holds the uploaded URL.
     */
    var frontImage: String? = null
    /**
     * Hand-held photo URL, with the same lifecycle as frontImage, posted as image2.
     */
    var handImage: String? = null

    /**
     * Paths from the last picker result, replaced on every result.
     */
    private var selectedPaths: MutableList<String?> = ArrayList()

    /**
     * A code of 0 in the JSON reply returns RESULT_OK and closes the screen. Another code shows
     * the reply's msg. A reply that is not valid JSON is only logged.
     */
    private fun submitAuth() {
        val httpParams = HttpParams()
        httpParams.put("school", binding.etSchool.text.toString())
        httpParams.put("education", binding.etEducation.text.toString())
        httpParams.put("image", frontImage)
        httpParams.put("image2", handImage)
        EasyHttp.post(BaseNetWorkAllApi.APP_eduAuth).params(httpParams)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    // Falls back to a fixed text when the exception carries no message.
                    ToastUtils.showToastOnAnyThread(e.message ?: "提交失败")
                }

                override fun onSuccess(s: String) {
                    try {
                        val jsonObject = JSONObject(s)
                        val code = jsonObject.optInt("code")
                        if (code == 0) {
                            setResult(RESULT_OK);
                            finish()
                        } else {
                            ToastUtils.showToastOnAnyThread(jsonObject.optString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * type is the request code, carried into the task and then into the listener. The upload
     * itself starts only from the task's initSucess.
     */
    private fun uploadImage(imagePath: String?, type: Int) {
        val file = File(imagePath)
        UploadManager.getInstance().init(EduAuthImageUploadTask(file, type, this))
    }

    /**
     * Keeps the file, the type and the activity until UploadManager init reports back.
     */
    class EduAuthImageUploadTask(file: File?, type: Int, activity: EduAuthActivity) :
        UploadInitCallback() {
        private val imageType: Int
        private val file: File?
        private val activity: EduAuthActivity
        /**
         * On init failure nothing more happens, and the field stays empty.
         */
        override fun initFail() {
            super.initFail()
        }

        /**
         * Once init succeeds, uploads the file's absolute path under the image/ prefix, with a
         * listener that carries the same type and activity.
         */
        override fun initSucess() {
            super.initSucess()
            UploadManager.Companion.getInstance()
                .upload("image/", file!!.absolutePath, EduAuthImageUploadCallback(imageType,activity))
        }

        class EduAuthImageUploadCallback(type: Int, activity: EduAuthActivity) :
            UploadListener {
            private val imageType: Int
            private val activity: EduAuthActivity
            /**
             * Progress goes to standard output only.
             */
            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            /**
             * Example: type 0 with a non-empty url matches frontRequestCode 0, so frontImage gets
             * the URL and the certificate-photo check in submit passes. A type that matches
             * neither code changes nothing.
             */
            override fun success(url: String) {
                if (!TextUtils.isEmpty(url)) {
                    // The uploaded URL replaces the local path that was picked
                    if (imageType == activity.frontRequestCode) {
                        activity.frontImage = url
                    } else if (imageType == activity.handRequestCode) {
                        activity.handImage = url
                    }
                } else {
                    // With an empty URL the field is left empty.
                    ToastUtils.showToastOnAnyThread("上传失败")
                }
            }

            /**
             * After a failure the field stays empty, so submit remains blocked until a new pick
             * uploads successfully.
             */
            override fun failure() {
                ToastUtils.showToastOnAnyThread("上传失败")
            }

            init {
                imageType = type
                this.activity = activity
            }
        }


        init {
            this.file = file
            imageType = type
            this.activity = activity
        }
    }

    /**
     * Reads binding, so it runs from onCreate after inflation.
     */
    fun initView() {
        binding.titleBar.ivBack.setOnClickListener { finish() }
        binding.titleBar.tvTitle.text="学历认证"
        // Checks school, education, certificate URL and then hand-held URL, and reports only the
        // first gap. These messages go through ToastUtil instead of ToastUtils.
        binding.tvSubmit.setOnClickListener {
            if (TextUtils.isEmpty(binding.etSchool.text.toString())) {
                ToastUtil.toastShortMessage("毕业院校不能为空")
            } else if (TextUtils.isEmpty(binding.etEducation.text.toString())) {
                ToastUtil.toastShortMessage("学历不能为空")
            } else if (TextUtils.isEmpty(frontImage)) {
                ToastUtil.toastShortMessage("请上传毕业证书照片")
            } else if (TextUtils.isEmpty(handImage)) {
                ToastUtil.toastShortMessage("请上传手持毕业证书照片")
            } else {
                submitAuth()
            }
        }
        // Opens a single-image, portrait-locked picker with camera capture, returning under
        // frontRequestCode.
        binding.ivFront.setOnClickListener {
            Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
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
        // Same picker setup, returning under handRequestCode.
        binding.ivHand.setOnClickListener {
            Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so any non-null Intent is handled.
        if (data == null) {
            return
        }
        // The loop leaves the last picked path in frontImage. That path is copied to frontPath and
        // the field is emptied, so submit stays blocked until the upload's URL arrives. Example:
        // ["/x/c.jpg"] gives frontPath "/x/c.jpg" and frontImage null. With an empty list,
        // frontPath takes the previous frontImage value, which is then cleared and passed to the
        // upload.
        if (requestCode == frontRequestCode) {
            selectedPaths = Matisse.obtainPathResult(data)
            for (selectedPath in selectedPaths) {
                frontImage = selectedPath
            }
            val frontPath = frontImage
            frontImage = null
            ImageUtils.loadImageSimple(this, frontPath, binding.ivFront)
            uploadImage(frontPath, frontRequestCode)
        } else if (requestCode == handRequestCode) {
            // Same steps for the hand-held photo, using handImage and ivHand.
            selectedPaths = Matisse.obtainPathResult(data)
            for (selectedPath in selectedPaths) {
                handImage = selectedPath
            }
            val handPath = handImage
            handImage = null
            ImageUtils.loadImageSimple(this, handPath, binding.ivHand)
            uploadImage(handPath, handRequestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before initView, which reads the lateinit binding.
        binding = EduAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }
}
