/*
 * Carries the WrapperBean<TalentWChatBean?> type that Gson uses to decode loadTalentWChatStatus
 * responses.
 */
package viewmodel

import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.TalentWChatBean

import reflect.TypeReference

object TalentWChatStatusTypeToken : TypeReference<WrapperBean<TalentWChatBean?>?>()
