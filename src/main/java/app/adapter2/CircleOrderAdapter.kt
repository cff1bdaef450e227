/*
 * Shows purchase records. Each row shows a type description, a creation time and an amount, read
 * straight from the list without any click handling.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CircleOrderItemBinding
import com.torteren.secondmoveliveproject.bean.circle.CircleOrderBean
import java.util.ArrayList

/**
 * 订单记录
 */
class CircleOrderAdapter(var list: ArrayList<CircleOrderBean> = ArrayList()) :
    RecyclerView.Adapter<CircleOrderAdapter.OrderViewHolder>() {

    inner class OrderViewHolder(val binding: CircleOrderItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CircleOrderItemBinding.inflate(inflater, parent, false)
        return OrderViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        with(holder.binding) {
            // Type 1 and 2 map to fixed descriptions; any other value shows an empty label.
            tvType.text = if (list[position].type == 1) {
                "付费加入小圈"
            } else if (list[position].type == 2) {
                "查看帖子"
            } else {
                ""
            }
            tvTime.text = list[position].createtime
            // Always shows two decimals, for example 12.5 becomes "12.50". String.format uses the
            // default locale, so the decimal separator can be a comma.
            tvMoney.text = String.format("%.2f", list[position].money)
        }
    }
}
