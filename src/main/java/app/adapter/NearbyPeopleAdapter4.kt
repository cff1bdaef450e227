/*
 * Multi-type list for nearby people. The init block maps user rows and banner rows to their
 * layouts, and convert fills each holder according to its view type. User rows show the avatar, an
 * online badge, the nickname and a video price. Banner rows only get a fixed invite image.
 * notifyIfNotEmpty refreshes the whole list only when it holds data.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import app.matchui.ImageLoader
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean
import com.torteren.secondmoveliveproject.utils.helper.AppStateHelper
import com.yuxin.jinyun.R
import config.AppConfig

class NearbyPeopleAdapter4 : BaseMultiItemQuickAdapter<NearbyPeopleBean.DataBean, BaseViewHolder>() {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, itemData: NearbyPeopleBean.DataBean) {
        when (holder.itemViewType) {
            NearbyPeopleBean.TYPE_USER -> {
                val ifmUserHeadImage = holder.getView<ImageFilterView>(R.id.ifv_heard_image)
                ImageLoader.loadImage(itemData.usericon, ifmUserHeadImage)
                val llOnLineLayout = holder.getView<LinearLayout>(R.id.ll_on_line_layout)
                // Only onlinestatus 1 shows the badge, and every other value hides it.
                if (itemData.onlinestatus == 1) {
                    llOnLineLayout.visibility = View.VISIBLE
                } else {
                    llOnLineLayout.visibility = View.GONE
                }
                holder.setText(R.id.tv_user_name, itemData.usernick)
                bindVideoPrice(holder, itemData)
            }
            NearbyPeopleBean.TYPE_BANNER -> {
                holder.setImageResource(R.id.iv_item_square_banner, R.drawable.ic_video_home_invite_friends_icon)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindVideoPrice(holder: BaseViewHolder, itemData: NearbyPeopleBean.DataBean) {
        val tvPrice = holder.getView<TextView>(R.id.tv_diamond_number)
        // In review mode the price and the video icon are hidden and no price text is set.
        if (AppConfig.reviewMode) {
            tvPrice.visibility = View.GONE
            holder.getView<ImageView>(R.id.iv_video).visibility = View.GONE
        } else {
            // During a free trial the free label is shown in yellow. Otherwise the text is the
            // item's price per minute; for example, videoPrice 30 shows "30/分钟".
            if (AppStateHelper.isFreeTrial()) {
                tvPrice.text = "免费"
                tvPrice.setTextColor(context.resources.getColor(R.color.yellow_ffe))
            } else {
                tvPrice.text = "${itemData.videoPrice}/分钟"
                tvPrice.setTextColor(context.resources.getColor(R.color.white75))
            }
        }
    }

    /**
     * Each view type handled in convert needs a layout registered here, or the base adapter has
     * nothing to inflate for it.
     */
    init {
        addItemType(NearbyPeopleBean.TYPE_USER, R.layout.item_video_home_list)
        addItemType(NearbyPeopleBean.TYPE_BANNER, R.layout.item_video_home_banner)

    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyIfNotEmpty() {
        // Null or empty data returns early, so no full refresh is issued for an empty list.
        if (data.isNullOrEmpty()) {
            return
        }
        notifyDataSetChanged()
    }

}
