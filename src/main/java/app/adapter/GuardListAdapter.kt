/*
 * Shows a list of guard entries, each row with an avatar, a label that prefers the remark over the
 * nickname, and an online marker. Tapping a row opens a personal details screen. The viewer's own
 * data must be given through setUserInfo before any row is tapped, because the click handler reads
 * it with !! to compare the row's user id and sex against the viewer's. A tap on the viewer's own
 * row opens the self view. A tap on a user whose sex value equals the viewer's only shows a toast.
 */
package app.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemGuardBinding
import app.matchui.ImageLoader
import app.matchui.ToastUtils
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.GuardBean

class GuardListAdapter(
    private var items: ArrayList<GuardBean.DataBean> = arrayListOf()
) : RecyclerView.Adapter<GuardListAdapter.ViewHolder>() {

    private var userInfo: UserDataBean? = null

    inner class ViewHolder(val binding: ItemGuardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGuardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val guardData = items[position]

        // 使用 ImageLoader 加载头像
        ImageLoader.loadAvatar(guardData.pic, holder.binding.ivAvatar)

        // 如果有备注显示备注，否则显示昵称
        holder.binding.tvNick.text = (if (guardData.bgbeizhu.isNullOrEmpty()) {
            guardData.nick
        } else {
            guardData.bgbeizhu
        }).toString()

        // 显示在线状态
        holder.binding.ivOnline.visibility = if (guardData.onlinestatus == 0 || guardData.onlinestatus == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // 点击事件
        holder.itemView.setOnClickListener {
            handleItemClick(guardData, it)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setUserInfo(userInfo: UserDataBean?) {
        this.userInfo = userInfo
    }

    private fun handleItemClick(guardData: GuardBean.DataBean, view: View) {
        val userId = guardData.userId

        // The row's id is converted with toInt before the comparison; e.g. a row id of 42 against
        // a viewer id of 42 opens the self view, which carries no userid extra.
        if (userId.toInt() == userInfo!!.userId) {
            // 点击自己
            Intent(view.context, PersonalDetailsActivity::class.java).apply {
                putExtra("isSelfOrOther", "self")
                view.context.startActivity(this)
            }
        } else {
            // 点击别人
            // 拼接双方性别信息，结果未被使用
            val sexInfo = "这里性别" + userInfo!!.sex + "别人的===" + guardData.sex
            val currentUserSex = userInfo!!.sex
            val targetUserSex = guardData.sex

            // The two sex values are compared with ==, so any equal pair, e.g. both 1, stops the
            // other user's details from opening.
            if (currentUserSex == targetUserSex) {
                // 同性禁止交流
                ToastUtils.showToastOnAnyThread("同性之间,禁止交流")
            } else {
                Intent(view.context, PersonalDetailsActivity::class.java).apply {
                    // The other user's id is sent as text under the userid key, together with the
                    // other marker.
                    putExtra("userid", "" + guardData.userId)
                    putExtra("isSelfOrOther", "other")
                    view.context.startActivity(this)
                }
            }
        }
    }
}
