/*
 * Backs the group screens: each public method turns a user action or screen load into a JSON POST
 * to one backend endpoint and publishes the outcome through LiveData. A method builds a HashMap of
 * request fields, serializes it with Gson and posts it through EasyHttp. In the SimpleCallBack, it
 * parses the response string against a matching TypeReference subclass and hands the result to the
 * field for that endpoint. Failures reported to onError become a WrapperBean with code -1 and the
 * exception's message. The methods share no state besides these fields and need no call order, but
 * several read the signed-in user's id from UserInfoHelper at call time.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.bean.group.GroupMember
import com.torteren.secondmoveliveproject.bean.group.GroupPreviewBean
import com.torteren.secondmoveliveproject.bean.group.GroupStatisticsBean
import com.torteren.secondmoveliveproject.bean.group.JoinGroupCheckBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import reflect.TypeReference

/**
 * Holds one public MutableLiveData per endpoint, and each request method writes only its own
 * field, on both success and failure. An observer of a field therefore always receives a wrapper
 * and must check code, where -1 marks a local request failure, rather than expecting a thrown
 * error.
 */
class CrowdHomeViewModel : ViewModel() {
    
    /**
     * Written only by loadGroupInfo, with the server wrapper parsed as GroupInfoBean or with a
     * code -1 wrapper on failure.
     */
    val groupInfo = MutableLiveData<WrapperBean<GroupInfoBean>>()
    
    
    /**
     * Written only by modifyGroupInfo. It has the same bean type as groupInfo but is kept
     * separate, so an edit result never reaches observers of the initial load.
     */
    val infoModify = MutableLiveData<WrapperBean<GroupInfoBean>>()
    
    
    /**
     * Written by applyFreeJoin. The payload is parsed untyped as Any, so observers can rely only
     * on code and msg.
     */
    val freeJoin = MutableLiveData<WrapperBean<Any>>()
    
    
    /**
     * Written by loadJoinApplies with only the page that was requested; nothing here appends pages
     * together, so any accumulation belongs to the observer.
     */
    val joinApplies = MutableLiveData<WrapperBean<ArrayList<JoinGroupCheckBean>>>()
    
    
    /**
     * Written by applyPayJoin; the payload is untyped.
     */
    val payJoin = MutableLiveData<WrapperBean<Any>>()
    
    
    /**
     * Written by publishNotice.
     */
    val notice = MutableLiveData<WrapperBean<Any>>()
    
    
    /**
     * Written by markNoticeRead.
     */
    val noticeRead = MutableLiveData<WrapperBean<Any>>()
    
    
    /**
     * Written by loadMembers, which always asks for the first page of up to 500 entries.
     */
    val members = MutableLiveData<WrapperBean<ArrayList<GroupMember>>>()
    
    
    /**
     * Written by forbidMember. On success its data is always the Int the caller passed in, never
     * the server's payload.
     */
    val forbid = MutableLiveData<WrapperBean<Any>>()
    
    
    /**
     * Written by liftMember. On success its data is replaced by the caller's Int in the same way
     * as forbid.
     */
    val lift = MutableLiveData<WrapperBean<Any>>()
    
    
    /**
     * Written by removeMember.
     */
    val remove = MutableLiveData<WrapperBean<Any>>()
    
    
    /**
     * Written by agreeJoin.
     */
    val agree = MutableLiveData<WrapperBean<Any>>()
    
    
    /**
     * Written by rejectJoin.
     */
    val reject = MutableLiveData<WrapperBean<Any>>()
    
    
    /**
     * Written by loadStatistics.
     */
    val statistics = MutableLiveData<WrapperBean<GroupStatisticsBean>>()
    /**
     * Written by loadGroupPreview, one page of 10 at a time.
     */
    val preview = MutableLiveData<WrapperBean<GroupPreviewBean>>()
    
    
    /**
     * Written by loadApplyNum, with the payload parsed as an Int.
     */
    val applyNum = MutableLiveData<WrapperBean<Int>>()
    
    
    /**
     * Written by quitGroup.
     */
    val quit = MutableLiveData<WrapperBean<Any>>()
    
    /**
     * Sends the current user's id together with groupId, which the server receives under the key
     * shortId, not societyId.
     */
    fun applyFreeJoin(groupId: String) {
        val params = HashMap<String, Any>()
        // The two !! assertions make stored user info with non-null data a precondition: without
        // it a NullPointerException is thrown on the calling thread and no request is sent.
        params["userId"] = UserInfoHelper.getUserInfo(BaseAppLication.getContext())!!.data!!.id
        params["shortId"] = groupId
        EasyHttp.post(BaseNetWorkAllApi.APPLY_GROUP_FREE_JOIN)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    // The response is parsed with FreeJoinType so Gson knows the full generic
                    // target type rather than an erased WrapperBean.
                    freeJoin.postValue(Gson().fromJson(s, FreeJoinType().type))
                }
                
                override fun onError(e: ApiException) {
                    // Every failure path builds a fresh wrapper with code -1, so observers can
                    // tell a local request failure apart from any code the server itself returns.
                    val error = WrapperBean<Any>()
                    error.code = -1
                    error.msg = e.message
                    freeJoin.postValue(error)
                }
            })
    }
    
    /**
     * Same request shape as applyFreeJoin plus type, which is forwarded as an integer without
     * checks.
     */
    fun applyPayJoin(groupId: String, type: Int) {
        val params = HashMap<String, Any>()
        params["userId"] = UserInfoHelper.getUserInfo(BaseAppLication.getContext())!!.data!!.id
        params["shortId"] = groupId
        params["type"] = type
        EasyHttp.post(BaseNetWorkAllApi.APPLY_GROUP_PAY_JOIN)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    payJoin.postValue(Gson().fromJson(s, PayJoinType().type))
                }
                
                override fun onError(e: ApiException) {
                    val error = WrapperBean<Any>()
                    error.code = -1
                    error.msg = e.message
                    payJoin.postValue(error)
                }
            })
    }
    
    /**
     * Sends societyId, userId and otherId exactly as given; data is never sent and only comes back
     * inside the success result.
     */
    fun liftMember(societyId: String, userId: String, otherId: String, data: Int) {
        val params = HashMap<String, Any>()
        params["societyId"] = societyId
        params["userId"] = userId
        params["otherId"] = otherId
        EasyHttp.post(BaseNetWorkAllApi.APP_GROUP_LIFT)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    val result = Gson().fromJson<WrapperBean<Any>>(
                        s,
                        LiftType().type
                    )
                    // hand the caller's value back with the result
                    result.data = data
                    // For example, calling with data = 3 makes the emitted wrapper's data 3,
                    // whatever the response body held, so an observer can tell which of its calls
                    // this result answers.
                    lift.postValue(result)
                }
                
                // The failure wrapper carries no echo of data.
                override fun onError(e: ApiException) {
                    val error = WrapperBean<Any>()
                    error.code = -1
                    error.msg = e.message
                    lift.postValue(error)
                }
            })
    }
    
    /**
     * Unlike the join and quit calls, the acting user's id comes from the caller here rather than
     * from UserInfoHelper.
     */
    fun removeMember(societyId: String, userId: String, otherId: String) {
        val params = HashMap<String, Any>()
        params["societyId"] = societyId
        params["userId"] = userId
        params["otherId"] = otherId
        EasyHttp.post(BaseNetWorkAllApi.APP_GROUP_REMOVE)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    remove.postValue(
                        Gson().fromJson<WrapperBean<Any>>(
                            s,
                            RemoveType().type
                        )
                    )
                }
                
                override fun onError(e: ApiException) {
                    val error = WrapperBean<Any>()
                    error.code = -1
                    error.msg = e.message
                    remove.postValue(error)
                }
            })
    }
    
    /**
     * The group is sent under the key groupId, as in markNoticeRead, while the member-management
     * calls use societyId. Title and content are posted without length or empty checks.
     */
    fun publishNotice(
        groupId: String,
        userId: String,
        noticeTitle: String,
        noticeContent: String
    ) {
        val params = HashMap<String, Any>()
        params["groupId"] = groupId
        params["userId"] = userId
        params["noticeTitle"] = noticeTitle
        params["noticeContent"] = noticeContent
        EasyHttp.post(BaseNetWorkAllApi.APP_GROUP_NOTICE)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    notice.postValue(
                        Gson().fromJson<WrapperBean<Any>>(
                            s,
                            NoticeType().type
                        )
                    )
                }
                
                override fun onError(e: ApiException) {
                    val error = WrapperBean<Any>()
                    error.code = -1
                    error.msg = e.message
                    notice.postValue(error)
                }
            })
    }
    
    /**
     * The caller's groupId is sent under societyId, paired with the stored user's id and subject
     * to the same non-null precondition.
     */
    fun quitGroup(groupId: String) {
        val params = HashMap<String, Any>()
        params["userId"] = UserInfoHelper.getUserInfo(BaseAppLication.getContext())!!.data!!.id
        params["societyId"] = groupId
        EasyHttp.post(BaseNetWorkAllApi.APPLY_QUIT_GROUP)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    quit.postValue(Gson().fromJson(s, QuitType().type))
                }
                
                override fun onError(e: ApiException) {
                    val error = WrapperBean<Any>()
                    error.code = -1
                    error.msg = e.message
                    quit.postValue(error)
                }
            })
    }
    
    /**
     * Posts the group and user ids as given, with no read-state tracked locally.
     */
    fun markNoticeRead(groupId: String, userId: String) {
        val params = HashMap<String, Any>()
        params["groupId"] = groupId
        params["userId"] = userId
        EasyHttp.post(BaseNetWorkAllApi.APP_GROUP_NOTICE_READ)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    noticeRead.postValue(
                        Gson().fromJson<WrapperBean<Any>>(
                            s,
                            NoticeReadType().type
                        )
                    )
                }
                
                override fun onError(e: ApiException) {
                    val error = WrapperBean<Any>()
                    error.code = -1
                    error.msg = e.message
                    noticeRead.postValue(error)
                }
            })
    }
    
    /**
     * Identifies the application only by applyId, with the current user's id as the actor. The
     * same shape is used by agreeJoin, which differs only in endpoint, target field and type
     * class.
     */
    fun rejectJoin(applyId: Int) {
        val params = HashMap<String, Any>()
        params["userId"] = UserInfoHelper.getUserInfo(BaseAppLication.getContext())!!.data!!.id
        params["applyId"] = applyId
        EasyHttp.post(BaseNetWorkAllApi.APPLY_REJECT_JOIN_GROUP)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    reject.postValue(
                        Gson().fromJson<WrapperBean<Any>>(
                            s,
                            RejectType().type
                        )
                    )
                }
                
                override fun onError(e: ApiException) {
                    val error = WrapperBean<Any>()
                    error.code = -1
                    error.msg = e.message
                    reject.postValue(error)
                }
            })
    }
    
    /**
     * Mirror of rejectJoin, posting to the agree endpoint and emitting to agree.
     */
    fun agreeJoin(applyId: Int) {
        val params = HashMap<String, Any>()
        params["userId"] = UserInfoHelper.getUserInfo(BaseAppLication.getContext())!!.data!!.id
        params["applyId"] = applyId
        EasyHttp.post(BaseNetWorkAllApi.APPLY_AGREE_JOIN_GROUP)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    agree.postValue(
                        Gson().fromJson<WrapperBean<Any>>(
                            s,
                            AgreeJoinType().type
                        )
                    )
                }
                
                override fun onError(e: ApiException) {
                    val error = WrapperBean<Any>()
                    error.code = -1
                    error.msg = e.message
                    agree.postValue(error)
                }
            })
    }
    
    /**
     * Forwards page unchanged, so page numbering and the first-page value follow the server's
     * convention.
     */
    fun loadJoinApplies(groupId: String, page: Int) {
        val params = HashMap<String, Any>()
        params["userId"] = UserInfoHelper.getUserInfo(BaseAppLication.getContext())!!.data!!.id
        params["societyId"] = groupId
        params["page"] = page
        EasyHttp.post(BaseNetWorkAllApi.APPLY_APPLY_JOIN_LIST)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    joinApplies.postValue(
                        Gson().fromJson(
                            s,
                            JoinApplyListType().type
                        )
                    )
                }
                
                override fun onError(e: ApiException) {
                    val error = WrapperBean<ArrayList<JoinGroupCheckBean>>()
                    error.code = -1
                    error.msg = e.message
                    joinApplies.postValue(error)
                }
            })
    }
    
    /**
     * hour travels as a String exactly as given, and data is handled the same way as in
     * liftMember: it is kept out of the request and echoed back on success.
     */
    fun forbidMember(
        societyId: String,
        userId: String,
        otherId: String,
        hour: String,
        data: Int
    ) {
        val params = HashMap<String, Any>()
        params["societyId"] = societyId
        params["userId"] = userId
        params["otherId"] = otherId
        params["hour"] = hour
        EasyHttp.post(BaseNetWorkAllApi.APP_GROUP_FORBID)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    val result = Gson().fromJson<WrapperBean<Any>>(
                        s,
                        ForbidType().type
                    )
                    // hand the caller's value back with the result
                    result.data = data
                    // With data = 7, observers receive a wrapper whose data is 7 even when the
                    // server returned its own payload.
                    forbid.postValue(result)
                }
                
                override fun onError(e: ApiException) {
                    val error = WrapperBean<Any>()
                    error.code = -1
                    error.msg = e.message
                    forbid.postValue(error)
                }
            })
    }
    
    /**
     * Takes both ids from the caller and requests one page of the preview.
     */
    fun loadGroupPreview(userId: String, societyId: String, page: Int) {
        val params = HashMap<String, Any>()
        params["userId"] = userId
        params["societyId"] = societyId
        params["page"] = page
        // The page size is fixed at 10, so page 2 covers entries 11 to 20 when the server counts
        // pages from 1.
        params["pageSize"] = 10
        EasyHttp.post(BaseNetWorkAllApi.GROUP_PREVIEW_DETAIL)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    preview.postValue(
                        Gson().fromJson(
                            s,
                            PreviewType().type
                        )
                    )
                }
                
                override fun onError(e: ApiException) {
                    val error = WrapperBean<GroupPreviewBean>()
                    error.code = -1
                    error.msg = e.message
                    preview.postValue(error)
                }
            })
    }
    
    /**
     * Sends only societyId, with no user id, so the count does not depend on the signed-in user.
     */
    fun loadApplyNum(societyId: String) {
        val params = HashMap<String, Any>()
        params["societyId"] = societyId
        EasyHttp.post(BaseNetWorkAllApi.GROUP_APPLY_NUM)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    applyNum.postValue(
                        Gson().fromJson(
                            s,
                            ApplyNumType().type
                        )
                    )
                }
                
                override fun onError(e: ApiException) {
                    val error = WrapperBean<Int>()
                    error.code = -1
                    error.msg = e.message
                    applyNum.postValue(error)
                }
            })
    }
    
    /**
     * Looks the group up by shortId for the current user. This is the call that fills groupInfo,
     * which modifyGroupInfo's results never overwrite.
     */
    fun loadGroupInfo(groupId: String) {
        val params = HashMap<String, Any>()
        params["userId"] = UserInfoHelper.getUserInfo(BaseAppLication.getContext())!!.data!!.id
        params["shortId"] = groupId
        EasyHttp.post(BaseNetWorkAllApi.APPLY_GROUP_INFO)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    groupInfo.postValue(
                        Gson().fromJson(
                            s,
                            GroupInfoType().type
                        )
                    )
                }
                
                override fun onError(e: ApiException) {
                    val error = WrapperBean<GroupInfoBean>()
                    error.code = -1
                    error.msg = e.message
                    groupInfo.postValue(error)
                }
            })
    }
    
    /**
     * The caller builds the whole request map, including any user id; it is serialized as-is, with
     * no keys added or checked.
     */
    fun modifyGroupInfo(params: java.util.HashMap<String, Any>) {
        EasyHttp.post(BaseNetWorkAllApi.APPLY_GROUP_INFO_MODIFY)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    infoModify.postValue(
                        Gson().fromJson(
                            s,
                            InfoModifyType().type
                        )
                    )
                }
                
                override fun onError(e: ApiException) {
                    val error = WrapperBean<GroupInfoBean>()
                    error.code = -1
                    error.msg = e.message
                    infoModify.postValue(error)
                }
            })
    }
    
    /**
     * Fetches all members in one request instead of paging.
     */
    fun loadMembers(groupId: String, userId: String) {
        val params = HashMap<String, Any>()
        params["societyId"] = groupId
        params["userId"] = userId
        // With page fixed at 1 and pageSize at 500, a group with more than 500 members yields only
        // the first 500, because no later page is requested.
        params["pageSize"] = 500
        params["page"] = 1
        EasyHttp.post(BaseNetWorkAllApi.APP_GROUP_MEMBER)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    members.postValue(
                        Gson().fromJson(
                            s,
                            MembersType().type
                        )
                    )
                }
                
                override fun onError(e: ApiException) {
                    val error = WrapperBean<ArrayList<GroupMember>>()
                    error.code = -1
                    error.msg = e.message
                    members.postValue(error)
                }
            })
    }
    
    /**
     * Like modifyGroupInfo, this posts a caller-built map unchanged and parses the reply as
     * GroupStatisticsBean.
     */
    fun loadStatistics(params: java.util.HashMap<String, Any>) {
        EasyHttp.post(BaseNetWorkAllApi.GROUP_STATISTICS)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(s: String?) {
                    statistics.postValue(
                        Gson().fromJson(
                            s,
                            StatisticsType().type
                        )
                    )
                }
                
                override fun onError(e: ApiException) {
                    val error = WrapperBean<GroupStatisticsBean>()
                    error.code = -1
                    error.msg = e.message
                    statistics.postValue(error)
                }
            })
    }
    
    /**
     * Each nested subclass pins the generic WrapperBean type for one endpoint, and its type is
     * passed to Gson's fromJson. Several share the identical WrapperBean<Any> shape yet remain
     * separate classes, one per endpoint.
     */
    class AgreeJoinType : TypeReference<WrapperBean<Any>>()
    /**
     * Needed so that Gson builds JoinGroupCheckBean elements inside the list instead of generic
     * maps.
     */
    class JoinApplyListType : TypeReference<WrapperBean<ArrayList<JoinGroupCheckBean>>>()
    class ForbidType : TypeReference<WrapperBean<Any>>()
    class PreviewType : TypeReference<WrapperBean<GroupPreviewBean>>()
    /**
     * Parses data as an Int, so a response whose data is not a number fails parsing.
     */
    class ApplyNumType : TypeReference<WrapperBean<Int>>()
    class GroupInfoType : TypeReference<WrapperBean<GroupInfoBean>>()
    class InfoModifyType : TypeReference<WrapperBean<GroupInfoBean>>()
    /**
     * Keeps the GroupMember element type for the list that loadMembers emits.
     */
    class MembersType : TypeReference<WrapperBean<ArrayList<GroupMember>>>()
    class StatisticsType : TypeReference<WrapperBean<GroupStatisticsBean>>()
    /**
     * Used by applyFreeJoin; the classes below serve the remaining untyped endpoints one each.
     */
    class FreeJoinType : TypeReference<WrapperBean<Any>>()
    class PayJoinType : TypeReference<WrapperBean<Any>>()
    class LiftType : TypeReference<WrapperBean<Any>>()
    class RemoveType : TypeReference<WrapperBean<Any>>()
    class NoticeType : TypeReference<WrapperBean<Any>>()
    class QuitType : TypeReference<WrapperBean<Any>>()
    class NoticeReadType : TypeReference<WrapperBean<Any>>()
    class RejectType : TypeReference<WrapperBean<Any>>()
}
