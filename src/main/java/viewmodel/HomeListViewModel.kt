/*
 * Loads four paged home-screen lists and publishes each through its own LiveData field. Each load
 * method posts to one endpoint through EasyHttp. On success it parses the raw JSON string with
 * Gson, using a nested TypeToken class so the full generic type survives erasure. On failure it
 * publishes a fresh WrapperBean with code -1 and the exception message, so observers read success
 * and failure from the same field and tell them apart by code.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.CoupleBean
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean
import com.torteren.secondmoveliveproject.bean.RecommendDZBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class HomeListViewModel : ViewModel() {

    /**
     * Each field holds only the latest result of its load, replaced on every call: the parsed
     * server wrapper, a code -1 error wrapper, or null when Gson receives a null body.
     */
    val recommendUsers = MutableLiveData<WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>>()
    val newUsers = MutableLiveData<WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>>()
    val todayDz = MutableLiveData<WrapperBean<ArrayList<RecommendDZBean>>>()
    val couples = MutableLiveData<WrapperBean<ArrayList<CoupleBean>>>()

    fun loadRecommendUsers(page: Int) {
        // The gender parameter sends the code opposite to the signed-in user's sex: sex 1 sends
        // "2", and any other value, including 0, sends "1".
        EasyHttp.post(BaseNetWorkAllApi.APP_RECOMMENTLIST)
            .params("pageno", page.toString())
            .params("gender", if (UserInfoHelper.getUserInfo(BaseAppLication.getContext()).data.getSex() == 1) "2" else "1")
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    // Gson returns null for a null string, so the field can be set to null, while
                    // a body that is not valid JSON throws here instead of reaching onError.
                    val w: WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>? = Gson().fromJson(s, RecommendUserListType().type)
                    // LiveData only allows assigning value directly on the main thread.
                    recommendUsers.value = w
                }

                override fun onError(e: ApiException) {
                    val w = WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>()
                    // A code of -1 marks a failure produced on the client, so observers can tell
                    // it apart from server replies by code alone.
                    w.code = -1
                    w.msg = e.message
                    recommendUsers.value = w
                }
            })
    }

    fun loadNewUsers(page: Int, type: String) {
        // Uses the same gender rule as loadRecommendUsers, plus a caller-supplied type passed
        // through unchanged.
        EasyHttp.post(BaseNetWorkAllApi.APP_NEW_USER_LIST)
            .params("pageno", page.toString())
            .params("gender", if (UserInfoHelper.getUserInfo(BaseAppLication.getContext()).data.getSex() == 1) "2" else "1")
            .params("type", type)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    val w: WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>? = Gson().fromJson(s, NewUserListType().type)
                    newUsers.value = w
                }

                override fun onError(e: ApiException) {
                    val w = WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>()
                    w.code = -1
                    w.msg = e.message
                    newUsers.value = w
                }
            })
    }

    fun loadTodayDz(page: Int) {
        // Unlike the other loads, this one sends a JSON body instead of form fields. The page goes
        // under the key "page" as a number, and the signed-in user's id is added.
        val params = HashMap<String, Any>()
        params["page"] = page
        params["userId"] = UserInfoHelper.getUserInfo(BaseAppLication.getContext()).data.getId()
        EasyHttp.post(BaseNetWorkAllApi.DZ_TODAY_LIST)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    val w: WrapperBean<ArrayList<RecommendDZBean>>? = Gson().fromJson(s, TodayDzListType().type)
                    todayDz.value = w
                }

                override fun onError(e: ApiException) {
                    val w = WrapperBean<ArrayList<RecommendDZBean>>()
                    w.code = -1
                    w.msg = e.message
                    todayDz.value = w
                }
            })
    }

    fun loadCouples(page: Int) {
        // Only the page number is sent, with no gender or user fields.
        EasyHttp.post(BaseNetWorkAllApi.DZ_COUPLE_LIST)
            .params("pageno", page.toString())
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    val w: WrapperBean<ArrayList<CoupleBean>>? = Gson().fromJson(s, CoupleListType().type)
                    couples.value = w
                }

                override fun onError(e: ApiException) {
                    val w = WrapperBean<ArrayList<CoupleBean>>()
                    w.code = -1
                    w.msg = e.message
                    couples.value = w
                }
            })
    }

    /**
     * Each subclass fixes a complete generic type so Gson can rebuild the nested list of beans;
     * the first two describe identical types.
     */
    class RecommendUserListType : TypeToken<WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>>()
    class NewUserListType : TypeToken<WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>>()
    class TodayDzListType : TypeToken<WrapperBean<ArrayList<RecommendDZBean>>>()
    class CoupleListType : TypeToken<WrapperBean<ArrayList<CoupleBean>>>()
}
