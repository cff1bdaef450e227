package matchui;

import state.AppState;

/**
 * Says whether the call kit's calls are to be left alone by the main page: while the user sits
 * in a one-to-one match room, that room handles the call.
 */
public class CallGate {

    public static boolean isBlocked() {
        return AppState.getInstance().isChating;
    }
}
