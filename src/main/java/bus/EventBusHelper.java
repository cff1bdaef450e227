package bus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's access to the default EventBus (register/unregister/isRegistered/post/postSticky).
 */
public class EventBusHelper {
    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
