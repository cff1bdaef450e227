/*
 * Carries the WrapperBean<Any?> type Gson uses to decode signIn responses.
 */
package viewmodel

import com.torteren.secondmoveliveproject.bean.WrapperBean

import reflect.TypeReference

object SignInTypeToken : TypeReference<WrapperBean<Any?>?>()
