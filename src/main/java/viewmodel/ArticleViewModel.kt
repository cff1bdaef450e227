/*
 * Sends article, comment, like and browse requests to the server and publishes each reply through
 * its own LiveData field, so the screen watches fields rather than getting return values. Every
 * method follows one path: build the request, post it with EasyHttp, then turn the reply into a
 * WrapperBean in one of two callbacks. On success the reply string is parsed by Gson, using the
 * matching TypeReference subclass at the bottom of the class to supply the full generic type. On
 * failure a local wrapper with code -1 is built instead. Each new reply replaces the field's
 * previous value, so an observer sees only the latest result of that kind.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.ArticleCommentBean
import com.torteren.secondmoveliveproject.bean.ArticleModel
import com.torteren.secondmoveliveproject.bean.ArticleTypeBean
import com.torteren.secondmoveliveproject.bean.DynamicBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import reflect.TypeReference

class ArticleViewModel : ViewModel() {
    // ────────── 発布文章 ──────────
    fun addArticle(model: ArticleModel) {
        // Only model.article is serialized into the JSON body, so any other field of ArticleModel
        // never reaches the server.
        EasyHttp.post(BaseNetWorkAllApi.APP_ADD_ARTICLE)
            .upJson(Gson().toJson(model.article))
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    // An error becomes a wrapper with code -1, so observers can read success and
                    // failure from one field. This method puts the error text in msg, while most
                    // of the others use desc.
                    val wrap = WrapperBean<Any>()
                    wrap.code = -1
                    wrap.msg = e.message
                    addArticleResult.value = wrap
                }


                override fun onSuccess(t: String?) {
                    // Gson returns null for a null body, so the field can be set to null here and
                    // observers must check for that as well as the code.
                    val wrap = Gson().fromJson<WrapperBean<Any>>(
                        t,
                        AddArticleResultType().type
                    )
                    addArticleResult.value = wrap
                }
            })
    }



    /**
     * The caller passes userId here, unlike the like methods, which read it from the stored user.
     * When parentId and superId are omitted, both are sent as the string "0".
     */
    fun addComment( articleId: String, content: String, userId: String,parentId: String = "0",superId: String = "0") {
        val param = hashMapOf<String, Any>()
        param["articleId"] = articleId
        param["content"] = content
        param["parentId"] = parentId
        param["superId"] = superId
        param["userId"] = userId
        EasyHttp.post(BaseNetWorkAllApi.APP_ARTICLE_ADD_COMMENT)
            .upJson(Gson().toJson(param))
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    val wrap = WrapperBean<Any>()
                    wrap.code = -1
                    // Unlike addArticle, the error text goes into desc, so an observer that shows
                    // msg will see nothing for this failure.
                    wrap.desc = e.message
                    addCommentResult.value = wrap
                }

                override fun onSuccess(t: String?) {
                    val wrap = Gson().fromJson<WrapperBean<Any>>(
                        t,
                        AddCommentResultType().type
                    )
                    addCommentResult.value = wrap
                }
            })
    }

    // ────────── 点赞 & 取消点赞 ──────────
    fun likeArticle(
        articleId:String,
        action: Int,
    ) {
        val param = hashMapOf<String, Any>()
        param["articleId"] = articleId
        param["action"] = action
        // The id is read from UserInfoHelper when the request is built. The body therefore names
        // whichever user is stored at that moment, not at the time the reply arrives.
        param["userId"] = UserInfoHelper.getUserInfo(BaseAppLication.getContext()).data.id
        EasyHttp.post(BaseNetWorkAllApi.APP_ARTICLE_LIKE)
            .upJson(Gson().toJson(param))
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    val wrap = WrapperBean<Any>()
                    wrap.code = -1
                    wrap.desc = e.message
                    likeResult.value = wrap
                }

                override fun onSuccess(t: String?) {
                    val wrap = Gson().fromJson<WrapperBean<Any>>(
                        t,
                        LikeArticleResultType().type
                    )
                    likeResult.value = wrap
                }
            })
    }

    /**
     * position is not sent to the server. It is kept only so the reply can say which list row the
     * like belongs to.
     */
    fun likeComment(
        commentId: String,
        action: Int,
        position: Int,
    ) {
        val param = hashMapOf<String, Any>()
        param["commentId"] = commentId
        param["action"] = action
        param["userId"] = UserInfoHelper.getUserInfo(BaseAppLication.getContext()).data.id
        EasyHttp.post(BaseNetWorkAllApi.APP_ARTICLE_COMMENT_LIKE)
            .upJson(Gson().toJson(param))
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    val wrap = WrapperBean<Any>()
                    wrap.code = -1
                    wrap.desc = e.message
                    commentLikeResult.value = wrap
                }

                override fun onSuccess(t: String?) {
                    val wrap = Gson().fromJson<WrapperBean<Any>>(
                        t,
                        LikeCommentResultType().type
                    )
                    // This overwrites whatever data the server returned with the row index. For
                    // example, liking the comment shown at position 3 makes the observer receive
                    // data == 3. The error path does not set data, so a failure does not name its
                    // row.
                    wrap.data=position
                    commentLikeResult.value = wrap
                }
            })
    }

    fun unlikeComment(
        commentId: String,
        action: Int,
        position: Int,
    ) {
        val param = hashMapOf<String, Any>()
        param["commentId"] = commentId
        param["action"] = action
        param["userId"] = UserInfoHelper.getUserInfo(BaseAppLication.getContext()).data.id
        // Mirrors likeComment, but posts to the unlike endpoint and publishes to
        // commentUnlikeResult. The action value is still sent along with the ids.
        EasyHttp.post(BaseNetWorkAllApi.APP_ARTICLE_COMMENT_UNLIKE)
            .upJson(Gson().toJson(param))
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    val wrap = WrapperBean<Any>()
                    wrap.code = -1
                    wrap.desc = e.message
                    commentUnlikeResult.value = wrap
                }

                override fun onSuccess(t: String?) {
                    val wrap = Gson().fromJson<WrapperBean<Any>>(
                        t,
                        UnlikeCommentResultType().type
                    )
                    // As in likeComment, data is replaced by the row index so the observer can
                    // refresh just that row.
                    wrap.data=position
                    commentUnlikeResult.value = wrap
                }
            })
    }


    /**
     * Uses a separate endpoint from likeArticle but sends the same three keys, including action.
     * Its result goes to unlikeResult rather than likeResult.
     */
    fun unlikeArticle(articleId: String, action: Int) {
        val param = hashMapOf<String, Any>()
        param["articleId"] = articleId
        param["action"] = action
        param["userId"] = UserInfoHelper.getUserInfo(BaseAppLication.getContext()).data.id
        EasyHttp.post(BaseNetWorkAllApi.APP_ARTICLE_UNLIKE)
            .upJson(Gson().toJson(param))
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    val wrap = WrapperBean<Any>()
                    wrap.code = -1
                    wrap.desc = e.message
                    unlikeResult.value = wrap
                }

                override fun onSuccess(t: String?) {
                    val wrap = Gson().fromJson<WrapperBean<Any>>(
                        t,
                        UnlikeArticleResultType().type
                    )
                    unlikeResult.value = wrap
                }
            })
    }

    // ────────── 浏览量 ──────────
    fun browseArticle(articleId: String, userId: String) {
        // The caller supplies userId here, as in addComment, instead of reading the stored user.
        val param = hashMapOf<String, Any>()
        param["articleId"] = articleId
        param["userId"] = userId
        EasyHttp.post(BaseNetWorkAllApi.APP_ARTICLE_BROWSE_COUNT)
            .upJson(Gson().toJson(param))
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    val wrap = WrapperBean<Any>()
                    wrap.code = -1
                    wrap.desc = e.message
                    browseCount.value = wrap
                }

                override fun onSuccess(t: String?) {
                    val wrap = Gson().fromJson<WrapperBean<Any>>(
                        t,
                        BrowseCountResultType().type
                    )
                    browseCount.value = wrap
                }
            })
    }

    // ────────── 文章详情 ──────────
    fun loadArticleDetail(articleId: String) {
        // This is the only request sent as a form parameter through params instead of a JSON body.
        // Its error text goes into msg, like addArticle.
        EasyHttp.post(BaseNetWorkAllApi.APP_GET_ARTICLE_DETAIL)
            .params("articleId", articleId)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    val wrap = WrapperBean<DynamicBean>()
                    wrap.code = -1
                    wrap.msg = e.message
                    articleDetail.value = wrap
                }

                override fun onSuccess(t: String?) {
                    val wrap = Gson().fromJson<WrapperBean<DynamicBean>>(
                        t,
                        ArticleDetailResultType().type
                    )
                    articleDetail.value = wrap
                }
            })
    }


    // ────────── 标签列表 ──────────
    fun loadLabelList() {
        // No body or parameters are attached; the endpoint alone decides what the list holds.
        EasyHttp.post(BaseNetWorkAllApi.APP_ARTICLE_LABEL_LIST)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    val wrap = WrapperBean<ArrayList<ArticleTypeBean>>()
                    wrap.code = -1
                    wrap.desc = e.message
                    labelList.value = wrap
                }

                override fun onSuccess(t: String?) {
                    val wrap = Gson().fromJson<WrapperBean<ArrayList<ArticleTypeBean>>>(
                        t,
                        LabelListResultType().type
                    )
                    // Both branches publish the parsed wrapper, so a non-zero server code still
                    // reaches observers, which must check code themselves.
                    if (wrap.code == 0) {
                        labelList.value = wrap
                    } else {
                        labelList.value = wrap
                    }
                }
            })
    }

//评论列表  articleId,page,pageSize
    fun loadComments( articleId: String, page: Int,userId:Int) {
        // The page size is fixed at 20 and only page varies. Loading page 2 replaces commentList
        // with that page alone, so the observer must append it to the rows it already shows.
        // userId is an Int here, while the other methods take ids as String.
        val param = hashMapOf<String, Any>()
        param["articleId"] = articleId
        param["page"] = page
        param["pageSize"] = 20
        param["userId"] = userId
        EasyHttp.post(BaseNetWorkAllApi.APP_ARTICLE_COMMENT_LIST)
            .upJson(Gson().toJson(param))
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    val wrap = WrapperBean<ArrayList<ArticleCommentBean>>()
                    wrap.code = -1
                    wrap.desc = e.message
                    // A failed page load sets commentList to an empty error wrapper with data
                    // unset. The observer must not treat this as an empty page.
                    commentList.value = wrap

                }

                override fun onSuccess(t: String?) {
                    val wrap =
                        Gson().fromJson<WrapperBean<ArrayList<ArticleCommentBean>>>(
                            t,
                            CommentListResultType().type
                        )
                    commentList.value = wrap
                }
            })
    }



    // ────────── LiveData ──────────
    val addArticleResult = MutableLiveData<WrapperBean<Any>>()
    /**
     * These fields are initialized when the ViewModel is built. They are therefore already set
     * before any request method can run its callback.
     */
    val articleDetail = MutableLiveData<WrapperBean<DynamicBean>>()
    val dynamicList = MutableLiveData<WrapperBean<ArrayList<DynamicBean>>>()
    /**
     * The star type lets these fields accept the WrapperBean<Any> built in the callbacks, and
     * observers read data as an untyped value.
     */
    val browseCount = MutableLiveData<WrapperBean<*>>()
    val commentList = MutableLiveData<WrapperBean<ArrayList<ArticleCommentBean>>>()
    val addCommentResult = MutableLiveData<WrapperBean<*>>()
    val likeResult = MutableLiveData<WrapperBean<*>>()
    val unlikeResult = MutableLiveData<WrapperBean<*>>()
    val commentLikeResult = MutableLiveData<WrapperBean<*>>()
    val commentUnlikeResult = MutableLiveData<WrapperBean<*>>()
    val labelList = MutableLiveData<WrapperBean<ArrayList<ArticleTypeBean>>>()


    /**
     * Each result type is a named subclass with fixed type arguments. Its .type is what the
     * callbacks pass to Gson, so nested lists are parsed as ArticleCommentBean or ArticleTypeBean
     * rather than generic maps.
     */
    class CommentListResultType : TypeReference<WrapperBean<ArrayList<ArticleCommentBean>>>()
    class LabelListResultType : TypeReference<WrapperBean<ArrayList<ArticleTypeBean>>>()
    class LikeCommentResultType : TypeReference<WrapperBean<Any>>()
    class UnlikeCommentResultType : TypeReference<WrapperBean<Any>>()
    class UnlikeArticleResultType : TypeReference<WrapperBean<Any>>()
    /**
     * Shapes the detail reply as a single DynamicBean, matching the type of articleDetail.
     */
    class ArticleDetailResultType : TypeReference<WrapperBean<DynamicBean>>()
    class LikeArticleResultType : TypeReference<WrapperBean<Any>>()
    class BrowseCountResultType : TypeReference<WrapperBean<Any>>()


    /**
     * Used only by addArticle. It differs from the other Any types only in name, giving each
     * request its own result type.
     */
    class AddArticleResultType : TypeReference<WrapperBean<Any>>()
    //添加评论
    class AddCommentResultType : TypeReference<WrapperBean<Any>>()


}
