package event;

/**
 * EventBus: the one-to-one call state changed; inCall is false once the call has ended.
 */
public class ImCallEvent {
    public boolean inCall;
}
