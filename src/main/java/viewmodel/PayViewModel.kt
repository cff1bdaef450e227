/*
 * Starts payment flows through EasyHttp form posts. diamondRecharge asks the server for payment
 * data, parsed as H5WXPayBean, and launchPay fetches a raw reply string for a given payment type.
 * Each publishes to its own LiveData; a recharge failure gives code -1 with the exception message,
 * and a launch failure gives null.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.torteren.secondmoveliveproject.bean.H5WXPayBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import reflect.TypeReference

class PayViewModel : ViewModel() {

    /**
     * payLauncherResult holds the unparsed body and leaves its interpretation to the observer.
     */
    @JvmField var payResult: MutableLiveData<WrapperBean<H5WXPayBean>> = MutableLiveData()
    @JvmField var payLauncherResult: MutableLiveData<String> = MutableLiveData()

    fun getPayResult(): MutableLiveData<WrapperBean<H5WXPayBean>> {
        return payResult
    }

    fun getPayLauncherResult(): MutableLiveData<String> {
        return payLauncherResult
    }

    /**
     * id and money are sent as strings exactly as given, e.g. "3" and "6.00"; no parsing or range
     * check is done here. The request is built with accessToken(true) and timeStamp(true), which
     * launchPay leaves out.
     */
    fun diamondRecharge(id: String, money: String) {
        val map: HttpParams = HttpParams()
        map.put("id", id)
        map.put("money", money)
        EasyHttp.post(BaseNetWorkAllApi.h5_diamondRecharge)
                .params(map)
                .accessToken(true)
                .timeStamp(true)
                .execute(object : SimpleCallBack<String?>() {
                    public override fun onSuccess(s: String?) {
                        val bean: WrapperBean<H5WXPayBean>? = Gson().fromJson(s, RechargeResultType().type)
                        getPayResult().postValue(bean)
                    }

                    public override fun onError(e: ApiException) {
                        val bean: WrapperBean<H5WXPayBean> = WrapperBean()
                        bean.code = -1
                        bean.msg = e.message
                        getPayResult().postValue(bean)
                    }
                })
    }

    fun launchPay(type: String) {
        val map: HttpParams = HttpParams()
        map.put("type", type)
        EasyHttp.post(BaseNetWorkAllApi.LAUNCHER_PAY)
                .params(map)
                .execute(object : SimpleCallBack<String?>() {
                    public override fun onSuccess(s: String?) {
                        getPayLauncherResult().postValue(s)
                    }

                    public override fun onError(e: ApiException) {
                        // onSuccess also passes null for a null body, so a null value does not by
                        // itself mean that the request failed.
                        getPayLauncherResult().postValue(null)
                    }
                })
    }

    // Type holder used by Gson to parse the recharge response
    class RechargeResultType : TypeReference<WrapperBean<H5WXPayBean>>()
}
