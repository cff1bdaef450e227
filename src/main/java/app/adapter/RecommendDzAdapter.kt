/*
 * Lists recommended users from a public list. Each row shows an avatar, a nickname and an online
 * status row, and a tap opens the personal details screen. The context given to the constructor is
 * used both to start that screen and to read the current user's info.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FindCoupleItemBinding
import app.matchui.ImageLoader
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.RecommendDZBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper

class RecommendDzAdapter(
    private val context: Context,
    val list: ArrayList<RecommendDZBean> = ArrayList(),
) : RecyclerView.Adapter<RecommendDzAdapter.RecommendDzViewHolder>() {


    inner class RecommendDzViewHolder(val binding: FindCoupleItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: RecommendDzViewHolder, position: Int) {
        val b = holder.binding

        val pic = list.get(position).pic
        ImageLoader.loadImage(pic, b.ivAvatar)
        b.tvNickname.setText(list.get(position).nick.toString() + "")

        /**
         * Only onlinestatus 1 shows the status row. Both branches set visibility, so recycled rows
         * are reset.
         */
        if (list[position].onlinestatus == 1) {
            b.llOnlineStatus.setVisibility(View.VISIBLE)
        } else {
            b.llOnlineStatus.setVisibility(View.GONE)
        }


        /**
         * The userid extra is always the item id. isSelfOrOther is "self" only when the item id
         * and the current user's id match as strings, for example 42 and 42. Any difference gives
         * "other".
         */
        b.root.setOnClickListener { view ->
            context.startActivity(
                Intent(context, PersonalDetailsActivity::class.java)
                    .putExtra("userid", list.get(position).id.toString() + "")
                    .putExtra(
                        "isSelfOrOther",
                        if (list[position].id.toString() + "" != UserInfoHelper.getUserInfo(context).data.id.toString() + "") "other" else "self"
                    )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendDzViewHolder {
        val binding =
            FindCoupleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendDzViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
