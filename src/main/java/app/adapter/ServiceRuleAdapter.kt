/*
 * Displays goddess service scoring rules, one row per rule. Each row is styled as a point gain or
 * loss and shows its category, score and service count.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemServiceRuleBinding
import com.torteren.secondmoveliveproject.bean.GoddessServiceRuleBean
import com.yuxin.jinyun.R

class ServiceRuleAdapter(private val list: ArrayList<GoddessServiceRuleBean.RulesDTO>) :
    RecyclerView.Adapter<ServiceRuleAdapter.ServiceRuleViewHolder>() {


    inner class ServiceRuleViewHolder(val binding: ItemServiceRuleBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: ServiceRuleViewHolder, position: Int) {
        val b = holder.binding
        //加分
        if (list[position].type == 1) {
            b.ivIcon.setImageResource(R.drawable.ic_gsr_increase)
            b.tvType.text = "加分"
            b.tvScore.setTextColor(Color.parseColor("#8C58E4"))
            b.tvScore.setBackgroundResource(R.drawable.shape_gsr_increase_bg)
        } else {  //减分
            b.ivIcon.setImageResource(R.drawable.ic_gsr_decrease)
            b.tvType.text = "减分"
            b.tvScore.setTextColor(Color.parseColor("#F957A2"))
            b.tvScore.setBackgroundResource(R.drawable.shape_gsr_decrease_bg)
        }
        /**
         * These three texts are set for every row, whatever its type, so no value carries over
         * from a recycled row.
         */
        b.tvCategory.text = list[position].category.toString()
        b.tvScore.text = list[position].index.toString()
        b.tvServiceNum.text = list[position].serviceNum.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceRuleViewHolder {
        val binding =
            ItemServiceRuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ServiceRuleViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
