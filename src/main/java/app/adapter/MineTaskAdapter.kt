/*
 * Binds task rows that show a name, a picture, a description, a reward amount with an icon, and an
 * action button. The action button's label, text color and background come from the isCompleted
 * and isReceived flags, and rewardType picks the reward icon.
 */
package app.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseListAdapter
import app.matchui.ImageUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torteren.secondmoveliveproject.bean.MineRenWuDataBean
import com.yuxin.jinyun.R

class MineTaskAdapter :
    BaseListAdapter<MineRenWuDataBean.TaskItemBean, BaseViewHolder>(R.layout.item_limit_task) {
    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MineRenWuDataBean.TaskItemBean) {
        holder.setText(R.id.tv_renwuText, item.taskName)


        ImageUtils.loadImageWithErrorHolder(
            context,
            item.taskPic, holder.getView<ImageView>(R.id.iv_renwu_image)
        )
        val tvAction = holder.getView<TextView>(R.id.tv_itemOnclick)
        // Three states are checked in order. isCompleted equal to 0 gives the first label.
        // isCompleted equal to 1 with isReceived equal to 1 gives the second. Every other
        // combination, for example isCompleted 1 with isReceived 0, falls through to the third
        // label.
        if (item.isCompleted == 0) {
            tvAction.text = "去完成"
            tvAction.setTextColor(context.resources.getColor(R.color.white))
            tvAction.background =
                context.resources.getDrawable(R.drawable.ic_task_accomplish_btn_bg_blue_icon)
        } else if (item.isCompleted == 1 && item.isReceived == 1) {
            tvAction.text = "已完成"
            tvAction.setTextColor(context.resources.getColor(R.color.blue_7e))
            tvAction.background =
                context.resources.getDrawable(R.drawable.ic_task_go_accomplish_btn_bg_blue_icon)
        } else {
            tvAction.text = "去领取"
            tvAction.setTextColor(context.resources.getColor(R.color.white))
            tvAction.background =
                context.resources.getDrawable(R.drawable.ic_task_receive_btn_bg_blue_icon)
        }
        val tvReward = holder.getView<TextView>(R.id.tv_jiangliJIB)

        // A rewardType of 1 uses the diamond icon, and any other value, including 0 or unknown
        // types, uses the gold icon.
        val icon = if (item.rewardType == 1) {
            R.drawable.ic_task_diamond_icon
        } else {
            R.drawable.ic_task_gold_icon
        }
        // Places the icon at the start side of the text, so it follows the layout direction.
        tvReward.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        // Concatenating with an empty string turns the numeric amount into text. A plain Int
        // passed to setText would be read as a resource id instead.
        tvReward.text = "" + item.rewardAmount
        holder.setText(R.id.tvDesc, item.taskDesc)
    }
}
