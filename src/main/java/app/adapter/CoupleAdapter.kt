/*
 * Draws each CoupleBean in data as one row of three remote images loaded by Glide and two
 * nicknames. The caller fills data and notifies the adapter, which keeps no other state.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CoupleListItemBinding
import com.bumptech.glide.Glide
import com.torteren.secondmoveliveproject.bean.CoupleBean

/** CoupleListActivity's rows: both users' avatars and nicks and the gift between them. */
class CoupleAdapter(val context: Context) : RecyclerView.Adapter<CoupleAdapter.Holder>() {

    val data = ArrayList<CoupleBean>()

    class Holder(val binding: CoupleListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rows inflate from the constructor's context rather than the parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(CoupleListItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = data[position]
        // Glide loads are tied to the adapter's context, and each into() replaces the request a
        // recycled view held before, so stale images are not shown.
        Glide.with(context).load(bean.userPic).into(holder.binding.ivAvatarLeft)
        Glide.with(context).load(bean.otherPic).into(holder.binding.ivAvatarRight)
        Glide.with(context).load(bean.giftPic).into(holder.binding.ivGift)
        holder.binding.tvNickname.text = bean.userNick
        holder.binding.tvNicknameRight.text = bean.otherNick
    }

    override fun getItemCount() = data.size
}
