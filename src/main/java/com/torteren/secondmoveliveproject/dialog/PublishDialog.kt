/*
 * Collects post text and one gallery image, then publishes them through a chain of callbacks.
 * Tapping publish, when logged in with text and an image, calls vm.recordChat. On status 200, the
 * observer on chatRecordResult shows a loading message and initializes UploadManager. Once that
 * succeeds, the image is compressed and uploaded, and the returned URL is posted with the text to
 * the release endpoint. imagePath is the shared state: the picker writes it, and the publish
 * handler, observer and upload steps read it. The failure callbacks of the observer, upload init,
 * upload and post each dismiss the loading message.
 */
package com.torteren.secondmoveliveproject.dialog

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import callback.UploadInitCallback
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import app.binding.PublishDialogBinding
import org.json.JSONException
import org.json.JSONObject
import upload.UploadManager
import app.matchui.CoverLoader
import app.matchui.ImageLoader
import app.matchui.LoginChecker
import app.matchui.ToastUtils
import viewmodel.ChatViewModel2
import java.io.File

class PublishDialog(act: BaseActivity) {
    val activity: BaseActivity = act
    val binding = PublishDialogBinding.inflate(act.layoutInflater)
    /**
     * Assigned in bindViewModel from the init block, so it is set before any click listener can
     * use it.
     */
    lateinit var vm: ChatViewModel2
    val dialog = DialogUtils.createAlertDialog(this.activity, binding.root, 60, false)
    /**
     * Empty means no image picked yet; only pickImage's result sets it, and publish, the observer
     * and the upload read it.
     */
    var imagePath: String = ""

    init {
        bindViewModel()
        this.binding.btnCancel.setOnClickListener { onCancelClick(it)  }

        this.binding.ivImage.setOnClickListener {
            onPickClick(it)
        }

        this.binding.btnPublish.setOnClickListener {
            onPublishClick(it)
        }

        this.binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Trims control characters and spaces before counting
                val str = s.toString().trim { it <= ' ' }
                // An empty trimmed text leaves the counter unchanged; for example "  abc " trims
                // to "abc" and shows 3/200.
                if (str.isNotEmpty()) {
                    // The toast fires only when the trimmed length is exactly 200.
                    if (str.length == 200) {
                        ToastUtils.showToastOnAnyThread("最多输入200字")
                    }
                    binding.tvCount.text = "${str.length}/200"
                }
            }
        })
    }

    private fun onCancelClick(view: View) {
        this.dialog.dismiss()
    }

    private fun onPickClick(view: View) {
        checkPermissionsAndPick()
    }

    private fun onPublishClick(view: View) {
        // When not logged in, this handler does nothing further.
        if (LoginChecker.isLoggedIn()) {
            // Checks the untrimmed text, so content made only of spaces passes here.
            if (TextUtils.isEmpty(binding.etContent.text.toString())) {
                ToastUtils.showToastOnAnyThread("请填写发布内容");
                return
            }

            // With an image, the upload waits for the record result observed in bindViewModel;
            // without one, the picker opens and the user must tap publish again.
            if (!TextUtils.isEmpty(this.imagePath)) {
                vm.recordChat(binding.etContent.text.toString(), UserInfoHelper.getUserInfo(activity).data.id)
            } else {
                checkPermissionsAndPick()
            }
        }
    }

    private fun bindViewModel() {
        vm = ChatViewModel2()
        // After the record request succeeds, the picked image is uploaded and the post is released
        vm.chatRecordResult.observeForever(Observer<BaseObjectBean<Any>> {
            // imagePath is checked again because the upload chain reads it directly; a non-200
            // status only clears the loading message.
            if (it.status == 200) {
                if (!TextUtils.isEmpty(imagePath)) {
                    activity.showLoadingMessage("正在发布...")
                    initUploadService()
                } else {
                    ToastUtils.showToastOnAnyThread("请拍摄照片")
                }
            } else {
                activity.dismissLoading()
            }
        })
    }

    /**
     * Luban's ignoreBy(200) leaves files under 200 KB uncompressed; if compression fails the
     * original path is uploaded, so publishing still proceeds.
     */
    private fun compressAndUpload(path: String) {
        Luban.with(activity)
            .load(File(path))
            .ignoreBy(200)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    Log.e("zq", "开始压缩")
                }

                override fun onSuccess(compressFile: File) {
                    Log.e(
                        "zq",
                        "压缩成功，压缩后图片位置:" + compressFile.path + "压缩后图片大小:" + compressFile.length() / 1024 + "KB"
                    )
                    uploadToOss(compressFile.absolutePath)
                }

                override fun onError(e: Throwable) {
                    Log.e("zq", "压缩失败,原图上传")
                    uploadToOss(path)
                }
            }).launch()
    }

    /**
     * With setMaxSelectNum(1), result[0] is the single chosen image; cancelling leaves imagePath
     * and the preview unchanged.
     */
    private fun pickImage() {
        PictureSelector.create(this.activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(CoverLoader.create())
            .setMaxSelectNum(1).forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {
                }

                override fun onResult(result: ArrayList<LocalMedia>) {
                    imagePath = result[0].realPath
                    ImageLoader.loadImage(imagePath, this@PublishDialog.binding.ivImage)
                }

            })
    }

    /**
     * UploadManager must be initialized before compressAndUpload runs; an init failure ends the
     * chain by dismissing the loading message.
     */
    private fun initUploadService() {
        UploadManager.getInstance().init(object : UploadInitCallback() {
            override fun initFail() {
                super.initFail()
                activity.dismissLoading()
            }

            override fun initSucess() {
                super.initSucess()
                compressAndUpload(imagePath)
            }
        })
    }

    /**
     * If either permission check returns false, the picker is not opened from here.
     */
    private fun checkPermissionsAndPick() {
        if (activity.checkCameraPermission() && activity.checkStoragePermission()) {
            pickImage();
        }
    }

    /**
     * Sends the current field text, the uploaded image URL and fixed type and state values, with
     * access token and timestamp enabled.
     */
    private fun postRelease(image: String) {
        val params = HttpParams()
        params.put("message", this.binding.etContent.text.toString())
        params.put("image", image)
        params.put("type", "1")
        params.put("state", "0")
        EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String?>() {
                override fun onSuccess(t: String?) {
                    activity.dismissLoading();
                    try {
                        val json = JSONObject(t)
                        // Code 0 shows a success toast and closes the dialog; the server's msg
                        // toast follows in every parsed case.
                        if (json.getInt("code") == 0) {
                            ToastUtils.showToastOnAnyThread("分享成功")
                            dialog.dismiss()
                        }
                        ToastUtils.showToastOnAnyThread(json.getString("msg"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    activity.dismissLoading()
                }
            })
    }

    private fun uploadToOss(path: String) {
        // The URL passed to success is what postRelease sends as the image field.
        UploadManager.getInstance().upload("image/", path, object : UploadManager.UploadListener {
            override fun success(url: String) {
                println("-----> $url")
                postRelease(url)
            }

            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            override fun failure() {
                println("-----> failure")
                activity.dismissLoading()
                ToastUtils.showToastOnAnyThread("上传失败")
            }

        })
    }
}
