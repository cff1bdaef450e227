package upload

import callback.UploadInitCallback
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import org.json.JSONObject
import java.io.File

/**
 * Uploads a local file to the server and hands back the URL it is stored under.
 * The file goes as the multipart part "file" of a post to APP_UPLOAD_FILE, with "prefix" the
 * folder it belongs in ("image/"); the reply's data is the URL. Uploads go one at a time, each
 * after the one before has answered, so their results come back in the order they were asked.
 */
class UploadManager private constructor() {

    /** Result of one upload, on the main thread. */
    interface UploadListener {
        fun success(url: String)

        fun failure()

        fun progress(progress: Int)
    }

    /** The server needs no setup before an upload, so init reports success at once. */
    fun init(callback: UploadInitCallback) {
        callback.initSucess()
    }

    private val waiting = ArrayDeque<() -> Unit>()
    private var busy = false

    fun upload(prefix: String, path: String, listener: UploadListener) {
        waiting.add { send(prefix, path, listener) }
        if (!busy) next()
    }

    private fun next() {
        val task = waiting.removeFirstOrNull()
        busy = task != null
        task?.invoke()
    }

    private fun send(prefix: String, path: String, listener: UploadListener) {
        val file = File(path)
        if (!file.isFile) {
            listener.failure()
            next()
            return
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_UPLOAD_FILE)
            .params("prefix", prefix)
            .params("file", file, object : UIProgressResponseCallBack() {
                override fun onUIResponseProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
                    if (contentLength > 0) listener.progress((bytesRead * 100 / contentLength).toInt())
                }
            })
            .accessToken(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String) {
                    val json = try {
                        JSONObject(s)
                    } catch (e: Exception) {
                        null
                    }
                    val url = json?.optString("data").orEmpty()
                    if (json?.optInt("code", -1) == 0 && url.isNotEmpty()) {
                        listener.success(url)
                    } else {
                        listener.failure()
                    }
                    next()
                }

                override fun onError(e: ApiException) {
                    listener.failure()
                    next()
                }
            })
    }

    companion object {
        private val instance = UploadManager()

        @JvmStatic
        fun getInstance(): UploadManager = instance
    }
}
