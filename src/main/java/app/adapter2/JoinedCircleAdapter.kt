/*
 * Shows the user's circles, where an entry flagged isCreate is drawn as a create tile instead of
 * circle info. Tapping a normal entry opens the join or detail screen, chosen by editMode and
 * isJoin. That screen gets the CircleBean under "data" and its id as a string under "circle_id".
 * Tapping the create tile checks the stored user's isSettled status and opens a waiting screen,
 * the create screen or an auth dialog. setCircles and setEditMode only replace state, so callers
 * must notify the adapter for rows to redraw.
 */
package app.adapter2

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.MyCircleItemBinding
import app.circle.dialog.CircleAuthDialog
import app.matchui.ImageLoader
import com.torteren.secondmoveliveproject.activity.circle.CircleCreateActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleMasterAuthWaitActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleMasterAuthenticationActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper

class JoinedCircleAdapter(private val activity: FragmentActivity, private var circles:ArrayList<CircleBean> = ArrayList()) : RecyclerView.Adapter<JoinedCircleAdapter.MyCircleViewHolder>() {

    /**
     * When true, every row shows its edit mark and a tap always opens the detail screen, whatever
     * isJoin holds.
     */
    private var editMode = false

    inner class MyCircleViewHolder(val binding:MyCircleItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCircleViewHolder {
        val binding = MyCircleItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MyCircleViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return circles.size
    }

    override fun onBindViewHolder(holder: MyCircleViewHolder, position: Int) {
        holder.binding.apply{
            // Both blocks get their visibility set on every bind because holders are recycled and
            // may carry the other state.
            if (circles[position].isCreate)
            {
                vCircleInfo.visibility = View.GONE
                vCreate.visibility = View.VISIBLE
            }else{
                vCircleInfo.visibility = View.VISIBLE
                vCreate.visibility = View.GONE
            }
            if (editMode)
            {
                vEditMark.visibility = View.VISIBLE
            }
            else{
                vEditMark.visibility = View.GONE
            }
            tvName.text = circles[position].minGroupName
            // The cover and name are bound even for isCreate rows, whose info container is hidden.
            ImageLoader.loadAvatar(circles[position].groupHeads,ivCover)
            root.setOnClickListener {
                if (editMode)
                {
                    activity.startActivity(Intent(activity,CircleDetailActivity::class.java).putExtra("data",circles[position]).putExtra("circle_id",circles[position].id.toString()))
                }
                else
                {
                    // Outside edit mode, isJoin equal to 1 opens the join screen, and any other
                    // value, including 0, opens the detail screen.
                    if (circles[position].isJoin == 1)
                        activity.startActivity(Intent(activity,CircleJoinActivity::class.java).putExtra("data",circles[position]).putExtra("circle_id",circles[position].id.toString()))
                    else
                        activity.startActivity(Intent(activity,CircleDetailActivity::class.java).putExtra("data",circles[position]).putExtra("circle_id",circles[position].id.toString()))

                }
            }
            vCreate.setOnClickListener {

                // The user info is read when the tile is tapped, so the status reflects what is
                // stored at that moment, not at bind time.
                val data = UserInfoHelper.getUserInfo(activity)
                val isSettled = data.data.isSettled
                // Status 0 opens the waiting page and 1 opens creation. Status 2 or 3 shows a
                // dialog whose auth button dismisses it and opens the authentication page. Any
                // other value does nothing.
                if(isSettled == 0)
                    activity.startActivity(Intent(activity,CircleMasterAuthWaitActivity::class.java))
                else if(isSettled == 1)
                    activity.startActivity(Intent(activity,CircleCreateActivity::class.java))
                else if(isSettled == 2  || isSettled ==3)
                {
                    val dialog = CircleAuthDialog(activity)
                    dialog.dialog.show()
                    dialog.binding.confirmButton.setOnClickListener {
                        dialog.dialog.dismiss()
                        activity.startActivity(Intent(activity,CircleMasterAuthenticationActivity::class.java))
                    }
                }
            }
        }
    }

    /**
     * Swaps in the caller's list without copying it or notifying, so later changes to that list
     * appear here too.
     */
    fun setCircles(array: ArrayList<CircleBean>)
    {
        this.circles = array
    }

    fun setEditMode(edit:Boolean)
    {
        editMode = edit
    }

    /**
     * Returns the live list, not a copy, so edits made by the caller change what the adapter
     * shows.
     */
    fun getCircles():ArrayList<CircleBean>
    {
        return circles
    }
}
