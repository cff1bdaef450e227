package viewmodel

import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.login.LauncherPayConfigBean
import x7.a_2

class PayConfigTypeToken : a_2<WrapperBean<LauncherPayConfigBean>>()
