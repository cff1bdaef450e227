/*
 * Sends red-packet requests to the server over EasyHttp and publishes each reply through a MutableLiveData
 * holder kept for that operation, which callers get from the matching getter. Each action method
 * turns its parameters into JSON with Gson, posts them, and parses the string reply into a
 * WrapperBean. All but openRedPack then copy code into status of a new BaseObjectBean before
 * setting it as the holder's value. Failures reach the same holder with status or code -1 and the exception
 * message, so every call ends in exactly one value for observers. Create and retry share one
 * endpoint, as do query and refresh, but each keeps its own holder so the two callers never see
 * each other's results.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import com.by.im.event.CrazyAdventureModifyStatusEvent
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.OpenRedPackBean
import com.torteren.secondmoveliveproject.bean.RedPackInfoBean
import com.torteren.secondmoveliveproject.bean.RedPackTaskBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import reflect.TypeReference

class RedPackViewModel : ViewModel() {
    //重试创建红包结果
    private var retryCreateRedPackResult = MutableLiveData<BaseObjectBean<String>>()
    //创建红包结果
    private var createRedPackResult = MutableLiveData<BaseObjectBean<String>>()
    //红包信息刷新结果
    private var redPackInfoRefresh = MutableLiveData<BaseObjectBean<RedPackInfoBean>>()
    //红包信息
    private var redPackInfo = MutableLiveData<BaseObjectBean<RedPackInfoBean>>()
    //开红包结果
    private var openRedPackResult = MutableLiveData<WrapperBean<OpenRedPackBean>>()
    //红包任务提交结果
    private var submitTaskResult = MutableLiveData<BaseObjectBean<RedPackTaskBean>>()
    /**
     * On code 0 this carries the caller's request map back to observers, with the triggering event
     * added under eventBean; on a non-zero code or an error it carries no data.
     */
    private var modifyStatusResult = MutableLiveData<BaseObjectBean<HashMap<String, Any?>>>()

    /**
     * 更新群聊红包状态
     */
    fun modifyRedPackStatus(param: HashMap<String, Any?>, event: CrazyAdventureModifyStatusEvent) {
        // The map is serialized here, before onSuccess adds eventBean to it, so the event object
        // never goes into the request body.
        val requestParams = com.google.gson.Gson().toJson(param)
        EasyHttp.post(BaseNetWorkAllApi.GROUP_MODIFY_RED_PACK_STATUS)
            .upJson(requestParams)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    // The reply's data is parsed as Any? and then ignored; only code is copied
                    // into the result, and msg is not, so a server-side failure reaches observers
                    // with a status but no message.
                    val wrapperBean: WrapperBean<Any?>? =
                        com.google.gson.Gson().fromJson(t, object : TypeReference<WrapperBean<Any?>?>() {}.type)
                    val resultBean = BaseObjectBean<HashMap<String, Any?>>()
                    // 把事件放回参数中，观察者可据此得知是哪次修改的结果
                    param["eventBean"] = event
                    resultBean.status = wrapperBean?.code ?: -1
                    // Example: a reply with code 0 gives status 0 and data set to the caller's own
                    // param map, now holding eventBean; a reply with code 3 gives status 3 and
                    // leaves data unset.
                    if (wrapperBean?.code == 0) {
                        resultBean.data = param
                        modifyStatusResult.setValue(resultBean)
                    } else {
                        modifyStatusResult.setValue(resultBean)
                    }
                }

                // The error path does not attach the event to param, so an observer seeing status
                // -1 gets no eventBean to tell which modification failed.
                override fun onError(e: ApiException) {
                    val resultBean = BaseObjectBean<HashMap<String, Any?>>()
                    resultBean.status = -1
                    resultBean.msg = e.message
                    modifyStatusResult.setValue(resultBean)
                }

            })
    }

    /**
     * Posts to GROUP_CREATE_RED_PACK and reports to createRedPackResult; msg from the reply is
     * copied in both branches, so observers can show the server's reason when code is not 0.
     */
    fun createRedPack(param: HashMap<String, Any?>) {
        val requestParams = com.google.gson.Gson().toJson(param)
        EasyHttp.post(BaseNetWorkAllApi.GROUP_CREATE_RED_PACK)
            .upJson(requestParams)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val wrapperBean: WrapperBean<String>? =
                        com.google.gson.Gson().fromJson(t, object : TypeReference<WrapperBean<String>?>() {}.type)
                    val resultBean = BaseObjectBean<String>()
                    resultBean.status = wrapperBean?.code ?: -1
                    resultBean.msg = wrapperBean?.msg
                    if (wrapperBean?.code == 0) {
                        // On code 0, data is the String the server returned, passed on as-is.
                        resultBean.data = wrapperBean?.data
                        createRedPackResult.setValue(resultBean)
                    } else {
                        createRedPackResult.setValue(resultBean)
                    }
                }

                override fun onError(e: ApiException) {
                    val resultBean = BaseObjectBean<String>()
                    resultBean.status = -1
                    resultBean.msg = e.message
                    createRedPackResult.setValue(resultBean)
                }

            })
    }

    /**
     * Same request and parsing as createRedPack; the only difference is that it reports to
     * retryCreateRedPackResult, so a screen retrying a create can tell its result apart from
     * first-attempt results.
     */
    fun createRedPackRetry(param: HashMap<String, out Any?>) {
        val requestParams = com.google.gson.Gson().toJson(param)
        EasyHttp.post(BaseNetWorkAllApi.GROUP_CREATE_RED_PACK)
            .upJson(requestParams)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val wrapperBean: WrapperBean<String>? =
                        com.google.gson.Gson().fromJson(t, object : TypeReference<WrapperBean<String>?>() {}.type)
                    val resultBean = BaseObjectBean<String>()
                    resultBean.status = wrapperBean?.code ?: -1
                    resultBean.msg = wrapperBean?.msg
                    if (wrapperBean?.code == 0) {
                        resultBean.data = wrapperBean?.data
                        retryCreateRedPackResult.setValue(resultBean)
                    } else {
                        retryCreateRedPackResult.setValue(resultBean)
                    }
                }

                override fun onError(e: ApiException) {
                    val resultBean = BaseObjectBean<String>()
                    resultBean.status = -1
                    resultBean.msg = e.message
                    retryCreateRedPackResult.setValue(resultBean)
                }

            })
    }

    /**
     * Returns the holder instance itself, the same object that queryRedPackInfo feeds.
     */
    fun getRedPackInfo() = redPackInfo

    /**
     * 查询红包信息
     */
    fun queryRedPackInfo(param: HashMap<String, Any?>) {
        // The result's status mirrors the reply code, and data is set only when code is 0; the
        // reply's msg is not carried over, so msg is filled only on the onError path.
        val requestParams = com.google.gson.Gson().toJson(param)
        EasyHttp.post(BaseNetWorkAllApi.APP_RED_PACK_INFO)
            .upJson(requestParams)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val wrapperBean: WrapperBean<RedPackInfoBean>? =
                        com.google.gson.Gson().fromJson(t, object : TypeReference<WrapperBean<RedPackInfoBean>?>() {}.type)
                    val resultBean = BaseObjectBean<RedPackInfoBean>()
                    resultBean.status = wrapperBean?.code ?: -1
                    if (wrapperBean?.code == 0) {
                        resultBean.data = wrapperBean?.data
                        redPackInfo.setValue(resultBean)
                    } else {
                        redPackInfo.setValue(resultBean)
                    }
                }

                override fun onError(e: ApiException) {
                    val resultBean = BaseObjectBean<RedPackInfoBean>()
                    resultBean.status = -1
                    resultBean.msg = e.message
                    redPackInfo.setValue(resultBean)
                }

            })
    }

    fun getSubmitTaskResult() = submitTaskResult

    fun getOpenRedPackResult() = openRedPackResult

    fun getRedPackInfoRefresh() = redPackInfoRefresh

    /**
     * Sends the same request to APP_RED_PACK_INFO as queryRedPackInfo, but its results go to
     * redPackInfoRefresh, so a refresh is observed separately from the initial query.
     */
    fun refreshRedPackInfo(param: HashMap<String, out Any?>) {
        val requestParams = com.google.gson.Gson().toJson(param)
        EasyHttp.post(BaseNetWorkAllApi.APP_RED_PACK_INFO)
            .upJson(requestParams)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val wrapperBean: WrapperBean<RedPackInfoBean>? =
                        com.google.gson.Gson().fromJson(t, object : TypeReference<WrapperBean<RedPackInfoBean>?>() {}.type)
                    val resultBean = BaseObjectBean<RedPackInfoBean>()
                    resultBean.status = wrapperBean?.code ?: -1
                    if (wrapperBean?.code == 0) {
                        resultBean.data = wrapperBean?.data
                        redPackInfoRefresh.setValue(resultBean)
                    } else {
                        redPackInfoRefresh.setValue(resultBean)
                    }
                }

                override fun onError(e: ApiException) {
                    val resultBean = BaseObjectBean<RedPackInfoBean>()
                    resultBean.status = -1
                    resultBean.msg = e.message
                    redPackInfoRefresh.setValue(resultBean)
                }

            })
    }

    fun getModifyStatusResult() = modifyStatusResult

    fun getCreateRedPackResult() = createRedPackResult

    fun getRetryCreateRedPackResult() = retryCreateRedPackResult

    /**
     * Builds its request body itself instead of taking a map, sending packageId under the key
     * packetId.
     */
    fun openRedPack(userId: String, packageId: String) {
        val requestParams = HashMap<String, Any?>()
        requestParams["userId"] = userId
        requestParams["packetId"] = packageId
        val json = com.google.gson.Gson().toJson(requestParams)
        EasyHttp.post(BaseNetWorkAllApi.GROUP_OPEN_RED_PACK)
            .upJson(json)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val result: WrapperBean<OpenRedPackBean> =
                        com.google.gson.Gson().fromJson(t, object : TypeReference<WrapperBean<OpenRedPackBean>?>() {}.type)
                    // Unlike the other calls, the parsed WrapperBean is passed on unchanged, so
                    // observers read code, msg and data directly from the server's reply.
                    openRedPackResult.setValue(result)
                }

                override fun onError(e: ApiException) {
                    // A failure builds an empty WrapperBean with code -1 and the exception
                    // message, leaving data unset, so observers can check code the same way on
                    // both paths.
                    val result = WrapperBean<OpenRedPackBean>()
                    result.code = -1
                    result.msg = e.message
                    openRedPackResult.setValue(result)
                }

            })
    }

    /**
     * Follows the query pattern: status comes from the reply code, RedPackTaskBean data is set
     * only when code is 0, and a failure gives -1 with the exception message.
     */
    fun submitRedPackTask(param: HashMap<String, Any?>) {
        val requestParams = com.google.gson.Gson().toJson(param)
        EasyHttp.post(BaseNetWorkAllApi.GROUP_SUBMIT_RED_PACK_TASK)
            .upJson(requestParams)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val wrapperBean: WrapperBean<RedPackTaskBean>? =
                        com.google.gson.Gson().fromJson(t, object : TypeReference<WrapperBean<RedPackTaskBean>?>() {}.type)
                    val resultBean = BaseObjectBean<RedPackTaskBean>()
                    resultBean.status = wrapperBean?.code ?: -1
                    if (wrapperBean?.code == 0) {
                        resultBean.data = wrapperBean?.data
                        submitTaskResult.setValue(resultBean)
                    } else {
                        submitTaskResult.setValue(resultBean)
                    }
                }

                override fun onError(e: ApiException) {
                    val resultBean = BaseObjectBean<RedPackTaskBean>()
                    resultBean.status = -1
                    resultBean.msg = e.message
                    submitTaskResult.setValue(resultBean)
                }

            })
    }
}
