/*
 * Builds colored text for destiny-pool messages: the two user names get one color, a closing
 * phrase gets a second color, and plain connecting text sits between them. buildFullMessage takes
 * every segment from the caller, while buildOpenedMessage fixes the ending to a constant verb and
 * highlighted phrase. Each call creates a new builder, so results don't share state. The messages
 * list is shared mutable state held by the singleton; nothing in this object reads or writes it.
 */
package app.matchui

import android.app.Activity
import android.text.Spanned
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.torteren.secondmoveliveproject.bean.DestinyPoolMsgBean
import com.yuxin.jinyun.R

/**
 * 缘分池消息文案拼接
 */
object DestinyPoolSpans {

    /**
     * A single global list, since the object is a singleton; it starts empty and the functions
     * here leave it untouched.
     */
    var messages: ArrayList<DestinyPoolMsgBean> = ArrayList()

    fun buildFullMessage(
        act: Activity,
        startContent: String,
        fromUser: String,
        centerContent: String,
        toUser: String,
        endStrDes: String,
        endStr: String,
    ): SpannableStringBuilder {
        // Segments are appended in this order: startContent, fromUser, centerContent, toUser,
        // endStrDes, endStr; only the names and endStr get spans, so the rest keeps the view's
        // default text color.
        val builder = SpannableStringBuilder(startContent)
        val fromUserSpan = SpannableString(fromUser)
        // The span covers the whole name, 0 to its length; SPAN_EXCLUSIVE_EXCLUSIVE keeps the
        // color from covering text inserted at either edge. An empty name gives a zero-length
        // span.
        fromUserSpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(act, R.color.destiny_pool_msg_color1)),
            0, fromUser.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        builder.append(fromUserSpan)
        builder.append(centerContent)
        val toUserSpan = SpannableString(toUser)
        toUserSpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(act, R.color.destiny_pool_msg_color1)),
            0, toUser.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        builder.append(toUserSpan)
        builder.append(endStrDes)
        val endSpan = SpannableString(endStr)
        // The closing phrase uses the second color resource so it stands apart from the two names.
        endSpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(act, R.color.destiny_pool_msg_color2)),
            0, endSpan.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        builder.append(endSpan)
        return builder
    }

    fun buildOpenedMessage(
        act: Activity,
        startContent: String,
        fromUser: String,
        centerContent: String,
        toUser: String,
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder(startContent)
        val fromUserSpan = SpannableString(fromUser)
        fromUserSpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(act, R.color.destiny_pool_msg_color1)),
            0, fromUser.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        builder.append(fromUserSpan)
        builder.append(centerContent)
        val toUserSpan = SpannableString(toUser)
        toUserSpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(act, R.color.destiny_pool_msg_color1)),
            0, toUser.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        builder.append(toUserSpan)
        // The fixed ending is a plain verb followed by a highlighted phrase in the second color,
        // in the same places as endStrDes and endStr in buildFullMessage.
        builder.append("开通了")
        val endSpan = SpannableString("小众搭子")
        endSpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(act, R.color.destiny_pool_msg_color2)),
            0, endSpan.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        builder.append(endSpan)
        return builder
    }
}
