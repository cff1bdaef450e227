package viewmodel

import com.torteren.secondmoveliveproject.bean.WrapperBean
import x7.a_2

class ReleaseRemindTypeToken : a_2<WrapperBean<String>>()
