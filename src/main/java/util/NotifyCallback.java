/*
 * Listens for notifications on one connection and is created by ConnectCallback after a successful
 * connect. Each notification's bytes are posted as EventMessage 4101, together with the device,
 * the user id taken from the scan record, the service and the HomeHeadBean held by that
 * ConnectCallback. Subscribe success and failure are only logged.
 */
package util;

import android.bluetooth.BluetoothGattService;
import android.util.Log;

import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public class NotifyCallback extends BleNotifyCallback {
    private final ConnectCallback connectCallback;
    private final BleDevice device;
    private final String userId;
    private final BluetoothGattService service;

    public NotifyCallback(ConnectCallback connectCallback, BleDevice device, String userId, BluetoothGattService service) {
        this.connectCallback = connectCallback;
        this.device = device;
        this.userId = userId;
        this.service = service;
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        // The bean is read from connectCallback on each notification, and that field is final, so
        // every event carries the same HomeHeadBean object.
        EventBusUtils.post(new EventMessage(4101,device,userId,data,service,connectCallback.bean));
    }

    @Override
    public void onNotifyFailure(BleException exception) {
        Log.e(BleHelper.getTag(), exception.toString());
    }

    @Override
    public void onNotifySuccess() {
        Log.e(BleHelper.getTag(), "notify success");
    }

}
