/*
 * Process-wide holder of one CurrentState, null until setCurrent is called or the field is
 * assigned.
 */
package app.store;

import state.CurrentState;

public class CurrentHolder {
    public static CurrentState current;

    public static CurrentState getCurrent() {
        return current;
    }

    public static void setCurrent(CurrentState current) {
        CurrentHolder.current = current;
    }

}
