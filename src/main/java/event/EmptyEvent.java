package event;

/**
 * EventBus: an event without data, so that a subscriber class always has a subscribed type.
 */
public class EmptyEvent {
}
