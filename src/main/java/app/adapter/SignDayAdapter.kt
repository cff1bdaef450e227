/*
 * Shows sign-in days as cells, each with a day label, a reward icon and a reward text chosen by
 * giveType. Signed days are dimmed, and one cell, held in selectedPosition, gets the selected
 * background. selectedPosition starts at 0 and changes only through setSelectedPosition.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSignDayBinding
import com.torteren.secondmoveliveproject.bean.SignBean
import com.yuxin.jinyun.R

class SignDayAdapter(private var list: ArrayList<SignBean.DataBean.ListBean>) :
    RecyclerView.Adapter<SignDayAdapter.BindingViewHolder>() {
    inner class BindingViewHolder(val binding: ItemSignDayBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: BindingViewHolder, i: Int) {
        val binding = holder.binding
        binding.tvDay.text = "${list[i].day}天"
        /**
         * The diamond icon is set first as the default, so a recycled cell that showed the gift
         * icon is reset unless giveType is 2.
         */
        binding.ivIcon.setImageResource(R.drawable.ic_sign_in_diamond)
        /**
         * giveType 1 shows the diamond count with a suffix. giveType 2 switches to the gift icon
         * and fixed text. Any other value shows the raw giveDiamonds number.
         */
        if (list[i].giveType == 1) {
            binding.tvMoney.text = "${list[i].giveDiamonds}钻石"
        } else if (list[i].giveType == 2) {
            binding.ivIcon.setImageResource(R.drawable.ic_sign_in_gift)
            binding.tvMoney.text = "惊喜礼包"
        } else {
            binding.tvMoney.text = list[i].giveDiamonds.toString()
        }

        /**
         * Signed days are drawn at half transition alpha and all others at full, so both branches
         * reset recycled cells.
         */
        if (list[i].isSign ==1){
            binding.llContainer.setTransitionAlpha(0.5f)
        }else{
            binding.llContainer.setTransitionAlpha(1.0f)
        }

        if (selectedPosition == i) {
            binding.llContainer.setBackgroundResource(R.drawable.shape_sign_in_item_bg_select)
        } else {
            binding.llContainer.setBackgroundResource(R.drawable.shape_sign_in_item_bg)
        }

    }
    /**
     * Defaults to 0, so the first cell is selected until a caller sets another position.
     */
    private var selectedPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BindingViewHolder {
        var binding = ItemSignDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }
    /**
     * Only stores the value. Cells pick up the new background on their next bind, so the caller
     * has to trigger a refresh.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }


    override fun getItemCount(): Int {
        return list.size
    }


}
