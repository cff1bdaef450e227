/*
 * RecyclerView adapter for contacts held in a public list. Each row shows an avatar, a money icon,
 * the nickname, an intimacy value and an online dot. A tap on a row goes to the listener
 * registered through setOnItemClickListener. Callers change list directly, so they must notify the
 * adapter after each change.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLinkmanBinding
import app.matchui.ImageLoader
import com.torteren.secondmoveliveproject.bean.LinkmanBean

class LinkmanAdapter(val list: ArrayList<LinkmanBean> = ArrayList()) :
    RecyclerView.Adapter<LinkmanAdapter.LinkmanViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private var listener: OnLinkmanClickListener? = null

    inner class LinkmanViewHolder(val binding: ItemLinkmanBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnLinkmanClickListener {
        fun onLinkmanClick(item: LinkmanBean)
    }

    fun setOnItemClickListener(listener: OnLinkmanClickListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: LinkmanViewHolder, position: Int) {
        val b = holder.binding

        val pic = list.get(position).pic
        ImageLoader.loadAvatar(pic, b.ivAvatar)
        // Only ismoney 1 shows the icon. Both branches set visibility, so a recycled row is reset.
        b.ivMoney.visibility  =
            if (list[position].ismoney == 1) View.VISIBLE else View.GONE
        b.tvNick.setText(list[position].nick.toString() + "")

        b.tvIntimacy.setText("" + list[position].qinmidu)

        // The online dot follows the same rule: only onlinestatus 1 shows it.
        b.ivOnline.setVisibility(
            if (list[position].onlinestatus == 1) View.VISIBLE else View.GONE
        )

        b.root.setOnClickListener { view ->
            listener?.onLinkmanClick(list.get(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkmanViewHolder {
        val binding =
            ItemLinkmanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LinkmanViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
