package util;

import org.greenrobot.eventbus.EventBus;

public abstract class EventBusUtils {
    /**
     * Every call goes through the default EventBus, so post, register and unregister share one
     * bus.
     */
    public static void post(Object object) {
        EventBus.getDefault().post(object);
    }

    public static void register(Object object) {
        EventBus.getDefault().register(object);
    }

    public static void unregister(Object object) {
        EventBus.getDefault().unregister(object);
    }

}
