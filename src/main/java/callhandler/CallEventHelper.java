package callhandler;

import android.text.TextUtils;

import state.AppState;

/**
 * The main page's call handler: turns the call steps (events.CallEvent actions) into the shared
 * call state. "1" the user placed a call, "2" the user took an incoming one; any other action
 * ends the call.
 */
public class CallEventHelper {

    /** Starts with no call going on. */
    public void init() {
        AppState state = AppState.getInstance();
        state.isInCall = false;
        state.isCalling = false;
        state.userId = null;
    }

    public void dispatch(String action, String target) {
        AppState state = AppState.getInstance();
        if (TextUtils.equals(action, "1") || TextUtils.equals(action, "2")) {
            state.isInCall = true;
            state.isCalling = TextUtils.equals(action, "1");
            state.userId = target;
        } else {
            state.isInCall = false;
            state.isCalling = false;
        }
    }
}
