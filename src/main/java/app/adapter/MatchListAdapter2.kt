/*
 * Shows video match orders, each with an avatar, an HTML-styled title and the income in diamonds
 * per minute. The first three rows are marked with rank icons, and the match button lets the user
 * grab an order. While a call is active the grab is refused with a toast. Otherwise the room id is
 * stored in the shared AppState before the listener receives the position and item.
 */
package app.adapter

import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemMatchListBinding
import app.matchui.ImageLoader
import app.matchui.ToastUtils
import com.torteren.secondmoveliveproject.bean.MatchListBean
import com.yuxin.jinyun.R
import config.AppConfig
import state.AppState

class MatchListAdapter2(private val activity: Activity, val list: ArrayList<MatchListBean>) :
    RecyclerView.Adapter<MatchListAdapter2.MatchListViewHolder>() {

    private var listener: OnMatchClickListener? = null
    interface OnMatchClickListener {
        fun onMatchItemClick(position: Int, item: MatchListBean)
    }

    inner class MatchListViewHolder(val binding: ItemMatchListBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setOnItemClickListener(listener: OnMatchClickListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: MatchListViewHolder, position: Int) {
        val b = holder.binding

        val pic = list[position].pic
        ImageLoader.loadAvatar(pic, b.ivAvatar)
        val text1 = "<html>用户发起<font color='#FFE311'>视频</font>匹配</html>"
        b.tvMatchTitle.text = Html.fromHtml(text1)

        // The diamond value is inserted inside the font tag, so only the amount and unit are
        // coloured.
        val text2 = "<html>收入 <font color='#FFE311'>" +
                "${list[position].diamond}钻石/分钟</font></html>"
        b.tvIncome.text = Html.fromHtml(text2)

        // Reset to visible first, because a recycled view from a row past the third may have been
        // hidden.
        b.ivRank.setVisibility(View.VISIBLE)
        //1为前排、2为第二排、3为第三排
        when (position) {
            0 -> b.ivRank.setImageResource(R.drawable.ic_qd_first)
            1 -> b.ivRank.setImageResource(R.drawable.ic_qd_second)
            2 -> b.ivRank.setImageResource(R.drawable.ic_qd_third)
            else -> b.ivRank.setVisibility(View.GONE)

        }

        b.btnMatch.setOnClickListener { view ->

            if (!AppState.getInstance().isInCall && !AppConfig.isCalling) {
                // Stored before the listener runs, so AppState already holds this room when the
                // listener acts on the item.
                AppState.getInstance().roomId = list[position].roomId.toInt()
                listener?.onMatchItemClick(position, list[position])
            } else {
                ToastUtils.showToastOnAnyThread("通话中不能抢单")
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchListViewHolder {
        val binding =
            ItemMatchListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MatchListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
