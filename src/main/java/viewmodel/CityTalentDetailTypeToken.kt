/*
 * Carries the WrapperBean<CityTalentBean?> type Gson uses to decode loadCityTalentDetail
 * responses.
 */
package viewmodel

import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CityTalentBean

import reflect.TypeReference

object CityTalentDetailTypeToken : TypeReference<WrapperBean<CityTalentBean?>?>()
