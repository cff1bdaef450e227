/*
 * Carries the WrapperBean<CircleSignInInfoBean?> type that Gson uses to decode loadSignInInfo
 * responses.
 */
package viewmodel

import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean

import reflect.TypeReference

object SignInInfoTypeToken : TypeReference<WrapperBean<CircleSignInInfoBean?>?>()
