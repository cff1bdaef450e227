/*
 * Maps level names and level numbers to badge images and hides the image view when the input has
 * no match. The name-to-number lookup and the name-to-image mapping use different tables.
 * getLevelFromName gives 1 to 4 for four names, while setLevelImageByName also accepts a fifth
 * name and puts each of the four names one image higher.
 */
package badge

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.spg.common.R

object LevelBadgeHelper {

    /**
     * 根据名称获取等级
     */
    fun getLevelFromName(levelName: String?): Int {
        // Null or empty names return 0, the same as an unknown name; the fifth name, which has an
        // image in setLevelImageByName, also yields 0 here.
        if (TextUtils.isEmpty(levelName)) return 0
        return when (levelName) {
            "见习女神" -> 1
            "耀世女神" -> 2
            "稀世女神" -> 3
            "绝世女神" -> 4
            else -> 0
        }
    }

    /**
     * 根据徽章名称设置对应的徽章图片
     */
    fun setLevelImageByName(imageView: ImageView, levelName: String?) {
        // Made visible first, so a view hidden by an earlier call shows again; only the else
        // branch hides it.
        imageView.visibility = View.VISIBLE

        when (levelName) {
            "淘汰女神" -> imageView.setImageResource(R.drawable.ic_grl_level_1)
            "见习女神" -> imageView.setImageResource(R.drawable.ic_grl_level_2)
            "耀世女神" -> imageView.setImageResource(R.drawable.ic_grl_level_3)
            "稀世女神" -> imageView.setImageResource(R.drawable.ic_grl_level_4)
            "绝世女神" -> imageView.setImageResource(R.drawable.ic_grl_level_5)
            else -> imageView.visibility = View.GONE
        }
    }

    /**
     * 根据数字设置对应的徽章图片
     * 支持1-10级徽章图片
     */
    fun setLevelImageByNumber(imageView: ImageView, level: Int) {
        // Any number outside 1 to 10, including 0 and negatives, falls to the else branch and
        // hides the view.
        imageView.visibility = View.VISIBLE

        when (level) {
            1 -> imageView.setImageResource(R.drawable.new_level_1)
            2 -> imageView.setImageResource(R.drawable.new_level_2)
            3 -> imageView.setImageResource(R.drawable.new_level_3)
            4 -> imageView.setImageResource(R.drawable.new_level_4)
            5 -> imageView.setImageResource(R.drawable.new_level_5)
            6 -> imageView.setImageResource(R.drawable.new_level_6)
            7 -> imageView.setImageResource(R.drawable.new_level_7)
            8 -> imageView.setImageResource(R.drawable.new_level_8)
            9 -> imageView.setImageResource(R.drawable.new_level_9)
            10 -> imageView.setImageResource(R.drawable.new_level_10)
            else -> imageView.visibility = View.GONE
        }
    }
}
