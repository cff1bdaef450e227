/*
 * Shows a list of level items as rows with a title, a description and an optional image. A divider
 * line appears under every row except the last. The adapter reads the list passed in at
 * construction and keeps no other state.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemGiftDetailBinding
import app.matchui.ImageLoader
import com.torteren.secondmoveliveproject.utils.helper.IntimacyHelper

class DetailAdapter(var mContext: Context, var list: ArrayList<IntimacyHelper.LevelItem>) :
    RecyclerView.Adapter<DetailAdapter.BindingViewHolder>() {
    inner class BindingViewHolder(val binding: ItemGiftDetailBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: BindingViewHolder, i: Int) {
        val binding = holder.binding
        /**
         * The last row hides its divider. For example, with 3 items only index 2 gets GONE. Both
         * branches set visibility, so a recycled holder never keeps the previous row's state.
         */
        if (i == list.size - 1) {
            binding.vLine.visibility = View.GONE
        } else {
            binding.vLine.visibility = View.VISIBLE
        }
        binding.tvTitle.text = list[i].title
        binding.tvDescription.text = list[i].description
        /**
         * A null or empty URL collapses the image view so the row takes no image space. Otherwise
         * the view is made visible again before loading, which undoes any GONE left from an
         * earlier bind of this holder.
         */
        if (list[i].imageUrl.isNullOrEmpty()) {
            binding.ivGd.visibility = View.GONE
        } else {
            binding.ivGd.visibility = View.VISIBLE
            ImageLoader.loadScaledImage(list[i].imageUrl, binding.ivGd, "")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BindingViewHolder {
        var binding = ItemGiftDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }


}
