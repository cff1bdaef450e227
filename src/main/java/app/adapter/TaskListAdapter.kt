/*
 * Binds task rows. Each row shows the task name with optional progress, an image, and an action
 * button styled by completion and claim state. It also shows the reward amount with a diamond or
 * gold icon, and the task description.
 */
package app.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import app.matchui.ImageUtils
import app.base.BaseListAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torteren.secondmoveliveproject.bean.MineRenWuDataBean
import com.yuxin.jinyun.R

class TaskListAdapter : BaseListAdapter<MineRenWuDataBean.TaskItemBean, BaseViewHolder>(R.layout.recy_renwulist_item) {
    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun convert(holder: BaseViewHolder, itemData: MineRenWuDataBean.TaskItemBean) {
        // Only these four count- and duration-based conditions show progress. For example,
        // currentValue 3 and targetValue 10 give the name followed by （3/10）. Any other condition
        // shows the name alone.
        when(itemData.conditionType){
            "voice_duration_minutes",
            "paid_video_count",
            "video_duration_minutes",
            "paid_voice_count",-> {
                holder.setText(R.id.tv_renwuText, itemData.taskName + "（" + itemData.currentValue + "/" + itemData.targetValue + "）")
            }
            else -> {
                holder.setText(R.id.tv_renwuText, itemData.taskName)
            }
        }
        val imageView = holder.getView<ImageView>(R.id.iv_renwu_image)
        ImageUtils.loadImageWithErrorHolder(context,itemData.taskPic, imageView )

        val receiveBtn = holder.getView<TextView>(R.id.tv_itemOnclick)
        // There are three button states. isCompleted 0 means not done, and completed plus received
        // shows done. Every other combination falls to the claim style, including completed but
        // not received, or an unexpected isCompleted value.
        if (itemData.isCompleted == 0) {
            // 未完成状态
            receiveBtn.text = "去完成"
            receiveBtn.setTextColor(context.resources.getColor(R.color.white))
            receiveBtn.background = context.resources.getDrawable(R.drawable.ic_task_go_accomplish_btn_bg_icon)
        } else if (itemData.isCompleted == 1 && itemData.isReceived == 1) {
            // 完成且领取状态
            receiveBtn.text = "已完成"
            receiveBtn.setTextColor(context.resources.getColor(R.color.red_ff))
            receiveBtn.background = context.resources.getDrawable(R.drawable.ic_task_accomplish_btn_bg_icon)
        } else {
            // 完成但没有领取状态
            receiveBtn.text = "去领取"
            receiveBtn.setTextColor(context.resources.getColor(R.color.white))
            receiveBtn.background = context.resources.getDrawable(R.drawable.ic_task_receive_btn_bg_icon)
        }

        val jiangliJIBTextView = holder.getView<TextView>(R.id.tv_jiangliJIB)
        // rewardType 1 uses the diamond icon and any other value uses the gold icon. The icon is
        // placed at the start side of the amount text.
        val leftDrawable = if (itemData.rewardType == 1) R.drawable.ic_task_diamond_icon else R.drawable.ic_task_gold_icon
        jiangliJIBTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, 0, 0, 0)
        jiangliJIBTextView.text = itemData.rewardAmount.toString()

        // The description is set last and does not depend on the button or reward state.
        holder.setText(R.id.tvDesc, itemData.taskDesc)
    }

}
