package viewmodel

import com.torteren.secondmoveliveproject.bean.WrapperBean
import model.SystemConfigBean
import x7.a_2

class SystemConfigTypeToken : a_2<WrapperBean<SystemConfigBean>>()
