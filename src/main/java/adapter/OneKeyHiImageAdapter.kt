/*
 * The image greetings of the one-key-hi material in a grid: the picture, its review state and a
 * mark on the current one. A tap and a long press report to the item listener. With the empty
 * state on and no images, one note row stands in the grid.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemImageSelectBinding
import app.matchui.ImageLoader
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiBean
import com.yuxin.jinyun.R

class OneKeyHiImageAdapter(val items: ArrayList<OneKeyHiBean> = ArrayList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: OnItemListener? = null
    private var showEmpty = false

    /** Picking mode (the combo builder): the mark follows selectedPosition, a tap picks the row, nothing is deleted. */
    private var picking = false
    var selectedPosition = -1
    val dataList: ArrayList<OneKeyHiBean> get() = items

    constructor(picking: Boolean) : this() {
        this.picking = picking
    }

    class ImageViewHolder(val binding: ItemImageSelectBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnItemListener(listener: OnItemListener) {
        this.listener = listener
    }

    fun setShowEmpty(showEmpty: Boolean) {
        this.showEmpty = showEmpty
    }

    private fun emptyRow(): Boolean = showEmpty && items.isEmpty()

    override fun getItemViewType(position: Int): Int = if (emptyRow()) 1 else 0

    override fun getItemCount(): Int = if (emptyRow()) 1 else items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) return OneKeyHiNotes.noteHolder(parent, "还没有图片搭讪语")
        return ImageViewHolder(ItemImageSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ImageViewHolder) return
        val bean = items[position]
        val binding = holder.binding
        ImageLoader.loadImage(bean.content, binding.ivImg)
        OneKeyHiNotes.showAudit(binding.tvStatus, bean.state)
        binding.ivSelect.visibility = View.VISIBLE
        val marked = if (picking) position == selectedPosition else bean.isSelect == 1
        binding.ivSelect.setImageResource(
            if (marked) R.drawable.trtcvoiceroom_ic_select_on else R.drawable.trtcvoiceroom_ic_select_off
        )
        binding.root.setOnClickListener {
            if (picking) pick(position) else listener?.onItemClick(bean, position)
        }
        binding.root.setOnLongClickListener {
            listener?.onItemLongClick(bean, position)
            true
        }
    }

    private fun pick(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    interface OnItemListener {
        fun onItemClick(bean: OneKeyHiBean, position: Int)
        fun onItemLongClick(bean: OneKeyHiBean, position: Int)
    }
}
