package viewmodel

import com.torteren.secondmoveliveproject.bean.ZoneDynamicBean
import x7.a_2

class ZoneDynamicListTypeToken : a_2<ArrayList<ZoneDynamicBean>>()
