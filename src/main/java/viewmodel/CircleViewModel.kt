/*
 * Sends the circle requests: circle lists, detail, create and edit, join and pay, members,
 * guards, orders, visitors, and the circle posts with their likes and comments. Each request is
 * one EasyHttp POST with the access token and timestamp; the reply {code, msg, data} is parsed
 * with Gson into a WrapperBean and posted to the MutableLiveData kept for it. A failed request
 * posts a WrapperBean with code -1 and the exception message instead.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.ToNumberPolicy
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.SearchAllBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleCommentBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicRequest
import com.torteren.secondmoveliveproject.bean.circle.CircleGuardBean
import com.torteren.secondmoveliveproject.bean.circle.CircleMember
import com.torteren.secondmoveliveproject.bean.circle.CircleOrderBean
import com.torteren.secondmoveliveproject.bean.circle.CircleVisitorBean
import com.torteren.secondmoveliveproject.bean.circle.CircleWXStatusBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import reflect.TypeReference
import java.lang.reflect.Type

class CircleViewModel : ViewModel() {

    /** A topic of a circle, offered when a post is written. */
    class TopicBean {
        var content: String = ""
    }

    // Untyped data (WrapperBean<Any>) keeps whole numbers whole, so a like reply "1" reads back
    // as "1" and not "1.0".
    private val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

    // The circle the detail screen shows.
    private var circleId = ""

    // region circles
    /** Every circle list: the paged joined/created lists and the user's own circles. */
    val circleListData = MutableLiveData<WrapperBean<ArrayList<CircleBean>>>()
    val circleDetail = MutableLiveData<WrapperBean<CircleBean>>()
    val createCircleData = MutableLiveData<WrapperBean<CircleBean>>()
    val modifyCircleData = MutableLiveData<WrapperBean<CircleBean>>()
    private val updateCircleData = MutableLiveData<WrapperBean<CircleBean>>()
    private val tagsData = MutableLiveData<WrapperBean<ArrayList<String>>>()
    private val noticeData = MutableLiveData<WrapperBean<Any>>()
    private val quitData = MutableLiveData<WrapperBean<Any>>()
    private val disbandCodeData = MutableLiveData<WrapperBean<Any>>()
    private val masterAuthData = MutableLiveData<WrapperBean<Any>>()
    val circleLiveData = MutableLiveData<WrapperBean<CircleBean>>()
    val searchLiveData = MutableLiveData<WrapperBean<SearchAllBean>>()
    private val visitedData = MutableLiveData<WrapperBean<ArrayList<CircleVisitorBean>>>()
    private val visitorData = MutableLiveData<WrapperBean<ArrayList<CircleVisitorBean>>>()
    // endregion

    // region join, pay, guards, members, orders
    private val joinData = MutableLiveData<WrapperBean<Any>>()
    /** Pay orders for joining a circle and for a guard plan. */
    val payData = MutableLiveData<WrapperBean<Any>>()
    private val wechatStatusData = MutableLiveData<WrapperBean<CircleWXStatusBean>>()
    /** WeChat pay orders; payForDynamic posts its Alipay orders here too. */
    val wxPayLiveData = MutableLiveData<WrapperBean<Any>>()
    private val alipayData = MutableLiveData<WrapperBean<Any>>()
    private val guardListData = MutableLiveData<WrapperBean<ArrayList<CircleGuardBean>>>()
    private val modifyGuardData = MutableLiveData<WrapperBean<Any>>()
    val memberList = MutableLiveData<WrapperBean<ArrayList<CircleMember>>>()
    val memberRole = MutableLiveData<WrapperBean<Any>>()
    val memberState = MutableLiveData<WrapperBean<Any>>()
    val memberDelete = MutableLiveData<WrapperBean<Any>>()
    private val orderListData = MutableLiveData<WrapperBean<ArrayList<CircleOrderBean>>>()
    // endregion

    // region posts
    private val dynamicListData = MutableLiveData<WrapperBean<ArrayList<CircleDynamicBean>>>()
    /** Like replies; data is the post's new action. */
    val dynamicLikedLiveData = MutableLiveData<WrapperBean<Any>>()
    val dynamicUnlikedLiveData = MutableLiveData<WrapperBean<Any>>()
    private val dynamicUpdateData = MutableLiveData<WrapperBean<Any>>()
    private val dynamicPostData = MutableLiveData<WrapperBean<Any>>()
    private val deleteData = MutableLiveData<WrapperBean<Any>>()
    private val topicData = MutableLiveData<WrapperBean<ArrayList<TopicBean>>>()
    private val submitData = MutableLiveData<WrapperBean<Any>>()
    val dynamicLiveData = MutableLiveData<WrapperBean<CircleDynamicBean>>()
    val viewCountLiveData = MutableLiveData<WrapperBean<Any>>()
    val commentsLiveData = MutableLiveData<WrapperBean<ArrayList<CircleCommentBean>>>()
    val commentSentLiveData = MutableLiveData<WrapperBean<Any>>()
    val commentLikedLiveData = MutableLiveData<WrapperBean<Any>>()
    val commentUnlikedLiveData = MutableLiveData<WrapperBean<Any>>()
    // endregion

    // region circle lists

    /** Paged circles of a user: {userId, page, pageSize, type 1 joined / 2 created}. */
    fun requestCircleList(params: Map<String, Any?>) {
        send(BaseNetWorkAllApi.CIRCLE_LIST, params, wrapperOf<ArrayList<CircleBean>>(), circleListData)
    }

    /** The current user's joined circles, page by page. */
    fun loadJoined(page: Int, pageSize: Int) {
        requestCircleList(mapOf("userId" to currentUserId(), "page" to page, "pageSize" to pageSize, "type" to 1))
    }

    /** All circles the current user is in (joined or created), to pick one for a post. */
    fun loadCircleList() {
        send(BaseNetWorkAllApi.CIRCLE_MY_LIST, mapOf("userId" to currentUserId()),
            wrapperOf<ArrayList<CircleBean>>(), circleListData)
    }

    /** {userId, content}: the circle with that number and the users matching it. */
    fun searchCircles(params: Map<String, Any?>) {
        post(BaseNetWorkAllApi.CIRCLE_SEARCH, params, object : SimpleCallBack<String>() {
            override fun onSuccess(s: String?) {
                val reply = gson.fromJson<WrapperBean<JsonObject>>(s, wrapperOf<JsonObject>())
                val circle = WrapperBean<CircleBean>()
                circle.code = reply.code
                circle.msg = reply.msg
                // No match comes back as a circle with id 0.
                val found = reply.data?.get("circle")
                circle.data = if (found == null || found.isJsonNull) CircleBean()
                    else gson.fromJson(found, CircleBean::class.java)
                circleLiveData.postValue(circle)
                if (reply.code == 0) {
                    val search = WrapperBean<SearchAllBean>()
                    search.code = reply.code
                    search.msg = reply.msg
                    search.data = gson.fromJson(reply.data, SearchAllBean::class.java)
                    searchLiveData.postValue(search)
                }
            }

            // Reported once, through the circle result.
            override fun onError(e: ApiException) {
                circleLiveData.postValue(failure(e))
            }
        })
    }

    /** Circles the user visited lately. */
    fun loadVisitors(page: Int, pageSize: Int, userId: String) {
        send(BaseNetWorkAllApi.CIRCLE_VISITED_LIST, mapOf("page" to page, "pageSize" to pageSize, "userId" to userId),
            wrapperOf<ArrayList<CircleVisitorBean>>(), visitedData)
    }

    /** Who visited the circle. */
    fun loadVisitors(page: Int, pageSize: Int, userId: String, circleId: String) {
        send(BaseNetWorkAllApi.CIRCLE_VISITOR_LIST,
            mapOf("page" to page, "pageSize" to pageSize, "userId" to userId, "groupId" to circleId),
            wrapperOf<ArrayList<CircleVisitorBean>>(), visitorData)
    }

    fun visitorsData() = visitedData

    fun getVisitorList() = visitorData

    // endregion

    // region circle detail and settings

    /** The circle as the user sees it (isJoin, role, what is bought). */
    fun loadCircleDetail(userId: String, circleId: String) {
        send(BaseNetWorkAllApi.CIRCLE_DETAIL, mapOf("userId" to userId, "groupId" to circleId),
            wrapperOf<CircleBean>(), circleDetail)
    }

    fun setCircleId(id: String) {
        circleId = id
    }

    /** Marks the circle's notice as read; nothing reads the reply. */
    fun readNotice(circleId: String, userId: String) {
        send(BaseNetWorkAllApi.CIRCLE_NOTICE_READ, mapOf("groupId" to circleId, "userId" to userId),
            wrapperOf<Any>(), MutableLiveData<WrapperBean<Any>>())
    }

    fun updateNotice(circleId: String, userId: String, title: String, content: String) {
        send(BaseNetWorkAllApi.CIRCLE_NOTICE_UPDATE,
            mapOf("groupId" to circleId, "userId" to userId, "noticeTitle" to title, "noticeContent" to content),
            wrapperOf<Any>(), noticeData)
    }

    fun noticeUpdateResult() = noticeData

    /** Saves the whole circle; the reply is the circle as stored. */
    fun updateCircle(circle: CircleBean) {
        send(BaseNetWorkAllApi.CIRCLE_UPDATE, beanParams(circle), wrapperOf<CircleBean>(), updateCircleData)
    }

    fun updateCircleResult() = updateCircleData

    /** The tags a circle can be filed under. */
    fun requestCircleTags() {
        send(BaseNetWorkAllApi.CIRCLE_TAGS, emptyMap(), wrapperOf<ArrayList<String>>(), tagsData)
    }

    fun circleTagData() = tagsData

    /** Quits the circle; the owner disbands it, with the code sent to his phone. */
    fun quitCircle(circleId: String, userId: String, code: String = "") {
        val params = hashMapOf<String, Any?>("groupId" to circleId, "userId" to userId)
        if (code.isNotEmpty()) params["code"] = code
        send(BaseNetWorkAllApi.CIRCLE_QUIT, params, wrapperOf<Any>(), quitData)
    }

    fun getQuitCircleResult() = quitData

    /** Sends the code that disbanding a circle asks for. */
    fun requestDisbandCode(phone: String) {
        send(BaseNetWorkAllApi.CIRCLE_DISBAND_CODE, mapOf("phone" to phone), wrapperOf<Any>(), disbandCodeData)
    }

    fun getDisbandCode() = disbandCodeData

    // endregion

    // region create and edit

    /** Creates a circle (3-step wizard): name, cover, price, class, background, video, intro. */
    fun createSmallCircle(params: Map<String, Any?>) {
        send(BaseNetWorkAllApi.CIRCLE_CREATE, params, wrapperOf<CircleBean>(), createCircleData)
    }

    /** Edits the circle named by groupId. */
    fun modifyCircle(params: Map<String, Any?>) {
        send(BaseNetWorkAllApi.CIRCLE_MODIFY, params, wrapperOf<CircleBean>(), modifyCircleData)
    }

    /** Application to become a circle owner. */
    fun submitAuth(params: Map<String, Any?>) {
        send(BaseNetWorkAllApi.CIRCLE_MASTER_AUTH, params, wrapperOf<Any>(), masterAuthData)
    }

    fun submitMasterAuth() = masterAuthData

    // endregion

    // region join and pay

    /** Joins a free circle. */
    fun joinMoneyCircle(circleId: String, userId: String) {
        send(BaseNetWorkAllApi.CIRCLE_JOIN, mapOf("groupId" to circleId, "userId" to userId), wrapperOf<Any>(), joinData)
    }

    fun getJoinData() = joinData

    /** Order for joining a paid circle; payType 1 Alipay, 2 WeChat. */
    fun joinCircle(circleId: String, userId: String, payType: Int) {
        send(BaseNetWorkAllApi.CIRCLE_JOIN_PAY, mapOf("groupId" to circleId, "userId" to userId, "type" to payType),
            wrapperOf<Any>(), payData)
    }

    /** Order for a guard plan (1 month, 2 year, 3 forever). */
    fun submitPay(circleId: String, userId: String, type: Int, plan: Int) {
        send(BaseNetWorkAllApi.CIRCLE_GUARD_PAY,
            mapOf("groupId" to circleId, "userId" to userId, "type" to type, "vipType" to plan),
            wrapperOf<Any>(), payData)
    }

    /** Whether the user has bought the owner's WeChat number. */
    fun joinCircle(userId: String, circleId: String) {
        send(BaseNetWorkAllApi.CIRCLE_WECHAT_STATUS, mapOf("userId" to userId, "groupId" to circleId),
            wrapperOf<CircleWXStatusBean>(), wechatStatusData)
    }

    fun wechatStatusLive() = wechatStatusData

    /** Order for the owner's WeChat number; type 1 goes to alipayData, else wxPayLiveData. */
    fun payTrends(circleId: String, userId: String, type: Int) {
        send(BaseNetWorkAllApi.CIRCLE_WECHAT_PAY, mapOf("groupId" to circleId, "userId" to userId, "type" to type),
            wrapperOf<Any>(), if (type == 1) alipayData else wxPayLiveData)
    }

    /** Order for a paid post; both kinds go to wxPayLiveData, whose observer routes them. */
    fun payForDynamic(postId: String, userId: String, type: Int) {
        send(BaseNetWorkAllApi.CIRCLE_DYNAMIC_PAY, mapOf("trendsId" to postId, "userId" to userId, "type" to type),
            wrapperOf<Any>(), wxPayLiveData)
    }

    fun alipayLive() = alipayData

    // endregion

    // region guards, members, orders

    fun requestGuardList(circleId: String, userId: String) {
        send(BaseNetWorkAllApi.CIRCLE_GUARD_LIST, mapOf("groupId" to circleId, "userId" to userId),
            wrapperOf<ArrayList<CircleGuardBean>>(), guardListData)
    }

    fun getGuardListLiveData() = guardListData

    /** Guard switch (1 on, 2 off) and the prices of the three plans. */
    fun modifyGuard(circleId: String, userId: String, guardState: Int, month: String, year: String, eternity: String) {
        send(BaseNetWorkAllApi.CIRCLE_GUARD_MODIFY,
            mapOf("groupId" to circleId, "userId" to userId, "guardState" to guardState,
                "vipMonth" to month, "vipYear" to year, "vipEternity" to eternity),
            wrapperOf<Any>(), modifyGuardData)
    }

    fun getModifyGuardLiveData() = modifyGuardData

    fun loadMembers(circleId: String, userId: String) {
        send(BaseNetWorkAllApi.CIRCLE_MEMBER_LIST, mapOf("groupId" to circleId, "userId" to userId),
            wrapperOf<ArrayList<CircleMember>>(), memberList)
    }

    /** role: 1 member, 3 manager, 4 partner. */
    fun updateMemberRole(circleId: String, userId: String, memberId: String, role: Int) {
        send(BaseNetWorkAllApi.CIRCLE_MEMBER_ROLE,
            mapOf("groupId" to circleId, "userId" to userId, "memberId" to memberId, "role" to role),
            wrapperOf<Any>(), memberRole)
    }

    fun updateMemberState(circleId: String, userId: String, memberId: String, state: Int) {
        send(BaseNetWorkAllApi.CIRCLE_MEMBER_STATE,
            mapOf("groupId" to circleId, "userId" to userId, "memberId" to memberId, "state" to state),
            wrapperOf<Any>(), memberState)
    }

    fun deleteGroupMember(circleId: String, userId: String, memberId: String) {
        send(BaseNetWorkAllApi.CIRCLE_MEMBER_DELETE,
            mapOf("groupId" to circleId, "userId" to userId, "memberId" to memberId),
            wrapperOf<Any>(), memberDelete)
    }

    /** The circle's income records. */
    fun getOrderList(page: Int, pageSize: Int, userId: String, circleId: String) {
        send(BaseNetWorkAllApi.CIRCLE_ORDER_LIST,
            mapOf("page" to page, "pageSize" to pageSize, "userId" to userId, "groupId" to circleId),
            wrapperOf<ArrayList<CircleOrderBean>>(), orderListData)
    }

    fun orderListResult() = orderListData

    // endregion

    // region posts

    /** {userId, groupId, trendsLabel, trendstype, page, pageSize}. */
    fun loadDynamicList(params: Map<String, Any?>) {
        send(BaseNetWorkAllApi.CIRCLE_DYNAMIC_LIST, params, wrapperOf<ArrayList<CircleDynamicBean>>(), dynamicListData)
    }

    fun dynamicListResult() = dynamicListData

    fun likeDynamic(postId: String, userId: String, type: Int) {
        send(BaseNetWorkAllApi.CIRCLE_DYNAMIC_LAUD, mapOf("trendsId" to postId, "userId" to userId, "type" to type),
            wrapperOf<Any>(), dynamicLikedLiveData)
    }

    fun cancelDynamicLike(postId: String, userId: String, type: Int) {
        send(BaseNetWorkAllApi.CIRCLE_DYNAMIC_LAUD_CANCEL, mapOf("trendsId" to postId, "userId" to userId, "type" to type),
            wrapperOf<Any>(), dynamicUnlikedLiveData)
    }

    /** {id, isTop | isEssence}: 2 sets, 1 unsets. */
    fun updateDynamic(params: Map<String, Any?>) {
        send(BaseNetWorkAllApi.CIRCLE_DYNAMIC_UPDATE, params, wrapperOf<Any>(), dynamicUpdateData)
    }

    fun setTop(postId: String, userId: String, isTop: Int) {
        send(BaseNetWorkAllApi.CIRCLE_DYNAMIC_UPDATE, mapOf("id" to postId, "userId" to userId, "isTop" to isTop),
            wrapperOf<Any>(), dynamicPostData)
    }

    fun setEssence(postId: String, userId: String, isEssence: Int) {
        send(BaseNetWorkAllApi.CIRCLE_DYNAMIC_UPDATE, mapOf("id" to postId, "userId" to userId, "isEssence" to isEssence),
            wrapperOf<Any>(), dynamicPostData)
    }

    /** Deletes a post; the reply goes with the other post settings (dynamicUpdateLive). */
    fun deleteDynamic(postId: String) {
        send(BaseNetWorkAllApi.CIRCLE_DYNAMIC_DELETE, mapOf("id" to postId), wrapperOf<Any>(), dynamicUpdateData)
    }

    fun deleteDynamic(postId: String, userId: String) {
        send(BaseNetWorkAllApi.CIRCLE_DYNAMIC_DELETE, mapOf("id" to postId, "userId" to userId), wrapperOf<Any>(), deleteData)
    }

    fun dynamicUpdateLive() = dynamicUpdateData

    fun dynamicPostLive() = dynamicPostData

    fun deleteResult() = deleteData

    fun loadCircleTopics(circleId: String) {
        send(BaseNetWorkAllApi.CIRCLE_TOPIC_LIST, mapOf("groupId" to circleId), wrapperOf<ArrayList<TopicBean>>(), topicData)
    }

    fun getTopicTabs() = topicData

    fun publishDynamic(request: CircleDynamicRequest) {
        send(BaseNetWorkAllApi.CIRCLE_DYNAMIC_PUBLISH, beanParams(request), wrapperOf<Any>(), submitData)
    }

    fun getSubmitResult() = submitData

    /** {userId, groupId, trendsId}. */
    fun fetchDynamicDetail(params: Map<String, Any?>) {
        send(BaseNetWorkAllApi.CIRCLE_DYNAMIC_DETAIL, params, wrapperOf<CircleDynamicBean>(), dynamicLiveData)
    }

    /** Counts one view of the post. */
    fun recordView(postId: Int) {
        send(BaseNetWorkAllApi.CIRCLE_DYNAMIC_VIEW, mapOf("trendsId" to postId), wrapperOf<Any>(), viewCountLiveData)
    }

    /** Ten comments a page. */
    fun loadComments(postId: String, userId: String, page: Int) {
        send(BaseNetWorkAllApi.CIRCLE_COMMENT_LIST,
            mapOf("trendsId" to postId, "userId" to userId, "page" to page, "pageSize" to 10),
            wrapperOf<ArrayList<CircleCommentBean>>(), commentsLiveData)
    }

    /** A comment is text or an image. */
    fun sendComment(postId: String, userId: String, content: String, image: String) {
        send(BaseNetWorkAllApi.CIRCLE_COMMENT_SEND,
            mapOf("trendsId" to postId, "userId" to userId, "content" to content, "image" to image),
            wrapperOf<Any>(), commentSentLiveData)
    }

    /** A reply to comment commentId, within the thread of replyId. */
    fun replyToComment(postId: String, userId: String, content: String, image: String, commentId: Int, replyId: Int) {
        send(BaseNetWorkAllApi.CIRCLE_COMMENT_SEND,
            mapOf("trendsId" to postId, "userId" to userId, "content" to content, "image" to image,
                "commentId" to commentId, "replyId" to replyId),
            wrapperOf<Any>(), commentSentLiveData)
    }

    fun likeComment(commentId: String, userId: String, type: Int) {
        send(BaseNetWorkAllApi.CIRCLE_COMMENT_LAUD, mapOf("commentId" to commentId, "userId" to userId, "type" to type),
            wrapperOf<Any>(), commentLikedLiveData)
    }

    fun cancelCommentLike(commentId: String, userId: String, type: Int) {
        send(BaseNetWorkAllApi.CIRCLE_COMMENT_LAUD_CANCEL, mapOf("commentId" to commentId, "userId" to userId, "type" to type),
            wrapperOf<Any>(), commentUnlikedLiveData)
    }

    // endregion

    private fun <T> send(api: String, params: Map<String, Any?>, type: Type, live: MutableLiveData<WrapperBean<T>>) {
        post(api, params, object : SimpleCallBack<String>() {
            override fun onSuccess(s: String?) {
                live.postValue(gson.fromJson<WrapperBean<T>>(s, type))
            }

            override fun onError(e: ApiException) {
                live.postValue(failure(e))
            }
        })
    }

    private fun post(api: String, params: Map<String, Any?>, callBack: SimpleCallBack<String>) {
        val values = HashMap<String, String>()
        // Null values are left out.
        for ((key, value) in params) {
            if (value != null) values[key] = value.toString()
        }
        EasyHttp.post(api)
            .params(values)
            .accessToken(true)
            .timeStamp(true)
            .execute(callBack)
    }

    /** A bean's fields as params; lists and objects go as JSON text. */
    private fun beanParams(bean: Any): Map<String, Any?> {
        val params = HashMap<String, Any?>()
        for ((key, value) in gson.toJsonTree(bean).asJsonObject.entrySet()) {
            params[key] = if (value.isJsonPrimitive) value.asString else value.toString()
        }
        return params
    }

    private fun <T> failure(e: ApiException): WrapperBean<T> {
        val bean = WrapperBean<T>()
        bean.code = -1
        bean.msg = e.message
        return bean
    }

    private fun currentUserId() = UserInfoHelper.getUserInfo(BaseAppLication.getContext()).data.id

    private inline fun <reified T> wrapperOf(): Type = object : TypeReference<WrapperBean<T>>() {}.type
}
