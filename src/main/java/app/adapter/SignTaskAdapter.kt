/*
 * Draws a horizontal sign-in timeline in which each day has a dot, left and right connector lines,
 * a day label and a reward. Each holder keeps the constant states of the inflated line and dot
 * backgrounds, and every bind rebuilds fresh drawables from them before the signed state repaints
 * parts in grey. This reset matters because a recycled view would otherwise keep the grey color
 * set by an earlier signed row.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SignInCenterItemBinding
import com.torteren.secondmoveliveproject.bean.SignBean
import com.yuxin.jinyun.R

class SignTaskAdapter(var list: ArrayList<SignBean.DataBean.ListBean>) :
    RecyclerView.Adapter<SignTaskAdapter.SignViewHolder>() {
    inner class SignViewHolder(val binding: SignInCenterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once from the inflated layout. A null background gives a null state, and the
         * bind then sets a null background.
         */
        val lineLeftBg = binding.vLineLeft.background?.constantState
        val lineRightBg = binding.vLineRight.background?.constantState
        val pointBg = binding.vPoint.background?.constantState
    }

    override fun onBindViewHolder(holder: SignViewHolder, i: Int) {
        val binding = holder.binding
        binding.tvDay.text = "${list[i].day}天"
        binding.ivGift.setImageResource(R.drawable.ic_sign_in_diamond)

        if (list[i].giveType == 1) {
            binding.tvMoney.text = "钻石*${list[i].giveDiamonds}"
        } else if (list[i].giveType == 2) {
            binding.ivGift.setImageResource(R.drawable.ic_sign_in_gift)
            binding.tvMoney.text = "礼包"
        } else {
            binding.tvMoney.text = list[i].giveDiamonds.toString()
        }

        binding.vLineRight.visibility = View.VISIBLE
        binding.vLineLeft.visibility = View.VISIBLE
        // newDrawable creates a separate drawable instance for each bind, so a recolor on one view
        // does not change the shared cached state.
        binding.vLineLeft.background = holder.lineLeftBg?.newDrawable()
        binding.vLineRight.background = holder.lineRightBg?.newDrawable()
        binding.vPoint.background = holder.pointBg?.newDrawable()

        // The first day hides its left connector and the last hides its right one, using INVISIBLE
        // so the spacing is kept.
        if (i == 0) {
            binding.vLineLeft.visibility = View.INVISIBLE
        } else if (i == list.size - 1) {
            binding.vLineRight.visibility = View.INVISIBLE
        }

        // A signed day swaps the card background, replaces the day label with fixed text, greys
        // its left connector, uses the finished dot, and shows the check mark in place of the
        // reward text.
        if (list[i].isSign == 1) {
            binding.rlBg.setBackgroundResource(R.drawable.shape_sign_in_taskcenter_bg_select)
            binding.tvDay.text = "已签"
            binding.vLineLeft.setBackgroundColor(Color.parseColor("#E9E9E9"))
            binding.vPoint.setBackgroundResource(R.drawable.shape_task_center_sign_in_finish)
            binding.ivSuccess.visibility = View.VISIBLE
            binding.tvMoney.visibility = View.INVISIBLE
        } else {
            binding.rlBg.setBackgroundResource(R.drawable.shape_sign_in_taskcenter_bg)
            binding.ivSuccess.visibility = View.INVISIBLE
            binding.tvMoney.visibility = View.VISIBLE
        }

        // Greys the right connector when the next day is signed. Together with the left-line rule,
        // a connector segment leading into a signed day is grey on both halves. For example, with
        // days 0 and 1 signed, the right line of day 0 and the left line of day 1 are both grey.
        if (i < list.size - 1) {
            if (list[i + 1].isSign == 1) {
                binding.vLineRight.setBackgroundColor(Color.parseColor("#E9E9E9"))

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): SignViewHolder {
        val binding = SignInCenterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SignViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }
    var selectedPosition: Int = 0



}
