package state;

/**
 * The current call listener, kept in app.store.CurrentHolder: told when a call comes in and when
 * the user places one.
 */
public interface CurrentState {
    /** A call is ringing for the user. */
    void onIncoming();

    /** The user has placed a call. */
    void call();
}
