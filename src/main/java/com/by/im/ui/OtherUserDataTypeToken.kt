/*
 * Supplies the generic type WrapperBean<GetOtherUserDataBean.DataBean?>? so Gson can parse the
 * user-data reply.
 */
package com.by.im.ui

import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import reflect.TypeReference

class OtherUserDataTypeToken : TypeReference<WrapperBean<GetOtherUserDataBean.DataBean?>?>()
