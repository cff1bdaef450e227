package blacklist

import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

/** Looks users up in the IM blacklist of the logged-in user. */
object BlackListHelper {

    /** Tells the callback whether the user with this IM id is on the blacklist (false on error). */
    @JvmStatic
    fun checkBlacklist(callback: (Boolean) -> Unit, tengxuncode: String) {
        V2TIMManager.getFriendshipManager().getBlackList(object : V2TIMValueCallback<List<V2TIMFriendInfo>> {
            override fun onSuccess(list: List<V2TIMFriendInfo>?) {
                callback(list?.any { it.userID == tengxuncode } == true)
            }

            override fun onError(code: Int, desc: String?) {
                callback(false)
            }
        })
    }
}
