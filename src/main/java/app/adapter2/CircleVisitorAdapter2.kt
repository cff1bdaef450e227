/*
 * Binds a list of circle visitors to rows that show a name and an avatar. Tapping an avatar opens
 * the personal details screen. The screen is flagged "self" or "other" by comparing the visitor's
 * id with the stored current user's id.
 */
package app.adapter2

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.CircleVisitorItemBinding
import app.matchui.ImageLoader
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleVisitorBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper

class CircleVisitorAdapter2(
    private val activity: AppCompatActivity,
    var visitors: ArrayList<CircleVisitorBean> = ArrayList()
) : RecyclerView.Adapter<CircleVisitorAdapter2.VisitorViewHolder>() {

    class VisitorViewHolder(val binding: CircleVisitorItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitorViewHolder {
        val binding = CircleVisitorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VisitorViewHolder(binding)
    }

    override fun getItemCount(): Int = visitors.size

    override fun onBindViewHolder(holder: VisitorViewHolder, position: Int) {
        val item = visitors[position]
        // A null name becomes empty text, so a recycled row never keeps the previous visitor's
        // name.
        holder.binding.tvName.text = item.gustname ?: ""
        ImageLoader.loadAvatar(item.gustpic, holder.binding.ivAvatar)
        holder.binding.ivAvatar.setOnClickListener {
            // The click reads the list again at click time using the bound position. The id is
            // sent as a string extra, and equality with data.id picks "self", otherwise "other".
            activity.startActivity(
                Intent(activity, PersonalDetailsActivity::class.java)
                    .putExtra("userid", visitors[position].gustid.toString())
                    .putExtra("isSelfOrOther", if (visitors[position].gustid == UserInfoHelper.getUserInfo(activity).data.id) "self" else "other")
            )
        }
    }
}
