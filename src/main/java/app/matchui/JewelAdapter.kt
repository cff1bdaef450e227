/*
 * Shows JewelListDataBean entries as rows of name, diamonds and give text, with one row
 * highlighted. A tap reports the entry to the optional listener, stores the tapped row as
 * selectedPosition and rebinds every row, so onBindViewHolder repaints both the old and the new
 * selection.
 */
package app.matchui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import app.binding.JewelItemBinding
import com.torteren.secondmoveliveproject.bean.JewelListDataBean
import com.yuxin.jinyun.R

/**
 * 适配器
 */
class JewelAdapter(
    private val mContext: Activity,
    val list: ArrayList<JewelListDataBean.DataBean.ListBean>
) : RecyclerView.Adapter<JewelAdapter.ViewHolder>() {
    var listener: OnItemClickListener? = null

    /**
     * -1 means no row is selected, so every row binds with the normal colours and background.
     */
    var selectedPosition: Int = -1

    interface OnItemClickListener {
        fun onItemClick(sinceListBean: JewelListDataBean.DataBean.ListBean)
    }

    inner class ViewHolder(var binding: JewelItemBinding) : RecyclerView.ViewHolder(binding.getRoot())

    @RequiresApi(23)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        binding.tvName.setText(list.get(position).name)
        binding.tvDiamonds.setText(list.get(position).diamonds)
        binding.tvGive.setText("送" + list.get(position).give + "钻石")
        /**
         * Both branches set all three text colours and the background, because recycled holders
         * would otherwise keep the styling of the row they showed before.
         */
        if (selectedPosition == position) {
            binding.tvDiamonds.setTextColor(mContext.getResources().getColor(R.color.white))
            binding.tvName.setTextColor(mContext.getResources().getColor(R.color.white))
            binding.tvGive.setTextColor(mContext.getResources().getColor(R.color.white))
            binding.itemLayout.setBackgroundResource(R.drawable.recharge_item_bg_select)
        } else {
            binding.tvDiamonds.setTextColor(mContext.getResources().getColor(R.color.textColor))
            binding.tvName.setTextColor(mContext.getResources().getColor(R.color.textColor))
            binding.tvGive.setTextColor(mContext.getResources().getColor(R.color.textColor))
            binding.itemLayout.setBackgroundResource(R.drawable.recharge_item_bg)
        }

        /**
         * The click uses the position captured when this row was bound. The listener sees the
         * entry before selectedPosition changes, and notifyDataSetChanged then rebinds all rows to
         * move the highlight.
         */
        holder.itemView.setOnClickListener { v: View? ->
            if (listener != null) {
                listener!!.onItemClick(list.get(position))
            }
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(JewelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
