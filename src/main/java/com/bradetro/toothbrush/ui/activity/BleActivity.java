/*
 * Drives a Bluetooth LE test screen. A scan fills a device list, tapping an entry connects to it,
 * and buttons write to the device, disconnect it or open the OTA screen. On a successful
 * connection it walks the device's GATT services, subscribes to notifications on the matching
 * characteristic, and a second later picks out the write characteristic and sends a first packet.
 * Incoming notification packets are dispatched on their first byte: one type is sliced and
 * decrypted, and another sets the brushing mode label. The connection state, chosen device and
 * characteristic, last raw value and MTU live in fields shared by the callbacks and click
 * handlers.
 */
package com.bradetro.toothbrush.ui.activity;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.base.BaseActivity;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import adapter.BleDeviceAdapter;

import app.binding.BleBinding;

import com.clj.fastble.BleManager;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import util.ByteUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import util.AesUtils;
import util.EventMessage;
import util.MainHandler;
import util.ToastUtils;

public class BleActivity extends BaseActivity<BleBinding> implements View.OnClickListener {

    /**
     * Backing list for the adapter. Each finished scan refills it in place, and item clicks index
     * it directly by position.
     */
    public final List<BleDevice> devices = new ArrayList<>();
    public BleDeviceAdapter adapter;

    /**
     * Set only in onConnectSuccess and then used by the write and disconnect buttons. It keeps its
     * last value after a disconnect.
     */
    public BleDevice bleDevice;
    public BluetoothGatt bluetoothGatt;
    public BluetoothGattCharacteristic notifyCharacteristic = null;
    /**
     * Assigned by the delayed task that runs a second after connection, when a characteristic
     * matches the write UUID. It stays null until then, and the write button checks for that.
     */
    public BluetoothGattCharacteristic writeCharacteristic = null;//写入
    public BluetoothGattDescriptor descriptor = null;
    /**
     * Holds the raw value from the most recent characteristic change reported to the GATT
     * callback. Each change overwrites it.
     */
    public byte[] buffer = null;
    public boolean connected = false;
    /**
     * Starts at 247 and is replaced when an MTU result arrives: the reported value on success, or
     * 235 on failure.
     */
    public int mtuSize = 247;
    /**
     * Becomes true once any MTU result arrives, whether the change succeeded or failed.
     */
    public boolean mtuChanged = false;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public BleBinding createBinding(LayoutInflater inflater) {
        return BleBinding.inflate(inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
    }

    @Override
    public boolean shouldRefreshToken() {
        return true;
    }

    @Override
    public void initView() {
        binding.btScan.setOnClickListener(v -> {
            scanDevices();
        });

        // Passes the devices list, which scanDevices later refills in place before calling
        // notifyDataSetChanged.
        adapter = new BleDeviceAdapter(getBaseActivity(), R.layout.adapter_ble_item, devices);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false);
        binding.rvBle.setLayoutManager(layoutManager);
        binding.rvBle.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int pos) {
                return false;
            }

            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int pos) {
                // Ignores a click that arrives while the list is empty; otherwise the clicked
                // position selects the device to connect to.
                if(!devices.isEmpty()) {
                    connect(devices.get(pos));
                }
            }
        });

        // Maps handler message codes to toasts: 0 reports OTA success, 5 a data write error and 6
        // that no file was selected. Any other code is ignored.
        MainHandler.getInstance().setCallback(new MainHandler.MessageCallback() {
            @Override
            public void onMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        ToastUtils.showShortToast(getBaseActivity(), "ota success");
                        break;

                    case 5:
                        ToastUtils.showShortToast(getBaseActivity(), "OTA_CMD_WRITE_DATA err");
                        break;
                    case 6:
                        ToastUtils.showShortToast(getBaseActivity(), "Please select a file to send!");
                        break;
                }

            }
        });

        binding.tvOta.setOnClickListener(v -> {
            startActivity(new Intent(getBaseActivity(), OtaActivity.class));
        });

        binding.tvWrite.setOnClickListener(v -> {
            // Nothing to write to before a device is connected.
            if (writeCharacteristic == null) {
                return;
            }
            // Addresses the stored device by the service and characteristic UUID strings of the
            // write characteristic. A success is only logged with its progress counts, and a
            // failure is ignored.
            BleManager.getInstance().write(bleDevice, writeCharacteristic.getService().getUuid().toString(), writeCharacteristic.getUuid().toString(), ByteUtils.hexToBytes(""), new BleWriteCallback() {
                @Override
                public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    Log.e("123456", "write success, current: " + current
                            + " total: " + total
                            + " justWrite: " + ByteUtils.bytesToString(justWrite, true));
                }

                @Override
                public void onWriteFailure(BleException exception) {

                }
            });
        });

        binding.tvDisconnect.setOnClickListener(v -> {
            // Acts on the device stored by the last successful connection; the connect callback's
            // onDisConnected then updates the label and the connected flag.
            BleManager.getInstance().disconnect(bleDevice);
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Starts a connection through the BLE manager. Every result comes back through the callback
     * below, which updates the state label and the shared fields.
     */
    public final void connect(BleDevice device) {
        BleManager.getInstance().connect(device, new BleGattCallback() {


            @Override
            public void onConnectFail(BleDevice device, BleException exception) {
                Log.e("123456", "connectfail");
                binding.tvState.setText("ConnectFail");
                connected = false;
                // A failed attempt immediately starts another connect with the same device, with
                // no delay and no retry limit.
                connect(device);
            }

            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                Log.e("123456", "connectSuccess");
                binding.tvState.setText("Connected");
                connected = true;
                // Keeps the GATT handle and the device so the buttons and later callbacks can
                // reach them.
                bluetoothGatt = gatt;
                bleDevice = device;

                UUID service_write = UUID.fromString("");
                UUID character_write = UUID.fromString("");
                UUID service_notify = UUID.fromString("");
                UUID character_notify = UUID.fromString("");
                UUID character_delete = UUID.fromString("");
                UUID.fromString("");

                // Only the service equal to service_notify is searched. Within it, each
                // characteristic is logged, subscribed to if it is the notify one, and checked a
                // second later for being the write one.
                List<BluetoothGattService> gattServices = gatt.getServices();
                for (BluetoothGattService service : gattServices) {
                    if (service.getUuid().equals(service_notify)) {
                        List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                        for (BluetoothGattCharacteristic characteristic : characteristics) {
                            Log.e("123456", "characteristic==" + characteristic.getUuid().toString() + "==serviceuuid==" + characteristic.getService().getUuid().toString());
                            if (characteristic.getUuid().equals(character_notify)) {
                                BleManager.getInstance().notify(device, characteristic.getService().getUuid().toString(), characteristic.getUuid().toString(), new BleNotifyCallback() {
                                    @Override
                                    public void onCharacteristicChanged(byte[] data) {
                                        // Drops a missing or empty packet, because reading data[0]
                                        // and the last byte would throw on an empty array.
                                        if (data == null || data.length == 0) {
                                            return;
                                        }
                                        Log.e("123456", "data==" + ByteUtils.bytesToHex(data));
                                        // Header and tail are the first and last bytes as hex
                                        // strings. For example, a packet whose first byte is 0x73
                                        // gives the header "73" and goes to the decrypt case.
                                        String header = ByteUtils.bytesToHex(new byte[]{data[0]});
                                        String tail = ByteUtils.bytesToHex(new byte[]{data[data.length - 1]});
                                        Log.e("123456", "string==" + header);
                                        switch (header) {
                                            case "73":
                                                Log.e("123456", "EncrpyOriginS==" + AesUtils.encrypt(""));
                                                // The slice below drops four leading and three
                                                // trailing bytes. With fewer than seven bytes, the
                                                // start index would pass the end index and
                                                // copyOfRange would throw. With exactly seven bytes,
                                                // the slice is empty.
                                                if (data.length < 7) {
                                                    break;
                                                }
                                                // For example, a 20-byte packet yields bytes 4
                                                // through 16, thirteen bytes in total.
                                                byte[] decryptOriginS = Arrays.copyOfRange(data, 4, data.length - 3);
                                                Log.e("123456", "decryptOriginS==" + ByteUtils.bytesToHex(decryptOriginS));
                                                // The sliced bytes are turned into hex before
                                                // AesUtils.decrypt is called, and the result is only
                                                // logged.
                                                Log.e("123456", "decryptS==" + AesUtils.decrypt(ByteUtils.bytesToHex(decryptOriginS)));
                                                break;
                                            // Header 01 is recognized but needs no action.
                                            case "01":
                                                break;
                                            case "05":
                                                // the last byte carries the current brushing mode
                                                if (tail.equals("00")) {
                                                    // For example, a 05 packet whose last byte is 0x03
                                                    // shows massage. A tail outside 00 to 08 leaves the
                                                    // label unchanged.
                                                    binding.tvMode.setText("clean");
                                                } else if (tail.equals("01")) {
                                                    binding.tvMode.setText("sensitive");
                                                } else if (tail.equals("02")) {
                                                    binding.tvMode.setText("white");
                                                } else if (tail.equals("03")) {
                                                    binding.tvMode.setText("massage");
                                                } else if (tail.equals("04")) {
                                                    binding.tvMode.setText("soft");
                                                } else if (tail.equals("05")) {
                                                    binding.tvMode.setText("tongue_clean");
                                                } else if (tail.equals("06")) {
                                                    binding.tvMode.setText("custom_mode_1");
                                                } else if (tail.equals("07")) {
                                                    binding.tvMode.setText("custom_mode_2");
                                                } else if (tail.equals("08")) {
                                                    binding.tvMode.setText("custom_mode_3");
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onNotifyFailure(BleException exception) {
                                        // A subscription failure is only logged; nothing retries
                                        // it.
                                        Log.e("123456", exception.toString());
                                    }

                                    @Override
                                    public void onNotifySuccess() {
                                        Log.e("123456", "notify success");
                                    }
                                });
                            }
                            // One delayed task is posted for each characteristic of the notify
                            // service, and each fires one second later. Only the task whose
                            // characteristic equals character_write stores it and sends the first
                            // write. The write characteristic is therefore looked for only inside
                            // the notify service. That first write logs success and ignores
                            // failure.
                            MainHandler.getInstance().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (characteristic.getUuid().equals(character_write)) {
                                        writeCharacteristic = characteristic;
                                        BleManager.getInstance().write(device, characteristic.getService().getUuid().toString(), characteristic.getUuid().toString(), ByteUtils.hexToBytes("" + ByteUtils.bytesToHex("".getBytes())), new BleWriteCallback() {
                                            @Override
                                            public void onWriteSuccess(int current, int total, byte[] justWrite) {

                                                Log.e("123456", "write success, current: " + current
                                                        + " total: " + total
                                                        + " justWrite: " + ByteUtils.bytesToString(justWrite, true));
                                            }

                                            @Override
                                            public void onWriteFailure(BleException exception) {
                                            }
                                        });
                                    }
                                }
                            }, 1000);
                        }
                    }
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisconnect, BleDevice device, BluetoothGatt gatt, int status) {
                Log.e("123456", "disconnect");
                // Clears connected on any disconnect, active or not. bleDevice, bluetoothGatt and
                // writeCharacteristic keep their last values, so the write button still passes its
                // null check.
                binding.tvState.setText("DisConnect");
                connected = false;
            }

            @Override
            public void onStartConnect() {
                Log.e("123456", "startConnect");
                binding.tvState.setText("StartConnect");
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                super.onCharacteristicChanged(gatt, characteristic);

                Log.e("123456", "onCharacteristicChanged");
                // Only the latest value is kept; earlier values are lost.
                buffer = characteristic.getValue();
            }

            @Override
            public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                super.onMtuChanged(gatt, mtu, status);
                Log.e("123456", "");
                // A failed negotiation sets a fixed 235 instead of keeping the previous size.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    mtuSize = mtu;
                    ToastUtils.showShortToast(getBaseActivity(), "onMtuChanged success MTU = " + mtu);
                } else {
                    mtuSize = 235;
                    ToastUtils.showShortToast(getBaseActivity(), "onMtuChanged fail");
                }
                mtuChanged = true;
            }
        });
    }

    /**
     * Runs a BLE scan with the loading indicator shown from start until the scan finishes. The
     * list is replaced only when the scan ends, so devices found mid-scan are not shown.
     */
    public final void scanDevices() {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                showLoading();
            }

            @Override
            public void onScanning(BleDevice result) {
            }

            @Override
            public void onScanFinished(List<BleDevice> results) {
                dismissLoading();
                // Clearing and then adding replaces the previous results in place, so the list
                // object the adapter was built with stays the same.
                devices.clear();
                devices.addAll(results);
                // Skips the refresh if the adapter has not been created yet.
                if(adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
