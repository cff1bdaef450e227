/*
 * Shows visited circles as an avatar and name. Tapping an avatar opens the circle detail screen
 * with the circle's groupId as a string under circle_id. setVisitors and getVisitors share the
 * same list object with the caller, and swapping the list does not redraw it.
 */
package app.adapter2

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CircleVisitorItemBinding
import app.matchui.ImageLoader
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleVisitorBean

class CircleVisitorAdapter(private val activity: Activity,private var visitors:ArrayList<CircleVisitorBean> = ArrayList()): RecyclerView.Adapter<CircleVisitorAdapter.VisitorViewHolder>() {

    inner class VisitorViewHolder(val binding:CircleVisitorItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitorViewHolder {
        val binding = CircleVisitorItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return VisitorViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return visitors.size
    }

    override fun onBindViewHolder(holder: VisitorViewHolder, position: Int) {
        holder.binding.apply{
            // A null name is shown as empty text instead of the word null.
            tvName.text = visitors!![position].minGroupName?:""
            ImageLoader.loadAvatar(visitors!![position].groupHeads,ivAvatar)
            ivAvatar.setOnClickListener {
                // Only the id is passed here, unlike the circle screens opened from
                // JoinedCircleAdapter, which also get the bean under data.
                activity.startActivity(Intent(activity,CircleDetailActivity::class.java).putExtra("circle_id",visitors!![position].groupId.toString()))
            }
        }
    }

    fun setVisitors(visitors:ArrayList<CircleVisitorBean>)
    {
        this.visitors = visitors
    }

    fun getVisitors():ArrayList<CircleVisitorBean>
    {
        return visitors
    }


}
