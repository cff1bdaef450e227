/*
 * Sends the account, profile, wallet and matching requests behind several user screens, and keeps
 * each kind of response in its own MutableLiveData field, typed with the bean that screen reads. Each load or
 * update method builds one EasyHttp POST. Its callback parses the string body, with Gson through a
 * private TypeReference subclass, or by hand with JSONObject for the video-wall and disturb calls,
 * and then hands the bean to the matching field's postValue. Most failures become a bean with code or
 * status -1 and the exception message, so observers get one result per call whether it succeeded
 * or not. Calls share no state inside the class; the only effects that outlast a call are the
 * global definition list, the stored user info and the once-a-day marker kept in
 * SharedPreferences.
 */
package viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.BalanceBean
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.GoddessServiceRuleBean
import com.torteren.secondmoveliveproject.bean.HomeMapInfoBean
import com.torteren.secondmoveliveproject.bean.LevelDetailBean
import com.torteren.secondmoveliveproject.bean.LevelListDetailBean
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.bean.WalletBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.onekeyHi.RecommendHiUserBean
import com.torteren.secondmoveliveproject.event.RefreshDefinitionEvent
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils
import bus.EventBusHelper
import org.json.JSONException
import org.json.JSONObject
import reflect.TypeReference
import app.matchui.DateUtils

/**
 * Holds no request state of its own, so any method can be called again; each call starts an
 * independent request, and the callback that finishes last gives the last value handed to its
 * field.
 */
class UserViewModel : ViewModel() {
    /**
     * This field and disturbLiveData carry BaseObjectBean, whose result is in status; the
     * WrapperBean fields below report through code and msg instead.
     */
    val videoWallLiveData = MutableLiveData<BaseObjectBean<String>>()
    val disturbLiveData = MutableLiveData<BaseObjectBean<Boolean>>()
    /**
     * Gets the user info as read back from UserInfoHelper after a successful fetch, or, on
     * failure, a bare bean whose only set field is code -1.
     */
    val personalLiveData = MutableLiveData<MinePersonalBean>()
    val definitionLiveData = MutableLiveData<WrapperBean<Any>>()
    /**
     * Fed only by loadAppDefinitionList, which hands it nothing on failure, unlike the other
     * WrapperBean fields.
     */
    val definitionListLiveData = MutableLiveData<WrapperBean<ArrayList<String>>>()
    val homeMapInfoLiveData = MutableLiveData<WrapperBean<HomeMapInfoBean>>()
    val homeMapRefreshLiveData = MutableLiveData<WrapperBean<HomeMapInfoBean>>()
    val recommendHiUsersLiveData = MutableLiveData<WrapperBean<ArrayList<RecommendHiUserBean>>>()
    val onekeyHiLiveData = MutableLiveData<WrapperBean<Any>>()
    val goddessLevelLiveData = MutableLiveData<WrapperBean<LevelDetailBean>>()
    val levelListDetailLiveData = MutableLiveData<WrapperBean<LevelListDetailBean>>()
    val balanceLiveData = MutableLiveData<WrapperBean<BalanceBean>>()
    val walletLiveData = MutableLiveData<WrapperBean<WalletBean>>()
    val goddessServiceRuleLiveData = MutableLiveData<WrapperBean<GoddessServiceRuleBean>>()

    /**
     * Sends the switch as "1" when checked and "0" otherwise, with the access token and timestamp
     * turned on; AiSayHiCallBack discards the reply, so no field reports whether the switch was
     * saved.
     */
    fun updateAiSayHi(checked: Boolean) {
        val params = HashMap<String, String>()
        params["value"] = if (checked) "1" else "0"
        EasyHttp.post(BaseNetWorkAllApi.upDataAiSayHi)
            .params(params)
            .accessToken(true)
            .timeStamp(true).execute(AiSayHiCallBack())
    }

    fun loadGoddessLevel() {
        EasyHttp.post(BaseNetWorkAllApi.GODDESS_LEVEL)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(result: String?) {
                    // GoddessLevelType supplies the full WrapperBean<LevelDetailBean> type, so
                    // Gson builds a LevelDetailBean for data instead of a generic map.
                    val bean: WrapperBean<LevelDetailBean> = Gson().fromJson(result, GoddessLevelType().type)
                    goddessLevelLiveData.postValue(bean)
                }

                override fun onError(e: ApiException) {
                    e.printStackTrace()
                    // Failure bean with code -1 and the exception message, the same shape every
                    // WrapperBean error path in this class uses.
                    val bean: WrapperBean<LevelDetailBean> = WrapperBean()
                    bean.code = -1
                    bean.msg = e.message
                    goddessLevelLiveData.postValue(bean)
                }
            })
    }

    fun loadAppDefinitionList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_DEFINITION_LIST)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(result: String?) {
                    val bean: WrapperBean<ArrayList<String>> = Gson().fromJson(result, AppDefinitionListType().type)
                    // The list is stored globally before RefreshDefinitionEvent is posted, so
                    // subscribers that react to the event already read the new list; posting first
                    // would let them see the old one.
                    BaseAppLication.definitionList = bean.data
                    EventBusHelper.getDefault().post(RefreshDefinitionEvent())
                    definitionListLiveData.postValue(bean)
                }

                // Failure is only logged: definitionListLiveData gets nothing and
                // BaseAppLication.definitionList keeps its previous value.
                override fun onError(e: ApiException) {
                    e.printStackTrace()
                }
            })
    }


    fun loadGoddessServiceRules() {
        EasyHttp.post(BaseNetWorkAllApi.GSR_LIST)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(result: String?) {
                    val bean: WrapperBean<GoddessServiceRuleBean> = Gson().fromJson(result, GoddessServiceRuleType().type)
                    goddessServiceRuleLiveData.postValue(bean)
                }

                override fun onError(e: ApiException) {
                    e.printStackTrace()
                    val bean: WrapperBean<GoddessServiceRuleBean> = WrapperBean()
                    bean.code = -1
                    bean.msg = e.message
                    goddessServiceRuleLiveData.postValue(bean)
                }
            })
    }

    /**
     * Checks two conditions before any network call, the stored user's sex field and a per-day
     * marker, and answers each rejection locally with code -1 and a fixed msg, so the observer
     * sees a failure bean either way.
     */
    fun loadHiGirlRecommend() {
        val userInfo = UserInfoHelper.getUserInfo(BaseAppLication.getContext())
        // Any user whose sex field is not 1 is refused without a request.
        if (userInfo.data.sex != 1) {
            val bean = WrapperBean<ArrayList<RecommendHiUserBean>>()
            bean.code = -1
            bean.msg = "非男用户"
            recommendHiUsersLiveData.postValue(bean)
            return
        }
        // Requested at most once a day: the date of the last successful request is cached
        val cacheData = SharedPreferencesUtils.getString(BaseAppLication.getContext(), "sp_first_comment", "")
        // currentDate is captured here and reused in onSuccess, so the marker records the day the
        // request was made even if the reply arrives after the date has changed.
        val currentDate = DateUtils.getCurrentDate()
        if (TextUtils.equals(cacheData, currentDate)) {
            val bean = WrapperBean<ArrayList<RecommendHiUserBean>>()
            bean.code = -1
            bean.msg = "今日已请求"
            recommendHiUsersLiveData.postValue(bean)
            return
        }
        EasyHttp.post(BaseNetWorkAllApi.HI_GIRL)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(result: String?) {
                    val bean: WrapperBean<ArrayList<RecommendHiUserBean>> = Gson().fromJson(result, HiGirlType().type)
                    recommendHiUsersLiveData.postValue(bean)
                    // The marker is written only on success and after the result is delivered, so
                    // a failed request leaves the day open and a later call on the same day tries
                    // again.
                    SharedPreferencesUtils.saveString(BaseAppLication.getContext(), "sp_first_comment", currentDate)
                }

                override fun onError(e: ApiException) {
                    e.printStackTrace()
                    val bean: WrapperBean<ArrayList<RecommendHiUserBean>> = WrapperBean()
                    bean.code = -1
                    bean.msg = e.message
                    recommendHiUsersLiveData.postValue(bean)
                }
            })
    }

    /**
     * type is sent in decimal string form, e.g. 3 becomes "3"; every reply goes to
     * levelListDetailLiveData whatever type was asked for, so with overlapping calls the observer
     * cannot tell which type a result belongs to.
     */
    fun loadGoddessLevelDetail(type: Int) {
        EasyHttp.post(BaseNetWorkAllApi.GODDESS_LEVEL_DETAIL)
            .params("type", type.toString())
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(result: String?) {
                    val bean: WrapperBean<LevelListDetailBean> = Gson().fromJson(result, GoddessLevelDetailType().type)
                    levelListDetailLiveData.postValue(bean)
                }

                override fun onError(e: ApiException) {
                    e.printStackTrace()
                    val bean: WrapperBean<LevelListDetailBean> = WrapperBean()
                    bean.code = -1
                    bean.msg = e.message
                    levelListDetailLiveData.postValue(bean)
                }
            })
    }

    fun loadBalance() {
        EasyHttp.post(BaseNetWorkAllApi.APP_GETBALANCE)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(result: String?) {
                    val bean: WrapperBean<BalanceBean> = Gson().fromJson(result, BalanceType().type)
                    balanceLiveData.postValue(bean)
                }

                override fun onError(e: ApiException) {
                    e.printStackTrace()
                    val bean: WrapperBean<BalanceBean> = WrapperBean()
                    bean.code = -1
                    bean.msg = e.message
                    balanceLiveData.postValue(bean)
                }
            })
    }

    /**
     * Runs the same request as loadPersonalInfo and delivers to the same personalLiveData.
     */
    fun refreshPersonalInfo() {
        loadPersonalInfo("")
    }

    fun loadPersonalInfo(token: String) {
        EasyHttp.post(BaseNetWorkAllApi.APP_getMessage)
            .params("token", token)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(result: String?) {
                    println("----->$result")
                    // The raw body is saved first and then read back, so the delivered bean is
                    // exactly what later UserInfoHelper.getUserInfo calls return, including the
                    // one behind loadHiGirlRecommend's sex check.
                    UserInfoHelper.saveUserInfo(BaseAppLication.getContext(), result)
                    val bean = UserInfoHelper.getUserInfo(BaseAppLication.getContext())
                    personalLiveData.postValue(bean)
                }

                override fun onError(e: ApiException) {
                    e.printStackTrace()
                    // Only code is set on failure; unlike the WrapperBean error paths, the
                    // exception message is not passed on.
                    val bean = MinePersonalBean()
                    bean.code = -1
                    personalLiveData.postValue(bean)
                }
            })
    }

    fun loadWallet() {
        EasyHttp.post(BaseNetWorkAllApi.APP_wallet_list)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(result: String?) {
                    val bean: WrapperBean<WalletBean> = Gson().fromJson(result, WalletType().type)
                    walletLiveData.postValue(bean)
                }

                override fun onError(e: ApiException) {
                    e.printStackTrace()
                    val bean: WrapperBean<WalletBean> = WrapperBean()
                    bean.code = -1
                    bean.msg = e.message
                    walletLiveData.postValue(bean)
                }
            })
    }

    /**
     * Parses the reply by hand instead of with Gson: the numeric code becomes status, and the
     * requested videoPath becomes data, so the observer knows which path the result is about
     * without the server echoing it back.
     */
    fun updateVideoWall(videoPath: String) {
        EasyHttp.post(BaseNetWorkAllApi.APP_MODIFY_VIDEO_WALL)
            .params("video", videoPath)
            .accessToken(true).timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(result: String?) {
                    try {
                        val jsonObject = JSONObject(result)
                        val code = jsonObject.getInt("code")
                        val baseVideoBean = BaseObjectBean<String>()
                        baseVideoBean.status = code
                        baseVideoBean.data = videoPath
                        // msg is copied only when the key is present and not JSON null; otherwise
                        // it keeps BaseObjectBean's default.
                        if (!jsonObject.isNull("msg")) {
                            baseVideoBean.msg = jsonObject.optString("msg")
                        }
                        videoWallLiveData.postValue(baseVideoBean)
                    } catch (e: JSONException) {
                        val baseVideoBean = BaseObjectBean<String>()
                        baseVideoBean.status = -1
                        videoWallLiveData.postValue(baseVideoBean)
                        e.printStackTrace()
                    }
                }

                // A failed request also maps to status -1 and carries the exception message, but
                // this path does not print the stack trace.
                override fun onError(e: ApiException) {
                    val baseVideoBean = BaseObjectBean<String>()
                    baseVideoBean.status = -1
                    baseVideoBean.msg = e.message
                    videoWallLiveData.postValue(baseVideoBean)
                }
            })
    }

    /**
     * json goes out unchanged as the request body through upJson rather than as form params, so
     * the caller builds the whole payload.
     */
    fun uploadOnekeyHi(json: String) {
        EasyHttp.post(BaseNetWorkAllApi.ONEKEY_HI_GIRL)
            .upJson(json)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(result: String?) {
                    // With Any as the data type, Gson fills data with its own generic maps, lists
                    // or primitives rather than a specific bean.
                    val bean: WrapperBean<Any> = Gson().fromJson(result, OnekeyHiType().type)
                    onekeyHiLiveData.postValue(bean)
                }

                override fun onError(e: ApiException) {
                    e.printStackTrace()
                    val bean: WrapperBean<Any> = WrapperBean()
                    bean.code = -1
                    bean.msg = e.message
                    onekeyHiLiveData.postValue(bean)
                }
            })
    }

    /**
     * definition is sent as given, and the reply only reaches definitionLiveData; unlike
     * loadAppDefinitionList, nothing is stored globally and no event is posted.
     */
    fun updateDefinition(definition: String) {
        EasyHttp.post(BaseNetWorkAllApi.APP_UPDATE_SM)
            .params("definition", definition)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(result: String?) {
                    val bean: WrapperBean<Any> = Gson().fromJson(result, UpdateDefinitionType().type)
                    definitionLiveData.postValue(bean)
                }

                override fun onError(e: ApiException) {
                    e.printStackTrace()
                    val bean: WrapperBean<Any> = WrapperBean()
                    bean.code = -1
                    bean.msg = e.message
                    definitionLiveData.postValue(bean)
                }
            })
    }

    /**
     * Follows the same hand-parsed flow as updateVideoWall, delivering to disturbLiveData.
     */
    fun updateDisturb(isStealth: String) {
        EasyHttp.post(BaseNetWorkAllApi.APP_UPDATE_DISTURB)
            .params("isStealth", isStealth)
            .accessToken(true)
            .timeStamp(true).execute(object : SimpleCallBack<String>() {
                override fun onSuccess(result: String?) {
                    try {
                        val jsonObject = JSONObject(result)
                        val code = jsonObject.getInt("code")
                        val disturbBean = BaseObjectBean<Boolean>()
                        disturbBean.status = code
                        // data is true only when the requested isStealth equals "2". It comes from
                        // the argument, not the response, so any other string gives false even
                        // when the request succeeds.
                        disturbBean.data = isStealth == "2"
                        if (!jsonObject.isNull("msg")) {
                            disturbBean.msg = jsonObject.optString("msg")
                        }
                        disturbLiveData.postValue(disturbBean)
                    } catch (e: JSONException) {
                        val disturbBean = BaseObjectBean<Boolean>()
                        disturbBean.status = -1
                        disturbLiveData.postValue(disturbBean)
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    val disturbBean = BaseObjectBean<Boolean>()
                    disturbBean.status = -1
                    disturbBean.msg = e.message
                    disturbLiveData.postValue(disturbBean)
                }
            })
    }

    /**
     * 和ai打招呼开关
     */
    private class AiSayHiCallBack : SimpleCallBack<Any?>() {
        /**
         * The success body is ignored and failures are only printed; nothing reaches a field.
         */
        override fun onSuccess(t: Any?) {}
        override fun onError(e: ApiException) {
            e.printStackTrace()
        }
    }

    /**
     * Each TypeReference subclass fixes one full generic type in its supertype, which a plain
     * class literal would lose to erasure; its type is what Gson.fromJson receives.
     */
    private class GoddessLevelType : TypeReference<WrapperBean<LevelDetailBean>>()
    private class AppDefinitionListType : TypeReference<WrapperBean<ArrayList<String>>>()
    private class GoddessServiceRuleType : TypeReference<WrapperBean<GoddessServiceRuleBean>>()

    private class HiGirlType : TypeReference<WrapperBean<ArrayList<RecommendHiUserBean>>>()
    private class GoddessLevelDetailType :
        TypeReference<WrapperBean<LevelListDetailBean>>()

    private class BalanceType : TypeReference<WrapperBean<BalanceBean>>()
    private class WalletType : TypeReference<WrapperBean<WalletBean>>()
    /**
     * OnekeyHiType and UpdateDefinitionType describe the same type, but each call site keeps its
     * own.
     */
    private class OnekeyHiType : TypeReference<WrapperBean<Any>>()
    private class UpdateDefinitionType : TypeReference<WrapperBean<Any>>()
}
