/*
 * Subclasses TypeReference with WrapperBean<String>, the same argument that ReleaseRemindTypeToken
 * uses.
 */
package viewmodel

import com.torteren.secondmoveliveproject.bean.WrapperBean
import reflect.TypeReference

class PayStatusTypeToken : TypeReference<WrapperBean<String>>()
