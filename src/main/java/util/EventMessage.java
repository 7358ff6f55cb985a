/*
 * Carries a code plus up to five payload slots, set only by the constructors. Each richer
 * constructor delegates to a smaller one and then fills the remaining slots.
 */
package util;

/**
 * EventBus message: a code plus payloads. Two-argument messages carry one value; the BLE ones
 * carry the device first, then the device id, the received bytes, the GATT service and the head
 * bean. Screens read each payload under several getter names.
 */
public class EventMessage {

    private final int code;
    private Object data;
    private Object deviceId;
    private Object bytes;
    private Object service;
    private Object headBean;

    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    /**
     * Sets data and headBean. deviceId, bytes and service stay null.
     */
    public EventMessage(int code, Object device, Object headBean) {
        this(code, device);
        this.headBean = headBean;
    }

    /**
     * Sets data, deviceId and service. bytes and headBean stay null.
     */
    public EventMessage(int code, Object device, Object deviceId, Object service) {
        this(code, device);
        this.deviceId = deviceId;
        this.service = service;
    }

    /**
     * Sets bytes and headBean after the four-argument constructor has filled the rest.
     */
    public EventMessage(int code, Object device, Object deviceId, Object bytes, Object service, Object headBean) {
        this(code, device, deviceId, service);
        this.bytes = bytes;
        this.headBean = headBean;
    }

    public int getCode() { return code; }

    public int getType() { return code; }

    public int type() { return code; }

    public Object getData() { return data; }

    /**
     * The device travels in the data slot, so getData, getDevice, getObject and getTarget all
     * return the same object.
     */
    public Object getDevice() { return data; }

    public Object getObject() { return data; }

    public Object getTarget() { return data; }

    public Object getDeviceId() { return deviceId; }

    public Object getKey() { return deviceId; }

    public Object getMac() { return deviceId; }

    /**
     * getBytes, getPayload and getValue share one slot. getService, getGattService, getExtra and
     * getSecondPayload share another.
     */
    public Object getBytes() { return bytes; }

    public Object getPayload() { return bytes; }

    public Object getValue() { return bytes; }

    public Object getService() { return service; }

    public Object getGattService() { return service; }

    public Object getExtra() { return service; }

    public Object getSecondPayload() { return service; }

    public Object getOwner() { return headBean; }

    public Object getHeadBean() { return headBean; }
}
