/*
 * Wraps a group of chat-screen server calls, each as a method that sends an EasyHttp POST and
 * reports the outcome into a matching MutableLiveData field through postValue. Results reach the UI by
 * observation rather than by return value. Each callback turns the reply into a WrapperBean, or
 * copies it into a BaseObjectBean, before handing it on. A server code of 0 is treated as success,
 * and an ApiException becomes a bean with code or status -1 carrying the exception message. Some
 * calls send a Gson-serialized JSON body, while others send form params.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.by.im.event.CrazyAdventureModifyStatusEvent
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.CustomImageBean
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean
import com.torteren.secondmoveliveproject.bean.PickUpBean
import com.torteren.secondmoveliveproject.bean.RedPackInfoBean
import com.torteren.secondmoveliveproject.bean.RedPackTaskBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

import reflect.TypeReference

/**
 * No request is tracked or cancelled, so overlapping calls to one method all report into the same
 * field in whatever order their replies arrive.
 */
class ChatViewModel : ViewModel() {

    /**
     * The five values become a JSON body under fixed keys. The whole WrapperBean reply goes to
     * customImageAdd whatever its code, so observers must check code themselves.
     */
    fun addCustomImage(userId: Int, url: String, type: Int, width: Int, height: Int) {
        val data = HashMap<String, Any>().apply {
            put("userId", userId)
            put("url", url)
            put("type", type)
            put("width", width)
            put("height", height)
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_CUSTOM_IMAGE_ADD)
            .upJson(Gson().toJson(data))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(response: String?) {
                    // Only WrapperBean<Any> is requested, so data stays in Gson's generic form and
                    // is not mapped to a concrete bean.
                    var csAddImg = Gson().fromJson<WrapperBean<Any>>(response, object : TypeReference<WrapperBean<Any>>() {}.type)
                    customImageAdd.postValue(csAddImg)
                }

                override fun onError(e: ApiException) {
                    // The failure path reuses the same LiveData so one observer handles both
                    // outcomes; -1 marks an ApiException rather than a server code.
                    var csAddImg: WrapperBean<Any> = WrapperBean()
                    csAddImg.code = -1
                    csAddImg.msg = e.message
                    customImageAdd.postValue(csAddImg)
                }
            })
    }

    /**
     * This is the batch delete, and ids is sent as one String, so the caller must already have
     * joined several ids into the form the server expects. The result goes to customImageDel,
     * which deleteCustomImage also writes, so an observer cannot tell which call produced a given
     * value.
     */
    fun deleteCustomImages(userId: Int, id: String) {
        val data = HashMap<String, Any>().apply {
            put("userId", userId)
            put("ids", id)
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_CUSTOM_IMAGE_DEL_BATCH)
            .upJson(Gson().toJson(data))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(response: String?) {
                    var csDelImg = Gson().fromJson<WrapperBean<Any>>(response, object : TypeReference<WrapperBean<Any>>() {}.type)
                    customImageDel.postValue(csDelImg)
                }

                override fun onError(e: ApiException) {
                    var csDelImg: WrapperBean<Any> = WrapperBean()
                    csDelImg.code = -1
                    csDelImg.msg = e.message
                    customImageDel.postValue(csDelImg)
                }
            })
    }

    /**
     * Holds the outcome of createRedPack; data is filled only when the server code is 0.
     */
    var createRedPack = MutableLiveData<BaseObjectBean<String>>()

    /**
     * param is serialized unchanged, so the caller owns the field names sent to the server.
     */
    fun createRedPack(param: HashMap<String, Any>) {
        EasyHttp.post(BaseNetWorkAllApi.APP_CREATE_RED_PACK)
            .upJson(Gson().toJson(param))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(response: String?) {
                    var respWepper =
                        Gson().fromJson<WrapperBean<String>>(response, object : TypeReference<WrapperBean<String>>() {}.type)
                    // WrapperBean code, msg and data are copied into BaseObjectBean status, msg
                    // and data. For example, a reply with code 2 yields status 2 and the server
                    // msg, with no data copied.
                    val bean: BaseObjectBean<String> = BaseObjectBean<String>()
                    bean.status = respWepper.code
                    bean.msg = respWepper.msg
                    // Both branches emit the bean; the branch only decides whether data is copied.
                    if (respWepper.code == 0) {
                        bean.data = respWepper.data
                        createRedPack.postValue(bean)
                    } else {
                        createRedPack.postValue(bean)
                    }
                }

                override fun onError(e: ApiException) {
                    val bean: BaseObjectBean<String> = BaseObjectBean<String>()
                    bean.status = -1
                    bean.msg = e.message
                    createRedPack.postValue(bean)
                }
            })
    }

    /**
     * Deletes a single image by numeric id under the key id, unlike the batch call's ids string.
     */
    fun deleteCustomImage(userId: Int, id: Int) {
        val data = HashMap<String, Any>().apply {
            put("userId", userId)
            put("id", id)
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_CUSTOM_IMAGE_DEL)
            .upJson(Gson().toJson(data))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(response: String?) {
                    var csDelImg = Gson().fromJson<WrapperBean<Any>>(response, object : TypeReference<WrapperBean<Any>>() {}.type)
                    customImageDel.postValue(csDelImg)
                }

                override fun onError(e: ApiException) {
                    var csDelImg: WrapperBean<Any> = WrapperBean()
                    csDelImg.code = -1
                    csDelImg.msg = e.message
                    customImageDel.postValue(csDelImg)
                }
            })
    }

    /**
     * The list reply is passed whole to customImageList, including replies with non-zero codes.
     */
    fun loadCustomImages(userId: Int) {
        val data = HashMap<String, Any>().apply {
            put("userId", userId)
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_CUSTOM_IMAGE_LIST)
            .upJson(Gson().toJson(data))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(response: String?) {
                    var csList =
                        Gson().fromJson<WrapperBean<ArrayList<CustomImageBean>>>(response, object :
                            TypeReference<WrapperBean<ArrayList<CustomImageBean>>>() {}.type)
                    customImageList.postValue(csList)
                }

                override fun onError(e: ApiException) {
                    // On failure data is never assigned, so observers should check code before
                    // reading the list.
                    var csList: WrapperBean<ArrayList<CustomImageBean>> = WrapperBean()
                    csList.code = -1
                    csList.msg = e.message
                    customImageList.postValue(csList)
                }
            })
    }

    /**
     * Receives success beans or -1 failure beans only; a non-zero server code produces no update
     * at all.
     */
    var pickUp = MutableLiveData<BaseObjectBean<ArrayList<PickUpBean>>>()

    /**
     * Sent with no body and no params.
     */
    fun fetchPickUp() {
        EasyHttp.post(BaseNetWorkAllApi.APP_PICK_UP)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(response: String?) {
                    var respWepper =
                        Gson().fromJson<WrapperBean<ArrayList<PickUpBean>>>(response, object : TypeReference<WrapperBean<ArrayList<PickUpBean>>>() {}.type)
                    try {
                        // Only checks that the response is valid JSON
                        JSONObject(response)
                        // The emitted bean carries only data, so status and msg keep
                        // BaseObjectBean's defaults. When code is not 0, observers see no change.
                        if (respWepper.code == 0) {
                            val bean = BaseObjectBean<ArrayList<PickUpBean>>()
                            bean.data = respWepper.data
                            pickUp.postValue(bean)
                        }
                    } catch (e: JSONException) {
                        // A JSON parse failure is only logged, and nothing reaches pickUp.
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    var bean = BaseObjectBean<ArrayList<PickUpBean>>()
                    bean.status = -1
                    bean.msg = e.message
                    pickUp.postValue(bean)
                }
            })
    }

    var redPackInfo = MutableLiveData<BaseObjectBean<RedPackInfoBean>>()

    /**
     * Only status and data are copied from the reply; msg is left unset on this path. Observers
     * that show error text for a non-zero code therefore get none from here.
     */
    fun fetchRedPackInfo(param: HashMap<String, Any>) {
        EasyHttp.post(BaseNetWorkAllApi.APP_RED_PACK_INFO)
            .upJson(Gson().toJson(param))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(response: String?) {
                    var respWepper =
                        Gson().fromJson<WrapperBean<RedPackInfoBean>>(response, object : TypeReference<WrapperBean<RedPackInfoBean>>() {}.type)
                    val bean: BaseObjectBean<RedPackInfoBean> = BaseObjectBean<RedPackInfoBean>()
                    bean.status = respWepper.code
                    if (respWepper.code == 0) {
                        bean.data = respWepper.data
                        redPackInfo.postValue(bean)
                    } else {
                        redPackInfo.postValue(bean)
                    }
                }

                override fun onError(e: ApiException) {
                    val bean: BaseObjectBean<RedPackInfoBean> = BaseObjectBean<RedPackInfoBean>()
                    bean.status = -1
                    bean.msg = e.message
                    redPackInfo.postValue(bean)
                }
            })
    }

    var giftUnlock = MutableLiveData<BaseObjectBean<IMGifsListDataBean.DataBean.GiftListBean>>()

    /**
     * Sends otherId and userId as form params and reads the reply with org.json first. This lets
     * the data object be deserialized on its own into GiftListBean.
     */
    fun unlockGift(otherId: String, userId: Int) {
        EasyHttp.post(BaseNetWorkAllApi.APP_UNLOCK_ZONE_GIFT)
            .params("otherId", otherId)
            .params("userId", userId.toString())
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(response: String?) {
                    var bean = BaseObjectBean<IMGifsListDataBean.DataBean.GiftListBean>()
                    try {
                        val obj = JSONObject(response)
                        // optInt returns 0 when code is absent, so a reply without code takes the
                        // success branch.
                        if (obj.optInt("code") == 0) {
                            val gift: IMGifsListDataBean.DataBean.GiftListBean? =
                                Gson().fromJson(obj.optString("data"), IMGifsListDataBean.DataBean.GiftListBean::class.java)
                            bean.status = obj.optInt("code")
                            bean.data = gift
                        } else {
                            bean.status = obj.optInt("code")
                            // A fixed failure text replaces the server msg for every non-zero
                            // code.
                            bean.msg = "获取失败"
                        }
                    } catch (e: JSONException) {
                        // Invalid JSON becomes status -1 with the parse message, the same shape
                        // onError produces.
                        bean.status = -1
                        bean.msg = e.message ?: ""
                        e.printStackTrace()
                    }
                    // Runs after every branch, so each reply yields exactly one update.
                    giftUnlock.postValue(bean)
                }

                override fun onError(e: ApiException) {
                    var bean = BaseObjectBean<IMGifsListDataBean.DataBean.GiftListBean>()
                    bean.status = -1
                    bean.msg = e.message
                    giftUnlock.postValue(bean)
                }
            })
    }

    var unlockZone = MutableLiveData<BaseObjectBean<Any>>()

    /**
     * The property and the method are both named unlockZone; Kotlin allows this because one is a
     * property and the other a function. The reply's code and msg are copied whatever the code,
     * and no data is read.
     */
    fun unlockZone(otherId: String, userId: Int, giftId: Int) {
        EasyHttp.post(BaseNetWorkAllApi.APP_UNLOCK_ZONE)
            .params("otherId", otherId)
            .params("userId", userId.toString())
            .params("giftId", giftId.toString())
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(response: String?) {
                    try {
                        val obj = JSONObject(response)
                        var bean = BaseObjectBean<Any>()
                        bean.status = obj.optInt("code")
                        bean.msg = obj.optString("msg")
                        unlockZone.postValue(bean)
                    } catch (e: JSONException) {
                        // Invalid JSON is only logged, and unlockZone receives nothing.
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    var bean = BaseObjectBean<Any>()
                    bean.status = -1
                    bean.msg = e.message
                    unlockZone.postValue(bean)
                }
            })
    }

    var imTaskComplete = MutableLiveData<BaseObjectBean<Any>>()

    /**
     * Reports status and msg only; both branches below emit the same bean, so observers decide
     * success from status.
     */
    fun completeImTask(otherId: String, userId: Int, type: String) {
        EasyHttp.post(BaseNetWorkAllApi.APP_IM_TASK_COMPLETE)
            .params("otherId", otherId)
            .params("userId", userId.toString())
            .params("type", type.toString())
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(response: String?) {
                    var respWepper =
                        Gson().fromJson<WrapperBean<Any>>(response, object : TypeReference<WrapperBean<Any>>() {}.type)
                    var bean = BaseObjectBean<Any>()
                    bean.status = respWepper.code
                    bean.msg = respWepper.msg
                    if (respWepper.code == 0) {
                        imTaskComplete.postValue(bean)
                    } else {
                        imTaskComplete.postValue(bean)
                    }
                }

                override fun onError(e: ApiException) {
                    var bean = BaseObjectBean<Any>()
                    bean.status = -1
                    bean.msg = e.message
                    imTaskComplete.postValue(bean)
                }
            })
    }

    /**
     * These three fields hold raw WrapperBean replies rather than BaseObjectBean, so their
     * observers read code instead of status. They are declared after the methods that write them.
     * This works because every property initializer runs during construction, before any method
     * can be called.
     */
    var customImageList =
        MutableLiveData<WrapperBean<ArrayList<CustomImageBean>>>()

    var customImageAdd = MutableLiveData<WrapperBean<Any>>()

    var customImageDel = MutableLiveData<WrapperBean<Any>>()

    var wantGiftRecord = MutableLiveData<WrapperBean<Any>>()

    /**
     * Sends four form params and no userId, unlike the other form-param calls. The whole reply
     * goes to wantGiftRecord whatever its code.
     */
    fun addWantGiftRecord(otherId: String, giftId: String, content: String, pic: String) {
        EasyHttp.post(BaseNetWorkAllApi.APP_WANT_GIFT_RECORD)
            .params("otherId", otherId.toString())
            .params("pic", pic)
            .params("content", content)
            .params("giftId", giftId)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(response: String?) {
                    var respWepper =
                        Gson().fromJson<WrapperBean<Any>>(response, object : TypeReference<WrapperBean<Any>>() {}.type)
                    wantGiftRecord.postValue(respWepper)
                }

                override fun onError(e: ApiException) {
                    var respWepper: WrapperBean<Any> = WrapperBean()
                    respWepper.code = -1
                    respWepper.msg = e.message
                    wantGiftRecord.postValue(respWepper)
                }
            })
    }

    var modifyRedPackStatus = MutableLiveData<BaseObjectBean<HashMap<String, Any>>>()

    /**
     * The JSON body is built from param when the request is sent, so the eventBean entry added in
     * onSuccess is not part of what went to the server. The caller's map is changed in place, and
     * the entry is added even when the code is non-zero and data is not set.
     */
    fun modifyRedPackStatus(param: HashMap<String, Any>, event: CrazyAdventureModifyStatusEvent) {
        EasyHttp.post(BaseNetWorkAllApi.APP_MODIFY_RED_PACK_STATUS)
            .upJson(Gson().toJson(param))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(response: String?) {
                    var respWepper =
                        Gson().fromJson<WrapperBean<Any>>(response, object : TypeReference<WrapperBean<Any>>() {}.type)
                    var bean = BaseObjectBean<HashMap<String, Any>>()
                    // The event is carried back to observers inside the request parameters
                    param["eventBean"] = event
                    // Only status is copied; msg stays unset on this path, while onError does fill
                    // it.
                    bean.status = respWepper.code
                    if (respWepper.code == 0) {
                        bean.data = param
                        modifyRedPackStatus.postValue(bean)
                    } else {
                        modifyRedPackStatus.postValue(bean)
                    }
                }

                override fun onError(e: ApiException) {
                    var bean = BaseObjectBean<HashMap<String, Any>>()
                    bean.status = -1
                    bean.msg = e.message
                    modifyRedPackStatus.postValue(bean)
                }
            })
    }

    var redPackTask = MutableLiveData<BaseObjectBean<RedPackTaskBean>>()

    /**
     * Uses the same mapping as fetchRedPackInfo: code becomes status, data is copied only on code
     * 0, and msg is not copied on success.
     */
    fun submitRedPackTask(param: HashMap<String, Any>) {
        EasyHttp.post(BaseNetWorkAllApi.APP_SUBMIT_RED_PACK_TASK)
            .upJson(Gson().toJson(param))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(response: String?) {
                    var respWepper =
                        Gson().fromJson<WrapperBean<RedPackTaskBean>>(response, object :
                            TypeReference<WrapperBean<RedPackTaskBean>>() {}.type)
                    val bean: BaseObjectBean<RedPackTaskBean> = BaseObjectBean<RedPackTaskBean>()
                    bean.status = respWepper.code
                    if (respWepper.code == 0) {
                        bean.data = respWepper.data
                        redPackTask.postValue(bean)
                    } else {
                        redPackTask.postValue(bean)
                    }
                }

                // A failure arrives with status -1 and no data, so observers must check status
                // before reading the RedPackTaskBean.
                override fun onError(e: ApiException) {
                    val bean: BaseObjectBean<RedPackTaskBean> = BaseObjectBean<RedPackTaskBean>()
                    bean.status = -1
                    bean.msg = e.message
                    redPackTask.postValue(bean)
                }
            })
    }
}
