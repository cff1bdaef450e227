package app.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torteren.secondmoveliveproject.bean.InformantCenterBean
import com.yuxin.jinyun.R

/**
 * One row per report in the report center. pageType 0 lists the user's own reports (the reported
 * user is shown, and the revoke button while the report is still open); any other value lists the
 * reports against the user (the reporter is shown, no revoke button).
 */
class InformantCenterAdapter(private val pageType: Int) :
    BaseQuickAdapter<InformantCenterBean.DataBean, BaseViewHolder>(R.layout.item_informant_center) {

    override fun convert(holder: BaseViewHolder, item: InformantCenterBean.DataBean) {
        holder.setText(R.id.tvItemType, "举报类型：${item.feedbacktypeText ?: ""}")
        holder.setText(R.id.tvItemTime, item.createtime)
        holder.setText(R.id.tvItemMessage, item.message)
        if (pageType == 0) {
            holder.setText(R.id.tvItemNick, "被投诉人：${item.bjbnick ?: ""}")
        } else {
            holder.setText(R.id.tvItemNick, "投诉人：${item.nick ?: ""}")
        }

        // Same state look as InformantDetailsAct: 2 handled, 3 rejected, anything else in review.
        val stateView = holder.getView<TextView>(R.id.tvItemState)
        stateView.text = item.stateText
        val (background, color) = when (item.state) {
            2 -> R.drawable.shape_round_100_green_26_15 to R.color.green_26
            3 -> R.drawable.shape_round_100_red_f9_15 to R.color.red_f9
            else -> R.drawable.shape_round_100_white8 to R.color.white45
        }
        stateView.setBackgroundResource(background)
        stateView.setTextColor(ContextCompat.getColor(context, color))

        // Only the user's own reports can be revoked, and not once they are closed (3 or 4).
        val revocable = pageType == 0 && item.state != 3 && item.state != 4
        holder.getView<View>(R.id.tvItemRevocationBtn).visibility = if (revocable) View.VISIBLE else View.GONE
    }
}
