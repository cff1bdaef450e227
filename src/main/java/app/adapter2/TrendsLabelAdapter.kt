/*
 * Shows labels as a single-choice tab row. selectedPosition decides which row's indicator is
 * visible. A tap moves the selection and redraws every row, except on the label whose contentX is
 * "签到", which keeps the current selection. Every tap, including that one, is still reported to the
 * optional listener.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TrendLabelItemBinding
import app.matchui.ImageLoader
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import java.util.ArrayList

class TrendsLabelAdapter(var list: ArrayList<CircleBean.TrendsLabelNewDTO> = ArrayList()) :
    RecyclerView.Adapter<TrendsLabelAdapter.LabelViewHolder>() {

    inner class LabelViewHolder(var binding: TrendLabelItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface TrendsLabelListener {
        fun onLabelSelected(position: Int, model: CircleBean.TrendsLabelNewDTO)
    }

    var listener: TrendsLabelListener? = null
    /**
     * Starts at 0, so the first label is selected before any tap. Nothing checks it against the
     * list size; if the list is empty or shorter, no row shows the indicator.
     */
    var selectedPosition = 0 //默认为0

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        with(holder.binding) {
            // INVISIBLE rather than GONE keeps the indicator's space, so labels don't shift as the
            // selection moves.
            if (position == selectedPosition) {
                viewIndicator.visibility = View.VISIBLE
            } else {
                viewIndicator.visibility = View.INVISIBLE
            }
            tvLabel.text = list[position].contentX
            ImageLoader.loadImage(list[position].url, ivIcon)
            root.setOnClickListener {
                onLabelClick(position, it)
            }
        }
    }

    private fun onLabelClick(position: Int, view: View) {
        // Tapping "签到" leaves the indicator on the previously selected label, but the listener
        // below still fires for it.
        if (list[position].contentX != "签到"){
            selectedPosition = position
            // A full refresh is needed because the previously selected row must also rebind to
            // hide its indicator.
            notifyDataSetChanged()
        }
        listener?.onLabelSelected(position, list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TrendLabelItemBinding.inflate(inflater, parent, false)
        return LabelViewHolder(binding)
    }
}
