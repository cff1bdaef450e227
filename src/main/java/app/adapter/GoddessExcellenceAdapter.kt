/*
 * Binds each goddess-list item to its row: the avatar, a label shown only when isReal is 2, the
 * nickname, and an online badge shown only when onlinestatus is 1. Tapping a row opens the
 * personal details screen. The screen opens in self or other mode, depending on whether the item
 * id matches the logged-in user's usercode.
 */
package app.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.GoddessExcellenceBean
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.yuxin.jinyun.R
import app.matchui.ImageLoader

class GoddessExcellenceAdapter : BaseQuickAdapter<GoddessExcellenceBean.DataBean, BaseViewHolder>(R.layout.item_goddess_excellence) {

    override fun convert(holder: BaseViewHolder, itemData: GoddessExcellenceBean.DataBean) {
        val ifvItemUserHeadImage = holder.getView<ImageFilterView>(R.id.ifv_item_user_head)
        ImageLoader.loadImage(itemData.pic, ifvItemUserHeadImage)
        val ivRealFlagImage = holder.getView<ImageView>(R.id.iv_immortal_label)
        // Only the value 2 shows the label and every other value hides it, so a recycled row never
        // keeps a label from an earlier item.
        if (itemData.isReal == 2) {
            ivRealFlagImage.visibility = View.VISIBLE
        } else {
            ivRealFlagImage.visibility = View.GONE
        }
        holder.setText(R.id.tv_user_name, itemData.nick)
        val flOnLineLayout = holder.getView<FrameLayout>(R.id.fl_on_line_layout)
        // As with the label, both branches set visibility, so the badge state is reset on every
        // bind.
        if (itemData.onlinestatus == 1) {
            flOnLineLayout.visibility = View.VISIBLE
        } else {
            flOnLineLayout.visibility = View.GONE
        }

        holder.itemView.setOnClickListener { view ->
            val usercode = UserInfoHelper.getUserInfo(context).data.usercode
            // The id is turned into a string so it can be compared with usercode, and
            // TextUtils.equals treats two nulls as equal. For id 1001 and usercode "1001", the
            // self screen opens without a userid extra.
            if (TextUtils.equals("" + itemData.id, usercode)) {
                context.startActivity(
                    Intent(context, PersonalDetailsActivity::class.java)
                        .putExtra("isSelfOrOther", "self")
                )
            } else {
                context.startActivity(
                    Intent(context, PersonalDetailsActivity::class.java)
                        .putExtra("userid", itemData.id.toString() + "")
                        .putExtra("isSelfOrOther", "other")
                )
            }
        }
    }

}
