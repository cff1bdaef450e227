/*
 * Type token that gives Gson the WrapperBean<String> type of the app_load reply.
 */
package viewmodel

import com.torteren.secondmoveliveproject.bean.WrapperBean
import reflect.TypeReference

class AppLoadTypeToken : TypeReference<WrapperBean<String>>()
