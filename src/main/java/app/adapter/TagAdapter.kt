/*
 * Shows a row of text tags where one tag is marked as selected, tracked by a single index that
 * taps update and that callers can read or set. A tap stores the tapped position and redraws the
 * whole list, so the old and new tags swap backgrounds.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTagBinding
import com.yuxin.jinyun.R

class TagAdapter(
    private var items: ArrayList<String>
) : RecyclerView.Adapter<TagAdapter.ViewHolder>() {

    /**
     * Starts at 0, so the first tag is selected at the start; with an empty list no tag matches.
     */
    private var selectedPosition = 0

    inner class ViewHolder(val binding: ItemTagBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTagBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvTag.text = items[position]

        // 根据选中状态设置背景
        if (selectedPosition == position) {
            holder.binding.tvTag.setBackgroundResource(R.drawable.shape_btn_dom)
        } else {
            holder.binding.tvTag.setBackgroundResource(R.drawable.shape_btn_sm_normal)
        }

        // 点击事件
        holder.binding.tvTag.setOnClickListener {
            // Uses the position captured at bind time. The full refresh that follows rebinds every
            // row, so each listener is set again with its current position.
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Unlike a tap, this does not refresh the list; the caller must notify the adapter for the new
     * background to show.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun getSelectedPosition(): Int = selectedPosition
}
