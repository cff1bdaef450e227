/*
 * Drives the call-matching screen's network work. Each public method posts one request through
 * EasyHttp and publishes the outcome to its own LiveData field, which the UI observes. Room
 * requests send a Gson-encoded JSON body and parse the reply into WrapperBean. They turn transport
 * errors into a WrapperBean with code -1 and the exception message, so observers see failures on
 * the same channel. Call-related requests send params, read the reply with JSONObject and reduce
 * it to a Boolean or a call id. Only deductFee relies on shared mutable state, lastCallTime, which
 * isThrottled updates.
 */
package viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.MatchListBean
import com.torteren.secondmoveliveproject.bean.TRTCCreateRoomBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import reflect.TypeReference
import org.json.JSONException
import org.json.JSONObject

class MatchListViewModel : ViewModel() {

    val createRoomResult = MutableLiveData<WrapperBean<TRTCCreateRoomBean>>()
    val disbandResult = MutableLiveData<WrapperBean<Any>>()
    val matchListResult = MutableLiveData<WrapperBean<ArrayList<MatchListBean>>>()
    val joinResult = MutableLiveData<WrapperBean<String>>()
    val reportResult = MutableLiveData<WrapperBean<Any>>()
    /**
     * Set to false when the income check fails at the transport level or the server answers with
     * code 1002; no path in this class ever sets it to true.
     */
    val incomeCheckResult = MutableLiveData<Boolean>()
    /**
     * Holds the call id from startCall, or null when the call could not be started, so to
     * observers null means failure.
     */
    val callData = MutableLiveData<String?>()
    /**
     * True only when the deduction request returned code 0; false for an empty call id, a
     * transport error, a non-zero code or an unparsable reply.
     */
    val deductionResult = MutableLiveData<Boolean>()

    // 记录上次调用时间，初始为0
    private var lastCallTime: Long = 0

    // 最小间隔时长，单位毫秒
    private val minIntervalMs: Long = 800

    /**
     * Sends the logged-in user's tengxuncode as nvTxCode and the given txCode as nanTxCode.
     */
    fun checkIncomeLastMinute(txCode: String) {
        EasyHttp.post(BaseNetWorkAllApi.CHECK_INCOME_LAST_MINUTE)
            .params("nvTxCode", UserInfoHelper.getUserInfo(BaseAppLication.getInstance()).data.tengxuncode.toString())
            .params("nanTxCode",txCode)
            .execute(object : com.tencent.RxRetrofitHttp.callback.SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    e.printStackTrace()
                    incomeCheckResult.value = false
                }

                override fun onSuccess(response: String?) {
                    try {
                        val jo = JSONObject(response)
                        val code = jo.optInt("code")
                        // Only code 1002 changes incomeCheckResult; any other code leaves it
                        // untouched, and so does an unparsable reply.
                        when (code) {
                            1002 -> {
                                incomeCheckResult.value = false
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Both ids are turned into strings before encoding, so the body carries them as JSON strings,
     * e.g. userId 42 is sent as "42".
     */
    fun createRoom(userId: Int, tengxuncode: Int) {
        val params = HashMap<String, Any>().apply {
            put("userid", userId.toString())
            put("tengxuncode", tengxuncode.toString())
        }
        EasyHttp.post(BaseNetWorkAllApi.IM_CREATE_ROOM)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    // A transport failure is reported as code -1 with the exception message, so
                    // the observer handles it like a server-side error.
                    createRoomResult.value = WrapperBean<TRTCCreateRoomBean>().apply {
                        code = -1
                        msg = e.message
                    }
                }

                override fun onSuccess(t: String?) {
                    // Gson needs the full generic type, taken from the anonymous TypeReference, to
                    // build a TRTCCreateRoomBean payload inside the WrapperBean.
                    val result: WrapperBean<TRTCCreateRoomBean> =
                        Gson().fromJson(t, object : TypeReference<WrapperBean<TRTCCreateRoomBean>>() {}.type)
                    createRoomResult.value = result
                }
            })
    }

    fun disbandRoom(roomId: String) {
        val params = HashMap<String, Any>().apply {
            put("roomId", roomId)
        }
        EasyHttp.post(BaseNetWorkAllApi.IM_DISBAND_ROOM)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    disbandResult.value = WrapperBean<Any>().apply {
                        code = -1
                        msg = e.message
                    }
                }

                override fun onSuccess(t: String?) {
                    val result: WrapperBean<Any> =
                        Gson().fromJson(t, object : TypeReference<WrapperBean<Any>>() {}.type)
                    disbandResult.value = result
                }
            })
    }

    fun joinRoom(roomId: String, tengxuncode: Int) {
        val params = HashMap<String, Any>().apply {
            put("roomId", roomId)
            // Unlike createRoom, tengxuncode is put as an Int, so it is encoded as a JSON number,
            // e.g. 42 rather than "42".
            put("tengxuncode", tengxuncode)
        }
        EasyHttp.post(BaseNetWorkAllApi.IM_JOIN_ROOM)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    joinResult.value = WrapperBean<String>().apply {
                        code = -1
                        msg = e.message
                    }
                }

                override fun onSuccess(t: String?) {
                    val result: WrapperBean<String> =
                        Gson().fromJson(t, object : TypeReference<WrapperBean<String>>() {}.type)
                    joinResult.value = result
                }
            })
    }

    /**
     * page and pageSize go into the body as JSON numbers. The parsed page replaces the previous
     * value of matchListResult rather than being appended here.
     */
    fun loadRoomList(page: Int, pageSize: Int) {
        val params = HashMap<String, Any>().apply {
            put("page", page)
            put("pageSize", pageSize)
        }
        EasyHttp.post(BaseNetWorkAllApi.IM_ROOM_LIST)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    matchListResult.value = WrapperBean<ArrayList<MatchListBean>>().apply {
                        code = -1
                        msg = e.message
                    }
                }

                override fun onSuccess(t: String?) {
                    val result: WrapperBean<ArrayList<MatchListBean>> =
                        Gson().fromJson(t, object : TypeReference<WrapperBean<ArrayList<MatchListBean>>>() {}.type)
                    matchListResult.value = result
                }
            })
    }

    fun deductFee(type: String, txCode: String, callId: String?) {
        // An empty or null callId is rejected before the throttle check, so it reports false
        // without using up the 800 ms window.
        if(TextUtils.isEmpty(callId)){
            deductionResult.value = false
            return
        }
        // A throttled call returns without touching deductionResult, so the observer receives
        // nothing for it.
        if (isThrottled()) {
            //防抖操作
            return
        }
        // Unlike the room calls, these values go out through params rather than a JSON body built
        // with upJson.
        EasyHttp.post(BaseNetWorkAllApi.APP_feeDeduction)
            .params("type", type)
            .params("txCode", txCode)
            .params("callId", callId)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    e.printStackTrace()
                    deductionResult.value = false
                }

                override fun onSuccess(response: String?) {
                    try {
                        val jo = JSONObject(response)
                        val code = jo.optInt("code")
                        // Code 0 is the only success; any other code also shows the server's msg
                        // as a toast.
                        if (code == 0) {
                            deductionResult.value = true
                            println("----------> onSuccess")
                        } else {
                            deductionResult.value = false
                            ToastUtil.toastShortMessage(jo.optString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        deductionResult.value = false
                    }
                }
            })
    }

    //是否在限定时长内
    fun isThrottled(): Boolean {
        // Example: with lastCallTime at 10,000 ms, a call at 10,500 gives 500 < 800 and is
        // throttled without moving lastCallTime. A call at 10,900 gives 900, passes and becomes
        // the new lastCallTime. The first call passes because lastCallTime starts at 0.
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastCallTime < minIntervalMs) {
            return true
        }
        // The timestamp is stored only for accepted calls, so rapid repeats cannot keep extending
        // the window.
        lastCallTime = currentTime
        return false
    }

    /**
     * Reports the caller's own tengxuncode as formtxcode and the peer as totxcode, with type as
     * leixing and the seconds as num. A transport error is only logged and leaves reportResult
     * unchanged.
     */
    fun reportCallDuration(type: String, txCode: String, second: String) {
        EasyHttp.post(BaseNetWorkAllApi.APP_REPORT_CALL_DURATION)
            .params("formtxcode", "" + UserInfoHelper.getUserInfo(BaseAppLication.getInstance()).data.tengxuncode)
            .params("totxcode", txCode)
            .params("leixing", type)
            .params("num", second)
            .execute(object : com.tencent.RxRetrofitHttp.callback.SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    e.printStackTrace()
                }

                override fun onSuccess(t: String?) {
                    val result: WrapperBean<Any> =
                        Gson().fromJson(t, object : TypeReference<WrapperBean<Any>>() {}.type)
                    reportResult.value = result
                }
            })
    }

    /**
     * 开始通话
     * @param txCode
     */
    fun startCall(txCode: String) {
        println("------------> txCode " + txCode)
        EasyHttp.post(BaseNetWorkAllApi.START_CALL)
            .params("myCode", "" + UserInfoHelper.getUserInfo(BaseAppLication.getInstance()).data.tengxuncode)
            .params("otherCode", txCode)
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException) {
                    e.printStackTrace()
                    callData.value = null
                }

                override fun onSuccess(response: String?) {
                    try {
                        val jo = JSONObject(response)
                        val msg = jo.optString("msg")
                        val code = jo.optInt("code")
                        // A call id counts only when code is 0 and data is non-empty. Both failure
                        // cases set callData to null and toast the server msg, while a JSON parse
                        // error sets it to null without a toast.
                        if (code == 0) {
                            val callId: String = jo.optString("data")
                            if (TextUtils.isEmpty(callId)) {
                                callData.value = null
                                ToastUtil.toastShortMessage(msg)
                            } else {
                                // postValue queues the id for delivery on the main thread, whereas
                                // the failure branches set value immediately.
                                callData.postValue(callId)
                            }
                        } else {
                            callData.value = null
                            ToastUtil.toastShortMessage(msg)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        callData.value = null
                    }
                }
            })
    }
}
