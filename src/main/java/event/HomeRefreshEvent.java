package event;

/**
 * EventBus: the home lists must reload.
 */
public class HomeRefreshEvent {
}
