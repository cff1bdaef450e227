/*
 * Carries the WrapperBean<Any?> type Gson uses to decode addCityTalent responses.
 */
package viewmodel

import com.torteren.secondmoveliveproject.bean.WrapperBean

import reflect.TypeReference

object AddCityTalentTypeToken : TypeReference<WrapperBean<Any?>?>()
