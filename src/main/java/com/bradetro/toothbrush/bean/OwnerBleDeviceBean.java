/*
 * Pairs a device id String with a FastBle BleDevice and a selection flag, with a getter and setter
 * for each.
 */
package com.bradetro.toothbrush.bean;

import com.clj.fastble.data.BleDevice;

public class OwnerBleDeviceBean {

    private boolean isSelect = false;
    private String deviceId;
    private BleDevice bleDevice;

    /**
     * Leaves isSelect false and deviceId and bleDevice null until setters fill them.
     */
    public OwnerBleDeviceBean() {
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Sets all three fields at once, without checking deviceId and bleDevice against each other.
     */
    public OwnerBleDeviceBean(boolean isSelect, String deviceId, BleDevice bleDevice) {
        this.isSelect = isSelect;
        this.deviceId = deviceId;
        this.bleDevice = bleDevice;
    }
}
