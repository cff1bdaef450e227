/*
 * Draws one indicator dot per item, giving the dot at the selected position a highlighted
 * background and every other dot the normal one. The item values are never read; only the list's
 * size matters. setSelectedPosition only stores the index, so the caller must trigger a refresh
 * before the change appears.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.IndicatorItemBinding
import com.yuxin.jinyun.R

class IndicatorAdapter(
    private var items: ArrayList<Any> = arrayListOf()
) : RecyclerView.Adapter<IndicatorAdapter.ViewHolder>() {

    /**
     * Starts at -1, which matches no row, so no dot is highlighted until a position is set.
     */
    private var selectedPosition = -1

    inner class ViewHolder(val binding: IndicatorItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = IndicatorItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 根据选中状态设置背景
        if (selectedPosition == position) {
            holder.binding.vPoint.setBackgroundResource(R.drawable.shape_indicator)
        } else {
            holder.binding.vPoint.setBackgroundResource(R.drawable.shape_indicator_normal)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun getItems(): ArrayList<Any> = items
}
