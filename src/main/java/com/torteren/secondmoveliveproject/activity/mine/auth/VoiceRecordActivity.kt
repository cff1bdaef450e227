/*
 * Records a voice signature and submits it. showRecorder opens VoiceRecordDialog; its record
 * callback uploads the file under the "voice/" prefix through UploadManager, and a successful
 * upload calls submit with the URL and the recorded duration. submit posts both to
 * APP_voiceSignature and closes with RESULT_OK only on a code 0 reply. An upload failure, a
 * request error or any other code shows a toast and keeps the page open for another try.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth

import android.os.Bundle
import android.widget.TextView
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.fragment.VoiceRecordDialog
import com.yuxin.jinyun.R
import app.matchui.ToastUtils
import org.json.JSONObject
import upload.UploadManager

/**
 * Voice signature ("VOICE" verification, and the voice row of the profile editor). The clip is
 * recorded with VoiceRecordDialog, uploaded, and its URL and length are posted; success returns
 * RESULT_OK, which the callers show as "in review".
 */
class VoiceRecordActivity : BaseActivityNew() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_record)
        findViewById<TextView>(R.id.tv_title)!!.text = "语音签名"
        findViewById<android.view.View>(R.id.iv_back)!!.setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvRecord)!!.setOnClickListener { showRecorder() }
    }

    private fun showRecorder() {
        val recordDialog = VoiceRecordDialog.newInstance()
        // The limits use the same unit as the duration the dialog reports, which submit sends as
        // "seconds".
        recordDialog.setMinDuration(5)
        recordDialog.setMaxDuration(40)
        // Cancel only dismisses the dialog, and nothing is uploaded.
        recordDialog.setCancelListener { recordDialog.dismiss() }
        recordDialog.setRecordListener { duration, path ->
            UploadManager.getInstance().upload("voice/", path!!, object : UploadManager.UploadListener {
                override fun success(url: String) = submit(url, duration)
                override fun failure() = ToastUtils.showToastOnAnyThread("上传失败")
                override fun progress(progress: Int) {}
            })
        }
        recordDialog.show(supportFragmentManager, VoiceRecordDialog::class.java.simpleName)
    }

    private fun submit(url: String, seconds: Int) {
        val httpParams = HttpParams()
        httpParams.put("voiceUrl", url)
        httpParams.put("seconds", seconds.toString())
        EasyHttp.post(BaseNetWorkAllApi.APP_voiceSignature).params(httpParams)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) = ToastUtils.showToastOnAnyThread(e.message)

                override fun onSuccess(s: String) {
                    val jsonObject = JSONObject(s)
                    // A non-zero code shows the server's msg and leaves the activity open.
                    if (jsonObject.optInt("code") == 0) {
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        ToastUtils.showToastOnAnyThread(jsonObject.optString("msg"))
                    }
                }
            })
    }
}
