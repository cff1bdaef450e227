/*
 * Shows a horizontal row of text tabs. The tab at selectedIndex is drawn bold and dark with an
 * indicator, and an optional highlight badge marks highlightPosition. Tapping a tab first notifies
 * the listener, then moves selectedIndex and rebinds every tab.
 */
package app.adapter

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTabBinding
import com.yuxin.jinyun.R

class TabAdapter(var act: Activity, var list: ArrayList<String>) :
    RecyclerView.Adapter<TabAdapter.TabViewHolder>() {

    inner class TabViewHolder(val binding: ItemTabBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Starts at 0, so the first tab appears selected before any click.
     */
    var selectedIndex = 0

    // 默认高亮的位置，-1表示不高亮
    private var highlightPosition = -1

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val binding = holder.binding


        // Only the single position equal to highlightPosition shows the badge, and the default of
        // -1 matches no tab.
        if (highlightPosition == position) {
            binding.ivHighlight.visibility = View.VISIBLE
        } else {
            binding.ivHighlight.visibility = View.GONE
        }

        binding.tvTitle.text = list[position]

        // Both branches set color, typeface and indicator, so a recycled tab never keeps the
        // selected styling.
        if (position == selectedIndex) {
            binding.vIndicator.visibility = View.VISIBLE
            binding.tvTitle.setTextColor(act.resources.getColor(R.color.black75))
            binding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            binding.vIndicator.visibility = View.GONE
            binding.tvTitle.setTextColor(act.resources.getColor(R.color.black45))
            binding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        binding.root.setOnClickListener {
            onItemClick(position, it)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val binding = ItemTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TabViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    private fun onItemClick(position: Int, view: View) {
        // The listener runs before selectedIndex changes, so during the callback selectedIndex
        // still holds the previous tab.
        listener?.onSelected(position)
        selectedIndex = position
        // Rebinds all tabs, because both the old and the new selected tab must restyle.
        notifyDataSetChanged()
    }

    var listener: OnItemSelectListener? = null
    fun setOnItemSelectListener(listener: OnItemSelectListener?) {
        this.listener = listener
    }

    // 设置高亮位置
    fun setHighlightPosition(position: Int) {
        highlightPosition = position
    }

    interface OnItemSelectListener {
        fun onSelected(index: Int)
    }
}
