// Stand-in for FastBle's BleDevice (not served): a scanned peripheral with its advertisement (scan record).
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import java.nio.charset.StandardCharsets;

public class BleDevice implements Parcelable {
    private final BluetoothDevice mDevice;
    private final byte[] mScanRecord;

    /**
     * FastBle's BleDevice also keeps RSSI and a timestamp; this stub has neither.
     */
    public BleDevice(BluetoothDevice device, byte[] scanRecord) {
        mDevice = device;
        mScanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public String getMac() {
        return mDevice == null ? null : mDevice.getAddress();
    }

    /** The device's name, or else the complete local name (AD type 0x09) in the scan record. */
    public String getName() {
        // FastBle returns only the device's own name, null without a device; this stub also reads
        // the scan record's local name.
        String name = mDevice == null ? null : mDevice.getName();
        byte[] r = mScanRecord;
        for (int i = 0; name == null && r != null && i + 1 < r.length && r[i] != 0; i += (r[i] & 0xff) + 1) {
            if (r[i + 1] == 0x09) name = new String(r, i + 2, Math.min((r[i] & 0xff) - 1, r.length - i - 2), StandardCharsets.UTF_8);
        }
        return name;
    }

    public byte[] getScanRecord() {
        return mScanRecord;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mDevice, flags);
        dest.writeByteArray(mScanRecord);
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            BluetoothDevice device = in.readParcelable(BluetoothDevice.class.getClassLoader());
            return new BleDevice(device, in.createByteArray());
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };
}
