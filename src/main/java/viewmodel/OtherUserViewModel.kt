/*
 * Loads profile data about another user through EasyHttp form posts, each keyed by the "userid"
 * parameter, and publishes the parsed replies through LiveData fields. Two endpoints are each read
 * into two shapes. The base-info endpoint feeds a GetOtherUserDataBean result and also a
 * UserInfoBean result that stores intimacy in IntimacyCache; the lazy-info endpoint likewise feeds
 * two results. loadAppUserInfo reads code from the raw JSON first and reshapes the reply into a
 * BaseObjectBean. Errors become a bean with -1 and the exception message, except when JSON
 * handling in loadAppUserInfo fails, in which case nothing is sent.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.bean.UserInfoBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import app.store.IntimacyCache
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import org.json.JSONException
import org.json.JSONObject
import reflect.TypeReference

class OtherUserViewModel : ViewModel() {

    /**
     * getUserInfoResult() returns userInfo, while getUserInfoResponse() returns userInfoResult.
     * The field and getter names do not line up, so match them by the getter bodies.
     */
    @JvmField var userInfo: MutableLiveData<BaseObjectBean<UserInfoBean.DataBean>> = MutableLiveData()
    @JvmField var otherUserBaseInfo: MutableLiveData<WrapperBean<GetOtherUserDataBean.DataBean>> = MutableLiveData()
    @JvmField var otherUserLazyInfo: MutableLiveData<WrapperBean<GetOtherUserDataBean.DataBean>> = MutableLiveData()
    @JvmField var userInfoResult: MutableLiveData<WrapperBean<UserInfoBean.DataBean>> = MutableLiveData()
    @JvmField var userLazyInfoResult: MutableLiveData<WrapperBean<UserInfoBean.DataBean>> = MutableLiveData()

    /**
     * Sends targetId as a form field, not as a JSON body. The reply, which may be null for an
     * empty body, goes to getOtherUserBaseInfo().
     */
    fun loadOtherUserBaseInfo(targetId: String) {
        val params: HttpParams = HttpParams()
        params.put("userid", targetId)
        EasyHttp.post(BaseNetWorkAllApi.OTHER_USER_BASE_INFO)
                .params(params)
                .execute(object : SimpleCallBack<String?>() {
                    public override fun onSuccess(s: String?) {
                        val bean: WrapperBean<GetOtherUserDataBean.DataBean>? = Gson().fromJson(s, OtherUserBaseInfoType().type)
                        getOtherUserBaseInfo().postValue(bean)
                    }

                    public override fun onError(e: ApiException) {
                        val bean: WrapperBean<GetOtherUserDataBean.DataBean> = WrapperBean()
                        bean.code = -1
                        bean.msg = e.message
                        getOtherUserBaseInfo().postValue(bean)
                    }
                })
    }

    fun getOtherUserBaseInfo(): MutableLiveData<WrapperBean<GetOtherUserDataBean.DataBean>> {
        return otherUserBaseInfo
    }

    /**
     * Same request shape as loadOtherUserBaseInfo, sent to the lazy-info endpoint and published
     * into otherUserLazyInfo.
     */
    fun loadOtherUserLazyInfo(targetId: String) {
        val params: HttpParams = HttpParams()
        params.put("userid", targetId)
        EasyHttp.post(BaseNetWorkAllApi.OTHER_USER_LAZY_INFO)
                .params(params)
                .execute(object : SimpleCallBack<String?>() {
                    public override fun onSuccess(s: String?) {
                        val bean: WrapperBean<GetOtherUserDataBean.DataBean>? = Gson().fromJson(s, OtherUserLazyInfoType().type)
                        getOtherUserLazyInfo().postValue(bean)
                    }

                    public override fun onError(e: ApiException) {
                        val bean: WrapperBean<GetOtherUserDataBean.DataBean> = WrapperBean()
                        bean.code = -1
                        bean.msg = e.message
                        getOtherUserLazyInfo().postValue(bean)
                    }
                })
    }

    fun getOtherUserLazyInfo(): MutableLiveData<WrapperBean<GetOtherUserDataBean.DataBean>> {
        return otherUserLazyInfo
    }

    /**
     * This is the only request in this class built with accessToken(true) and timeStamp(true). The
     * reply is read twice: once as a JSONObject for code and msg, then, on code 0, by Gson into
     * UserInfoBean for its data.
     */
    fun loadAppUserInfo(targetId: String) {
        val params: HttpParams = HttpParams()
        params.put("userid", targetId)
        EasyHttp.post(BaseNetWorkAllApi.APP_lookTinfo)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(object : SimpleCallBack<String?>() {
                    public override fun onSuccess(s: String?) {
                        try {
                            val json: JSONObject = JSONObject(s)
                            val code: Int = json.getInt("code")
                            // Example: {"code":0,"data":{...}} yields a BaseObjectBean with status
                            // 0 and that data. {"code":3,"msg":"x"} yields status -1 and msg "x",
                            // so on failure observers see -1 rather than the server's code.
                            if (code == 0) {
                                val data: UserInfoBean.DataBean? = Gson().fromJson(s, UserInfoBean::class.java).data

                                // When code is 0 but data is absent, nothing is handed on and
                                // observers hear nothing for this call.
                                if (data != null) {
                                    val bean: BaseObjectBean<UserInfoBean.DataBean> = BaseObjectBean()
                                    bean.data = data
                                    bean.status = code
                                    getUserInfoResult().postValue(bean)
                                }
                            } else {
                                // getString throws JSONException if msg is missing, which lands in
                                // the catch below and again sends nothing. The same happens with
                                // getInt above when code is missing or the body is not JSON.
                                val msg: String = json.getString("msg")
                                val bean: BaseObjectBean<UserInfoBean.DataBean> = BaseObjectBean()
                                bean.status = -1
                                bean.msg = msg
                                getUserInfoResult().postValue(bean)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    // Transport failures use status -1, the same value as a server-side refusal
                    // above, so observers cannot tell the two apart by status.
                    public override fun onError(e: ApiException) {
                        val bean: BaseObjectBean<UserInfoBean.DataBean> = BaseObjectBean()
                        bean.status = -1
                        bean.msg = e.message
                        getUserInfoResult().postValue(bean)
                    }
                })
    }

    fun getUserInfoResult(): MutableLiveData<BaseObjectBean<UserInfoBean.DataBean>> {
        return userInfo
    }

    /**
     * Calls the same base-info endpoint as loadOtherUserBaseInfo but parses the reply into
     * UserInfoBean.DataBean, so diaIntimacy and tengxuncode can be read from it.
     */
    fun loadOtherUserInfoWithIntimacy(targetId: String) {
        val params: HttpParams = HttpParams()
        params.put("userid", targetId)
        EasyHttp.post(BaseNetWorkAllApi.OTHER_USER_BASE_INFO)
                .params(params)
                .execute(object : SimpleCallBack<String?>() {
                    public override fun onSuccess(s: String?) {
                        val bean: WrapperBean<UserInfoBean.DataBean>? = Gson().fromJson(s, UserInfoType().type)
                        val dataBean: UserInfoBean.DataBean? = bean?.data
                        if (dataBean != null) {
                            // The logged-in user's stored record supplies the first key for the
                            // intimacy entry.
                            val userInfo = UserInfoHelper.getUserInfo(BaseAppLication.getInstance())
                            val dataMine: MinePersonalBean.DataBean? = userInfo.data
                            val myCode: Int? = dataMine?.tengxuncode
                            // targetCode is the tengxuncode from the reply, not the requested
                            // user id. Example: with your own tengxuncode 100 and the target's
                            // 200, diaIntimacy is saved under (100, 200); if either value is
                            // null, nothing is saved.
                            val targetCode: Int? = dataBean.tengxuncode
                            if (myCode != null && targetCode != null) {
                                val intimacy = dataBean.diaIntimacy
                                IntimacyCache.saveIntimacy(intimacy, myCode, targetCode)
                            }
                        }
                        // The bean is handed on whether or not intimacy was saved, including when
                        // data is null; an empty body is handed on as a -1 failure bean.
                        getUserInfoResponse().postValue(bean ?: WrapperBean<UserInfoBean.DataBean>().apply { code = -1 })
                    }

                    public override fun onError(e: ApiException) {
                        val bean: WrapperBean<UserInfoBean.DataBean> = WrapperBean()
                        bean.code = -1
                        bean.msg = e.message
                        getUserInfoResponse().postValue(bean)
                    }
                })
    }

    fun getUserInfoResponse(): MutableLiveData<WrapperBean<UserInfoBean.DataBean>> {
        return userInfoResult
    }

    /**
     * Calls the same lazy-info endpoint as loadOtherUserLazyInfo, but parses into
     * UserInfoBean.DataBean and publishes to userLazyInfoResult instead.
     */
    fun loadUserLazyInfo(targetId: String) {
        val params: HttpParams = HttpParams()
        params.put("userid", targetId)
        EasyHttp.post(BaseNetWorkAllApi.OTHER_USER_LAZY_INFO)
                .params(params)
                .execute(object : SimpleCallBack<String?>() {
                    public override fun onSuccess(s: String?) {
                        val bean: WrapperBean<UserInfoBean.DataBean>? = Gson().fromJson(s, UserLazyInfoType().type)
                        getUserLazyInfoResult().postValue(bean)
                    }

                    public override fun onError(e: ApiException) {
                        val bean: WrapperBean<UserInfoBean.DataBean> = WrapperBean()
                        bean.code = -1
                        bean.msg = e.message
                        getUserLazyInfoResult().postValue(bean)
                    }
                })
    }

    fun getUserLazyInfoResult(): MutableLiveData<WrapperBean<UserInfoBean.DataBean>> {
        return userLazyInfoResult
    }

    // Type holders used by Gson to parse the wrapped responses
    class OtherUserBaseInfoType : TypeReference<WrapperBean<GetOtherUserDataBean.DataBean>>()
    /**
     * The base and lazy holders share one target type, and so do the two UserInfo holders, so the
     * two holders in each pair parse replies the same way.
     */
    class OtherUserLazyInfoType : TypeReference<WrapperBean<GetOtherUserDataBean.DataBean>>()
    class UserInfoType : TypeReference<WrapperBean<UserInfoBean.DataBean>>()
    class UserLazyInfoType : TypeReference<WrapperBean<UserInfoBean.DataBean>>()
}
