/*
 * Loads invitation data and binds invite relationships for the invite screens. Each method posts
 * one form request through EasyHttp. It publishes the server reply, parsed by Gson into
 * WrapperBean, to its own LiveData. A transport error becomes a WrapperBean with code -1 and the
 * exception message, so observers read success and failure from the same field. The methods share
 * no state and can be called in any order.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.bean.InviteBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import reflect.TypeReference

class InviteViewModel : ViewModel() {

    val inviteInfoResult = MutableLiveData<WrapperBean<InviteBean>>()
    val bindEmailResult = MutableLiveData<WrapperBean<Any>>()
    val bindUserResult = MutableLiveData<WrapperBean<Any>>()
    val inviteRecordResult = MutableLiveData<WrapperBean<Any>>()

    /**
     * sex and pageno are converted to strings before sending, e.g. sex 1 and pageno 2 are sent as
     * "1" and "2".
     */
    fun loadInviteInfo(sex: Int, usercode: String, pageno: Int) {
        EasyHttp.post(BaseNetWorkAllApi.INVITE_INFO)
            .params("sex", sex.toString())
            .params("usercode", usercode.toString())
            .params("pageno", pageno.toString())
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    inviteInfoResult.value = WrapperBean<InviteBean>().apply {
                        code = -1
                        msg = e.message
                    }
                }

                override fun onSuccess(t: String?) {
                    // The TypeReference keeps the InviteBean type argument, so Gson fills data
                    // with an InviteBean.
                    val result: WrapperBean<InviteBean> =
                        Gson().fromJson(t, object : TypeReference<WrapperBean<InviteBean>>() {}.type)
                    inviteInfoResult.value = result
                }
            })
    }

    /**
     * The dates are sent exactly as given; no formatting or range check happens here.
     */
    fun loadInviteRecord(startDate: String, endDate: String) {
        EasyHttp.post(BaseNetWorkAllApi.INVITE_RECORD)
            .params("startDate", startDate.toString())
            .params("endDate", endDate.toString())
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    inviteRecordResult.value = WrapperBean<Any>().apply {
                        code = -1
                        msg = e.message
                    }
                }

                override fun onSuccess(t: String?) {
                    // With Any as the type argument, the data field is left in whatever generic
                    // form Gson chooses for it.
                    val result: WrapperBean<Any> =
                        Gson().fromJson(t, object : TypeReference<WrapperBean<Any>>() {}.type)
                    inviteRecordResult.value = result
                }
            })
    }

    /**
     * Sends the usercode together with a phone number; the reply lands in bindUserResult.
     */
    fun bindUser(usercode: String, phone: String) {
        EasyHttp.post(BaseNetWorkAllApi.INVITE_BINDING_USER)
            .params("usercode", usercode.toString())
            .params("phone", phone.toString())
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    bindUserResult.value = WrapperBean<Any>().apply {
                        code = -1
                        msg = e.message
                    }
                }

                override fun onSuccess(t: String?) {
                    val result: WrapperBean<Any> =
                        Gson().fromJson(t, object : TypeReference<WrapperBean<Any>>() {}.type)
                    bindUserResult.value = result
                }
            })
    }

    /**
     * Only the email is sent; the server response goes to bindEmailResult as parsed.
     */
    fun bindEmail(email: String) {
        EasyHttp.post(BaseNetWorkAllApi.INVITE_BINDING_EMAIL)
            .params("email", email.toString())
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    bindEmailResult.value = WrapperBean<Any>().apply {
                        code = -1
                        msg = e.message
                    }
                }

                override fun onSuccess(t: String?) {
                    val result: WrapperBean<Any> =
                        Gson().fromJson(t, object : TypeReference<WrapperBean<Any>>() {}.type)
                    bindEmailResult.value = result
                }
            })
    }
}
