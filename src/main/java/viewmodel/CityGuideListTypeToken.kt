package viewmodel

import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CityTalentBean

import reflect.TypeReference

/**
 * 类型引用令牌类，用于解析Gson中的泛型类型
 */
object CityGuideListTypeToken : TypeReference<WrapperBean<ArrayList<CityTalentBean?>?>?>()
