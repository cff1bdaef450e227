/*
 * Reports whether the given user id equals the inviterId of CallStore's current active call.
 */
package call.permission

import io.trtc.tuikit.atomicxcore.api.call.CallInfo
import io.trtc.tuikit.atomicxcore.api.call.CallStore

object InviterChecker {

    fun isInviter(userId: String): Boolean {
        val currentCall: CallInfo = CallStore.shared.observerState.activeCall.value
        return currentCall.inviterId == userId
    }
}
