/*
 * Binds CircleBean rows into a RecyclerView and turns taps into screen launches from the hosting
 * activity. onBindViewHolder sets each row's visibility from isCreate and isMoney. It then wires
 * the row tap to onCircleClicked and the create icon to onCreateClicked. onCircleClicked branches
 * on type and isJoin to open a group chat, a group join screen, a circle join screen or a circle
 * detail screen. The optional listener hears only about the two circle screens, not the group
 * ones.
 */
package app.adapter2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCircleBinding
import app.matchui.ImageLoader
import com.torteren.secondmoveliveproject.activity.circle.CircleCreateActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity
import com.torteren.secondmoveliveproject.activity.group.GroupJoinActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.tencent.qcloud.tuicore.TUICore

class CircleAdapter(
    val activity: Activity,
    var circles: ArrayList<CircleBean> = arrayListOf()
) : RecyclerView.Adapter<CircleAdapter.CircleViewHolder>() {
    /**
     * Null by default; while it is unset, taps still open screens and nobody is told.
     */
    private var listener: OnCircleStateListener? = null

    interface OnCircleStateListener {
        fun onCircleStateChanged(state: Boolean)
    }

    fun setListener(listener: OnCircleStateListener?) {
        this.listener = listener
    }

    inner class CircleViewHolder(val binding: ItemCircleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircleViewHolder {
        val binding = ItemCircleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CircleViewHolder(binding)
    }

    /**
     * Looks up circles[i] when the tap happens, so the list must still hold that index then. The
     * chat screen is opened through TUICore under the name GroupChatActivity, with chatType 2 and
     * the id as chatId. GroupJoinActivity receives shortId rather than id.
     */
    private fun onCircleClicked(i: Int, view: View) {
        if (circles[i].type == 2) { // 群聊
            if (circles[i].isJoin == 2) {
                val params = Bundle()
                params.putInt("chatType", 2)
                params.putString("chatId", circles[i].id.toString())
                params.putString("chatName", circles[i].minGroupName)
                params.putString("faceUrl", circles[i].groupHeads)
                TUICore.startActivity("GroupChatActivity", params)
            } else {
                val intent = Intent(activity, GroupJoinActivity::class.java)
                intent.putExtra("circle_id", circles[i].shortId.toString())
                activity.startActivity(intent)
            }
        } else {
            if (circles[i].isJoin == 1) {
                activity.startActivity(Intent(activity, CircleJoinActivity::class.java)
                    .putExtra("data", circles[i])
                    .putExtra("circle_id", circles[i].id.toString()))

                // Called right after the start is requested: false follows the join screen and
                // true follows the detail screen.
                listener?.onCircleStateChanged(false)
            }
            else {
                activity.startActivity(Intent(activity, CircleDetailActivity::class.java)
                    .putExtra("data", circles[i])
                    .putExtra("circle_id", circles[i].id.toString()))

                listener?.onCircleStateChanged(true)
            }
        }
    }

    private fun onCreateClicked(view: View) {
        activity.startActivity(Intent(activity, CircleCreateActivity::class.java))
    }

    override fun onBindViewHolder(holder: CircleViewHolder, i: Int) {
        val binding = holder.binding
        // The later tvMoney assignment overrides this one. For example, isCreate false with
        // isMoney 1 shows tvMoney in this block, then the later line hides it.
        if (circles[i].isCreate) {
            binding.llJoinInfo.visibility = View.GONE
            binding.tvMoney.visibility = View.GONE
            binding.ivCreate.visibility = View.VISIBLE
        } else {
            binding.llJoinInfo.visibility = View.VISIBLE
            binding.tvMoney.visibility = View.VISIBLE
            binding.ivCreate.visibility = View.GONE
        }

        val circle = circles[i]
        binding.tvName.setText(circle.minGroupName)
        ImageLoader.loadAvatar(circle.groupHeads, binding.ivCover)
        binding.tvMoney.visibility = if (circle.isMoney == 1 || circle.isCreate) View.GONE else View.VISIBLE

        // Create rows still react to a root tap. Taps landing on ivCreate go to its own listener
        // and open CircleCreateActivity instead.
        binding.root.setOnClickListener { v -> onCircleClicked(i, v) }
        binding.ivCreate.setOnClickListener(::onCreateClicked)
    }

    override fun getItemCount(): Int = circles.size
}
