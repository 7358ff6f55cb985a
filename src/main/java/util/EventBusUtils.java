package util;

public abstract class EventBusUtils {
    /**
     * Every call goes through the same c() instance, so post, register and unregister share one
     * bus.
     */
    public static void post(Object object) {
        bv.c_2.c().q(object);
    }

    public static void register(EventMessage eventMessage) {
        bv.c_2.c().l(eventMessage);
    }

    public static void unregister(Object object) {
        bv.c_2.c().t(object);
    }

}
