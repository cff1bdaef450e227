/*
 * Carries the WrapperBean<Any?> type Gson uses to decode deleteCityTalent responses.
 */
package viewmodel

import com.torteren.secondmoveliveproject.bean.WrapperBean

import reflect.TypeReference

object DeleteCityTalentTypeToken : TypeReference<WrapperBean<Any?>?>()
