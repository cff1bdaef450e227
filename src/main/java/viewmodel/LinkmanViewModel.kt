/*
 * Loads nearby users, contact lists and login records, and sends a gift, publishing each result
 * through its own LiveData field. Every method posts via EasyHttp and parses the JSON reply with
 * Gson through a nested TypeToken class. On failure each method publishes a WrapperBean with code
 * -1 and the exception message instead. sendGift also stamps the caller's count onto a successful
 * result so observers know how many were requested.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.LinkmanBean
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean
import com.torteren.secondmoveliveproject.bean.UserLoginListBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class LinkmanViewModel : ViewModel() {

    /**
     * Each field holds only the latest result of its method, and holds null when Gson was handed a
     * null body.
     */
    val nearbyUsers = MutableLiveData<WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>>()
    val linkmen = MutableLiveData<WrapperBean<ArrayList<LinkmanBean>>>()
    val giftResult = MutableLiveData<WrapperBean<Any>>()
    val loginUsers = MutableLiveData<WrapperBean<ArrayList<UserLoginListBean>>>()

    fun loadNearbyUsers(page: Int, type: String) {
        // Parameters are collected in one HttpParams and attached in a single call. Gender follows
        // the opposite-code rule: sex 1 sends "2", and anything else sends "1".
        val params = HttpParams()
        params.put("pageno", page.toString())
        params.put("type", type)
        params.put("gender", if (UserInfoHelper.getUserInfo(BaseAppLication.getContext()).data.getSex() == 1) "2" else "1")
        // This posts to the same endpoint as HomeListViewModel.loadNewUsers, with the same three
        // fields.
        EasyHttp.post(BaseNetWorkAllApi.APP_NEW_USER_LIST)
            .params(params)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    val w: WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>? = Gson().fromJson(s, NearbyUserListType().type)
                    nearbyUsers.value = w
                }

                override fun onError(e: ApiException) {
                    // Only this method and loadLinkmen print the stack trace before publishing the
                    // error wrapper.
                    e.printStackTrace()
                    val w = WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>()
                    w.code = -1
                    w.msg = e.message
                    nearbyUsers.value = w
                }
            })
    }

    fun loadLinkmen(page: Int, type: String) {
        val params = HttpParams()
        params.put("pageno", page.toString())
        params.put("type", type)
        EasyHttp.post(BaseNetWorkAllApi.GET_LINKMAN_LIST)
            .params(params)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    val w: WrapperBean<ArrayList<LinkmanBean>>? = Gson().fromJson(s, LinkmanListType().type)
                    linkmen.value = w
                }

                override fun onError(e: ApiException) {
                    e.printStackTrace()
                    val w = WrapperBean<ArrayList<LinkmanBean>>()
                    w.code = -1
                    w.msg = e.message
                    linkmen.value = w
                }
            })
    }

    /**
     * count is never sent to the server; it only travels back to observers on the result.
     */
    fun sendGift(userId: String, groupsId: String, count: Int) {
        EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift)
            .params("userid", userId)
            .params("groupsId", groupsId)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    // The payload is typed as Any, so its data part stays whatever untyped maps,
                    // lists or primitives Gson built from the reply.
                    val w: WrapperBean<Any> = Gson().fromJson(s, GiftResultType().type)
                    // desc is overwritten with the count, so a count of 3 gives desc "3"; the
                    // error path below leaves desc unset.
                    w.desc = count.toString()
                    giftResult.value = w
                }

                override fun onError(e: ApiException) {
                    val w = WrapperBean<Any>()
                    w.code = -1
                    w.msg = e.message
                    giftResult.value = w
                }
            })
    }

    fun loadLoginUsers() {
        // No parameters are attached to this request.
        EasyHttp.post(BaseNetWorkAllApi.USER_LOGIN_LIST)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    val w: WrapperBean<ArrayList<UserLoginListBean>>? = Gson().fromJson(s, LoginUserListType().type)
                    loginUsers.value = w
                }

                override fun onError(e: ApiException) {
                    val w = WrapperBean<ArrayList<UserLoginListBean>>()
                    w.code = -1
                    w.msg = e.message
                    loginUsers.value = w
                }
            })
    }

    /**
     * These are Gson type tokens for the replies; GiftResultType leaves the payload untyped.
     */
    class NearbyUserListType : TypeToken<WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>>()
    class LinkmanListType : TypeToken<WrapperBean<ArrayList<LinkmanBean>>>()
    class LoginUserListType : TypeToken<WrapperBean<ArrayList<UserLoginListBean>>>()
    class GiftResultType : TypeToken<WrapperBean<Any>>()
}
