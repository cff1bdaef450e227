/*
 * Keeps app-wide payment state in one singleton: a set of page keys parsed by init, a WechatPayManager
 * built from the application context, a result callback and a main-thread Handler. Payment code
 * sends the handler a message whose what is getPayResultWhat() and whose obj is a Map of result
 * fields. handleMessage wraps that map in PayResult, counts it as success only when the status
 * equals SUCCESS_CODE, shows a toast on failure and hands both values to the callback. The
 * isXxxPage checks report whether a key was configured and record it in currentPage, which
 * removeCurrentPage later deletes. release() empties all of this and drops pending messages.
 */
package app.matchui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil

object PayManager {
    private const val PAY_RESULT_WHAT = 10001
    private const val SUCCESS_CODE = "9000"

    /**
     * Page keys parsed from the comma-separated init string; being a set, duplicate keys collapse
     * into one.
     */
    private val pages = mutableSetOf<String>()
    /**
     * Key of the most recent isXxxPage check, or empty when that key was absent; removeCurrentPage
     * reads it.
     */
    private var currentPage = "home";
    
    // 支付结果回调
    private var resultCallback: ((Boolean, PayResult) -> Unit)? = null
    
    // 用于处理支付结果的 Handler
    @SuppressLint("HandlerLeak")
    private val payHandler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                PAY_RESULT_WHAT -> {
                    // The sender must put a Map<String?, String?> in obj; any other type makes
                    // this cast throw.
                    val result = msg.obj as Map<String?, String?>
                    val payResult = PayResult(result)
                    // 判断支付结果
                    val resultStatus = payResult.resultStatus
                    // Exact string comparison, so a null or different status counts as failure.
                    val isSuccess = resultStatus == SUCCESS_CODE
                    
                    if (isSuccess) {
                        Log.e("AliPay", "支付成功")
                    } else {
                        Log.e("AliPay", "支付失败：$payResult")
                        ToastUtil.toastLongMessage("支付失败")
                    }
                    
                    // 回调支付结果
                    resultCallback?.invoke(isSuccess, payResult)
                }
            }
        }
    }
    
    /**
     * 释放资源
     */
    fun release() {
        pages.clear()
        resultCallback = null
        // A null token removes every pending message and runnable, so a result queued before
        // release never reaches a later callback.
        payHandler.removeCallbacksAndMessages(null)
        payTask = null
    }

    fun clearPages() {
        pages.clear()
    }

    fun getPayHandler(): Handler {
        return payHandler
    }
    
    fun getPayTask(): WechatPayManager? = payTask

    fun getResultCallback(): ((Boolean, PayResult) -> Unit)? {
        return resultCallback;
    }

    fun getPayResultWhat(): Int{
        return PAY_RESULT_WHAT
    }

    /**
     * 删除当前页面
     */
    fun removeCurrentPage() {
        // currentPage is empty after an isXxxPage call whose key was missing, so nothing is
        // removed in that case.
        if (TextUtils.isEmpty(currentPage)) return
        pages.remove(currentPage)
    }
    
    fun init(context: Context, pageStr: String?) {
        // Earlier keys are cleared first, so a blank pageStr leaves the set empty while the pay
        // task is still replaced.
        clearPages()
        // The task receives the application context rather than the caller's context.
        payTask = WechatPayManager(context.applicationContext)
        if (pageStr.isNullOrBlank()) return
        // Example: " home, ,match " splits into " home", " ", "match"; trimming and dropping
        // empties leaves {home, match}.
        val list = pageStr.split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
        pages.addAll(list)
    }

    fun containsPage(page: String): Boolean {
        return pages.contains(page)
    }

    fun isDynamicPage(): Boolean {
        val isDynamic = containsPage("dynamic")
        // currentPage is overwritten even on a miss, so only the latest check decides what
        // removeCurrentPage deletes.
        currentPage = if (isDynamic) "dynamic" else "";
        return isDynamic
    }

    fun isHomePage(): Boolean {
        val isHome = containsPage("home")
        currentPage = if (isHome) "home" else "";
        return isHome
    }

    fun isMatchPage(): Boolean {
        val isMatch = containsPage("match")
        currentPage = if (isMatch) "match" else "";
        return isMatch
    }

    fun isMessagePage(): Boolean {
        val isMessage = containsPage("message")
        currentPage = if (isMessage) "message" else "";
        return isMessage
    }

    fun isMessageInnerPage(): Boolean {
        val isMessageInner = containsPage("message_inner")
        currentPage = if (isMessageInner) "message_inner" else "";
        return isMessageInner
    }

    fun isMinePage(): Boolean {
        val isMine = containsPage("mine")
        currentPage = if (isMine) "mine" else "";
        return isMine
    }

    /**
     * Set in init and cleared in release; it is null before init runs.
     */
    private var payTask: WechatPayManager? = null

    /**
     * 设置支付结果回调
     * @param callback 结果回调 (Boolean isSuccess, PayResult result)
     */
    fun setResultCallback(callback: ((Boolean, PayResult) -> Unit)?) {
        this.resultCallback = callback
    }
}
