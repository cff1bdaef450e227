/*
 * Binds circle feed posts into RecyclerView rows and decides which views appear from each item's
 * role, ownership, payment and media fields. Row clicks go either to navigation or to the outer
 * DynamicActionListener. onBindViewHolder works out allNum from the paid state and hands it, with
 * the post id, to a nested LockedImageAdapter for the image grid. canViewContent is the shared
 * rule for paid content. Replacing items or calling setShareEnabled triggers no refresh here.
 */
package app.adapter2

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCircleDynamicBinding
import app.matchui.ImageLoader
import app.matchui.ToastUtils
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.activity.VideoActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleDynamicDetailActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity
import com.torteren.secondmoveliveproject.activity.group.GroupJoinActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.dialog.SimpleDialog
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper
import com.tencent.qcloud.tuicore.TUICore
import com.yuxin.jinyun.R

class CircleDynamicAdapter(
    private val activity: AppCompatActivity,
    var items: ArrayList<CircleDynamicBean> = ArrayList()
) : RecyclerView.Adapter<CircleDynamicAdapter.CircleDynamicViewHolder>() {

    /**
     * These are callbacks for actions the adapter does not finish itself: paying, toggling likes
     * and opening comments. Each gets the row position of the bind that set up the click.
     */
    interface DynamicActionListener {
        fun onItemPayRequired(position: Int, item: CircleDynamicBean)
        fun onItemLikeToggled(position: Int, isLike: Boolean)
        fun onItemCommentClicked(position: Int, item: CircleDynamicBean)
    }

    /**
     * When the listener is null, pay, like and comment taps do nothing.
     */
    var listener: DynamicActionListener? = null
    /**
     * This is read only when a row is clicked, so rows already bound pick up a new value on their
     * next click without rebinding.
     */
    private var shareEnabled = false

    inner class CircleDynamicViewHolder(val binding: ItemCircleDynamicBinding) : RecyclerView.ViewHolder(binding.root)

    fun setShareEnabled(enabled: Boolean) { shareEnabled = enabled }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircleDynamicViewHolder {
        val binding = ItemCircleDynamicBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CircleDynamicViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CircleDynamicViewHolder, position: Int) {
        val b = holder.binding
        val item = items[position]

        b.tvBrowseCount.text = item.browseCount.toString()
        // Role 1 hides the role tag, and any other role value shows it.
        if (item.role == 1) b.tagRole.visibility = android.view.View.GONE else b.tagRole.visibility = android.view.View.VISIBLE

        // 头像
        val url = item.headImage
        ImageLoader.loadAvatar(url, b.ivAvatar)

        // 图标标签
        b.videoTag.visibility = android.view.View.GONE
        // Both media tags are reset to hidden on every bind because holders are recycled. Only the
        // branch for a paid post by another user may show one again.
        b.imageTag.visibility = android.view.View.GONE

        // 位置
        if (item.position.isNullOrBlank()) {
            // The location row shows when either position or lon is present. For example, blank
            // position with lon set shows the row, but the next check hides tvPosition inside it.
            if (item.lon.isNullOrBlank()) b.llLocation.visibility = android.view.View.GONE else b.llLocation.visibility = android.view.View.VISIBLE
        } else b.llLocation.visibility = android.view.View.VISIBLE

        if (item.position.isNullOrBlank()) b.tvPosition.visibility = android.view.View.GONE else {
            b.tvPosition.visibility = android.view.View.VISIBLE
            b.tvPosition.text = item.position.toString()
        }

        // lon serves as the id of the linked circle or group and lat as its display name.
        // trendstype 2 gets the shop label, and any other value gets the circle label.
        if (TextUtils.isEmpty(item.lon)) {
            b.llShop.visibility = android.view.View.GONE
        } else {
            b.llShop.visibility = android.view.View.VISIBLE
            if (item.trendstype == 2) b.tvShopName.text = "店铺：${item.lat}" else b.tvShopName.text = "小圈：${item.lat}"
        }
        // The click listener is set even while llShop is hidden, and openCircleOrJoin picks the
        // target screen.
        b.llShop.setOnClickListener { openCircleOrJoin(item) }

        // 评论显隐
        if (item.userId == UserInfoHelper.getUserInfo(activity).data.id || item.role == 2) b.btnComment.visibility = android.view.View.VISIBLE else b.btnComment.visibility = android.view.View.GONE

        // 金钱相关
        var allNum = -1
        // allNum stays -1 unless the post is paid (isMoney 1), the author is someone else and
        // canViewContent is false. In that case it takes isMoneyimageNum. Authors see the money
        // tag and panel only on their own paid posts.
        if (item.userId == UserInfoHelper.getUserInfo(activity).data.id) {
            if (item.isMoney == 1) b.tvMoneyTag.visibility = android.view.View.VISIBLE else b.tvMoneyTag.visibility = android.view.View.GONE
            if (item.isMoney == 1) {
                b.llMoney.visibility = android.view.View.VISIBLE
                b.tvMoney.text = "￥ ${item.moneyNum}"
                b.tvMoneyDetail.text = "￥ ${item.moneyNum}"
                b.tvBuyCount.text = item.buyUserNum.toString()
                b.tvBuyMoney.text = item.buyMoneyNum ?: ""
            } else b.llMoney.visibility = android.view.View.GONE
        } else {
            b.tvMoneyTag.visibility = android.view.View.GONE
            if (item.isMoney == 1) {
                val imgs = item.image
                val videos = item.video
                // At most one tag shows, and images take precedence over video.
                if (!imgs.isNullOrBlank()) b.imageTag.visibility = android.view.View.VISIBLE else if (!videos.isNullOrBlank()) b.videoTag.visibility = android.view.View.VISIBLE
                b.llMoney.visibility = android.view.View.VISIBLE
                b.tvBuyCount.text = ""
                b.tvBuyMoney.text = ""
                if (!canViewContent(item)) allNum = item.isMoneyimageNum
                b.tvMoney.text = "￥ ${item.moneyNum}"
                b.tvMoneyDetail.text = "￥ ${item.moneyNum}"
                b.tvBuyCount.text = item.buyUserNum.toString()
                // A null buyMoneyNum falls back to empty text.
                b.tvBuyMoney.text = item.buyMoneyNum ?: ""
            } else b.llMoney.visibility = android.view.View.GONE
        }

        // 置顶/精华
        b.ivTop.visibility = if (item.isTop == 2) android.view.View.VISIBLE else android.view.View.GONE
        // Top and essence use 2 to mean set, and any other value hides the icon.
        b.ivEssence.visibility = if (item.isEssence == 2) android.view.View.VISIBLE else android.view.View.GONE

        // 语音
        val voice = item.voice
        if (!voice.isNullOrBlank()) {
            b.llVoice.visibility = android.view.View.VISIBLE
            // voiceTime is shown with an s suffix, so 12 becomes "12s".
            b.tvVoiceTime.text = item.voiceTime.toString() + "s"
        } else b.llVoice.visibility = android.view.View.GONE

        b.tvNick.text = item.nick
        // Title and content collapse when null or blank and fall back to empty text, so a recycled
        // row keeps no old text.
        b.tvTitle.visibility = if (!item.title.isNullOrBlank()) android.view.View.VISIBLE else android.view.View.GONE
        b.tvTitle.text = item.title ?: ""
        b.tvContent.visibility = if (!item.content.isNullOrBlank()) android.view.View.VISIBLE else android.view.View.GONE
        b.tvContent.text = item.content ?: ""

        // 图片网格
        val imgs = item.image
        if (!imgs.isNullOrBlank()) {
            b.rvImages.visibility = android.view.View.VISIBLE
            // A new LockedImageAdapter is built on every bind with allNum and this post's id. Its
            // lock callback later reports an id that is compared against this post.
            val adapter = LockedImageAdapter(activity, allNum)
            adapter.selectedIndex = item.id
            adapter.setListener(object : LockedImageAdapter.OnLockedImageClickListener {
                override fun onLockedImageClick(index: Int, id: Int) {
                    // A matching id asks the listener to handle payment for this row, and any
                    // other id only shows a toast.
                    if (id == item.id) {
                        listener?.onItemPayRequired(position, item)
                    } else ToastUtils.showToastOnAnyThread("点击无效")
                }
            })
            b.rvImages.setAdapter(adapter)
            b.rvImages.setLayoutManager(GridLayoutManager(activity, 3))
            // image holds a comma-separated URL list with blank entries dropped, so "a.jpg,,b.jpg"
            // gives two grid cells.
            val parts = imgs.split(",").filter { !it.isBlank() }
            adapter.items = ArrayList(parts)
        } else b.rvImages.visibility = android.view.View.GONE

        // 视频
        val videoUrl = item.video
        if (!videoUrl.isNullOrBlank()) {
            b.llVideo.visibility = android.view.View.VISIBLE
            val cover = item.videoCover
            // Without a cover, the cover URL is made by appending a snapshot query to the video
            // URL. A cover that is set is used as it is.
            val textUrl = if (cover.isNullOrBlank()) item.video + "?x-oss-process=video/snapshot,t_1,f_jpg,m_fast" else item.videoCover.toString()
            // This is the same condition as canViewContent. Allowed viewers get loadScaledImage,
            // and others get loadThumbnail with 0 and 25 as its extra arguments.
            if (item.userId == UserInfoHelper.getUserInfo(activity).data.id || item.isMoney == 0 || item.isBuy == 1 || item.role == 2) {
                ImageLoader.loadScaledImage(textUrl, b.ivVideoCover, "")
            } else ImageLoader.loadThumbnail(textUrl, b.ivVideoCover, 0, 25)
        } else b.llVideo.visibility = android.view.View.GONE

        // 底部信息
        b.tvTime.text = item.createTime.split(" ")[0]
        b.tvLaudCount.text = item.laudCount.toString()
        // action 1 shows the liked icon and 0 the unliked one. Any other value leaves the icon a
        // recycled view already had.
        if (item.action == 1) b.ivLike.setImageResource(R.drawable.ic_circle_like) else if (item.action == 0) b.ivLike.setImageResource(R.drawable.ic_circle_no_like)

        // 状态（驳回）
        if (item.trendsState == 2) b.ivReject.visibility = android.view.View.VISIBLE else b.ivReject.visibility = android.view.View.GONE

        // 点击事件
        b.root.setOnClickListener { openDynamicDetail(item, position) }
        // Each listener captures the item and position from this bind.
        b.btnLike.setOnClickListener { onLikeClick(position, item) }
        b.btnComment.setOnClickListener { onCommentClick(position, item) }
        b.ivReject.setOnClickListener { showRejectReason(item) }
        b.ivAvatar.setOnClickListener { openPersonalDetails(item) }
        b.llVideo.setOnClickListener { onVideoClick(item, position) }
    }

    override fun getItemCount(): Int = items.size

    /**
     * A viewer may see paid content when they wrote it, the post is free (isMoney 0), they bought
     * it (isBuy 1) or the author's role is 2. Each call reads the current user from UserInfoHelper
     * again.
     */
    fun canViewContent(item: CircleDynamicBean): Boolean = item.userId == UserInfoHelper.getUserInfo(activity).data.id || item.isMoney == 0 || item.isBuy == 1 || item.role == 2

    /**
     * isJoin 2 leads straight in. With trendstype 2 that is a group chat through TUICore, with lon
     * as chatId and lat as chatName, and otherwise the circle detail screen. Any other isJoin
     * opens the matching join screen with lon as circle_id.
     */
    private fun openCircleOrJoin(item: CircleDynamicBean) {
        if (item.isJoin == 2) {
            if (item.trendstype == 2) {
                val bundle = Bundle()
                bundle.putInt("chatType", 2)
                bundle.putString("chatId", item.lon)
                bundle.putString("chatName", item.lat)
                TUICore.startActivity("GroupChatActivity", bundle)
            } else activity.startActivity(Intent(activity, CircleDetailActivity::class.java).putExtra("circle_id", item.lon.toString()))
        } else {
            if (item.trendstype == 2) activity.startActivity(Intent(activity, GroupJoinActivity::class.java).putExtra("circle_id", item.lon)) else activity.startActivity(Intent(activity, CircleJoinActivity::class.java).putExtra("circle_id", item.lon.toString()))
        }
    }

    private fun openDynamicDetail(item: CircleDynamicBean, position: Int) {
        // The whole item goes into the intent, so CircleDynamicBean has to be Serializable or
        // Parcelable for putExtra to accept it.
        activity.startActivity(Intent(activity, CircleDynamicDetailActivity::class.java).putExtra("dynamic_share", shareEnabled).putExtra("dynamic_data", item).putExtra("dynamic_position", position))
    }

    /**
     * Reports whether the tap likes the post (it is not liked yet, action other than 1).
     */
    private fun onLikeClick(position: Int, item: CircleDynamicBean) { listener?.onItemLikeToggled(position, item.action != 1) }
    private fun onCommentClick(position: Int, item: CircleDynamicBean) { listener?.onItemCommentClicked(position, item) }

    private fun showRejectReason(item: CircleDynamicBean) {
        val dialog = SimpleDialog(activity)
        dialog.binding.tvContent.text = item.rejectReason ?: ""
        // hideViews runs before the dialog is shown, and the close button only dismisses it.
        dialog.hideViews()
        dialog.binding.tvConfirm.setOnClickListener { dialog.dialog.dismiss() }
        dialog.dialog.show()
    }

    private fun openPersonalDetails(item: CircleDynamicBean) {
        // isSelfOrOther is "self" when the post's userId equals the logged-in user's id, and
        // "other" otherwise.
        activity.startActivity(Intent(activity, PersonalDetailsActivity::class.java).putExtra("userid", item.userId.toString()).putExtra("isSelfOrOther", if (item.userId == UserInfoHelper.getUserInfo(activity).getData().id) "self" else "other"))
    }

    private fun onVideoClick(item: CircleDynamicBean, position: Int) {
        // Viewers who fail canViewContent get the payment callback instead of the video player.
        if (canViewContent(item)) activity.startActivity(Intent(activity, VideoActivity::class.java).putExtra("video_url", item.video)) else listener?.onItemPayRequired(position, item)
    }
}
