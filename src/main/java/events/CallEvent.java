package events;

/**
 * EventBus: a call step (action code) with the other user (target), handed to the main screen's
 * call handler.
 */
public class CallEvent {
    public String target;
    public String action;

    public CallEvent(String target, String action) {
        this.target = target;
        this.action = action;
    }
}
