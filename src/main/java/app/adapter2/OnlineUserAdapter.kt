/*
 * Shows each online user as an avatar only. Tapping an avatar opens PersonalDetailsActivity with
 * the user's id and a "self" or "other" flag. The flag comes from comparing that id with the
 * logged-in user's id from UserInfoHelper. The caller owns list and must notify the adapter after
 * changing it.
 */
package app.adapter2

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.OnlineUserItemBinding
import app.matchui.ImageLoader
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleOnlineUserBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import java.util.ArrayList

class OnlineUserAdapter(var act: AppCompatActivity, var list: ArrayList<CircleOnlineUserBean> = ArrayList()) :
    RecyclerView.Adapter<OnlineUserAdapter.OnlineUserViewHolder>() {

    inner class OnlineUserViewHolder(var binding: OnlineUserItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnlineUserViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = OnlineUserItemBinding.inflate(inflater, parent, false)
        return OnlineUserViewHolder(binding)
    }

    /**
     * Only the avatar is bound, and only the avatar reacts to taps; the rest of the row ignores
     * them.
     */
    override fun onBindViewHolder(holder: OnlineUserViewHolder, position: Int) {
        with(holder.binding) {
            val model = list[position]
            ImageLoader.loadAvatar(model.pic, ivAvatar)
            ivAvatar.setOnClickListener {
                onUserClick(position, it)
            }
        }
    }

    /**
     * The position comes from bind time and the list is read at tap time. If the list changes
     * without a rebind, the tap opens whichever user now sits at that index.
     */
    private fun onUserClick(position: Int, view: View) {
        act.startActivity(
            Intent(act, PersonalDetailsActivity::class.java).putExtra(
                "userid",
                list[position].id.toString()
            ).putExtra(
                "isSelfOrOther",
                if (list[position].id == UserInfoHelper.getUserInfo(act).data.id) "self" else "other"
            )
        )
    }
}
