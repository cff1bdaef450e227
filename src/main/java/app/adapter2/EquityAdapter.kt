/*
 * Shows equity entries as an icon with a title beneath or beside it. Each EquityItem holds a title
 * and a drawable resource id. The list reference is fixed, but the caller can still add or remove
 * items and must notify the adapter afterwards.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.VipActionItemBinding
import java.util.ArrayList

class EquityAdapter(var act: AppCompatActivity, val list: ArrayList<EquityItem> = ArrayList()) :
    RecyclerView.Adapter<EquityAdapter.VipActionViewHolder>() {

    /**
     * icon must be a valid drawable resource id because it goes straight to setImageResource; a
     * wrong id fails when the row binds. Equality compares both title and icon.
     */
    class EquityItem(var title: String, var icon: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EquityItem) return false
            if (title != other.title) return false
            if (icon != other.icon) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            // The icon id is added as a raw int after multiplying the title hash by 31, matching
            // the usual data class hashing.
            result = 31 * result + icon
            return result
        }

        override fun toString(): String {
            return "ItemVipAction(title=$title, icon=$icon)"
        }

    }

    inner class VipActionViewHolder(var binding: VipActionItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipActionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = VipActionItemBinding.inflate(inflater, parent, false)
        return VipActionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VipActionViewHolder, position: Int) {
        with(holder.binding) {
            // The icon is set from a resource id each bind, so recycled rows never keep the
            // previous item's image.
            ivIcon.setImageResource(list[position].icon)
            tvTitle.text = list[position].title
        }
    }
}
