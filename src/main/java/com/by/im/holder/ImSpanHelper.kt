/*
 * Builds styled message text by splitting the content around the first occurrence of a name and
 * rebuilding it with `SpannableStringBuilder`, colouring either the name or an appended suffix
 * with a colour resource resolved through the given `Context`. Each function works on its own and
 * keeps no state between calls.
 */
package com.by.im.holder

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.yuxin.jinyun.R

object ImSpanHelper {

    /**
     * A three-argument call resolves to this overload rather than the defaulted one below, because
     * Kotlin prefers the candidate that needs no default values. Only the first match is coloured:
     * for content "Tom joined" and name "Tom", the prefix is "", "Tom" gets the colour, and "
     * joined" is appended plain.
     */
    fun imMessage(act: Context, content: String, name: String): SpannableStringBuilder {
        val nameIndex = content.indexOf(name)
        // When the name is absent, the content comes back unstyled.
        if (nameIndex == -1) {
            return SpannableStringBuilder(content)
        }
        val spannableStringBuilder = SpannableStringBuilder(content.subSequence(0, nameIndex))
        val spaString = SpannableString(name)
        spaString.setSpan(ForegroundColorSpan(ContextCompat.getColor(act, R.color.im_color_1)), 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(spaString)
        spannableStringBuilder.append(content.substring(nameIndex + name.length))
        return spannableStringBuilder
    }
    /**
     * Same splitting as above, but the colour resource is chosen by the caller.
     */
    fun imMessage(act: Context, content: String, name: String,txtColor: Int = R.color.im_color_1): SpannableStringBuilder {
        val nameIndex = content.indexOf(name)
        if (nameIndex == -1) {
            return SpannableStringBuilder(content)
        }
        val spannableStringBuilder = SpannableStringBuilder(content.subSequence(0, nameIndex))
        val spaString = SpannableString(name)
        spaString.setSpan(ForegroundColorSpan(ContextCompat.getColor(act, txtColor)), 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(spaString)
        spannableStringBuilder.append(content.substring(nameIndex + name.length))
        return spannableStringBuilder
    }

    /**
     * The name is wrapped in 【】 without colour, and only `endStr` is coloured. For content "A by
     * Bob", name "Bob" and suffix "!", the result is "A by 【Bob】!".
     */
    fun imMessageSH(act: Context, content: String, name: String?, endStr: String): SpannableStringBuilder {
        var spannableStringBuilder =SpannableStringBuilder(content)
        if(name.isNullOrEmpty()){
            spannableStringBuilder = SpannableStringBuilder(content)
        }else{
            val nameIndex = content.indexOf(name)
            // A non-empty name that is not found returns the content without `endStr` appended.
            if (nameIndex == -1) {
                return SpannableStringBuilder(content)
            }
            spannableStringBuilder = SpannableStringBuilder(content.subSequence(0, nameIndex))
            spannableStringBuilder.append(SpannableString("【$name】") )
            spannableStringBuilder.append(content.substring(nameIndex + name.length))
        }
        val spaString = SpannableString(endStr)
        spaString.setSpan(ForegroundColorSpan(ContextCompat.getColor(act, R.color.im_color_1)), 0, endStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(spaString)
        return spannableStringBuilder
    }

}
