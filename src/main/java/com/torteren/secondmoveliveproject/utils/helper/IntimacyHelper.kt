package com.torteren.secondmoveliveproject.utils.helper

import com.yuxin.jinyun.R

/**
 * The intimacy (relation) level tables the level and guide screens show: the levels with what
 * each unlocks, the man/goddess level ladders, and the privilege rows of the intimacy guide.
 */
object IntimacyHelper {

    /** One level row: title, what it means, an optional picture, an optional local icon. */
    class LevelItem(
        val title: String,
        val description: String,
        val imageUrl: String? = null,
        val iconRes: Int = 0
    )

    /**
     * One privilege row. A nonzero levelResId shows that icon with contentText; otherwise both
     * images load from their URLs and optionalText is shown.
     */
    class IntimacyItem(
        val levelResId: Int,
        val contentText: String,
        val levelImageUrl: String? = null,
        val optionalText: String? = null,
        val contentImageUrl: String? = null
    )

    private val levelNames = listOf("相识", "好感", "朋友", "密友", "知己", "心动", "暧昧", "恋人", "挚爱", "唯一")
    private val levelIcons = listOf(
        R.drawable.new_level_1, R.drawable.new_level_2, R.drawable.new_level_3, R.drawable.new_level_4,
        R.drawable.new_level_5, R.drawable.new_level_6, R.drawable.new_level_7, R.drawable.new_level_8,
        R.drawable.new_level_9, R.drawable.new_level_10
    )
    private val levelThresholds = listOf(0, 10, 50, 100, 300, 600, 1000, 2000, 5000, 10000)

    /** The icon of the level whose title (name) is given; level 1's icon for an unknown title. */
    @JvmStatic
    fun getLevelIcon(title: String?): Int {
        val i = levelNames.indexOf(title)
        return levelIcons[if (i < 0) 0 else i]
    }

    /** The name of intimacy level `level` (1 to 10); "" for any other level. */
    @JvmStatic
    fun getLevelName(level: Int): String = levelNames.getOrElse(level - 1) { "" }

    /** The ten intimacy levels with the intimacy each needs. */
    @JvmStatic
    fun getLevelList(): ArrayList<LevelItem> {
        val list = ArrayList<LevelItem>()
        for (i in levelNames.indices) {
            list.add(LevelItem("Lv${i + 1} ${levelNames[i]}", "亲密度达到${levelThresholds[i]}℃", null, levelIcons[i]))
        }
        return list
    }

    /** The man levels, ranked by wealth value. */
    @JvmStatic
    fun getManLevelList(): ArrayList<LevelItem> = ladder("富豪值", intArrayOf(0, 1000, 5000, 20000, 50000))

    /** The goddess levels, ranked by goddess index. */
    @JvmStatic
    fun getGoddessLevelList(): ArrayList<LevelItem> = ladder("女神指数", intArrayOf(0, 1000, 5000, 20000, 50000))

    private fun ladder(name: String, thresholds: IntArray): ArrayList<LevelItem> {
        val icons = intArrayOf(
            R.drawable.ic_grl_level_1, R.drawable.ic_grl_level_2, R.drawable.ic_grl_level_3,
            R.drawable.ic_grl_level_4, R.drawable.ic_grl_level_5
        )
        val list = ArrayList<LevelItem>()
        for (i in thresholds.indices) {
            list.add(LevelItem("LV${i + 1}", "${name}达到${thresholds[i]}", null, icons[i]))
        }
        return list
    }

    /** What the first levels unlock. */
    @JvmStatic
    fun getPrimaryItems(): ArrayList<IntimacyItem> = arrayListOf(
        IntimacyItem(levelIcons[0], "可以互相发送文字消息"),
        IntimacyItem(levelIcons[1], "解锁发送语音消息"),
        IntimacyItem(levelIcons[2], "解锁发送图片"),
        IntimacyItem(levelIcons[3], "解锁语音通话")
    )

    /** What the higher levels unlock. */
    @JvmStatic
    fun getSecondaryItems(): ArrayList<IntimacyItem> = arrayListOf(
        IntimacyItem(levelIcons[4], "解锁视频通话"),
        IntimacyItem(levelIcons[5], "解锁查看对方相册"),
        IntimacyItem(levelIcons[7], "解锁专属情侣标识"),
        IntimacyItem(levelIcons[9], "解锁守护特权")
    )
}
