/*
 * Loads a user's zone dynamics page by page, claims day and points rewards, and asks whether to
 * remind the user to post. The list and award calls parse replies with org.json and read code
 * through optInt, so a reply with no code field counts as 0. The remind call uses Gson with a type
 * token instead. Results go to zoneDynamicList, awardResult and remindResult, and both award
 * methods share awardResult. A non-zero server code in the list or award calls only shows a toast
 * and posts nothing, so observers there receive a value only on success or on a status -1 failure.
 */
package viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.ZoneDynamicBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil

import org.json.JSONException
import org.json.JSONObject

/**
 * 个人动态(Zone) ViewModel — 动态列表、领取奖励、发布提醒。
 */
class ZoneViewModel : ViewModel() {

    val dynamicListCache = MutableLiveData<BaseObjectBean<ArrayList<ZoneDynamicBean>>>()
    /**
     * Receives status 200 with the parsed list on code 0, or status -1 with the error text;
     * nothing is posted for other codes.
     */
    val zoneDynamicList = MutableLiveData<BaseObjectBean<ArrayList<ZoneDynamicBean>>>()
    /**
     * Shared by getAward and getAwardIntegral, so a value does not say which call produced it. A
     * success value carries only msg, with status left as constructed.
     */
    val awardResult = MutableLiveData<BaseObjectBean<Any>>()
    val wrapperResult = MutableLiveData<WrapperBean<Any>>()
    /**
     * True only when the server's data equals "1"; any failure or other data posts false.
     */
    val remindResult = MutableLiveData<Boolean>()

    /** 加载动态列表 */
    fun loadZoneDynamics(pageno: Int, otherId: String, userId: Int) {
        EasyHttp.post(BaseNetWorkAllApi.APP_ZONE_DYNAMIC_LIST)
            .params("pageno", pageno.toString())
            .params("otherId", otherId.toString())
            .params("userId", userId.toString())
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    try {
                        val jsonObject = JSONObject(s)
                        val code = jsonObject.optInt("code")
                        if (code == 0) {
                            // Only the data array is re-serialised and handed to Gson with the
                            // list type token; the wrapper's code and msg are not part of the
                            // parsed beans.
                            val jsonArray = jsonObject.optJSONArray("data")
                            @Suppress("UNCHECKED_CAST")
                            val list = com.google.gson.Gson().fromJson(jsonArray.toString(), ZoneDynamicListTypeToken().type) as ArrayList<ZoneDynamicBean>
                            val result = BaseObjectBean<ArrayList<ZoneDynamicBean>>()
                            result.data = list
                            result.status = 200
                            zoneDynamicList.postValue(result)
                        } else {
                            // Non-zero codes toast the server msg and leave zoneDynamicList
                            // unchanged.
                            ToastUtil.toastShortMessage(jsonObject.optString("msg"))
                        }
                    } catch (e: Exception) {
                        // Any exception while parsing is reported as status -1 with the exception
                        // message.
                        val objectBean = BaseObjectBean<ArrayList<ZoneDynamicBean>>()
                        objectBean.status = -1
                        objectBean.msg = e.message
                        zoneDynamicList.postValue(objectBean)
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    val objectBean = BaseObjectBean<ArrayList<ZoneDynamicBean>>()
                    objectBean.status = -1
                    objectBean.msg = e.message
                    zoneDynamicList.postValue(objectBean)
                }
            })
    }

    /** 请求发布动态提醒 */
    fun requestReleaseRemind() {
        EasyHttp.post(BaseNetWorkAllApi.RELEASE_DYNAMIC_REMIND)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val wb = com.google.gson.Gson()
                            .fromJson(s, ReleaseRemindTypeToken().type) as WrapperBean<String>
                        // TextUtils.equals accepts a null data, which yields false.
                        val release = TextUtils.equals(wb.data, "1")
                        remindResult.postValue(release)
                    } catch (e: Exception) {
                        // A parse failure becomes false, so the observer cannot tell it apart from
                        // a plain no.
                        remindResult.postValue(false)
                    }
                }

                override fun onError(e: ApiException) {
                    remindResult.postValue(false)
                }
            })
    }

    /** 领取奖励 */
    fun getAward(otherId: String, userId: Int, day: Int) {
        EasyHttp.post(BaseNetWorkAllApi.APP_GET_AWARD)
            .params("otherId", otherId)
            .params("userId", userId.toString())
            .params("day", day.toString())
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    try {
                        val jsonObject = JSONObject(s)
                        val code = jsonObject.optInt("code")
                        if (code == 0) {
                            // Success posts a bean holding just the server msg.
                            val objectBean = BaseObjectBean<Any>()
                            objectBean.msg = jsonObject.optString("msg")
                            awardResult.postValue(objectBean)
                        } else {
                            ToastUtil.toastShortMessage(jsonObject.optString("msg"))
                        }
                    } catch (e: JSONException) {
                        // Only JSONException is caught here; it is reported as status -1 with its
                        // message.
                        awardResult.postValue(BaseObjectBean<Any>().apply { status = -1; msg = e.message })
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    val objectBean = BaseObjectBean<Any>()
                    objectBean.status = -1
                    objectBean.msg = e.message
                    awardResult.postValue(objectBean)
                }
            })
    }

    /** 领取积分奖励 */
    fun getAwardIntegral(otherId: String, userId: Int, integral: Int) {
        // Follows the same flow as getAward, but sends integral instead of day to the points
        // endpoint and reports to the same awardResult.
        EasyHttp.post(BaseNetWorkAllApi.APP_GET_AWARD_INTEGRAL)
            .params("otherId", otherId)
            .params("userId", userId.toString())
            .params("integral", integral.toString())
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    try {
                        val jsonObject = JSONObject(s)
                        val code = jsonObject.optInt("code")
                        if (code == 0) {
                            val objectBean = BaseObjectBean<Any>()
                            objectBean.msg = jsonObject.optString("msg")
                            awardResult.postValue(objectBean)
                        } else {
                            ToastUtil.toastShortMessage(jsonObject.optString("msg"))
                        }
                    } catch (e: JSONException) {
                        awardResult.postValue(BaseObjectBean<Any>().apply { status = -1; msg = e.message })
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    val objectBean = BaseObjectBean<Any>()
                    objectBean.status = -1
                    objectBean.msg = e.message
                    awardResult.postValue(objectBean)
                }
            })
    }
}
