// Device stand-in (not a library): the simulated toothbrushes in radio range, which the FastBle stand-in
// (com.clj.fastble.BleManager) scans and connects to. The launcher and tests put brushes in range here.
package com.clj.fastble.sim;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class SimBrushes {
    private static final Map<String, SimBrush> IN_RANGE = new LinkedHashMap<>();
    /** Set by BleManager while it scans: hears the brushes that come in range. */
    public static volatile Consumer<SimBrush> scanner;

    private SimBrushes() {
    }

    /** Puts an unbound brush (bind flag 00, it asks for an account on connect) in range. */
    public static SimBrush add(String deviceId, String mac, String name) {
        return add(deviceId, mac, name, false);
    }

    public static SimBrush add(String deviceId, String mac, String name, boolean bound) {
        return add(new SimBrush(deviceId, mac.toUpperCase(), name, bound));
    }

    /** Puts this brush (back) in range, as it was when it left. */
    public static SimBrush add(SimBrush brush) {
        SimBrush old;
        synchronized (IN_RANGE) {
            old = IN_RANGE.put(brush.getMac(), brush);
        }
        if (old != null) old.outOfRange();
        Consumer<SimBrush> s = scanner;
        if (s != null) s.accept(brush);
        return brush;
    }

    /** The brush in range with this MAC address or device id, or null. */
    public static SimBrush get(String macOrDeviceId) {
        synchronized (IN_RANGE) {
            SimBrush brush = IN_RANGE.get(macOrDeviceId.toUpperCase());
            for (SimBrush b : IN_RANGE.values()) if (brush == null && b.getDeviceId().equals(macOrDeviceId)) brush = b;
            return brush;
        }
    }

    /** Takes a brush out of range; a connected one drops its link. */
    public static void remove(String mac) {
        SimBrush brush;
        synchronized (IN_RANGE) {
            brush = IN_RANGE.remove(mac.toUpperCase());
        }
        if (brush != null) brush.outOfRange();
    }

    public static void clear() {
        for (SimBrush b : inRange()) remove(b.getMac());
    }

    public static List<SimBrush> inRange() {
        synchronized (IN_RANGE) {
            return new ArrayList<>(IN_RANGE.values());
        }
    }
}
