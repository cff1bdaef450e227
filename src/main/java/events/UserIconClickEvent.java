package events;

/**
 * EventBus: an avatar in the chat was tapped; isSelf: the user's own.
 */
public class UserIconClickEvent {
    public boolean isSelf;

    public UserIconClickEvent(boolean isSelf) {
        this.isSelf = isSelf;
    }
}
