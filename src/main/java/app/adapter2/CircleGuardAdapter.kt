/*
 * Shows guard rankings as rows of rank number, avatar, nickname and intimacy value, one row per
 * entry in guards. The guards reference is fixed, but its contents can change; rows update only
 * after a notify call.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCircleGuardBinding
import app.matchui.ImageLoader
import com.torteren.secondmoveliveproject.bean.circle.CircleGuardBean

class CircleGuardAdapter(
    val activity: AppCompatActivity,
    val guards: ArrayList<CircleGuardBean> = arrayListOf()
) : RecyclerView.Adapter<CircleGuardAdapter.CircleGuardViewHolder>() {

    inner class CircleGuardViewHolder(val binding: ItemCircleGuardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircleGuardViewHolder {
        val binding = ItemCircleGuardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CircleGuardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CircleGuardViewHolder, i: Int) {
        val binding = holder.binding

        // The shown rank is the position plus 4, so position 0 reads 4 and position 5 reads 9. It
        // follows list order, not any field of the bean.
        binding.tvRank.setText("${i + 4}")
        ImageLoader.loadAvatar(guards[i].pic, binding.ivAvatar)
        binding.tvNick.setText(guards[i].nick)
        binding.tvIntimacy.setText("${guards[i].intimacy}")
    }

    override fun getItemCount(): Int = guards.size
}
