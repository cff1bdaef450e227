/*
 * Sends a sign-in request and publishes the parsed reply in signInResult, which callers read
 * through getSignInResult.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import com.torteren.secondmoveliveproject.bean.SignInResultBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import reflect.TypeReference

class SignInViewModel : ViewModel() {
    private var signInResult = MutableLiveData<WrapperBean<SignInResultBean>>()

    fun getSignInResult() = signInResult

    fun signIn() {
        // Posts to APP_qiandao with no body. On success the whole WrapperBean is passed on; on
        // failure one is built with code -1 and the exception message, so observers check code
        // either way.
        EasyHttp.post(BaseNetWorkAllApi.APP_qiandao)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val bean: WrapperBean<SignInResultBean> =
                        com.google.gson.Gson().fromJson(t, object : TypeReference<WrapperBean<SignInResultBean>>() {}.type)
                    signInResult.postValue(bean)
                }

                override fun onError(e: ApiException) {
                    val resultBean = WrapperBean<SignInResultBean>()
                    resultBean.code = -1
                    resultBean.msg = e.message
                    signInResult.postValue(resultBean)
                }

            })
    }

}
