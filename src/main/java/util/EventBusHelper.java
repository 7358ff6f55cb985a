/*
 * Holds one shared instance whose register passes objects to the default EventBus and drops the
 * EventBusException that EventBus throws.
 */
package util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Registers screens that do not extend BaseActivity with the default EventBus. A screen with no
 * subscriber methods has nothing to receive and is left unregistered.
 */
public final class EventBusHelper {

    private static final EventBusHelper INSTANCE = new EventBusHelper();

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        try {
            // EventBus throws the same exception for an object that is registered twice, so a
            // repeated register is dropped as well.
            EventBus.getDefault().register(subscriber);
        } catch (EventBusException noSubscriberMethods) {
            // nothing to deliver to this object
        }
    }
}
