/*
 * Shows simple title/value text pairs supplied by the caller as StatisticsItem. Each row copies
 * the two strings into two text views, with no click handling. The caller owns list and must
 * notify the adapter after changing it.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CircleStatisticsItemBinding
import java.util.ArrayList

class GroupStatisticsAdapter(var list: ArrayList<StatisticsItem> = ArrayList()) :
    RecyclerView.Adapter<GroupStatisticsAdapter.StatisticsViewHolder>() {

    /**
     * Equality and hashing use both title and value, the same as a data class would. Both fields
     * are var, so changing one alters the hash of an item already stored in a hashed collection.
     */
    class StatisticsItem(var title: String, var value: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StatisticsItem) return false
            if (title != other.title) return false
            if (value != other.value) return false
            return true
        }

        /**
         * Combines the two hashes as 31 * hash(title) + hash(value), so ("a","b") and ("b","a")
         * usually hash differently.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String {
            return "CircleStatisticsItemBean(title=$title, value=$value)"
        }
    }

    inner class StatisticsViewHolder(var binding: CircleStatisticsItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatisticsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CircleStatisticsItemBinding.inflate(inflater, parent, false)
        return StatisticsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StatisticsViewHolder, position: Int) {
        with(holder.binding) {
            tvTitle.text = list[position].title
            tvValue.text = list[position].value
        }
    }
}
