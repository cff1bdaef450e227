/*
 * Lays out nearby users as a grid of cards, each with an avatar, nickname, online mark, definition
 * icon and per-minute call price. A videoMode flag decides both the price that bindPrice shows and
 * which listener callback a call tap fires. refreshFeeState redraws only the price views by
 * sending a payload, which the three-argument onBindViewHolder routes to bindPrice. A tap on a
 * card opens the person's profile, and a tap on the call button must pass verification checks
 * before it reaches the listener.
 */
package app.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.NearbyItemBinding
import app.matchui.ActionGuard
import app.matchui.ImageLoader
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean
import com.torteren.secondmoveliveproject.utils.helper.AppStateHelper
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.yuxin.jinyun.R
import config.AppConfig
import config.AppUtils
import app.matchui.AuthHelper as ClickUtils

class NearbyPeopleAdapter(
    private val activity: FragmentActivity,
    val people: ArrayList<NearbyPeopleBean.DataBean>
) : RecyclerView.Adapter<NearbyPeopleAdapter.NearbyPeopleViewHolder>() {
    /**
     * This flag is read at bind time and at click time. Changing it triggers no redraw, so the
     * prices shown only follow a new mode after a rebind such as refreshFeeState.
     */
    private var videoMode: Boolean = true
    var itemWidth = 0
    var itemHeight = 0
    var defaultHeight = 0

    companion object

    interface NearbyPeopleListener {
        fun onVideoClick(position: Int, bean: NearbyPeopleBean.DataBean)
        fun onVoiceClick(position: Int, bean: NearbyPeopleBean.DataBean)
    }

    private var listener: NearbyPeopleListener? = null

    fun setListener(listener: NearbyPeopleListener?) {
        this.listener = listener
    }

    fun setVideoMode(mode: Boolean) {
        this.videoMode = mode
    }

    inner class NearbyPeopleViewHolder(val binding: NearbyItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        init {
            // Every new holder recomputes these adapter-level fields and gets the same result.
            // Example with a density of 3 on a 1080 px wide screen: (1080 − 144) / 2 = 468 px
            // wide, then 468 / 4 = 117 and 117 × 5 = 585 px high. Dividing before multiplying
            // drops the remainder, so a width of 470 also gives 585.
            defaultHeight = SizeUtils.dp2px(106.0f)
            itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48.0f)) / 2
            itemHeight = itemWidth / 4 * 5

            binding.imageContainer.getLayoutParams().height = itemHeight

            // 关闭通话入口时隐藏通话按钮及价格文案
            if (AppConfig.hideCallEntry) {
                // These views are hidden once, when the holder is created, so every recycled row
                // keeps them hidden. bindPrice still sets the text of the hidden price view.
                binding.callBar.visibility = View.GONE
                binding.tvPrice.visibility = View.GONE
                binding.ivCallType.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearbyPeopleViewHolder {
        val binding = NearbyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return NearbyPeopleViewHolder(binding)
    }

    fun bindPrice(holder: NearbyPeopleViewHolder, i: Int ){
        val bean = people[i]
        if(videoMode) {
            holder.binding.ivCallType.setImageResource(R.drawable.ic_home_online_video)
            // In both modes the free-trial switch takes priority over the bean's price. Otherwise
            // the price for the current mode is shown with a per-minute suffix.
            if (AppStateHelper.isFreeTrial()) {
                holder.binding.tvPrice.text = "免费"
                holder.binding.tvPrice.setTextColor(activity.resources.getColor(R.color.yellow_ffe))
            } else {
                holder.binding.tvPrice.text = "${bean.videoPrice}/分钟"
                holder.binding.tvPrice.setTextColor(activity.resources.getColor(R.color.white75))
            }
        } else {
            holder.binding.ivCallType.setImageResource(R.drawable.ic_home_online_voice)
            // 根据免费开关切换语音通话文案
            if (AppStateHelper.isFreeTrial()) {
                holder.binding.tvPrice.text = "免费"
                holder.binding.tvPrice.setTextColor(activity.resources.getColor(R.color.yellow_ffe))
            } else {
                holder.binding.tvPrice.text = "${bean.voicePrice}/分钟"
                holder.binding.tvPrice.setTextColor(activity.resources.getColor(R.color.white75))
            }
        }
    }

    /** 通过 payload 只刷新价格相关视图 */
    fun refreshFeeState() {
        // An empty list has no rows to notify, so the method returns early.
        if (people.isEmpty()) return
        notifyItemRangeChanged(0, people.size, "payload_fee_state")
    }

    override fun onBindViewHolder(holder: NearbyPeopleViewHolder, i: Int) {
        val bean = people[i]
        var url = bean.getUsericon()
        ImageLoader.loadScaledImage(url, holder.binding.ivAvatar, "")
        holder.binding.tvNick.setText(java.lang.String.valueOf(bean.getUsernick()))
        // Status 0 and status 1 both show the online mark. Any other value hides it.
        if (bean.getOnlinestatus() == 0) {
            holder.binding.onlineStatus.visibility = View.VISIBLE
        } else if (bean.getOnlinestatus() == 1) {
            holder.binding.onlineStatus.visibility = View.VISIBLE
        } else {
            holder.binding.onlineStatus.visibility = View.GONE
        }

        bindPrice(holder, i)

        // Three named definitions each get their own icon. Any other value falls through to
        // ic_find_dz1.
        when (bean.definition) {
            "饭搭子" -> holder.binding.ivDefinition.setImageResource(R.drawable.ic_find_dz2)
            "聊搭子" -> holder.binding.ivDefinition.setImageResource(R.drawable.ic_find_dz3)
            "玩搭子" -> holder.binding.ivDefinition.setImageResource(R.drawable.ic_find_dz4)
            else -> holder.binding.ivDefinition.setImageResource(R.drawable.ic_find_dz1)
        }
        holder.binding.root.setOnClickListener { view -> handleProfileClick(bean, view) }
        holder.binding.btnCall.setOnClickListener { view -> handleCallClick(i, bean, view) }
    }

    override fun onBindViewHolder(holder: NearbyPeopleViewHolder, i: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind, which the base class hands to the
        // two-argument onBindViewHolder. A non-empty list without the fee key rebinds nothing.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, i, payloads)
            return
        }
        if (payloads.contains("payload_fee_state")) {
            bindPrice(holder, i)
        }
    }

    private fun handleProfileClick(bean: NearbyPeopleBean.DataBean, view: View) {
        // Taps that isFastClick reports are dropped before any activity starts.
        if (ClickUtils.isFastClick()) return

        // Both ids are turned into strings before they are compared. A numeric id and a text id
        // with the same digits therefore count as the same user, and the page opens in "self"
        // mode.
        activity.startActivity(Intent(activity, PersonalDetailsActivity::class.java)
            .putExtra("userid", java.lang.String.valueOf(bean.getUserid()))
            .putExtra("isSelfOrOther", if (java.lang.String.valueOf(bean.getUserid()) != java.lang.String.valueOf(UserInfoHelper.getUserInfo(
                    activity
                ).getData().getId())) "other" else "self"))
    }

    override fun getItemCount(): Int = people.size

    private fun handleCallClick(i: Int, bean: NearbyPeopleBean.DataBean, view: View) {
        when {
            // 审核版：只检查视频认证
            AppUtils.isAuditing() -> {
                // In the auditing build, checkVideoUploaded is the only gate. It must return true
                // for the call to go ahead.
                if (!ActionGuard.checkVideoUploaded(activity, true)) {
                    return
                }
            }
            // 正式版：先实名认证，后视频认证
            else -> {
                // Here a true result from checkRealNameVerified stops the call, while
                // checkVideoUploaded must return true for the call to continue.
                if (ActionGuard.checkRealNameVerified(activity)) return
                if (!ActionGuard.checkVideoUploaded(activity, true)) {
                    return
                }
            }
        }

        // The mode picks the callback only after the checks pass. If no listener is set, the tap
        // does nothing.
        if (videoMode) {
            listener?.onVideoClick(i, bean)
        } else {
            listener?.onVoiceClick(i, bean)
        }
    }
}
