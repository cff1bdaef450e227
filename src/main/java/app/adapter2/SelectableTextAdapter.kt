/*
 * Shows a list of text options with one position highlighted as selected, starting at position 0.
 * A row tap stores its position and refreshes all rows, so the old highlight is cleared and the
 * new one is drawn. Callers read the choice through selectedPosition.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTextBinding
import com.yuxin.jinyun.R

class SelectableTextAdapter(
    val context: Context,
    val items: ArrayList<String>,
) : RecyclerView.Adapter<SelectableTextAdapter.SelectableTextViewHolder>() {
    /**
     * Read-only view of the selection; only a row tap changes it.
     */
    val selectedPosition get() = _selectedPosition
    private var _selectedPosition: Int = 0

    inner class SelectableTextViewHolder(val binding: ItemTextBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableTextViewHolder {
        val binding = ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectableTextViewHolder(binding)
    }

    private fun onItemClicked(position: Int, view: View) {
        _selectedPosition = position
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SelectableTextViewHolder, position: Int) {
        holder.binding.tvText.setText(items[position])

        // Both branches set the background and the text color, so a reused holder never keeps the
        // previous row's look.
        if (position == _selectedPosition) {
            holder.binding.llContainer.setBackgroundResource(R.drawable.shape_btn_purple)
            holder.binding.tvText.setTextColor(context.resources.getColor(R.color.white))
        } else {
            holder.binding.llContainer.setBackgroundResource(R.drawable.shape_round_white8)
            holder.binding.tvText.setTextColor(context.resources.getColor(R.color.white75))
        }

        holder.binding.root.setOnClickListener { v -> onItemClicked(position, v) }
    }

    override fun getItemCount(): Int = items.size
}
