/*
 * Carries the WrapperBean<Any?> type Gson uses to decode updateCityTalent responses.
 */
package viewmodel

import com.torteren.secondmoveliveproject.bean.WrapperBean

import reflect.TypeReference

object UpdateCityTalentTypeToken : TypeReference<WrapperBean<Any?>?>()
