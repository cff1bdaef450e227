/*
 * Lists circle members with avatar, nickname, role tag and a divider, and decides per row whether
 * the viewer may act on that member. The viewer's role, set by setMode, is checked against each
 * member's role in isRoleVisible to show or hide the more button. Tapping that button reports the
 * position and member to the listener. Tapping an avatar opens the personal details screen, marked
 * self when the member's userId equals the stored user's id.
 */
package app.adapter2

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.CircleMemberItemBinding
import app.matchui.ImageLoader
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleMember
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.yuxin.jinyun.R

class MemberListAdapter(private val activity: AppCompatActivity, private var members:ArrayList<CircleMember> = ArrayList()): RecyclerView.Adapter<MemberListAdapter.MemberViewHolder>() {

    private var listener:OnMemberClickListener?=null
    /**
     * Holds the viewer's role code, not a member's. It defaults to 1, so no more buttons appear
     * until setMode changes it.
     */
    private var role = 1
        /*
        1 : 普通成员
        2 : 圈主
        3 : 管理员
        4 : 合伙人
         */
    interface OnMemberClickListener{
        fun onMemberClick(position:Int,data:CircleMember)
    }

    inner class MemberViewHolder(val binding:CircleMemberItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val binding = CircleMemberItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MemberViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return members.size
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        holder.binding.apply{
            //头像
            ImageLoader.loadAvatar(members[position].pic,ivAvatar)
            //昵称
            tvNick.text = members[position].nick?:""
            //标签
            tvTab.visibility = View.VISIBLE
            // Visibility is set in both directions on every bind because holders are recycled.
            ivMore.visibility = if(isRoleVisible(members[position].role))View.VISIBLE else View.GONE
            // Roles 2, 3 and 4 each get their own background and label. Any other value, including
            // 1, hides the tag that was just made visible.
            when(members[position].role){
                2 ->{
                    tvTab.setBackgroundResource(R.drawable.circle_member_tab1)
                    tvTab.text = "圈主"
                }
                3 ->{
                    tvTab.setBackgroundResource(R.drawable.circle_member_tab2)
                    tvTab.text = "管理员"
                }
                4 ->{
                    tvTab.setBackgroundResource(R.drawable.circle_member_tab3)
                    tvTab.text = "合伙人"
                }
                else -> tvTab.visibility = View.GONE
            }
            //分割线
            if(position == members.size-1){
                // Only the last row drops its divider, so with 5 members only position 4 hides it.
                vLine.visibility = View.GONE
            }
            else{
                vLine.visibility = View.VISIBLE
            }
            //其他事件
            ivMore.setOnClickListener {
                listener?.onMemberClick(position,members[position])
            }
            ivAvatar.setOnClickListener {
                // The userId goes as a string under userid. The self or other flag is decided by
                // comparing it with the stored user's id when the avatar is tapped.
                activity.startActivity(Intent(activity,PersonalDetailsActivity::class.java).putExtra("userid",members!![position].userId.toString()).putExtra("isSelfOrOther",if (members!![position].userId == UserInfoHelper.getUserInfo(activity).data.id) "self" else "other"))
            }
        }
    }

    /**
     * Takes the viewer's role code. The adapter must be refreshed afterwards for the more buttons
     * to change.
     */
    fun setMode(mode:Int){
        this.role = mode
    }

    fun setMembers(members:ArrayList<CircleMember>){
        this.members = members
    }

    fun setListener(listener: OnMemberClickListener?){
        this.listener = listener
    }

    /**
     * 当前角色是否显示该成员的更多操作按钮
     */
    fun isRoleVisible(memberRole:Int):Boolean{
        // Role 1 sees no buttons, and role 2 sees them for everyone except other role-2 members.
        // Role 4 sees them for roles 1 and 3, role 3 only for role 1, and an unknown viewer role
        // for none. For example, viewer role 4 with member role 2 falls through to false.
        if(role == 1) return false
        else if(role == 2) return (memberRole != 2)
        else if(role == 4){
            if((memberRole == 1) || (memberRole == 3)) return true
        }
        else if(role == 3){
            if(memberRole == 1) return true
        }
        return false
    }


}
