/*
 * Fetches circle sign-in data from the server and passes each response to the postValue of a MutableLiveData field
 * kept for that request. Every load method turns its parameter map into a JSON body with Gson,
 * posts it through EasyHttp to one endpoint, and returns at once; the outcome comes later in the
 * callback. On success the response string is decoded with the matching TypeToken object. On error
 * a WrapperBean with code -1 and the exception message is passed instead, so a field always
 * receives the same wrapper shape. Callers read results from the fields or getters, since the load
 * calls return nothing.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleOnlineUserBean
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInListBean
import com.torteren.secondmoveliveproject.bean.circle.CircleStatisticsBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

class Circle2ViewModel : ViewModel() {

    /**
     * Fed only by loadSignInModel, with either the decoded server wrapper or a code -1 wrapper
     * built in onError.
     */
    @JvmField var signInModel = MutableLiveData<WrapperBean<Any>>()
    @JvmField var signInInfo = MutableLiveData<WrapperBean<CircleSignInInfoBean>>()
    @JvmField var onlineUsers = MutableLiveData<WrapperBean<ArrayList<CircleOnlineUserBean>>>()
    @JvmField var signInList = MutableLiveData<WrapperBean<ArrayList<CircleSignInListBean>>>()
    /**
     * Fed only by signIn, not by loadSignInModel, so the two sign-in holders never mix their
     * results.
     */
    @JvmField var signInResult = MutableLiveData<WrapperBean<Any>>()
    @JvmField var statistics = MutableLiveData<WrapperBean<CircleStatisticsBean>>()

    /**
     * Returns before the response arrives; the callback that runs later passes its wrapper to
     * signInModel.
     */
    fun loadSignInModel(params: HashMap<String, Any>) {
        EasyHttp.post(BaseNetWorkAllApi.CIRCLE_SIGN_IN_MODEL)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String?>() {
                // Builds the failure wrapper locally: an exception with message "timeout" gives
                // code -1 and msg "timeout", and a null exception gives a null msg.
                override fun onError(e: ApiException?) {
                    val result = WrapperBean<Any>()
                    result.code = -1
                    result.msg = e?.message
                    signInModel.postValue(result)
                }

                override fun onSuccess(s: String?) {
                    // Decoding with SignInModelTypeToken.type lets Gson keep the generic
                    // WrapperBean<Any> shape rather than the erased raw type.
                    val result = Gson().fromJson<WrapperBean<Any>>(s, SignInModelTypeToken.type)
                    signInModel.postValue(result)
                }
            })
    }

    fun getSignInModel(): MutableLiveData<WrapperBean<Any>> {
        return signInModel
    }

    fun getSignInResult(): MutableLiveData<WrapperBean<Any>> {
        return signInResult
    }

    /**
     * Same request pattern as loadSignInModel, against the sign-in info endpoint, feeding
     * signInInfo.
     */
    fun loadSignInInfo(params: HashMap<String, Any>) {
        EasyHttp.post(BaseNetWorkAllApi.CIRCLE_SIGN_IN_INFO)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException?) {
                    val result = WrapperBean<CircleSignInInfoBean>()
                    result.code = -1
                    result.msg = e?.message
                    signInInfo.postValue(result)
                }

                override fun onSuccess(s: String?) {
                    val result = Gson().fromJson<WrapperBean<CircleSignInInfoBean>>(s, SignInInfoTypeToken.type)
                    signInInfo.postValue(result)
                }
            })
    }

    fun getSignInInfo(): MutableLiveData<WrapperBean<CircleSignInInfoBean>> {
        return signInInfo
    }

    /**
     * Posts params to the online-user endpoint; the decoded list or a code -1 wrapper goes to
     * onlineUsers.
     */
    fun loadOnlineUsers(params: HashMap<String, Any>) {
        EasyHttp.post(BaseNetWorkAllApi.CIRCLE_ONLINE_USER)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException?) {
                    val result = WrapperBean<ArrayList<CircleOnlineUserBean>>()
                    result.code = -1
                    result.msg = e?.message
                    onlineUsers.postValue(result)
                }

                override fun onSuccess(s: String?) {
                    val result = Gson().fromJson<WrapperBean<ArrayList<CircleOnlineUserBean>>>(s, OnlineUsersTypeToken.type)
                    onlineUsers.postValue(result)
                }
            })
    }

    fun getOnlineUsers(): MutableLiveData<WrapperBean<ArrayList<CircleOnlineUserBean>>> {
        return onlineUsers
    }

    /**
     * Feeds statistics and decodes with StatisticsTypeToken; a failure wrapper carries code -1 and
     * the message.
     */
    fun loadStatistics(params: HashMap<String, Any>) {
        EasyHttp.post(BaseNetWorkAllApi.CIRCLE_STATISTICS)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException?) {
                    val result = WrapperBean<CircleStatisticsBean>()
                    result.code = -1
                    result.msg = e?.message
                    statistics.postValue(result)
                }

                override fun onSuccess(s: String?) {
                    val result = Gson().fromJson<WrapperBean<CircleStatisticsBean>>(s, StatisticsTypeToken.type)
                    statistics.postValue(result)
                }
            })
    }

    fun getStatistics(): MutableLiveData<WrapperBean<CircleStatisticsBean>> {
        return statistics
    }

    /**
     * Performs the sign-in itself; its outcome goes to signInResult, which is read through
     * getSignInResult.
     */
    fun signIn(params: HashMap<String, Any>) {
        EasyHttp.post(BaseNetWorkAllApi.CIRCLE_SIGN_IN)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException?) {
                    val result = WrapperBean<Any>()
                    result.code = -1
                    result.msg = e?.message
                    signInResult.postValue(result)
                }

                override fun onSuccess(s: String?) {
                    val result = Gson().fromJson<WrapperBean<Any>>(s, SignInTypeToken.type)
                    signInResult.postValue(result)
                }
            })
    }
}
