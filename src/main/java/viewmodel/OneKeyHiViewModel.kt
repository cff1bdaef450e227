/*
 * Sends one-key greeting requests to the server and publishes each reply through a LiveData field
 * that screens observe. Every call follows the same path: serialise the parameters with Gson, post
 * them via EasyHttp, parse the reply with a matching TypeReference subclass, and pass the
 * WrapperBean to postValue on the field's getter. Failures are turned into a WrapperBean with code -1 and
 * the exception message, so observers always receive the same shape. Successful deletes also prune
 * OneKeyHiCache, and loading the group list rewrites the group list held by LocalCacheHelper, so
 * those stores only change through these calls.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiBean
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiGroupBean
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyUserList
import com.torteren.secondmoveliveproject.utils.helper.LocalCacheHelper
import com.torteren.secondmoveliveproject.utils.helper.OneKeyHiCache
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import reflect.TypeReference

class OneKeyHiViewModel : ViewModel() {

    @JvmField var oneKeyUserList: MutableLiveData<WrapperBean<ArrayList<OneKeyUserList>>> = MutableLiveData()
    @JvmField var oneKeyHiList: MutableLiveData<WrapperBean<ArrayList<OneKeyHiBean>>> = MutableLiveData()
    /**
     * These results are typed WrapperBean<Any> because their data is parsed with no concrete type.
     * In this class only code is ever checked on them.
     */
    @JvmField var addResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    @JvmField var delResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    @JvmField var groupSetResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    @JvmField var groupSetNewResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    @JvmField var groupListResult: MutableLiveData<WrapperBean<ArrayList<OneKeyHiGroupBean>>> = MutableLiveData()
    @JvmField var groupDelResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()
    @JvmField var groupAddResult: MutableLiveData<WrapperBean<Any>> = MutableLiveData()

    fun getAddResult(): MutableLiveData<WrapperBean<Any>> {
        return addResult
    }

    fun getGroupDelResult(): MutableLiveData<WrapperBean<Any>> {
        return groupDelResult
    }

    fun getDelResult(): MutableLiveData<WrapperBean<Any>> {
        return delResult
    }

    fun getGroupListResult(): MutableLiveData<WrapperBean<ArrayList<OneKeyHiGroupBean>>> {
        return groupListResult
    }

    fun getGroupSetNewResult(): MutableLiveData<WrapperBean<Any>> {
        return groupSetNewResult
    }

    fun getGroupSetResult(): MutableLiveData<WrapperBean<Any>> {
        return groupSetResult
    }

    /**
     * The reply is parsed as a list of OneKeyHiBean and handed to getOneKeyHiList(). Nothing is
     * cached locally for this list.
     */
    fun loadOneKeyList(params: HashMap<String, Any>) {
        EasyHttp.post(BaseNetWorkAllApi.ONE_KEY_LIST_INFO)
                .upJson(Gson().toJson(params))
                .execute(object : SimpleCallBack<String?>() {
                    public override fun onSuccess(s: String?) {
                        // Gson returns null for a null or empty body, hence the nullable type.
                        // Such a null is passed on as it is, so observers must allow a null bean.
                        val bean: WrapperBean<ArrayList<OneKeyHiBean>>? = Gson().fromJson(s, OneKeyHiListType().type)
                        getOneKeyHiList().postValue(bean)
                    }

                    public override fun onError(e: ApiException) {
                        val bean: WrapperBean<ArrayList<OneKeyHiBean>> = WrapperBean()
                        // -1 marks a failure built locally. Server replies count as successful
                        // only when code is 0, as the delete and group-list handlers check.
                        bean.code = -1
                        bean.msg = e.message
                        getOneKeyHiList().postValue(bean)
                    }
                })
    }

    fun getOneKeyHiList(): MutableLiveData<WrapperBean<ArrayList<OneKeyHiBean>>> {
        return oneKeyHiList
    }

    /**
     * Unlike deleteOneKey, a successful add does not touch OneKeyHiCache; the caller gets only the
     * parsed reply.
     */
    fun addOneKey(params: Map<String, Any?>) {
        EasyHttp.post(BaseNetWorkAllApi.ONE_KEY_ADD)
                .upJson(Gson().toJson(params))
                .execute(object : SimpleCallBack<String?>() {
                    public override fun onSuccess(s: String?) {
                        val bean: WrapperBean<Any>? = Gson().fromJson(s, OneKeyAddType().type)
                        getAddResult().postValue(bean)
                    }

                    public override fun onError(e: ApiException) {
                        val bean: WrapperBean<Any> = WrapperBean()
                        bean.code = -1
                        bean.msg = e.message
                        getAddResult().postValue(bean)
                    }
                })
    }

    /**
     * The params map must carry "id", which is both sent in the JSON body and used to prune the
     * cache. Example: with "id" mapped to 15, the body is {"id":15}, and a reply code of 0 calls
     * OneKeyHiCache.removeOneKey("15") before the bean is handed on.
     */
    fun deleteOneKey(params: Map<String, Any?>) {
        EasyHttp.post(BaseNetWorkAllApi.ONE_KEY_DEL)
                .upJson(Gson().toJson(params))
                .execute(object : SimpleCallBack<String?>() {
                    public override fun onSuccess(s: String?) {
                        val bean: WrapperBean<Any> = Gson().fromJson(s, OneKeyDelType().type)
                        // The cache is pruned only on code 0, so a delete the server refuses
                        // leaves the local entry in place.
                        if (bean.code == 0) {
                            // If "id" is missing, Kotlin's Any?.toString() turns the null lookup
                            // into the text "null" rather than throwing.
                            val idStr: String = params.get("id").toString()
                            OneKeyHiCache.removeOneKey(idStr)
                        }
                        getDelResult().postValue(bean)
                    }

                    public override fun onError(e: ApiException) {
                        val bean: WrapperBean<Any> = WrapperBean()
                        bean.code = -1
                        bean.msg = e.message
                        getDelResult().postValue(bean)
                    }
                })
    }

    /**
     * Builds its own body from the logged-in user's id and the group id, e.g. {"userId":3,"id":8}.
     * UserInfoHelper must already hold user data with an id when this is called.
     */
    fun deleteGroup(id: Int) {
        val param: HashMap<String, Any> = HashMap()
        param.put("userId", UserInfoHelper.getUserInfo(BaseAppLication.getContext()).data.id)
        param.put("id", id)
        EasyHttp.post(BaseNetWorkAllApi.ONE_KEY_GROUP_DEL)
                .upJson(Gson().toJson(param))
                .execute(object : SimpleCallBack<String?>() {
                    public override fun onSuccess(s: String?) {
                        val bean: WrapperBean<Any> = Gson().fromJson(s, OneKeyGroupDelType().type)
                        if (bean.code == 0) {
                            // The Int group id captured from the parameter keys the cache removal.
                            // The removal happens only on code 0 and before the bean is handed on.
                            OneKeyHiCache.removeGroup(id)
                        }
                        getGroupDelResult().postValue(bean)
                    }

                    public override fun onError(e: ApiException) {
                        val bean: WrapperBean<Any> = WrapperBean()
                        bean.code = -1
                        bean.msg = e.message
                        getGroupDelResult().postValue(bean)
                    }
                })
    }

    /**
     * Every reply replaces the locally cached group list: on code 0 it stores the data as JSON,
     * otherwise an empty string. The cache therefore never keeps a list that the latest call did
     * not return.
     */
    fun loadGroupList() {
        val param: HashMap<String, Any> = HashMap()
        param.put("userId", UserInfoHelper.getUserInfo(BaseAppLication.getContext()).data.id)
        EasyHttp.post(BaseNetWorkAllApi.ONE_KEY_GROUP_LIST_INFO)
                .upJson(Gson().toJson(param))
                .execute(object : SimpleCallBack<String?>() {
                    public override fun onSuccess(s: String?) {
                        val bean: WrapperBean<ArrayList<OneKeyHiGroupBean>> = Gson().fromJson(s, OneKeyGroupListType().type)
                        if (bean.code == 0) {
                            // Only data is stored, not the wrapper. Gson writes a null data field
                            // as the text "null".
                            LocalCacheHelper.saveGroupList(Gson().toJson(bean.data))
                        } else {
                            LocalCacheHelper.saveGroupList("")
                        }
                        getGroupListResult().postValue(bean)
                    }

                    public override fun onError(e: ApiException) {
                        val bean: WrapperBean<ArrayList<OneKeyHiGroupBean>> = WrapperBean()
                        bean.code = -1
                        bean.msg = e.message
                        getGroupListResult().postValue(bean)
                        // Here the cache is cleared after the error bean is handed on, the reverse
                        // of onSuccess, which saves first.
                        LocalCacheHelper.saveGroupList("")
                    }
                })
    }

    /**
     * The caller supplies the whole body, and nothing in the reply is cached.
     */
    fun setGroup(params: HashMap<String, Any>) {
        EasyHttp.post(BaseNetWorkAllApi.ONE_KEY_GROUP_SET)
                .upJson(Gson().toJson(params))
                .execute(object : SimpleCallBack<String?>() {
                    public override fun onSuccess(s: String?) {
                        val bean: WrapperBean<Any>? = Gson().fromJson(s, OneKeyGroupSetType().type)
                        getGroupSetResult().postValue(bean)
                    }

                    public override fun onError(e: ApiException) {
                        val bean: WrapperBean<Any> = WrapperBean()
                        bean.code = -1
                        bean.msg = e.message
                        getGroupSetResult().postValue(bean)
                    }
                })
    }

    /**
     * Unlike the other calls, this is a GET that sends chatId as a query parameter with no JSON
     * body. For example, chatId 12 is sent as chatId=12.
     */
    fun setGroupNew(chatId: Int) {
        EasyHttp.get(BaseNetWorkAllApi.ONE_KEY_GROUP_SET_NEW)
                .params("chatId", chatId.toString())
                .execute(object : SimpleCallBack<String?>() {
                    public override fun onSuccess(s: String?) {
                        val bean: WrapperBean<Any>? = Gson().fromJson(s, OneKeyGroupSetNewType().type)
                        getGroupSetNewResult().postValue(bean)
                    }

                    public override fun onError(e: ApiException) {
                        val bean: WrapperBean<Any> = WrapperBean()
                        bean.code = -1
                        bean.msg = e.message
                        getGroupSetNewResult().postValue(bean)
                    }
                })
    }

    // Type holders used by Gson to parse the wrapped responses
    class OneKeyHiListType : TypeReference<WrapperBean<ArrayList<OneKeyHiBean>>>()
    /**
     * Each subclass gives Gson a complete generic Type, so data is built as the named bean type
     * instead of a plain map. A new holder instance is created for every reply.
     */
    class OneKeyAddType : TypeReference<WrapperBean<Any>>()
    class OneKeyDelType : TypeReference<WrapperBean<Any>>()
    class OneKeyGroupSetType : TypeReference<WrapperBean<Any>>()
    class OneKeyGroupSetNewType : TypeReference<WrapperBean<Any>>()
    class OneKeyGroupDelType : TypeReference<WrapperBean<Any>>()
    /**
     * Used by loadGroupList, where the parsed data list is also written to LocalCacheHelper.
     */
    class OneKeyGroupListType : TypeReference<WrapperBean<ArrayList<OneKeyHiGroupBean>>>()
}
