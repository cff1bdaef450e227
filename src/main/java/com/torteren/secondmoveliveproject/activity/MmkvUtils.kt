package com.torteren.secondmoveliveproject.activity

import com.tencent.mmkv.MMKV

/** Values the app keeps in MMKV. */
object MmkvUtils {
    /** The stored mode flag; "1" hides the limited-task rules button. */
    fun getModeFlag(): String? = MMKV.defaultMMKV().decodeString("mode_flag")
}
