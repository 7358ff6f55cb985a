// Stand-in for FastBle's BleManager (not served): scan, connect, notify and write, with every callback
// delivered on the main looper like the library. There is no radio here: the peripherals "in range" are
// the simulated toothbrushes of com.clj.fastble.sim.SimBrushes, and connections are links to them.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.sim.SimBrush;
import com.clj.fastble.sim.SimBrushes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleManager {
    private static final String TAG = "FastBle";
    private static final BleManager INSTANCE = new BleManager();

    private Application context;
    private Handler handler;
    private boolean log;
    private long connectOverTime = 10000;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private BleScanCallback scanCallback;
    private final List<BleDevice> scanResults = new ArrayList<>();
    private final Runnable scanTimeout = this::cancelScan;
    private final Map<String, Connection> connections = new LinkedHashMap<>();

    /** One link to a brush: the GATT client, the app's callbacks, and the brush end. */
    private class Connection implements SimBrush.Link {
        final BleDevice device;
        final SimBrush brush;
        final BleGattCallback callback;
        BluetoothGatt gatt;
        final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();

        Connection(BleDevice device, SimBrush brush, BleGattCallback callback) {
            this.device = device;
            this.brush = brush;
            this.callback = callback;
        }

        @Override
        public void send(byte[] packet) {
            post(() -> {
                BleNotifyCallback cb = notifyCallbacks.get(SimBrush.TX);
                if (connections.get(device.getMac()) == this && cb != null) cb.onCharacteristicChanged(packet);
            });
        }

        @Override
        public void drop() {
            post(() -> close(this, false));
        }
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    /** Kept for the library's API; a simulated link either connects or times out, so nothing is retried. */
    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    /** Kept for the library's API; the simulated brush answers every operation at once. */
    public BleManager setOperateTimeout(int timeout) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public BleScanState getScanState() {
        return scanState;
    }

    public void scan(BleScanCallback callback) {
        if (scanState == BleScanState.STATE_SCANNING) {
            post(() -> callback.onScanStarted(false));
            return;
        }
        scanState = BleScanState.STATE_SCANNING;
        scanCallback = callback;
        scanResults.clear();
        post(() -> callback.onScanStarted(true));
        SimBrushes.scanner = brush -> post(() -> heard(brush));
        for (SimBrush brush : SimBrushes.inRange()) post(() -> heard(brush));
        handler().postDelayed(scanTimeout, scanRule.getScanTimeOut());
    }

    /** An advertisement: reported once per scan, if the brush is not connected and matches the rule. */
    private void heard(SimBrush brush) {
        if (scanState != BleScanState.STATE_SCANNING || connections.containsKey(brush.getMac())) return;
        for (BleDevice d : scanResults) if (d.getMac().equals(brush.getMac())) return;
        UUID[] uuids = scanRule.getServiceUuids();
        boolean match = uuids == null || uuids.length == 0;
        for (int i = 0; !match && i < uuids.length; i++) match = SimBrush.SERVICE.equals(uuids[i]);
        if (!match) return;
        BleDevice device = new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(brush.getMac()), brush.scanRecord());
        scanResults.add(device);
        if (log) Log.i(TAG, "scanned " + brush.getMac());
        scanCallback.onScanning(device);
    }

    public void cancelScan() {
        if (scanState != BleScanState.STATE_SCANNING) return;
        scanState = BleScanState.STATE_IDLE;
        SimBrushes.scanner = null;
        handler().removeCallbacks(scanTimeout);
        BleScanCallback callback = scanCallback;
        List<BleDevice> results = new ArrayList<>(scanResults);
        post(() -> callback.onScanFinished(results));
    }

    public void connect(BleDevice bleDevice, BleGattCallback callback) {
        if (callback == null) throw new IllegalArgumentException("BleGattCallback can not be Null!");
        callback.onStartConnect();
        SimBrush brush = SimBrushes.get(bleDevice.getMac());
        if (brush == null) {
            handler().postDelayed(() -> callback.onConnectFail(bleDevice,
                    new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!")), connectOverTime);
            return;
        }
        Connection c = new Connection(bleDevice, brush, callback);
        handler().postDelayed(() -> {
            Connection old = connections.put(bleDevice.getMac(), c);
            if (old != null) old.brush.disconnected();
            c.gatt = brush.openGatt(context, bleDevice.getDevice());
            brush.connected(c);
            if (log) Log.i(TAG, "connected " + bleDevice.getMac());
            callback.onConnectSuccess(bleDevice, c.gatt, BluetoothGatt.GATT_SUCCESS);
        }, 100);
    }

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        Connection c = bleDevice == null ? null : connections.get(bleDevice.getMac());
        BluetoothGattCharacteristic ch = characteristic(c, uuidService, uuidNotify);
        if (ch == null || (ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
            post(() -> callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER,
                    c == null ? "This device not connect!" : "this characteristic not support notify!")));
            return;
        }
        c.notifyCallbacks.put(ch.getUuid(), callback);
        c.gatt.setCharacteristicNotification(ch, true);
        post(callback::onNotifySuccess);
    }

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        write(bleDevice, uuidService, uuidWrite, data, true, callback);
    }

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, boolean split, BleWriteCallback callback) {
        Connection c = bleDevice == null ? null : connections.get(bleDevice.getMac());
        BluetoothGattCharacteristic ch = characteristic(c, uuidService, uuidWrite);
        String error = data == null ? "the data to be written is empty"
                : c == null ? "This device not connect!"
                : ch == null || (ch.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) == 0 ? "this characteristic not support write!" : null;
        if (error != null) {
            if (callback != null) post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, error)));
            return;
        }
        post(() -> {
            if (connections.get(bleDevice.getMac()) != c) {
                if (callback != null) callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
                return;
            }
            if (callback != null) callback.onWriteSuccess(1, 1, data);
            c.brush.received(data);
        });
    }

    private static BluetoothGattCharacteristic characteristic(Connection c, String uuidService, String uuidChar) {
        BluetoothGattService service = c == null ? null : c.gatt.getService(UUID.fromString(uuidService));
        return service == null ? null : service.getCharacteristic(UUID.fromString(uuidChar));
    }

    public void disconnect(BleDevice bleDevice) {
        Connection c = bleDevice == null ? null : connections.get(bleDevice.getMac());
        if (c != null) close(c, true);
    }

    public void disconnectAllDevice() {
        for (Connection c : new ArrayList<>(connections.values())) close(c, true);
    }

    private void close(Connection c, boolean active) {
        if (!connections.remove(c.device.getMac(), c)) return;
        c.brush.disconnected();
        c.gatt.disconnect();
        c.gatt.close();
        post(() -> c.callback.onDisConnected(active, c.device, c.gatt, 0));
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        for (Connection c : connections.values()) list.add(c.device);
        return list;
    }

    public boolean isConnected(BleDevice bleDevice) {
        return bleDevice != null && connections.containsKey(bleDevice.getMac());
    }

    public BluetoothGatt getBluetoothGatt(BleDevice bleDevice) {
        Connection c = bleDevice == null ? null : connections.get(bleDevice.getMac());
        return c == null ? null : c.gatt;
    }

    private Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    private void post(Runnable r) {
        handler().post(r);
    }
}
