/*
 * Shows a single-choice list of payment methods in a RecyclerView. Each ItemInfo in items is bound
 * into an ItemPayModelBinding row. A tap on a row stores its position in selectedIndex and redraws
 * every row, so the check icon follows the latest tap. Callers read the choice back through
 * getSelectedIndex() and getItems(). Index 0 counts as selected from the start, before any tap.
 */
package app.matchui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemPayModelBinding
import com.bumptech.glide.Glide
import com.yuxin.jinyun.R

class PayMethodAdapter(private var items: ArrayList<ItemInfo> = ArrayList())
    : RecyclerView.Adapter<PayMethodAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(private val binding: ItemPayModelBinding) : RecyclerView.ViewHolder(binding.root) {
        fun getBinding(): ItemPayModelBinding = binding
    }

    /**
     * Position of the checked row; it starts at 0, so the first method shows as chosen by default.
     */
    private var selectedIndex = 0
    
    fun getSelectedIndex(): Int = selectedIndex

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemPayModelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val binding = holder.getBinding()
        binding.apply {
            // 分割线
            vLine.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
            
            // 选中图标
            check.setImageResource(if (position == selectedIndex) R.drawable.ic_pay_check else R.drawable.ic_pay_uncheck)

            // 支付方式
            name.text = items[position].name
            // 支付方式描述
            desc.text = items[position].description?:""
            // 支付方式图标
            Glide.with(icon.context)
                .load(if (items[position].icon.isNullOrEmpty()) items[position].iconRes else items[position].icon)
                .into(icon)
            
            // 点击事件
            root.setOnClickListener {
                // The position captured here is the one from bind time; each selection triggers a
                // full rebind, which refreshes these listeners.
                onItemSelected(position, it)
            }
        }
    }

    override fun getItemCount(): Int = items.size
    
    private fun onItemSelected(position: Int, view: View) {
        selectedIndex = position
        // A full refresh redraws both the previously checked row and the newly checked one.
        notifyDataSetChanged()
    }
    
    fun getItems(): ArrayList<ItemInfo> = items

}
