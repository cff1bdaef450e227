/*
 * Carries the WrapperBean<CircleStatisticsBean?> type that Gson uses to decode loadStatistics
 * responses.
 */
package viewmodel

import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleStatisticsBean

import reflect.TypeReference

object StatisticsTypeToken : TypeReference<WrapperBean<CircleStatisticsBean?>?>()
