/*
 * Renders city talent posts as cards with an avatar, profile text and a sex badge. Each card also
 * shows either a video cover or an image cover with a nested image list. Tapping a card opens the
 * travel detail screen and passes both the post and the shared circle field. The caller must set
 * that field before clicks happen, or null is sent. Every bind builds a new nested image adapter
 * and layout manager for the row.
 */
package app.adapter2

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CityTalentItemBinding
import app.matchui.ImageLoader
import com.torteren.secondmoveliveproject.activity.circle.TravelDetailActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CityTalentBean
import com.yuxin.jinyun.R

class MemberAdapter(
    private val activity: AppCompatActivity,
    var talents: ArrayList<CityTalentBean> = ArrayList()
) : RecyclerView.Adapter<MemberAdapter.TalentViewHolder>() {
    /**
     * Not read during binding; it is only attached unchanged to every detail intent.
     */
    var circle: CircleBean? = null

    class TalentViewHolder(val binding: CityTalentItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TalentViewHolder {
        val binding = CityTalentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TalentViewHolder(binding)
    }

    override fun getItemCount() = talents.size

    override fun onBindViewHolder(holder: TalentViewHolder, position: Int) {
        val binding = holder.binding
        val item = talents[position]
        // 1. 加载头像
        ImageLoader.loadImage(item.headImage, binding.ivAvatar)
        // 2. 文本绑定
        binding.tvCity.text = item.city
        binding.tvContent.text = item.content
        binding.tvHobby.text = item.hobby
        binding.tvIdleTime.text = item.idleTime
        binding.tvNick.text = item.nick
        // Age is rendered with toString, so a value of 0 still shows as "0".
        binding.tvAge.text = item.age.toString()
        // Only sex value 2 gets the female badge; every other value, including unknown ones, falls
        // through to the male styling.
        when (item.sex) {
            2 -> {
                // 女生
                binding.layoutSex.setBackgroundResource(R.drawable.home_shape_woman_bg)
                binding.ivSex.setImageResource(R.drawable.ic_home_woman)
            }

            else -> {
                // 男生
                binding.layoutSex.setBackgroundResource(R.drawable.home_shape_man_bg)
                binding.ivSex.setImageResource(R.drawable.ic_home_man)
            }
        }

        // 3. 处理多媒体（视频或图片）
        when (item.multimediaType) {
            2 -> { // 视频
                binding.videoIndicator.visibility = View.VISIBLE // 显示视频标识
                binding.rvImages.visibility = View.GONE // 隐藏图片列表
                // A blank cover uses INVISIBLE rather than GONE, so the cover view keeps its space
                // in the card layout.
                if (item.videoCover.isNullOrBlank()) binding.ivCover.visibility =
                    View.INVISIBLE else {
                    binding.ivCover.visibility = View.VISIBLE
                    ImageLoader.loadImage(item.videoCover, binding.ivCover)
                }
            }

            else -> { // 图片
                if (item.image.isNullOrBlank()) {
                    binding.ivCover.visibility = View.INVISIBLE
                } else {
                    binding.ivCover.visibility = View.VISIBLE
                    // The cover uses the first comma-separated entry; for example, "a.jpg,b.jpg"
                    // shows a.jpg.
                    ImageLoader.loadImage(item.image.split(",")[0], binding.ivCover)
                }
                binding.videoIndicator.visibility = View.GONE // 隐藏视频标识
                binding.rvImages.visibility = View.VISIBLE // 显示图片列表

                // 最多显示 5 张图片
                val imageList = (item.image ?: "").split(",").filter { it.isNotEmpty() }
                // Caps the list at five entries; for example, seven URLs keep only the first five.
                val limitedImageList = if (imageList.size > 5) imageList.subList(0, 5) else imageList
                // A fresh adapter is created on each bind, and its second argument is the capped
                // count.
                val adapter = ImageListAdapter(ArrayList(limitedImageList), limitedImageList.size)
                binding.rvImages.adapter = adapter
                // Replaces any layout manager left on a recycled row with a new vertical
                // LinearLayoutManager on every bind.
                binding.rvImages.layoutManager = LinearLayoutManager(activity)
            }
        }

        // The listener captures this bind's item, so a recycled row opens the post it currently
        // shows.
        binding.root.setOnClickListener {
            openTravelDetail(item)
        }
    }

    private fun openTravelDetail(bean: CityTalentBean) {
        activity.startActivity(
            Intent(activity, TravelDetailActivity::class.java)
                .putExtra("data_Travel", bean)
                .putExtra("data_circle",circle)
        )
    }
}
