/*
 * Carries the WrapperBean list-of-ChatTalentBean type that Gson uses to decode loadChatTalentList
 * responses.
 */
package viewmodel

import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.ChatTalentBean

import reflect.TypeReference

object ChatTalentListTypeToken : TypeReference<WrapperBean<ArrayList<ChatTalentBean?>?>?>()
