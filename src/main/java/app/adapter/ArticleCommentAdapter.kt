/*
 * Shows article comments in a RecyclerView, binding each ArticleCommentBean to an
 * ArticleItemBinding row. The adapter keeps no copy of its data. It reads and changes the list
 * passed to its constructor, and both addComments and replaceComments redraw every row afterwards.
 * Taps on the like icon and on a row go to the optional listener, while a tap on the avatar opens
 * PersonalDetailsActivity directly.
 */
package app.adapter

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ArticleItemBinding
import app.matchui.ImageLoader
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.ArticleCommentBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.yuxin.jinyun.R
import java.util.Locale

class ArticleCommentAdapter(private val activity: Activity, val comments: ArrayList<ArticleCommentBean>) : RecyclerView.Adapter<ArticleCommentAdapter.ArticleCommentViewHolder>() {

    interface ArticleCommentListener {
        fun onLikeClick(position: Int, comment: ArticleCommentBean)
        fun onItemClick(position: Int)
    }

    private var listener: ArticleCommentListener? = null
    public fun setListener(listener: ArticleCommentListener?) {
        this.listener = listener
    }

    inner class ArticleCommentViewHolder(val binding: ArticleItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    public fun addComments(data: ArrayList<ArticleCommentBean>) {
        /**
         * Appends to the list given to the constructor, so the caller's list grows too.
         * notifyDataSetChanged then rebinds every row.
         */
        this.comments.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleCommentViewHolder {
        val binding = ArticleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ArticleCommentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return comments.size
    }

    override fun onBindViewHolder(holder: ArticleCommentViewHolder, position: Int) {
        val bean = comments[position]
        // TextUtils.equals is null-safe, so a null parentId is treated as a reply. For example,
        // replyNick "x" with content "hi" shows the coloured reply prefix followed by "x：hi",
        // joined by a full-width colon.
        if (TextUtils.equals(bean.parentId, "0")) {
            holder.binding.tvContent.text = bean.content
        } else {
            holder.binding.tvContent.text = Html.fromHtml(
                "<html><font color='#B952B1'>回复 </font>" +String.format("%s：%s", bean.replyNick, bean.content)+ "</html>"
            )
        }
        ImageLoader.loadImage(bean.userheads, holder.binding.civDyHeader)
        holder.binding.tvNick.text = bean.nick

        val attr = holder.binding.ivAttr
        val sex = holder.binding.ivSex

        // An action of 1 selects the liked icon. Every other value, including 0, selects the
        // normal one.
        if(bean.action == 1) {
            holder.binding.ivArticleLike.setImageResource(R.mipmap.icon_article_like_new)
        } else {
            holder.binding.ivArticleLike.setImageResource(R.mipmap.icon_article_like_normal_new)
        }

        if(bean.sex == 2) {
            sex.setImageResource(R.drawable.ic_article_woman)
        } else {
            sex.setImageResource(R.drawable.ic_article_man)
        }

        // TextUtils.isEmpty also covers null, so the uppercase calls below only run on a non-empty
        // definition. The match ignores case: "sado", "SADO" and "dom" all give ic_type_dom, and
        // any other text gives ic_type_sub.
        if(TextUtils.isEmpty(bean.definition)) {
            attr.visibility = View.GONE
        } else {
            attr.visibility = View.VISIBLE
            if(TextUtils.equals("Sado".uppercase(Locale.getDefault()), bean.definition.uppercase(Locale.getDefault()))) { //S
                attr.setImageResource(R.drawable.ic_type_dom)
            } else if(TextUtils.equals("Dom".uppercase(Locale.getDefault()), bean.definition.uppercase(Locale.getDefault()))) { //D
                attr.setImageResource(R.drawable.ic_type_dom)
            } else {
                attr.setImageResource(R.drawable.ic_type_sub)
            }
        }

        // These lambdas capture this bind's position and bean, so a click reports the values from
        // this holder's most recent bind.
        holder.binding.ivArticleLike.setOnClickListener {
            listener?.onLikeClick(position, bean);
        }
        holder.binding.root.setOnClickListener {
            listener?.onItemClick(position);
        }
        // bean.userId is compared with the logged-in user's id turned into a string. A match opens
        // the page in "self" mode, and any other value, including null, opens it in "other" mode.
        holder.binding.civDyHeader.setOnClickListener { activity.startActivity(Intent(activity, PersonalDetailsActivity::class.java)
            .putExtra("userid", bean.userId)
            .putExtra("isSelfOrOther", if (bean.userId != UserInfoHelper.getUserInfo(activity).data.id.toString()) {
                "other" } else {
                "self" })) }
    }

    public fun replaceComments(data: ArrayList<ArticleCommentBean>) {
        // Clearing before copying leaves the list holding exactly the elements of data, in their
        // order.
        this.comments.clear()
        this.comments.addAll(data)
        notifyDataSetChanged()
    }
}
