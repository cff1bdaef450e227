/*
 * Calls the server for city-guide and chat talents: lists, detail, add, update, delete, unlocking
 * and status checks. Each action posts a JSON body through EasyHttp and returns at once. The
 * callback later passes a wrapper to the postValue of a MutableLiveData field for that action, and the UI reads it
 * through the matching getter. A body is either a map from the caller, a map built here from
 * arguments, or a whole CityTalentBean serialized by Gson. Success decodes with the matching
 * TypeToken object, and an error gives a code -1 wrapper. Before sending, both unlock calls read
 * the stored user info to choose the type value.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.ChatTalentBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.bean.circle.CircleRecommendUserBean
import com.torteren.secondmoveliveproject.bean.circle.CityTalentBean
import com.torteren.secondmoveliveproject.bean.circle.TalentWChatBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

/**
 * A plain class with no supertype, so its holders live exactly as long as whoever keeps the
 * instance.
 */
class CityTalentViewModel {

    /**
     * Filled by loadCityGuideList; the nullable layers match what Gson returns when the response
     * body is null.
     */
    @JvmField var cityGuideList = MutableLiveData<WrapperBean<ArrayList<CityTalentBean?>?>?>()
    @JvmField var cityGuideListAlt = MutableLiveData<WrapperBean<ArrayList<CityTalentBean?>?>?>()
    /**
     * Filled by loadCityTalentDetail, with one CityTalentBean wrapper per request.
     */
    @JvmField var cityTalentDetail = MutableLiveData<WrapperBean<CityTalentBean?>?>()
    @JvmField var chatTalentList = MutableLiveData<WrapperBean<ArrayList<ChatTalentBean?>?>?>()
    /**
     * Filled by addCityTalent; updateCityTalentResult is a separate holder, so add and update
     * outcomes never mix.
     */
    @JvmField var addCityTalentResult = MutableLiveData<WrapperBean<Any?>?>()
    @JvmField var updateCityTalentResult = MutableLiveData<WrapperBean<Any?>?>()
    @JvmField var dynamicList = MutableLiveData<WrapperBean<ArrayList<CircleDynamicBean?>?>?>()
    @JvmField var recommendUserList = MutableLiveData<WrapperBean<ArrayList<CircleRecommendUserBean?>?>?>()
    @JvmField var chatTalentListAlt = MutableLiveData<WrapperBean<ArrayList<ChatTalentBean?>?>?>()

    fun getCityGuideList(): MutableLiveData<WrapperBean<ArrayList<CityTalentBean?>?>?> {
        return cityGuideList
    }

    fun getCityTalentDetail(): MutableLiveData<WrapperBean<CityTalentBean?>?> {
        return cityTalentDetail
    }

    fun getChatTalentList(): MutableLiveData<WrapperBean<ArrayList<ChatTalentBean?>?>?> {
        return chatTalentList
    }

    fun getAddCityTalentResult(): MutableLiveData<WrapperBean<Any?>?> {
        return addCityTalentResult
    }

    fun getUpdateCityTalentResult(): MutableLiveData<WrapperBean<Any?>?> {
        return updateCityTalentResult
    }

    // 方法：加载同城达人列表
    fun loadCityGuideList(params: HashMap<String?, Any?>) {
        // Posts the caller's map unchanged as JSON, so the caller must supply the keys this
        // endpoint expects.
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_CITY_GUIDE_LIST)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String?>() {
                // Every onError in this class has this shape: code -1 marks a local failure, and
                // msg carries the exception message, or null when the exception is null.
                override fun onError(e: ApiException?) {
                    val result = WrapperBean<ArrayList<CityTalentBean?>?>()
                    result.code = -1
                    result.msg = e?.message
                    cityGuideList.postValue(result)
                }

                override fun onSuccess(s: String?) {
                    // Declared nullable because Gson returns null for a null or empty response
                    // string, so observers may receive a null wrapper.
                    val result: WrapperBean<ArrayList<CityTalentBean?>?>? = Gson().fromJson(s, CityGuideListTypeToken.type)
                    cityGuideList.postValue(result)
                }
            })
    }

    // 方法：加载同城达人详情
    fun loadCityTalentDetail(userId: Int, cityGuide: Int) {
        // The body is built here from the arguments, e.g. userId 12 and cityGuide 3 are sent as
        // those two keys with those values.
        val params = HashMap<String?, Any?>()
        params["userId"] = userId
        params["cityGuide"] = cityGuide

        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_CITY_TALENT_DETAIL)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException?) {
                    val result = WrapperBean<CityTalentBean?>()
                    result.code = -1
                    result.msg = e?.message
                    cityTalentDetail.postValue(result)
                }

                override fun onSuccess(s: String?) {
                    val result: WrapperBean<CityTalentBean?>? = Gson().fromJson(s, CityTalentDetailTypeToken.type)
                    cityTalentDetail.postValue(result)
                }
            })
    }

    // 方法：加载畅聊达人列表
    fun loadChatTalentList(params: HashMap<String?, Any?>) {
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_CHAT_TALENT_LIST)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException?) {
                    val result = WrapperBean<ArrayList<ChatTalentBean?>?>()
                    result.code = -1
                    result.msg = e?.message
                    chatTalentList.postValue(result)
                }

                override fun onSuccess(s: String?) {
                    // Decoded with ChatTalentListTypeToken, so list elements come back as
                    // ChatTalentBean objects rather than generic maps.
                    val result: WrapperBean<ArrayList<ChatTalentBean?>?>? = Gson().fromJson(s, ChatTalentListTypeToken.type)
                    chatTalentList.postValue(result)
                }
            })
    }

    // 方法：删除同城达人
    fun deleteCityTalent(cityGuideId: Int, userId: Int) {
        // Unlike the detail call, the key here is cityGuideId, e.g. deleting guide 5 for user 9
        // sends cityGuideId 5 and userId 9.
        val params = HashMap<String?, Any?>()
        params["cityGuideId"] = cityGuideId
        params["userId"] = userId

        EasyHttp.post(BaseNetWorkAllApi.APP_DEL_CITY_TALENT)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException?) {
                    val result = WrapperBean<Any?>()
                    result.code = -1
                    result.msg = e?.message
                    // deleteCityTalentResult is declared further down, but property initializers
                    // run at construction, so it exists before any callback can reach it.
                    deleteCityTalentResult.postValue(result)
                }

                override fun onSuccess(s: String?) {
                    val result: WrapperBean<Any?>? = Gson().fromJson(s, DeleteCityTalentTypeToken.type)
                    deleteCityTalentResult.postValue(result)
                }
            })
    }

    fun getDeleteCityTalentResult(): MutableLiveData<WrapperBean<Any?>?> {
        return deleteCityTalentResult
    }

    @JvmField var deleteCityTalentResult = MutableLiveData<WrapperBean<Any?>?>()

    // 方法：添加同城达人
    fun addCityTalent(cityTalentBean: CityTalentBean) {
        // The body is the whole CityTalentBean serialized by Gson rather than a map, so every
        // field Gson writes from the bean is sent.
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_ADD_CITY_TALENT)
            .upJson(Gson().toJson(cityTalentBean))
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException?) {
                    val result = WrapperBean<Any?>()
                    result.code = -1
                    result.msg = e?.message
                    addCityTalentResult.postValue(result)
                }

                override fun onSuccess(s: String?) {
                    val result: WrapperBean<Any?>? = Gson().fromJson(s, AddCityTalentTypeToken.type)
                    addCityTalentResult.postValue(result)
                }
            })
    }

    // 方法：更新同城达人
    fun updateCityTalent(cityTalentBean: CityTalentBean) {
        // Same bean-as-body request as addCityTalent, but to the update endpoint, with the outcome
        // going to updateCityTalentResult.
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_UPDATE_CITY_TALENT)
            .upJson(Gson().toJson(cityTalentBean))
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException?) {
                    val result = WrapperBean<Any?>()
                    result.code = -1
                    result.msg = e?.message
                    updateCityTalentResult.postValue(result)
                }

                override fun onSuccess(s: String?) {
                    val result: WrapperBean<Any?>? = Gson().fromJson(s, UpdateCityTalentTypeToken.type)
                    updateCityTalentResult.postValue(result)
                }
            })
    }

    // 方法：创建解锁达人
    fun createUnlockTalent(groupId: String?, userId: String?, type: Int) {
        // groupId names the target here, while unlockTalentWChat uses otherId instead.
        val params = HashMap<String?, Any?>()
        params["groupId"] = groupId
        params["userId"] = userId

        // 微信支付状态为2且类型为2时，改用类型4
        if (UserInfoHelper.getUserInfo(BaseAppLication.getContext()).data.wxPayState == 2 && type == 2) {
            // Example: with wxPayState 2, a type of 2 is sent as 4 and a type of 1 stays 1; with
            // any other wxPayState the type is sent unchanged. The user info is read fresh on
            // every call.
            params["type"] = 4
        } else {
            params["type"] = type
        }

        // The outcome goes to createUnlockResult, which is declared below this method.
        EasyHttp.post(BaseNetWorkAllApi.APP_CREATE_UNLOCK_TALENT)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException?) {
                    val result = WrapperBean<Any?>()
                    result.code = -1
                    result.msg = e?.message
                    createUnlockResult.postValue(result)
                }

                override fun onSuccess(s: String?) {
                    val result: WrapperBean<Any?>? = Gson().fromJson(s, CreateUnlockTalentTypeToken.type)
                    createUnlockResult.postValue(result)
                }
            })
    }

    fun getCreateUnlockResult(): MutableLiveData<WrapperBean<Any?>?> {
        return createUnlockResult
    }

    @JvmField var createUnlockResult = MutableLiveData<WrapperBean<Any?>?>()

    // 方法：解锁畅聊达人
    fun unlockTalentWChat(otherId: String?, userId: String?, type: Int) {
        // Same shape as createUnlockTalent, but keyed by otherId, with the outcome going to
        // talentWChatUnlockResult.
        val params = HashMap<String?, Any?>()
        params["otherId"] = otherId
        params["userId"] = userId

        // 微信支付状态为2且类型为2时，改用类型4
        if (UserInfoHelper.getUserInfo(BaseAppLication.getContext()).data.wxPayState == 2 && type == 2) {
            // Same substitution as in createUnlockTalent: wxPayState 2 with type 2 sends type 4.
            params["type"] = 4
        } else {
            params["type"] = type
        }

        EasyHttp.post(BaseNetWorkAllApi.APP_TALENT_WCHAT_UNLOCK)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException?) {
                    val result = WrapperBean<Any?>()
                    result.code = -1
                    result.msg = e?.message
                    talentWChatUnlockResult.postValue(result)
                }

                override fun onSuccess(s: String?) {
                    val result: WrapperBean<Any?>? = Gson().fromJson(s, TalentWChatUnlockTypeToken.type)
                    talentWChatUnlockResult.postValue(result)
                }
            })
    }

    fun getTalentWChatUnlockResult(): MutableLiveData<WrapperBean<Any?>?> {
        return talentWChatUnlockResult
    }

    @JvmField var talentWChatUnlockResult = MutableLiveData<WrapperBean<Any?>?>()

    // 方法：检查畅聊达人状态
    fun loadTalentWChatStatus(params: HashMap<String?, Any?>) {
        // Posts the caller's map and passes a single TalentWChatBean wrapper to talentWChatStatus.
        EasyHttp.post(BaseNetWorkAllApi.APP_TALENT_WCHAT_STATUS)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException?) {
                    val result = WrapperBean<TalentWChatBean?>()
                    result.code = -1
                    result.msg = e?.message
                    talentWChatStatus.postValue(result)
                }

                override fun onSuccess(s: String?) {
                    val result: WrapperBean<TalentWChatBean?>? = Gson().fromJson(s, TalentWChatStatusTypeToken.type)
                    talentWChatStatus.postValue(result)
                }
            })
    }

    fun getTalentWChatStatus(): MutableLiveData<WrapperBean<TalentWChatBean?>?> {
        return talentWChatStatus
    }

    /**
     * Like the other holders declared after their methods, this is created at construction, before
     * any request can complete.
     */
    @JvmField var talentWChatStatus = MutableLiveData<WrapperBean<TalentWChatBean?>?>()
}
