/*
 * Carries the WrapperBean<Any?> type Gson uses to decode createUnlockTalent responses.
 */
package viewmodel

import com.torteren.secondmoveliveproject.bean.WrapperBean

import reflect.TypeReference

object CreateUnlockTalentTypeToken : TypeReference<WrapperBean<Any?>?>()
