/*
 * The nearby list (NearbyFragment, item_nearby_people rows): avatar, nick, age and address, a
 * greeting button that reads 已打招呼 once the row is greeted (isBeckoning 1), a chat button on the
 * list types that open chats (1 and 5) and a video icon while the row's videoIcon is set. The
 * fragment fills `list` and handles the taps.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.matchui.ImageLoader
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean
import com.yuxin.jinyun.R

/**
 * listType only decides the chat button: 1 and 5 show it, and any other value hides it.
 */
class NearbyPeopleAdapter(private val listType: Int) : RecyclerView.Adapter<NearbyPeopleAdapter.NearbyViewHolder>() {

    val list = ArrayList<NearbyPeopleBean.DataBean>()
    /**
     * A single receiver takes all four row actions; taps made before it is set are ignored.
     */
    private var listener: NearbyItemListener? = null

    interface NearbyItemListener {
        fun onItemClick(bean: NearbyPeopleBean.DataBean)
        fun onOneKeyHiClick(bean: NearbyPeopleBean.DataBean, position: Int)
        fun onChatClick(bean: NearbyPeopleBean.DataBean)
        fun onVideoClick(bean: NearbyPeopleBean.DataBean, position: Int)
    }

    fun setItemListener(listener: NearbyItemListener) {
        this.listener = listener
    }

    class NearbyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.requireViewById(R.id.avatar)
        val tvName: TextView = view.requireViewById(R.id.tvName)
        val tvInfo: TextView = view.requireViewById(R.id.tvInfo)
        val tvHi: TextView = view.requireViewById(R.id.tvHi)
        val tvChat: TextView = view.requireViewById(R.id.tvChat)
        val ivVideo: ImageView = view.requireViewById(R.id.ivVideo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearbyViewHolder =
        NearbyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_nearby_people, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: NearbyViewHolder, position: Int) {
        val bean = list[position]
        ImageLoader.loadAvatar(bean.usericon, holder.avatar)
        holder.tvName.text = bean.usernick
        // A missing age or address becomes an empty string. For example, age 25 with no address
        // shows 25岁 followed by a space.
        holder.tvInfo.text = "${bean.age ?: ""}岁 ${bean.address ?: ""}"
        holder.tvHi.text = if (bean.isBeckoning == 1) "已打招呼" else "打招呼"
        // Disabling the button once isBeckoning is 1 blocks a second greeting. Nothing here
        // changes isBeckoning, so the row switches only when it is rebound with an updated bean.
        holder.tvHi.isEnabled = bean.isBeckoning != 1
        holder.tvChat.visibility = if (listType == 1 || listType == 5) View.VISIBLE else View.GONE
        holder.ivVideo.visibility = if (bean.videoIcon) View.VISIBLE else View.GONE
        // Listeners are replaced on every bind, so a recycled holder reports the bean it was bound
        // to last. The greeting and video taps read the position when tapped, which is -1 while
        // the row is being removed.
        holder.itemView.setOnClickListener { listener?.onItemClick(bean) }
        holder.tvHi.setOnClickListener { listener?.onOneKeyHiClick(bean, holder.bindingAdapterPosition) }
        holder.tvChat.setOnClickListener { listener?.onChatClick(bean) }
        holder.ivVideo.setOnClickListener { listener?.onVideoClick(bean, holder.bindingAdapterPosition) }
    }
}
