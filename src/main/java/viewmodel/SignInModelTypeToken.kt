/*
 * Carries the WrapperBean<Any?> type Gson uses to decode loadSignInModel responses.
 */
package viewmodel

import com.torteren.secondmoveliveproject.bean.WrapperBean

import reflect.TypeReference

object SignInModelTypeToken : TypeReference<WrapperBean<Any?>?>()
