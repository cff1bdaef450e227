/*
 * Handles a choice from a string-list dialog for one circle post. The top and essence toggles and
 * delete go to the activity's circleViewModel, with the post id and the current user's id.
 */
package com.torteren.secondmoveliveproject.activity.circle

import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.dialog.StringListDialog
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper

class MoreActionCallback(
    private val activity: CircleDetailActivity,
    private val bean: CircleDynamicBean
) : StringListDialog.OnItemSelectListener {

    override fun onItemSelected(selectedItem: String) {
        // Labels that match no branch are ignored.
        when (selectedItem) {
            "置顶", "取消置顶" -> {
                // The flag flips: isTop 2 sends 1, and any other value, such as 1, sends 2.
                activity.circleViewModel.setTop(bean.id.toString(), UserInfoHelper.getUserInfo(activity).data.id.toString(), if (bean.isTop == 2) 1 else 2)
            }
            "精华", "取消精华" -> {
                // Essence follows the same rule: isEssence 2 sends 1, otherwise 2.
                activity.circleViewModel.setEssence(bean.id.toString(), UserInfoHelper.getUserInfo(activity).data.id.toString(), if (bean.isEssence == 2) 1 else 2)
            }
            "删除" -> {
                activity.circleViewModel.deleteDynamic(bean.id.toString(), UserInfoHelper.getUserInfo(activity).data.id.toString())
            }
        }
    }
}
