/*
 * Shows a list of circle comments and hides most of each comment unless isSelf passes. isSelf
 * passes when the comment's userId equals the adapter's userId, or when mode is 2. For other
 * users' comments the row shows a placeholder colour, the fixed nickname "匿名用户" and "[私密评论]" in
 * place of the text and the image. Taps on the like icon, and on rows that are not replies, go to
 * the optional CommentActionListener. Avatar taps open PersonalDetailsActivity directly. The
 * caller owns list and mode and must notify the adapter after changing either so rows rebind.
 */
package app.adapter2

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.CircleCommentItemBinding
import app.matchui.ImageLoader
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleCommentBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.yuxin.jinyun.R
import java.util.ArrayList

/**
 * 评论recycler
 */
class CircleCommentAdapter(
    var act: AppCompatActivity,
    var userId: String,
    var list: ArrayList<CircleCommentBean> = ArrayList(),
) :
    RecyclerView.Adapter<CircleCommentAdapter.CommentViewHolder>() {

    inner class CommentViewHolder(var binding: CircleCommentItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Only the value 2 is checked, in isSelf. With mode 2, every row shows the author's avatar,
     * nick, text and image. With the default -1, only this user's own comments do.
     */
    var mode = -1

    /**
     * When this is null, like taps and reply taps do nothing.
     */
    var listener: CommentActionListener? = null

    /**
     * onLike comes from the like icon. onReply comes from a row tap, and only when the comment has
     * no replyNick.
     */
    interface CommentActionListener {
        fun onReply(position: Int, model: CircleCommentBean)
        fun onLike(position: Int, model: CircleCommentBean)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        with(holder.binding) {
            val model = list[position]
            // This one result drives every privacy branch below (avatar, nick, content and image),
            // so they always agree within a row.
            val self = isSelf(model.userId.toString())
            if (self) {
                ImageLoader.loadAvatar(model.pic, ivAvatar)
            } else {
                ivAvatar.setImageResource(R.color.circle_color)
            }
            if (self) {
                tvNick.text = model.nick.toString()
            } else {
                tvNick.text = "匿名用户"
            }
            tvTime.text = model.createTime.toString()
            // Only 1 (liked) and 0 (not liked) set an icon. Any other action value leaves whatever
            // icon the view already shows.
            when (model.action) {
                1 -> {
                    ivLike.setImageResource(R.drawable.ic_circle_like)
                }

                0 -> {
                    ivLike.setImageResource(R.drawable.ic_circle_no_like)
                }
            }
            // The position is fixed when the row is bound, so the callback receives the index this
            // row had at that bind.
            ivLike.setOnClickListener {
                onLikeButtonClick(position, model, it)
            }
            // A blank replyNick marks a top-level comment, which keeps its like button. Replies
            // hide it. Example: replyNick "Ann" with content "hi" shows "回复Ann：hi" when self is
            // true.
            if (model.replyNick.isNullOrBlank()) {
                val content = if (self) {
                    model.content.toString()
                } else {
                    "[私密评论]"
                }
                tvContent.text = content
                ivLike.visibility = View.VISIBLE
            } else {
                val content = if (self) {
                    "回复${model.replyNick}：${model.content}"
                } else {
                    "[私密评论]"
                }
                tvContent.text = content
                ivLike.visibility = View.GONE
            }
            // Attached images load only for visible comments. For other comments the view is GONE,
            // so it takes no space.
            if (self) {
                ImageLoader.loadImage(model.image, ivImage)
                ivImage.visibility = View.VISIBLE
            } else {
                ivImage.visibility = View.GONE
            }
            ivAvatar.setOnClickListener {
                onAvatarClick(model, position, it)
            }
            root.setOnClickListener {
                onContentClick(position, it)
            }
        }
    }

    private fun onLikeButtonClick(position: Int, model: CircleCommentBean, view: View) {
        listener?.onLike(position, model)
    }

    /**
     * Avatars of hidden comments ignore taps. The self/other extra compares against the logged-in
     * id from UserInfoHelper, not this adapter's userId, so under mode 2 another author's page
     * opens as "other".
     */
    private fun onAvatarClick(model: CircleCommentBean, position: Int, view: View) {
        if (isSelf(model.userId.toString())) {
            act.startActivity(
                Intent(act, PersonalDetailsActivity::class.java).putExtra(
                    "userid",
                    list[position].userId.toString()
                ).putExtra(
                    "isSelfOrOther",
                    if (list[position].userId == UserInfoHelper.getUserInfo(act).data.id) "self"
                    else "other"
                )
            )
        }
    }

    /**
     * The list is read when the tap happens, so the check uses the current item at that index.
     */
    private fun onContentClick(position: Int, view: View) {
        if (list[position].replyNick.isNullOrBlank()) {// 只有非回复的评论可以被回复
            listener?.onReply(position, list[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CircleCommentItemBinding.inflate(inflater, parent, false)
        return CommentViewHolder(binding)
    }

    /**
     * Example: with adapter userId "7", a comment by "7" returns true and one by "9" returns
     * false, unless mode is 2, which makes every comment return true.
     */
    fun isSelf(userId: String): Boolean {
        return userId == this.userId || mode == 2// 本人的评论或 mode 为 2 时显示完整内容
    }


}
