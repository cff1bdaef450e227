/*
 * Subclasses TypeReference with WrapperBean<String>, the same argument that PayStatusTypeToken
 * uses.
 */
package viewmodel

import com.torteren.secondmoveliveproject.bean.WrapperBean
import reflect.TypeReference

class ReleaseRemindTypeToken : TypeReference<WrapperBean<String>>()
