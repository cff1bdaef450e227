/*
 * Subclasses TypeReference with WrapperBean<SystemConfigBean>, so that generic argument stays
 * readable at runtime.
 */
package viewmodel

import com.torteren.secondmoveliveproject.bean.WrapperBean
import model.SystemConfigBean
import reflect.TypeReference

class SystemConfigTypeToken : TypeReference<WrapperBean<SystemConfigBean>>()
