/*
 * The match and call requests of the message tabs and the match offer dialog. The two status
 * calls are heartbeats whose replies nobody reads; startVideoCall and requestMatch decode the
 * reply into WrapperBean with Gson and post it to their LiveData, and a transport error posts a
 * WrapperBean with code -1 and the exception message instead.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.by.im.message.ImAutoMatchMessage
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import reflect.TypeReference
import android.app.Activity
import com.tencent.qcloud.tuicore.util.ToastUtil
import app.videocall.ChatLauncher
import com.torteren.secondmoveliveproject.bean.VideoWallBean

class MatchViewModel : ViewModel() {

    /** Whether the callee can be video-called now: code 0 yes, else msg says why not. */
    val callResult = MutableLiveData<WrapperBean<Any>>()

    private val matchData = MutableLiveData<WrapperBean<ImAutoMatchMessage>>()

    /** The match offer asked for by requestMatch. */
    fun getMatchResult(): MutableLiveData<WrapperBean<ImAutoMatchMessage>> = matchData

    /** Tells the server the user is online ("1") or not ("2"). */
    fun updateOnlineStatus(status: String) {
        postStatus(BaseNetWorkAllApi.updateOnlineStatus, status)
    }

    /** Tells the server the user takes match offers ("1") or not ("2"). */
    fun updateMatchStatus(status: String) {
        postStatus(BaseNetWorkAllApi.updateMatchStatus, status)
    }

    private fun postStatus(url: String, status: String) {
        EasyHttp.post(url)
            .params("status", status)
            .execute(object : SimpleCallBack<String?>() {
                override fun onSuccess(t: String?) {
                }

                override fun onError(e: ApiException?) {
                    e?.printStackTrace()
                }
            })
    }

    /** Asks whether the user with this usercode can take a video call; the answer goes to callResult. */
    fun startVideoCall(usercode: String) {
        load(BaseNetWorkAllApi.startVideoCall, callResult, "usercode" to usercode)
    }

    /** Asks for another match offer; it goes to getMatchResult(). */
    fun requestMatch() {
        load(BaseNetWorkAllApi.requestMatch, matchData)
    }

    /**
     * Joins the speed match with the type ("1" video, "2" voice); the offer found comes as an IM
     * custom_matching message, and the reply goes to getMatchResult() too.
     */
    fun startMatch(type: String) {
        load(BaseNetWorkAllApi.startMatch, matchData, "type" to type)
    }

    /** Posts params to url and the decoded reply (or the transport error) to target. */
    private inline fun <reified T> load(url: String, target: MutableLiveData<WrapperBean<T>>, vararg params: Pair<String, String>) {
        EasyHttp.post(url)
            .params(mapOf(*params))
            .execute(object : SimpleCallBack<String?>() {
                override fun onSuccess(t: String?) {
                    target.postValue(Gson().fromJson(t, object : TypeReference<WrapperBean<T>>() {}.type))
                }

                override fun onError(e: ApiException?) {
                    target.postValue(failure(e))
                }
            })
    }

    private fun <T> failure(e: ApiException?): WrapperBean<T> {
        val result = WrapperBean<T>()
        result.code = -1
        result.msg = e?.message
        return result
    }

    private val videos = MutableLiveData<WrapperBean<ArrayList<VideoWallBean>>>()

    /** The video wall pages asked for by loadVideos. */
    fun getVideos(): MutableLiveData<WrapperBean<ArrayList<VideoWallBean>>> = videos

    /** Asks for one page of the video wall, filtered by keyword; it goes to getVideos(). */
    fun loadVideos(keyword: String, page: Int) {
        load(BaseNetWorkAllApi.APP_RECOMMEND_VIDEO_WALL_LIST, videos, "keyword" to keyword, "page" to page.toString())
    }

    /** Asks for one page of the video wall beginning with the videos of userId (empty: none first); it goes to getVideos(). */
    fun loadVideoWall(userId: String, page: Int) {
        load(BaseNetWorkAllApi.APP_RECOMMEND_VIDEO_WALL_LIST, videos, "userId" to userId, "page" to page.toString())
    }

    /** Video-calls the user (usercode, id) if the server allows it, else toasts why not. */
    fun startCall(usercode: String, id: String, activity: Activity) {
        EasyHttp.post(BaseNetWorkAllApi.startVideoCall)
            .params("usercode", usercode)
            .execute(object : SimpleCallBack<String?>() {
                override fun onSuccess(t: String?) {
                    val result: WrapperBean<Any> =
                        Gson().fromJson(t, object : TypeReference<WrapperBean<Any>>() {}.type)
                    if (result.code == 0) {
                        ChatLauncher.startVideoCall(activity, id, usercode)
                    } else {
                        ToastUtil.toastShortMessage(result.msg)
                    }
                }

                override fun onError(e: ApiException?) {
                    ToastUtil.toastShortMessage(e?.message)
                }
            })
    }
}
