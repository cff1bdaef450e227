/*
 * The invited-users list on the new invite screen (item_invite rows): rank number, avatar, nick and
 * the reward earned from that user. The screen fills items and notifies the adapter; paging itself
 * is done by the screen's refresh layout.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.matchui.ImageLoader
import app.matchui.NumberStringUtils
import com.torteren.secondmoveliveproject.bean.InviteIncomeBean
import com.yuxin.jinyun.R

class InviteAdapter : RecyclerView.Adapter<InviteAdapter.InviteViewHolder>() {

    val items: MutableList<InviteIncomeBean.DataBean> = ArrayList()

    /** Whether the list takes further pages; the screen sets it per tab. */
    private var loadMoreEnabled = true

    fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    class InviteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvNumber: TextView = view.requireViewById(R.id.tvNumber)
        val ivRank: ImageView = view.requireViewById(R.id.ivRank)
        val avatar: ImageView = view.requireViewById(R.id.avatar)
        val tvName: TextView = view.requireViewById(R.id.tvName)
        val tvAmount: TextView = view.requireViewById(R.id.tvAmount)
        val tvGoChat: TextView = view.requireViewById(R.id.tvGoChat)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviteViewHolder =
        InviteViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_invite, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: InviteViewHolder, position: Int) {
        val item = items[position]
        holder.ivRank.visibility = View.GONE
        // The row has no chat action on this screen.
        holder.tvGoChat.visibility = View.GONE
        holder.tvNumber.text = (position + 1).toString()
        ImageLoader.loadAvatar(item.pic, holder.avatar)
        holder.tvName.text = item.nick
        holder.tvAmount.text = "共奖励" + NumberStringUtils.trimTrailingZeros(item.supermoney) + "金币"
    }
}
