/*
 * Both getters return EventBus.getDefault(), so posters and subscribers meet on the same
 * process-wide bus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one event bus.
 */
public class EventBusUtils {

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
