/*
 * Lists option rows, each with an icon and title from a CustomMoreBean, and reports taps to an
 * optional listener.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemMoreBinding
import com.torteren.secondmoveliveproject.bean.CustomMoreBean

/**
 * 更多选项列表显示
 */
class MoreItemAdapter(
    private val activity: Activity,
    val items: ArrayList<CustomMoreBean> = ArrayList()
) :
    RecyclerView.Adapter<MoreItemAdapter.MoreViewHolder>() {

    var listener: ItemClickListener? = null

    inner class MoreViewHolder(val binding: ItemMoreBinding) :
        RecyclerView.ViewHolder(binding.root)

    private fun onItemClick (pos: Int, v: View) {
        /**
         * Passes the item's tag rather than the row index to onItemSelected.
         */
        listener?.onItemSelected(items[pos].tag)
    }

    override fun onBindViewHolder(holder: MoreViewHolder, position: Int) {
        val binding = holder.binding
        // icon is used as a drawable resource id; title goes to setText unchanged.
        binding.ivIcon.setImageResource(items[position].icon)
        binding.tvTitle.setText(items[position].title)

        // The position is captured at bind time, while the listener is read at click time, so the
        // listener can be set after the rows are bound.
        holder.binding.root.setOnClickListener { onItemClick(position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreViewHolder {
        val binding =
            ItemMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MoreViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface ItemClickListener {
        fun onItemSelected(position: Int)
    }

}
