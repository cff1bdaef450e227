/*
 * Sends chat text to the server for per-message charging and for recording, and reports each
 * outcome through a LiveData field. Each method builds an EasyHttp POST and parses the reply with
 * Gson into BaseWrapperBean. It then maps the server code onto a BaseObjectBean status and posts
 * it: 200 for code 0, the server code itself otherwise, and -1 when parsing throws or the request
 * fails. Every path posts one value per call, so observers of feedDeductionResult and
 * chatRecordResult must branch on status rather than on data.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.matchui.ToastUtils

import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.BaseWrapperBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil

/**
 * 文字聊天记录 + 扣费 ViewModel。
 */
class ChatViewModel2 : ViewModel() {

    /**
     * Charging outcome: only status is set, plus msg on failures, and data is never filled.
     */
    val feedDeductionResult = MutableLiveData<BaseObjectBean<String>>()
    /**
     * Record outcome: on success data holds the content that was sent, so the observer knows what
     * was recorded without keeping its own copy.
     */
    val chatRecordResult = MutableLiveData<BaseObjectBean<Any>>()

    /** 文字扣费 */
    fun deductTextFeed(txCode: String) {
        EasyHttp.post(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION)
            .params("type", "1")
            .params("txCode", txCode.toString())
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val wb = com.google.gson.Gson().fromJson(s, BaseWrapperBean::class.java) as BaseWrapperBean<Any>
                        val objectBean = BaseObjectBean<String>()
                        // Code 0 becomes status 200, the one success value used across this
                        // ViewModel. 1002 is passed through without a message, while every other
                        // code also toasts the server msg.
                        when (wb.code) {
                            0 -> {
                                objectBean.status = 200
                                feedDeductionResult.postValue(objectBean)
                            }
                            1002 -> {
                                objectBean.status = wb.code
                                feedDeductionResult.postValue(objectBean)
                            }
                            else -> {
                                ToastUtil.toastShortMessage(wb.msg)
                                objectBean.status = wb.code
                                feedDeductionResult.postValue(objectBean)
                            }
                        }
                    } catch (e: Exception) {
                        // Malformed or null replies land here and are reported like a network
                        // failure, with status -1 and the exception text.
                        val objectBean = BaseObjectBean<String>()
                        objectBean.status = -1
                        objectBean.msg = e.message
                        feedDeductionResult.postValue(objectBean)
                        e.printStackTrace()
                    }
                }

                // EasyHttp errors carry no server code, so -1 marks them, the same as a parse
                // failure.
                override fun onError(e: ApiException) {
                    val objectBean = BaseObjectBean<String>()
                    objectBean.status = -1
                    objectBean.msg = e.message
                    feedDeductionResult.postValue(objectBean)
                }
            })
    }

    /** 记录聊天文字 */
    fun recordChat(content: String, otherId: Int) {
        EasyHttp.post(BaseNetWorkAllApi.APP_RECORD_CHAT)
            .params("type", "1")
            .params("content", content.toString())
            .params("otherId", otherId.toString())
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val wb = com.google.gson.Gson().fromJson(s, BaseWrapperBean::class.java) as BaseWrapperBean<String?>
                        val objectBean = BaseObjectBean<Any>()
                        when (wb.code) {
                            0 -> {
                                objectBean.data = content
                                objectBean.status = 200
                                chatRecordResult.postValue(objectBean)
                            }
                            1007 -> {
                                val msg = wb.msg
                                // For 1007 only the text before the first underscore is toasted.
                                // "a_b" splits into two parts and shows "a"; "a_b_c" has more
                                // parts, so the substring before the first "_" also shows "a".
                                // dropLastWhile strips trailing empty parts, so "a_" becomes one
                                // part and, like a message with no underscore, shows no toast.
                                val split = msg.split("_").dropLastWhile { it.isEmpty() }.toTypedArray()
                                if (split.size == 2) {
                                    ToastUtils.showToastOnAnyThread(split[0])
                                } else if (split.size > 2) {
                                    // indexOf cannot return -1 here, because more than two parts
                                    // means the message holds at least two underscores.
                                    val indexOf = wb.msg.indexOf("_")
                                    val message = wb.msg.substring(0, indexOf)
                                    ToastUtils.showToastOnAnyThread(message)
                                }
                                // The status carries 1007 whether or not a toast was shown.
                                objectBean.status = wb.code
                                chatRecordResult.postValue(objectBean)
                            }
                            else -> {
                                // Unlike 1007, other codes toast the whole server message
                                // unchanged.
                                ToastUtil.toastShortMessage(wb.msg)
                                objectBean.status = wb.code
                                chatRecordResult.postValue(objectBean)
                            }
                        }
                    } catch (e: Exception) {
                        val objectBean = BaseObjectBean<Any>()
                        objectBean.status = -1
                        objectBean.msg = e.message
                        chatRecordResult.postValue(objectBean)
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    val objectBean = BaseObjectBean<Any>()
                    objectBean.status = -1
                    objectBean.msg = e.message
                    chatRecordResult.postValue(objectBean)
                }
            })
    }
}
