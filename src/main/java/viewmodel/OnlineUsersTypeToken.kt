/*
 * Carries the WrapperBean list-of-CircleOnlineUserBean type Gson uses to decode loadOnlineUsers
 * responses.
 */
package viewmodel

import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleOnlineUserBean

import reflect.TypeReference

object OnlineUsersTypeToken : TypeReference<WrapperBean<ArrayList<CircleOnlineUserBean?>?>?>()
