package adapter

import app.base.BaseListAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torteren.secondmoveliveproject.bean.MineRenWuDataBean.TaskItemBean
import com.yuxin.jinyun.R

/** One limited-time task a row: name, description, reward and the action button's text. */
class LimitTaskAdapter : BaseListAdapter<TaskItemBean, BaseViewHolder>(R.layout.recy_renwulist_item) {
    override fun convert(holder: BaseViewHolder, item: TaskItemBean) {
        holder.setText(R.id.tv_renwuText, item.taskName)
        holder.setText(R.id.tvDesc, item.taskDesc)
        holder.setText(R.id.tv_jiangliJIB, "" + item.rewardAmount)
        // Open tasks go to be done; finished ones are claimed once, then shown as done.
        holder.setText(
            R.id.tv_itemOnclick,
            if (item.isCompleted == 0) "去完成" else if (item.isReceived == 1) "已完成" else "去领取"
        )
    }
}
