package com.torteren.secondmoveliveproject.activity

import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper

/** The logged-in user's IM code (tengxuncode), as the stored profile holds it. */
object TengxunCode {
    @JvmStatic
    fun getCode(): Int = UserInfoHelper.getUserInfo(BaseAppLication.getContext()).data.tengxuncode
}
