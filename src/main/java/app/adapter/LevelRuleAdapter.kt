/*
 * Binds a list of level rule items into rows. Each row shows either an icon or a text title,
 * followed by the item's description. The mode flag is fixed when the adapter is built, and every
 * bind sets the visibility of both the title and the icon, so a recycled row takes on the current
 * item's layout.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding
import com.torteren.secondmoveliveproject.utils.helper.IntimacyHelper

class LevelRuleAdapter(
    private var context: Context,
    private var items: ArrayList<IntimacyHelper.LevelItem>,
    private var isGoddessMode: Boolean
) : RecyclerView.Adapter<LevelRuleAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val b = holder.binding

        if (isGoddessMode) {
            b.tvTitle.visibility = View.GONE
            b.ivIcon.visibility = View.VISIBLE
            // A zero iconRes hides the image view instead of being passed to setImageResource.
            if (items[position].iconRes == 0) {
                b.ivIcon.visibility = View.GONE
            } else {
                b.ivIcon.visibility = View.VISIBLE
                b.ivIcon.setImageResource(items[position].iconRes)
            }
        } else {
            b.tvTitle.visibility = View.VISIBLE
            b.ivIcon.visibility = View.GONE
            b.tvTitle.text = items[position].title
        }

        b.tvDescription.text = items[position].description
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
