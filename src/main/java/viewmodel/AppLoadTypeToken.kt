package viewmodel

import com.torteren.secondmoveliveproject.bean.WrapperBean
import x7.a_2

class AppLoadTypeToken : a_2<WrapperBean<String>>()
