/*
 * Shows one article with its author header and a paged comment list, and lets the user like the
 * article or its comments and post comments or replies. onCreate inflates the binding and calls
 * initView, which reads the article id, list position and serialized article from the intent and
 * then calls setupObservers. setupObservers builds the adapter, draws the article passed in the
 * intent, subscribes to the ArticleViewModel results, records a view, and then asks for the fresh
 * article and the first comment page. Each result that reports code 0 updates the local article or
 * adapter list in place instead of reloading it. replyComment and pageNum are shared between the
 * input handlers and the observers, and onDestroy posts the article, as edited here, back with its
 * list position.
 */
package com.torteren.secondmoveliveproject.activity.article

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ArticleCommentAdapter
import app.binding.ActivityArticleDetailBinding
import app.matchui.DateUtils
import app.matchui.ImageLoader
import app.matchui.KeyboardHeightHelper
import app.matchui.TaskCallback
import app.matchui.ToastUtils
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.ArticleCommentBean
import com.torteren.secondmoveliveproject.bean.DynamicBean
import com.torteren.secondmoveliveproject.event.ArticleRefreshEvent
import com.torteren.secondmoveliveproject.lookimage.ImagePreviewBuilder
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.yuxin.jinyun.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import bus.EventBusHelper
import viewmodel.ArticleViewModel
import java.util.Locale

class ArticleDetailActivity : BaseActivityNew(), View.OnClickListener {

    companion object

    private lateinit var binding: ActivityArticleDetailBinding
    private lateinit var articleVM: ArticleViewModel
    private lateinit var adapter: ArticleCommentAdapter
    private lateinit var comments: ArrayList<ArticleCommentBean>
    private lateinit var mContext: Context
    private var article: DynamicBean? = null
    private var articleId: String? = null
    private var articleIndex = -1 // 接收文章的位置
    private var replyComment: ArticleCommentBean? = null // 用于存储被回复的评论

    /**
     * 1-based comment page last requested: refresh resets it to 1, load-more raises it, and a
     * failed later page lowers it again. The commentList observer reads it to choose between
     * replacing and appending.
     */
    private var pageNum = 1

    /**
     * Does nothing when no "article_id" extra was given; the answer arrives through the
     * articleDetail observer.
     */
    private fun loadArticle() {
        articleId?.let { articleVM.loadArticleDetail(it) }
    }

    /**
     * The observer reads pageNum when the response arrives, not when the request is sent, so
     * pageNum must not change while a request is pending.
     */
    private fun loadComments() {
        articleId?.let {
            articleVM.loadComments(
                it,
                pageNum, UserInfoHelper.getUserInfo(this).data.id
            ) }
    }

    /**
     * Copies the current article into the header views. It runs once with the intent's article and
     * again when articleDetail delivers a fresh one, and each run sets the click listeners again.
     * With a null article only the like listener is attached.
     */
    private fun bindArticleView() {
        val tv_desc: TextView = binding.articleHeader.tvDesc
        val img_header: ImageFilterView = binding.articleHeader.userInfo.civDyHeader
        val tv_name: TextView = binding.articleHeader.userInfo.tvName
        val iv_sex: ImageView = binding.articleHeader.userInfo.ivSex
        val iv_attr: ImageView = binding.articleHeader.userInfo.ivAttr
        article?.let {
            ImageLoader.loadImage(it.image1, binding.articleHeader.ivArticleCover)
            binding.articleHeader.tvHeadline.text = it.headline
            binding.articleHeader.tvContent.text = it.content
            tv_desc.text = it.describe
            binding.articleHeader.articleBottom.tvCommentNum.text = it.commentNum.toString()
            binding.articleHeader.articleBottom.tvLikeNum.text = it.laudCount.toString()
            binding.articleHeader.articleBottom.ivLike.setImageResource(if (it.action == 1) R.mipmap.icon_article_like_new else R.mipmap.icon_article_like_normal_new)
            binding.articleHeader.articleBottom.tvReadNum.text = "${it.browseCount}阅读"
            // Keeps only the text before the first space, so a date-time value shows just its date
            // part.
            binding.articleHeader.articleBottom.tvTime.text = it.createTime.split(" ")[0]
            ImageLoader.loadAvatar(it.pic, img_header)
            tv_name.text = it.nick
            if (it.sex == 2) {
                iv_sex.setImageResource(R.drawable.ic_article_woman)
            } else {
                iv_sex.setImageResource(R.drawable.ic_article_man)
            }
            if (TextUtils.isEmpty(it.definition)) {
                iv_attr.visibility = View.GONE
            } else {
                iv_attr.visibility = View.VISIBLE
                // Both sides are upper-cased with the default locale, so any casing of "Sado" or
                // "Dom" picks ic_type_dom; any other non-empty value picks ic_type_sub.
                if (TextUtils.equals(
                        "Sado".uppercase(Locale.getDefault()),
                        it.definition.uppercase(Locale.getDefault())
                    ) ||
                    TextUtils.equals(
                        "Dom".uppercase(Locale.getDefault()),
                        it.definition.uppercase(Locale.getDefault())
                    )
                ) {
                    iv_attr.setImageResource(R.drawable.ic_type_dom)
                } else {
                    iv_attr.setImageResource(R.drawable.ic_type_sub)
                }
            }
            // The profile screen gets "self" only when the author's userId equals the logged-in
            // user's id as a string.
            img_header.setOnClickListener { _ ->
                startActivity(
                    Intent(
                        this,
                        PersonalDetailsActivity::class.java
                    ).putExtra("userid", it.userId)
                        .putExtra(
                            "isSelfOrOther",
                            if (it.userId != UserInfoHelper.getUserInfo(this).data.id.toString()) "other" else "self"
                        )
                )
            }
        }

        // An action of 1 means the user has already liked the article, so a tap sends an unlike.
        // The icon and count change only when likeResult or unlikeResult reports code 0.
        binding.articleHeader.articleBottom.ivLike.setOnClickListener {
            article?.let { it ->
                if (it.action == 1) {
                    articleVM.unlikeArticle(articleId!!, 1)
                } else {
                    articleVM.likeArticle(articleId!!, 1)
                }
            }
        }
    }

    /**
     * articleVM, comments and adapter are created here before anything uses them, and the
     * observers are registered before the loads at the end so that no result arrives unobserved.
     */
    private fun setupObservers() {
        articleVM = ViewModelProvider(this).get(ArticleViewModel::class.java)
        comments = ArrayList()
        adapter = ArticleCommentAdapter(this, comments)
        binding.rvComment.layoutManager = LinearLayoutManager(mContext)
        binding.rvComment.adapter = adapter
        bindArticleView()

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                loadComments()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                loadComments()
            }

        })

        // Both finish calls run on every response, so the spinner stops whichever gesture started
        // the request. If page 3 fails, pageNum goes back to 2, and the next load-more asks for 3
        // again.
        articleVM.commentList.observe(this) { response ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (response.code == 0) {
                if (pageNum == 1) {
                    adapter.replaceComments(response.data)
                } else {
                    adapter.addComments(response.data)
                }
            } else {
                if (pageNum > 1) pageNum--
                ToastUtils.showToastOnAnyThread(response.msg)
            }
        }

        // The response data is the new comment's id. appendComment runs before replyComment and
        // the input are cleared, because it reads both to build the local item.
        articleVM.addCommentResult.observe(this) { response ->
            dismissLoading()
            if (response.code == 0) {
                appendComment(response.data.toString())
                ToastUtils.showToastOnAnyThread("评论成功")
                replyComment = null
                binding.etComment.hint = "请说些有爱的评论～"
                binding.etComment.setText("")
            } else {
                ToastUtils.showToastOnAnyThread(response.msg)
            }
        }

        articleVM.likeResult.observe(this) { response ->
            if (response.code == 0) {
                updateArticleLike(true)
            } else {
                ToastUtils.showToastOnAnyThread(response.msg)
            }
        }

        articleVM.unlikeResult.observe(this) { response ->
            if (response.code == 0) {
                updateArticleLike(false)
            } else {
                ToastUtils.showToastOnAnyThread(response.msg)
            }
        }

        // The response data carries the list index that was passed to likeComment; it is parsed
        // back to an Int to find the row to update.
        articleVM.commentLikeResult.observe(this) { response ->
            dismissLoading()
            if (response.code == 0) {
                response.data.toString().let {
                    updateCommentLike(
                        it.toInt(),
                        true
                    )
                }
            } else {
                ToastUtils.showToastOnAnyThread(response.msg)
            }
        }

        articleVM.commentUnlikeResult.observe(this) { response ->
            dismissLoading()
            if (response.code == 0) {
                updateCommentLike(response.data.toString().toInt(), false)
            } else {
                ToastUtils.showToastOnAnyThread(response.msg)
            }
        }

        // A failed reload is ignored, so the article passed in the intent stays on screen.
        articleVM.articleDetail.observe(this) { response ->
            if (response.code == 0) {
                article = response.data
                bindArticleView()
            }
        }

        // Records one view of the article each time the activity is created.
        articleId?.let {
            articleVM.browseArticle(
                it,
                UserInfoHelper.getUserInfo(this).data.id.toString()
            )
        }

        // When this callback fires with an empty input, the reply target is dropped, so the next
        // send posts a top-level comment.
        KeyboardHeightHelper.listen(this, object : TaskCallback {
            override fun onSuccess() {
                if (binding.etComment.text.toString().isEmpty()) {
                    replyComment = null
                    binding.etComment.hint = "请说些有爱的评论～"
                }
            }

            override fun onFailure() {
            }

        })

        // A tapped comment becomes the reply target: its author's nick goes into the hint, the
        // keyboard opens, and the input is cleared.
        adapter.setListener(object : ArticleCommentAdapter.ArticleCommentListener {
            override fun onItemClick(index: Int) {
                replyComment = adapter.comments[index]
                binding.etComment.hint = "回复${replyComment!!.nick}的评论～"
                binding.etComment.requestFocus()
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    binding.etComment,
                    0
                )
                binding.etComment.setText("")
            }

            // The loading dialog stays up until the commentLikeResult or commentUnlikeResult
            // observer dismisses it.
            override fun onLikeClick(index: Int, comment: ArticleCommentBean) {
                showLoading()
                if (comment.action == 0) {
                    articleVM.likeComment(comment.id, 1, index)
                } else {
                    articleVM.unlikeComment(comment.id, 1, index)
                }
            }
        })

        // A superId of "0" marks a top-level comment. Replying to top-level comment 7 sends parent
        // 7 and superId 7; replying to a reply whose superId is 7 also sends superId 7, so each
        // reply stays in its root thread.
        binding.tvSend.setOnClickListener {
            val content = binding.etComment.text.toString()
            if (content.isEmpty()) {
                ToastUtils.showToastOnAnyThread("请输入内容")
                return@setOnClickListener
            }
            showLoading()
            if (replyComment == null) {
                articleVM.addComment(
                    articleId!!,
                    content,
                    UserInfoHelper.getUserInfo(this).data.id.toString()
                )
            } else {
                articleVM.addComment(
                    articleId!!,
                    content,
                    UserInfoHelper.getUserInfo(this).data.id.toString(),
                    replyComment!!.id,
                    if (replyComment!!.superId == "0") replyComment!!.id else replyComment!!.superId
                )
            }
        }

        // These loads come last, after the listeners and observers are in place.
        loadArticle()
        loadComments()
    }

    /**
     * Builds the posted comment locally from the logged-in user's profile and the current input
     * text instead of reloading the list. It inserts the comment at the top and raises the
     * article's comment count by one. createTime holds only the date, in yyyy-MM-dd form.
     */
    private fun appendComment(commentId: String) {
        val model = ArticleCommentBean(id = commentId)
        with(UserInfoHelper.getUserInfo(this).data) {
            model.apply {
                nick = this@with.nick
                vipState = vipMap.isVip.toInt()
                sex = this@with.sex
                userheads = this@with.pic
                userId = this@with.id.toString()
                content = binding.etComment.text.toString()
                createTime = DateUtils.formatDate(
                    System.currentTimeMillis(),
                    "yyyy-MM-dd"
                )
                if (replyComment != null) {
                    parentId = replyComment!!.id
                    superId = if (replyComment!!.superId == "0") replyComment!!.id else replyComment!!.superId
                    replyNick = replyComment!!.nick
                }
            }
            adapter.comments.add(0, model)
            adapter.notifyDataSetChanged()
            article?.let { art ->
                art.commentNum++
                binding.articleHeader.articleBottom.tvCommentNum.text = art.commentNum.toString()
            }
        }
    }

    /**
     * Only the action flag changes; no like count is kept for comments here, and the whole list is
     * redrawn.
     */
    private fun updateCommentLike(index: Int, like: Boolean) {
        adapter.comments[index].apply {
            action = if (like) 1 else 0
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Moves laudCount by one and floors it at 0, so an unlike that arrives while the count is 0
     * leaves it at 0 rather than -1.
     */
    private fun updateArticleLike(like: Boolean) {
        article?.let {
            it.action = if (like) 1 else 0
            it.laudCount = if (like) it.laudCount + 1 else it.laudCount - 1
            if (it.laudCount < 0) it.laudCount = 0
            binding.articleHeader.articleBottom.tvLikeNum.text = it.laudCount.toString()
            binding.articleHeader.articleBottom.ivLike.setImageResource(if (like) R.mipmap.icon_article_like_new else R.mipmap.icon_article_like_normal_new)
        }
    }

    /**
     * Runs after binding is set in onCreate. The intent's article may be null; the header then
     * fills only once articleDetail arrives.
     */
    private fun initView() {
        mContext = this
        binding.topBar.tvTitle.text = "文章详情"
        binding.topBar.ivTopBack.visibility = View.VISIBLE
        binding.topBar.ivTopBack.setOnClickListener(this)
        articleIndex = intent.getIntExtra("article_index", -1) // 获取文章的位置
        articleId = intent.getStringExtra("article_id")
        article = intent.getSerializableExtra("article_data") as DynamicBean?
        binding.articleHeader.ivArticleCover.setOnClickListener {
            article?.let { art ->
                art.image1?.let { url ->
                    val info = ImageViewInfo()
                    info.setUrl(url)

                    ImagePreviewBuilder.from(this)
                        .setSingleData(info)
                        .setShowIndicator(true)
                        .setShowSaveButton(false)
                        .setCurrentIndex(0)
                        .setIndicatorMode(ImagePreviewBuilder.ImageIndicatorMode.Number)
                        .start()
                }
            }
        }
        // Runs after the extras are read, because setupObservers uses articleId and article right
        // away.
        setupObservers()
    }

    /**
     * Only the top bar's back button is handled; it closes the screen.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_top_back -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArticleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    /**
     * Posts the article as changed here (like state, like and comment counts) with articleIndex,
     * which is -1 when no "article_index" extra was given.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.getDefault().post(ArticleRefreshEvent(articleIndex, article)) // 发射带位置和文章数据的事件
    }
}
