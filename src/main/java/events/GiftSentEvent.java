package events;

/**
 * EventBus: a gift was sent from the chat.
 */
public class GiftSentEvent {
}
