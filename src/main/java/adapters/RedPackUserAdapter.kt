/*
 * Lists users who received a red packet, showing each one's avatar, nickname, creation time and
 * price in 钻石. The list is display-only and has no click handling.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRedPackUserBinding
import app.matchui.ImageLoader
import com.torteren.secondmoveliveproject.bean.RedPackUserInfoBean

/**
 * 红包用户列表显示：领取用户信息列表
 */
class RedPackUserAdapter(
    val users: ArrayList<RedPackUserInfoBean> = ArrayList()
) : RecyclerView.Adapter<RedPackUserAdapter.RedPackViewHolder>() {

    inner class RedPackViewHolder(val binding: ItemRedPackUserBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: RedPackViewHolder, position: Int) {
        val binding = holder.binding
        val user = users[position]
        ImageLoader.loadAvatar(user.userheads, binding.ivAvatar)
        /**
         * toString() on a null nick or createTime yields the text null, and that text is shown as
         * is.
         */
        binding.tvNick.setText(user.nick.toString())
        binding.tvTime.setText(user.createTime.toString())
        /**
         * Price is shown unformatted, so 10 appears as 10钻石 and 10.5 as 10.5钻石.
         */
        binding.tvPrice.text = "${user.price}钻石"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RedPackViewHolder {
        val binding =
            ItemRedPackUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RedPackViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return users.size
    }

}
