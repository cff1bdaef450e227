/*
 * Collects a text message and one photo and publishes them as a dynamic addressed to targetId. The
 * photo path comes in from outside through setImagePath, because onPhotoClick only starts the
 * camera on the host activity. Publishing runs as a chain of callbacks: initAndSend starts the
 * upload manager, compressImage shrinks the photo, uploadImage sends it, and publishDynamic posts
 * the returned URL with the text. The loading message shown by onPublishClick is dismissed in the
 * last callback of each path: init failure, upload failure, or the server reply.
 */
package com.by.wishpost

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View

import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.qcloud.tuikit.tuichat.component.camera.CameraActivity

import java.io.File

import upload.UploadManager
import callback.UploadInitCallback
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

import org.json.JSONException
import org.json.JSONObject

import app.binding.DialogDynamicPublishBinding
import app.matchui.LoginChecker
import app.matchui.ToastUtils

class DynamicPublishDialog(act: BaseActivityNew, private val targetId: String) {
    val binding = DialogDynamicPublishBinding.inflate(act.layoutInflater)
    val dialog = DialogUtils.createAlertDialog(act, binding.root, false)

    val activity: BaseActivityNew
    /**
     * Empty means no photo yet, and onPublishClick refuses to publish while it stays empty.
     */
    private var imagePath = ""
    private fun onCancelClick(v: View) {
        dialog!!.dismiss()
    }

    /**
     * 拍照
     *
     * @param v
     */
    private fun onPhotoClick(v: View) {
        // When this returns false the camera is not started, and the tap does nothing more.
        val hasPermission = activity.requestCameraPermission()
        if (hasPermission) { //打开相机
            val intent = Intent(activity, CameraActivity::class.java)
            intent.putExtra("camera_type", 257)
            intent.putExtra("tag", "exchange")
            // The result goes to the host activity's onActivityResult, not to this class. The
            // captured path reaches publishing only through setImagePath.
            activity.startActivityForResult(intent, 257)
        }
    }

    private fun onPublishClick(v: View) {
        // Not logged in: returns silently, with no toast shown here.
        if (!LoginChecker.isLoggedIn()) {
            return
        }
        // Checks the raw text. Whitespace-only content passes this check even though the counter
        // shows 0/200 for it.
        if (TextUtils.isEmpty(binding.etContent.text.toString())) {
            ToastUtils.showToastOnAnyThread("请填写发布内容")
            return
        }
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.showToastOnAnyThread("请拍摄照片")
            return
        }
        // Shown before the asynchronous chain starts; the callbacks below dismiss it on each path.
        activity.showLoadingMessage("正在发布...")
        initAndSend()
    }

    /**
     * 初始化
     */
    private fun initAndSend() {
        // Upload setup must succeed before compression or upload begins. On initFail only the
        // loading is dismissed, and the user gets no message.
        UploadManager.Companion.getInstance().init(object : UploadInitCallback() {
            override fun initSucess() {
                super.initSucess()
                compressImage(imagePath)
            }

            override fun initFail() {
                super.initFail()
                activity.dismissLoading()
            }
        })
    }

    /**
     * 压缩图片
     */
    private fun compressImage(imagePath: String) {
        // ignoreBy(200) is Luban's size threshold in KB, so smaller files are passed through
        // uncompressed. launch() reports asynchronously through the listener.
        Luban.with(activity).load(File(imagePath)).ignoreBy(200).setCompressListener(object : OnCompressListener {
            override fun onStart() {
                Log.e("zq", "开始压缩")
            }

            override fun onSuccess(file: File) {
                Log.e("zq", "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB")
                uploadImage(file.absolutePath)
            }

            // A compression error does not stop publishing: the original uncompressed path is
            // uploaded instead.
            override fun onError(e: Throwable) {
                Log.e("zq", "压缩失败,原图上传")
                uploadImage(imagePath)
            }
        }).launch()
    }

    /**
     * Receives the URL returned by the upload, not the local path. The message is read from
     * etContent at send time, so edits made during the upload are included.
     */
    private fun publishDynamic(imagePath: String) {
        val httpParams = HttpParams()
        httpParams.put("message", binding.etContent.text.toString())
        httpParams.put("image", imagePath)
        httpParams.put("otherId", targetId)
        // Prefixing an empty string turns the numeric id into its string form.
        httpParams.put("userId", "" + UserInfoHelper.getUserInfo(activity).data.id)
        EasyHttp.post(BaseNetWorkAllApi.APP_ZONE_DYNAMIC_RELEASE).params(httpParams).accessToken(true).timeStamp(true).execute(object : SimpleCallBack<String?>() {
            override fun onSuccess(s: String?) {
                activity.dismissLoading()
                try {
                    val obj = JSONObject(s)
                    // On code 0 the dialog closes. Every parsed reply also shows the server's msg,
                    // so a success produces two toasts in a row.
                    if (obj.getInt("code") == 0) {
                        ToastUtils.showToastOnAnyThread("发布成功")
                        dialog!!.dismiss()
                    }
                    ToastUtils.showToastOnAnyThread(obj.getString("msg"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onError(e: ApiException) {
                activity.dismissLoading()
                ToastUtils.showToastOnAnyThread(e.message ?: "发布失败")
            }
        })
    }


    private fun uploadImage(imagePath: String) {
        // Uploads under the image/ prefix; progress is only printed to stdout.
        UploadManager.Companion.getInstance().upload("image/", imagePath, object : UploadManager.UploadListener {
            override fun progress(progress: Int) {
                println("-----> $progress")
            }

            // This URL becomes the image field of the publish request.
            override fun success(url: String) {
                println("-----> $url")
                publishDynamic(url)
            }

            override fun failure() {
                println("-----> failure")
                activity.dismissLoading()
                ToastUtils.showToastOnAnyThread("上传失败")
            }
        })
    }

    fun getImagePath(): String {
        return imagePath
    }

    /**
     * The host calls this with the camera result; until then the photo check in onPublishClick
     * fails.
     */
    fun setImagePath(imagePath: String) {
        this.imagePath = imagePath
    }


    init {
        this.activity = act
        binding.btnCancel.setOnClickListener { v -> onCancelClick(v) }
        binding.btnPhoto.setOnClickListener { v -> onPhotoClick(v) }
        binding.btnPublish.setOnClickListener { v -> onPublishClick(v) }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Counts the text after removing leading and trailing chars at or below ' ', the same
            // rule String.trim uses. For example, "  ab " gives st = 2, end = 3, trim "ab" and
            // "2/200". Empty or blank text gives an empty trim and shows "0/200".
            override fun afterTextChanged(editable: Editable) {
                val content = editable.toString()
                var length: Int
                var st = 0
                // For empty text end is -1, so the loop never runs and trim is the empty substring
                // (0, 0).
                var end = content.length - 1
                var leftFlag = false //标记是否遇到左边第一个非空字符
                // After the first non-blank char, length becomes st + 1, so the right scan stops
                // before end reaches st. For "a  ", end drops from 2 to 0 and trim is "a".
                length = st
                while (length <= end) {
                    if (leftFlag) {
                        val rightChar = content[end]
                        if (rightChar <= ' ') { //右边开始有空字符则end--
                            end--
                            continue
                        } else {
                            break //不为空字符则停止循环
                        }
                    } else {
                        val leftChar = content[st]
                        if (leftChar <= ' ') { //左边开始有空字符则st++
                            st++
                            length++
                            continue
                        } else {
                            leftFlag = true //标记置为true，后续都只判断右侧字符
                        }
                    }
                    length++
                }
                val trim = content.subSequence(st, end + 1).toString()
                if (trim.isNotEmpty()) {
                    // The toast fires only when the trimmed length is exactly 200.
                    if (trim.length == 200) {
                        ToastUtils.showToastOnAnyThread("最多输入200字")
                    }
                }
                binding.tvCount.setText(trim.length.toString() + "/200")
            }
        })
    }
}
