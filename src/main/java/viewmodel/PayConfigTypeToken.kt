/*
 * Subclasses TypeReference with WrapperBean<LauncherPayConfigBean> as its argument, so the full
 * generic type stays readable at runtime.
 */
package viewmodel

import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.login.LauncherPayConfigBean
import reflect.TypeReference

class PayConfigTypeToken : TypeReference<WrapperBean<LauncherPayConfigBean>>()
