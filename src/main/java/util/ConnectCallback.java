/*
 * Handles connection events for one BleDevice and its HomeHeadBean. It posts 4099 when connecting
 * starts, and 4102 with the bean on failure. It restarts scanning on any disconnect. After a
 * successful connect it reads a user id from the scan record and stores today's date under that
 * id. It then finds the UART-style service with its notify and write characteristics, posts 4104
 * and subscribes to notifications through NotifyCallback. Finally it writes two commands, 1000 ms
 * and 1500 ms later.
 */
package util;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import com.bradetro.toothbrush.bean.HomeHeadBean;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;

import java.util.Arrays;
import java.util.UUID;

public class ConnectCallback extends BleGattCallback {
    private final BleDevice device;
    /**
     * Public because NotifyCallback reads it to attach the bean to each data event.
     */
    public final HomeHeadBean bean;

    public ConnectCallback(BleDevice device, HomeHeadBean headBean) {
        this.device = device;
        this.bean = headBean;
    }

    @Override
    public void onStartConnect() {
        EventBusUtils.post(new EventMessage(4099, device));
    }

    @Override
    public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt paramBluetoothGatt, int paramInt) {
        String userIdVal = PrefsManager.getInstance().getString("user_id");

        Log.e(BleHelper.getTag(), "connectSuccess==" + bleDevice.getName() + "==" + bleDevice.getMac() + "==" + HexUtil.formatHexString(bleDevice.getScanRecord()) + "==headBean==" + bean);
        byte[] mac = bleDevice.getScanRecord();
        // The record must be longer than 45 bytes for the 31..45 range to fit. A shorter record
        // skips everything below: no notify subscription and no commands.
        if (mac != null && mac.length > 45) {
            // The end index is exclusive, so this copies 14 bytes (indexes 31 to 44). The string
            // is decoded with the platform default charset.
            byte[] names = Arrays.copyOfRange(mac, 31, 45);
            final String userId = new String(names);
            PrefsManager.getInstance().putString(BrushUtils.lastTimeKey + userId, DateUtils.formatToday());

            final BluetoothGattService service = paramBluetoothGatt.getService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));
            // UUID.fromString is case-insensitive, so these upper-case strings match the
            // lower-case service UUID used for scanning.
            final BluetoothGattCharacteristic notifyCharacteristic = service.getCharacteristic(UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E"));
            final BluetoothGattCharacteristic writeCharacteristic = service.getCharacteristic(UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E"));
            EventBusUtils.post(new EventMessage(4104, bleDevice, userId, service));
            // Notification is subscribed before the delayed writes, so replies to those commands
            // can reach NotifyCallback.
            BleManager.getInstance().notify(bleDevice, notifyCharacteristic.getService().getUuid().toString(), notifyCharacteristic.getUuid().toString(), new NotifyCallback(this,bleDevice,userId,service));

            MainHandler.getInstance().postDelayed(new Runnable() {
                public void run() {
                    // With commandText "c" (byte 0x63), this sends "72020100" followed by "63".
                    BleHelper.writeData(bleDevice, writeCharacteristic, "72020100" + HexUtil.formatHexString(BleHelper.commandText.getBytes()));
                }
            }, 1000);
            MainHandler.getInstance().postDelayed(new Runnable() {
                public void run() {
                    // Appends 14 zero bytes as 28 hex zeros after "79000E00". It is sent 500 ms
                    // after the first command.
                    BleHelper.writeData(bleDevice, writeCharacteristic, "79000E00" + HexUtil.formatHexString((new byte[14])));
                }
            }, 1500);
            Log.e(BleHelper.getTag(), "userIdLength==" + userIdVal.getBytes().length + "==userId==" + userIdVal);
        }
    }

    @Override
    public void onDisConnected(boolean paramBoolean, BleDevice paramBleDevice, BluetoothGatt paramBluetoothGatt, int paramInt) {
        // Restarts scanning on every disconnect, whatever paramBoolean says.
        BleHelper.restartScan();
    }

    @Override
    public void onConnectFail(BleDevice paramBleDevice, BleException paramBleException) {
        EventBusUtils.post(new EventMessage(4102, paramBleDevice,bean));
    }

}
