/*
 * Collects a car brand/model text and two photos, uploads each photo as soon as it is picked, and
 * posts the text with both uploaded URLs as a car authentication request. Tapping either photo
 * view opens the Matisse picker with a request code. onActivityResult then previews the chosen
 * path, empties the matching field and starts an upload through UploadManager. The upload task
 * begins uploading only after UploadManager init succeeds, and its listener writes the returned
 * URL into frontImage or handImage. The submit button calls submitAuth only when the text and both
 * URL fields are non-empty, so a submit while an upload is pending is refused.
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
import com.yuxin.jinyun.R
import app.binding.CarAuthBinding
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

class CarAuthActivity : BaseActivityNew() {
    lateinit var binding: CarAuthBinding

    /**
     * Request code 0 for the front photo. It is also the upload type that the listener compares
     * against to choose which field receives the URL.
     */
    var frontRequestCode = 0
    /**
     * Request code 1 for the hand-held photo, used for both picker results and upload routing.
     */
    val handRequestCode = 1
    /**
     * Stays empty while a newly picked photo uploads, then holds the uploaded URL.
     */
    var frontImage: String? = null
    /**
     * Same lifecycle as frontImage, for the hand-held photo, and posted as image2.
     */
    var handImage: String? = null

    /**
     * A JSON reply with code 0 closes the screen with RESULT_OK. Any other code shows the reply's
     * msg. A reply that is not valid JSON is only logged, and the screen stays open.
     */
    private fun submitAuth() {
        val httpParams = HttpParams()
        // The brand/model text is read from the view named graduatedSchool in this layout.
        httpParams.put("carBrand", binding.graduatedSchool.text.toString())
        httpParams.put("image", frontImage)
        httpParams.put("image2", handImage)
        EasyHttp.post(BaseNetWorkAllApi.APP_carAuth).params(httpParams)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    ToastUtils.showToastOnAnyThread(e.message)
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
     * Wraps the path in a File and hands an upload task to UploadManager.init. The upload itself
     * starts only in the task's initSucess. type is the request code, which is carried through to
     * the listener.
     */
    private fun uploadImage(imagePath: String?, type: Int) {
        var file = File(imagePath)
        UploadManager.getInstance().init(CarAuthImageUploadTask(file, type, this))
    }

    /**
     * Holds the file, the type and the activity across the asynchronous init, so the upload can
     * start once init reports success.
     */
    class CarAuthImageUploadTask(file: File, type: Int, activity: CarAuthActivity) :
        UploadInitCallback() {
        private val imageType: Int
        private val file: File?
        private val activity: CarAuthActivity
        /**
         * On init failure nothing beyond the base call runs. The field stays empty.
         */
        override fun initFail() {
            super.initFail()
        }

        /**
         * Uploads the file's absolute path under the image/ prefix. The listener gets the same
         * type and activity, so the URL lands in the field that matches the request code.
         */
        override fun initSucess() {
            super.initSucess()
            UploadManager.Companion.getInstance()
                .upload("image/", file!!.getAbsolutePath(), CarAuthImageUploadCallback(imageType,activity)
                )
        }

        class CarAuthImageUploadCallback(type: Int, activity: CarAuthActivity) :
            UploadListener {
            private val imageType: Int
            private val activity: CarAuthActivity
            /**
             * Progress is only printed to standard output, and the UI is not updated.
             */
            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            /**
             * Example: type 1 with a non-empty url does not match frontRequestCode 0 but matches
             * handRequestCode 1, so handImage receives the URL. A type that matches neither code
             * leaves both fields untouched.
             */
            override fun success(url: String) {
                if (!TextUtils.isEmpty(url)) {
                    // The uploaded URL is stored for submit
                    if (imageType == activity.frontRequestCode) {
                        activity.frontImage = url
                    } else if (imageType == activity.handRequestCode) {
                        activity.handImage = url
                    }
                } else {
                    // On an empty URL the field stays empty.
                    ToastUtils.showToastOnAnyThread("上传失败")
                }
            }

            /**
             * The field stays empty after a failure, so submit keeps refusing until the photo is
             * picked again and uploaded.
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
     * Paths from the latest picker result. They are replaced on each result and read only inside
     * onActivityResult.
     */
    var selectedPaths: MutableList<String?> = ArrayList()

    /**
     * Wires the back button, the title, the submit checks and both photo pickers. It reads
     * binding, so it must run after inflation in onCreate.
     */
    fun initView() {
        binding.inTitle.ivBack.setOnClickListener { finish() }
        binding.inTitle.tvTitle.text="车辆认证"
        // Checks run in the order brand, front URL, hand URL, and only the first missing item is
        // reported.
        binding.addButton.setOnClickListener {
            if (TextUtils.isEmpty(binding.graduatedSchool.text.toString())) {
                ToastUtils.showToastOnAnyThread("品牌/型号不能为空")
            } else if (TextUtils.isEmpty(frontImage)) {
                ToastUtils.showToastOnAnyThread("请上传行驶证正面照片")
            } else if (TextUtils.isEmpty(handImage)) {
                ToastUtils.showToastOnAnyThread("请上传手持行驶证照片")
            } else {
                submitAuth()
            }
        }
        // Opens a portrait-locked, image-only picker with camera capture and at most one
        // selection, returning under frontRequestCode.
        binding.certificate1.setOnClickListener {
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
        // Same picker setup as for the front photo, returning under handRequestCode.
        binding.certificate2.setOnClickListener {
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
        // resultCode is not checked, so any result that carries an Intent is processed.
        if (data == null) {
            return
        }
        // With maxSelectable(1) the list holds at most one path. Example: the result ["/x/a.jpg"]
        // gives picked "/x/a.jpg" and clears frontImage, so the old URL no longer counts until the
        // new upload succeeds. An empty list skips the loop, so picked equals the current
        // frontImage and that field is left unchanged.
        if (requestCode == frontRequestCode) {
            selectedPaths = Matisse.obtainPathResult(data)
            var picked = frontImage
            for (selectedPath in selectedPaths) {
                picked = selectedPath
                frontImage = null
            }
            // Shows the local file in the tapped view before uploading it.
            ImageUtils.loadImageSimple(this, picked, binding.certificate1)
            uploadImage(picked, frontRequestCode)
        } else if (requestCode == handRequestCode) {
            // Same steps for the hand-held photo, using handImage and certificate2.
            selectedPaths = Matisse.obtainPathResult(data)
            var picked = handImage
            for (selectedPath in selectedPaths) {
                picked = selectedPath
                handImage = null
            }
            ImageUtils.loadImageSimple(this, picked, binding.certificate2)
            uploadImage(picked, handRequestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, and initView reads it, so it must be assigned here first.
        binding = CarAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }
}
