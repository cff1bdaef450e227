/*
 * Shows each level function as a row with a title, a description and an icon. The icon is looked
 * up from the title through IntimacyHelper, so the title decides which drawable appears.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLevelFunctionBinding
import com.torteren.secondmoveliveproject.bean.LevelDetailBean
import com.torteren.secondmoveliveproject.utils.helper.IntimacyHelper

/**
 * The list defaults to an empty ArrayList, so the adapter can be built before data arrives and
 * shows zero rows.
 */
class LevelFunctionAdapter(var list: ArrayList<LevelDetailBean.FunctionInfosDTO>  = ArrayList()) :
    RecyclerView.Adapter<LevelFunctionAdapter.BindingViewHolder>() {
    inner class BindingViewHolder(val binding: ItemLevelFunctionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: BindingViewHolder, i: Int) {
        val binding = holder.binding
        binding.tvTitle.text = list[i].title
        binding.tvDescription.text = list[i].description
        /**
         * The icon resource comes from the title text and not from a separate field, so rows with
         * the same title share the same icon.
         */
        binding.ivIcon.setImageResource(IntimacyHelper.getLevelIcon(list[i].title))
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BindingViewHolder {
        var binding = ItemLevelFunctionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }


}
