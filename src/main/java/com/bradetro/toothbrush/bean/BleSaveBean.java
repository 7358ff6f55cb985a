/*
 * Binds a device id string to a FastBle BleDevice so the two can be kept or passed together; the
 * only constructor requires both, and the setters can replace either afterwards.
 */
package com.bradetro.toothbrush.bean;

import com.clj.fastble.data.BleDevice;

import java.io.Serializable;

public class BleSaveBean implements Serializable {
    private String deviceId;
    private BleDevice bleDevice;

    public BleSaveBean(String deviceId, BleDevice bleDevice) {
        this.deviceId = deviceId;
        this.bleDevice = bleDevice;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
