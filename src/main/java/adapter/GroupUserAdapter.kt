/*
 * The online-member strip of a group (join screen, group chat): one avatar per member. The caller
 * fills list and notifies the adapter.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.OnlineUserItemBinding
import app.matchui.ImageLoader
import com.torteren.secondmoveliveproject.bean.group.GroupMember

class GroupUserAdapter @JvmOverloads constructor(
    val activity: AppCompatActivity? = null,
    var list: ArrayList<GroupMember> = ArrayList()
) : RecyclerView.Adapter<GroupUserAdapter.UserViewHolder>() {

    class UserViewHolder(val binding: OnlineUserItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder =
        UserViewHolder(OnlineUserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        ImageLoader.loadAvatar(list[position].pic, holder.binding.ivAvatar)
    }
}
