/*
 * Builds styled feed lines for gift and recharge messages as SpannableStringBuilders. buildMessage
 * picks a builder by message type. Each builder colours the user names and the amount with
 * color_tv_wall and joins them with fixed text. It then appends single placeholder characters that
 * ImageSpans cover with a gift picture or ic_screen icons.
 */
package app.matchui

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import com.torteren.secondmoveliveproject.bean.MyPPMessage
import com.yuxin.jinyun.R

object MessageSpanBuilder {

    var messages: ArrayList<MyPPMessage.DataDTO> = arrayListOf()


    /**
     * 构建消息内容
     * @param bean 消息实体类，type 1:送礼 2:充值
     * @param file 礼物图片路径
     */
    fun buildMessage(act: Activity, bean: MyPPMessage.DataDTO, file: String): SpannableStringBuilder {
        // Type 1 builds gift text with the picture at file, and type 2 builds recharge text; any
        // other type yields an empty builder rather than an error.
        var builder = if (bean.type == 1) {
            buildGiftText(act, bean.fromUserName, bean.toUserName, file)
        }else if(bean.type == 2){
            buildRechargeText(act, bean.fromUserName, bean.diamond)
        } else {
            SpannableStringBuilder("")
        }
        return builder
    }


    /**
     * 充值消息内容
     * @param diamond 充值钻石
     */
    private fun buildRechargeText(
        activity: Activity,
        name: String,
        diamond: String
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder("")
        val nameSpan = SpannableString("${name}")
        nameSpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(activity, R.color.color_tv_wall)
            ), 0, name.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(nameSpan)
        builder.append("充值")

        val diamondSpan = SpannableString("$diamond")
        diamondSpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(activity, R.color.color_tv_wall)
            ), 0, diamond.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(diamondSpan)
        // The two appended characters only reserve space: each is covered by an ImageSpan, so
        // their own text never shows. Example: name "Ann", 2 characters of fixed text and diamond
        // "100" give length 8, "12" makes it 10, and the icons cover 8–9 and 9–10.
        builder.append("12")
        builder.setSpan(ImageSpan(activity, R.drawable.ic_screen), builder.length-2, builder.length-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ImageSpan(activity, R.drawable.ic_screen), builder.length-1, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * 礼物消息内容
     * @param gift 礼物图片路径
     */
    fun buildGiftText(
        act: Activity,
        fromUser: String,
        toUser: String,
        gift: String
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // 发送用户高亮显示
        val fromSpan = SpannableString("${fromUser}")
        fromSpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(act, R.color.color_tv_wall)
            ), 0, fromUser.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(fromSpan)
        builder.append("用户送给")

        // 接收用户高亮显示
        val toSpan = SpannableString("${toUser}")
        toSpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(act, R.color.color_tv_wall)
            ), 0, toUser.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(toSpan)
        // This single character is the slot for the gift picture, covered by the span set just
        // below.
        builder.append("1")
        val bitmap = BitmapFactory.decodeFile(gift)
        val drawable = BitmapDrawable(act.resources, bitmap).apply {
            // 设置绘制区域，左、上、右、下 四个参数分别表示左、上、右、下边界的坐标
            setBounds(0, 0, 50, 50)
        }
        // Indexes come from the builder's current length, so this span must be set before the
        // trailing icons are appended.
        builder.setSpan(ImageSpan(drawable), builder.length - 1, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 末尾追加两个图标
        builder.append("12")
        builder.setSpan(ImageSpan(act, R.drawable.ic_screen), builder.length-2, builder.length-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ImageSpan(act, R.drawable.ic_screen), builder.length-1, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}
