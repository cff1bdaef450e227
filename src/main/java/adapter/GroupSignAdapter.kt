/*
 * The sign-in list on a group's join screen: avatar, nick and time of each member who signed in.
 * The caller fills list and notifies the adapter.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GroupSignItemBinding
import app.matchui.ImageLoader
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInListBean

class GroupSignAdapter(val context: Context) : RecyclerView.Adapter<GroupSignAdapter.SignViewHolder>() {

    var list: ArrayList<CircleSignInListBean> = ArrayList()

    class SignViewHolder(val binding: GroupSignItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignViewHolder =
        SignViewHolder(GroupSignItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: SignViewHolder, position: Int) {
        val item = list[position]
        ImageLoader.loadAvatar(item.pic, holder.binding.ivAvatar)
        holder.binding.tvNick.text = item.nick
        holder.binding.tvTime.text = item.createTime
    }
}
