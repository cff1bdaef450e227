/*
 * Binds intimacy privilege items in one of two layouts, chosen by levelResId. A nonzero resource
 * id shows a local level icon with text content. A zero id loads the level image and the content
 * image from URLs and shows optional text above them.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseListAdapter
import app.matchui.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torteren.secondmoveliveproject.utils.helper.IntimacyHelper
import com.yuxin.jinyun.R

class LimitTaskAdapter: BaseListAdapter<IntimacyHelper.IntimacyItem, BaseViewHolder>(R.layout.item_intimacy_privilege) {
    override fun convert(holder: BaseViewHolder, item: IntimacyHelper.IntimacyItem) {
        // In this case the level icon comes from a bundled resource and the content is text only,
        // so the content image is hidden.
        if (item.levelResId != 0) {
            holder.getView<ImageView>(R.id.iv_intimacy_level).setImageResource(item.levelResId)
            holder.getView<ImageView>(R.id.iv_intimacy_content).visibility = View.GONE
            holder.getView<TextView>(R.id.tv_intimacy_content).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_intimacy_content).text = item.contentText
        } else {
            ImageLoader.loadScaledImage(
                item.levelImageUrl,
                holder.getView<ImageView>(R.id.iv_intimacy_level),
                ""
            )
            val textView = holder.getView<TextView>(R.id.tv_intimacy_content)
            // Null or empty optional text hides the text view entirely. Otherwise it is made
            // visible again, which undoes a GONE left from an earlier bind.
            if (item.optionalText.isNullOrEmpty()) {
                textView.visibility = View.GONE
            } else {
                textView.visibility = View.VISIBLE
                textView.text = item.optionalText
            }
            // The content image is shown explicitly because a recycled holder may still have it
            // GONE from the resource-id branch.
            holder.getView<ImageView>(R.id.iv_intimacy_content).visibility = View.VISIBLE
            ImageLoader.loadScaledImage(
                item.contentImageUrl,
                holder.getView<ImageView>(R.id.iv_intimacy_content),
                ""
            )
        }
    }

}
