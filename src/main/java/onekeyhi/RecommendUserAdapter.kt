/*
 * The grid of users RecommendUsersDialog shows: one row per recommended user. RecommendHiUserBean
 * holds no fields yet, so a row has nothing to fill.
 */
package onekeyhi

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.onekeyHi.RecommendHiUserBean
import com.yuxin.jinyun.R

class RecommendUserAdapter(val users: ArrayList<RecommendHiUserBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_recommend_user, parent, false)
        ) {}

    override fun getItemCount(): Int = users.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }
}
