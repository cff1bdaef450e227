/*
 * Binds a fixed list of CircleBean entries to CircleItemBinding rows showing name, post count and
 * cover. A tap on a whole row is reported to the OnCircleSelectedListener set through setListener.
 * The context argument is kept, but inflation uses the parent view's context.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CircleItemBinding
import app.matchui.ImageLoader
import com.torteren.secondmoveliveproject.bean.circle.CircleBean

class CircleSelectListener(private val context: Context,private val circles:ArrayList<CircleBean>):RecyclerView.Adapter<CircleSelectListener.CircleViewHolder>() {
    private var listener:OnCircleSelectedListener?=null
    interface OnCircleSelectedListener{
        fun onCircleClick(data:CircleBean)
    }

    inner class CircleViewHolder(val binding:CircleItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return circles.size
    }

    override fun onBindViewHolder(holder: CircleViewHolder, position: Int) {
        holder.binding.apply{
            tvName.text = "${circles[position].minGroupName}"
            // The trendsNum value is followed by a fixed text suffix, so a count of 12 renders as
            // 12 with that suffix appended.
            tvPostCount.text = "${circles[position].trendsNum}条帖子"
            ImageLoader.loadImage(circles[position].groupHeads,ivCircleCover)
            root.setOnClickListener {
                // If no listener has been set, the tap is ignored.
                listener?.onCircleClick(circles[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircleViewHolder {
        val binding = CircleItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return CircleViewHolder(binding)
    }

    fun setListener(listener: OnCircleSelectedListener?)
    {
        this.listener = listener
    }
}
