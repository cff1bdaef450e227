/*
 * Subclasses TypeReference with ArrayList<ZoneDynamicBean>, a bare list that has no WrapperBean
 * around it.
 */
package viewmodel

import com.torteren.secondmoveliveproject.bean.ZoneDynamicBean
import reflect.TypeReference

class ZoneDynamicListTypeToken : TypeReference<ArrayList<ZoneDynamicBean>>()
