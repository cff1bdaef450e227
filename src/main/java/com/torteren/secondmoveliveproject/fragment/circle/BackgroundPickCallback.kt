/*
 * Adds the images picked in the gallery to the fragment's background grid, then refreshes the grid
 * and its count title.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener as PictureSelectCallback

class BackgroundPickCallback(private val fragment: CircleHomeEditFragment) :
    PictureSelectCallback<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        for (i in result.indices) {
            val selectedItem = result[i]
            // Inserting at size - 1 keeps the blank add slot last, e.g. [a, ""] plus b gives [a,
            // b, ""].
            fragment.adapter.items.add(fragment.adapter.items.size - 1, selectedItem.realPath)
        }
        // 删除最后一项
        if (fragment.adapter.items.size > fragment.maxImageCount) {
            fragment.adapter.items.removeLast()
        }
        fragment.adapter.notifyDataSetChanged()
        fragment.binding.backgroundTitle.text =
            "圈子主页背景（${fragment.adapter.items.filter { !it.isBlank() }.size}/6）"
    }

    override fun onCancel() {
    }
}
