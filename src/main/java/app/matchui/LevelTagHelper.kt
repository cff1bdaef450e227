/*
 * Maps level numbers and tag strings to icons, backgrounds and text colours, and shows or hides
 * the target views. setLevelIcon and setTagIcon style a single ImageView, while bindTag styles an
 * icon, a text and their container together. Each method sets visibility itself, so callers need
 * not.
 */
package app.matchui

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yuxin.jinyun.R

object LevelTagHelper {

    /**
     * 设置等级图标
     */
    fun setLevelIcon(img: ImageView, level: Int) {
        // The view is made visible first and only the else branch hides it, so a level outside
        // 1–10, such as 0, -1 or 11, ends up GONE.
        img.setVisibility(View.VISIBLE)
        when (level) {
            1 -> img.setImageResource(R.drawable.new_level_1)
            2 -> img.setImageResource(R.drawable.new_level_2)
            3 -> img.setImageResource(R.drawable.new_level_3)
            4 -> img.setImageResource(R.drawable.new_level_4)
            5 -> img.setImageResource(R.drawable.new_level_5)
            6 -> img.setImageResource(R.drawable.new_level_6)
            7 -> img.setImageResource(R.drawable.new_level_7)
            8 -> img.setImageResource(R.drawable.new_level_8)
            9 -> img.setImageResource(R.drawable.new_level_9)
            10 -> img.setImageResource(R.drawable.new_level_10)
            else -> img.setVisibility(View.GONE)
        }
    }

    /**
     * 设置标签图标
     */
    fun setTagIcon(ivTag: ImageView, s: String?) {
        // Null, empty and whitespace-only tags hide the icon; any other tag is shown, with unknown
        // text falling back to the default icon.
        if(s.isNullOrBlank()){
            ivTag.setVisibility(View.GONE)
            return
        }
        ivTag.setVisibility(View.VISIBLE)
        val iconResId = when (s) {
            "玩搭子" -> R.drawable.ic_find_dz4
            "聊搭子" -> R.drawable.ic_find_dz3
            "饭搭子" -> R.drawable.ic_find_dz2
            else -> R.drawable.ic_find_dz1 // 默认图标
        }
        ivTag.setImageResource(iconResId)
    }

    fun bindTag(
        context: Context,
        llTag: LinearLayout,
        imgTag: ImageView,
        tvTag: TextView,
        tag: String
    ) {
        // TextUtils.isEmpty only catches an empty string, so a tag of spaces still shows the
        // container, with its text set and the fallback styling.
        if (TextUtils.isEmpty(tag)) {
            llTag.visibility = View.GONE
            return
        }
        // The text is set before the branch, so every non-empty tag shows its own text even when
        // the styling falls back.
        tvTag.text = tag
        llTag.visibility = View.VISIBLE
        // Each known tag gets its own icon, background drawable and colour resource; "小众搭子" and
        // any unrecognized tag share the tag_1 styling.
        when (tag) {
            "玩搭子" -> {
                imgTag.setImageResource(R.drawable.ic_tag2)
                llTag.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg2)
                tvTag.setTextColor(context.resources.getColor(R.color.tag_2))
            }

            "聊搭子" -> {
                imgTag.setImageResource(R.drawable.ic_tag4)
                llTag.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg4)
                tvTag.setTextColor(context.resources.getColor(R.color.tag_4))
            }

            "饭搭子" -> {
                imgTag.setImageResource(R.drawable.ic_tag3)
                llTag.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg3)
                tvTag.setTextColor(context.resources.getColor(R.color.tag_3))
            }

            "小众搭子" -> {
                imgTag.setImageResource(R.drawable.ic_tag1)
                llTag.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg)
                tvTag.setTextColor(context.resources.getColor(R.color.tag_1))
            }

            else -> {
                imgTag.setImageResource(R.drawable.ic_tag1)
                llTag.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg)
                tvTag.setTextColor(context.resources.getColor(R.color.tag_1))
            }
        }
    }
}
