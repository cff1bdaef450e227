/*
 * Carries the WrapperBean<Any?> type Gson uses to decode unlockTalentWChat responses.
 */
package viewmodel

import com.torteren.secondmoveliveproject.bean.WrapperBean

import reflect.TypeReference

object TalentWChatUnlockTypeToken : TypeReference<WrapperBean<Any?>?>()
