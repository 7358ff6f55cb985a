/*
 * Wraps the BleManager singleton for the brush link. configureScan sets up the manager,
 * scanWithTimeout installs a rule that only admits devices advertising one service UUID, and
 * setScanCallback starts the scan and reports it as EventMessage codes 4097, 4105 and 4098.
 * restartScan runs these steps in that order, and ConnectCallback calls it after every disconnect.
 * connect hands a device to a ConnectCallback. The two write methods turn a hex string into bytes
 * and send it to a characteristic, addressed through that characteristic's own service UUID.
 */
package util;

import android.bluetooth.BluetoothGattCharacteristic;
import android.text.TextUtils;
import android.util.Log;

import com.bradetro.toothbrush.CApplication;
import com.bradetro.toothbrush.bean.HomeHeadBean;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.HexUtil;

import java.util.List;
import java.util.UUID;

/**
 * Static helpers around the BleManager instance; scan and connect results are posted as EventMessage
 * codes instead of returned.
 */
public abstract class BleHelper {
    public static final String LOG_TAG = "BrushO==" + BleHelper.class.getSimpleName() + " --> ";

    public static String getTag(){
        return LOG_TAG;
    }

    /**
     * Public and mutable. ConnectCallback reads it inside a delayed runnable about 1000 ms after a
     * connection succeeds, so a value set before then is the one sent.
     */
    public static String commandText = "c";

    /**
     * Returns at once. Progress and the outcome are reported only through the events that
     * ConnectCallback posts for this device and headBean.
     */
    public static void connect(BleDevice bleDevice, final boolean isActiveDisConnected,final HomeHeadBean headBean) {

        BleManager.getInstance().connect(bleDevice, new ConnectCallback(bleDevice,headBean));
    }

    /**
     * Binds the manager to the application context, then sets 5 reconnect attempts 5000 ms apart,
     * a 20000 ms connect timeout and a 5000 ms timeout for each operation.
     */
    public static void configureScan(){
        BleManager.getInstance().init(CApplication.instance);
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(5, 5000)
                .setConnectOverTime(20000)
                .setOperateTimeout(5000);
    }

    public static void restartScan(){
        // A scan already running is cancelled first, so the new rule and callback replace it
        // instead of running beside it.
        if(BleManager.getInstance().getScanState() == BleScanState.STATE_SCANNING){
            BleManager.getInstance().cancelScan();
        }
        // Configuration and the scan rule must be in place before setScanCallback, because that
        // call is what actually starts scanning.
        configureScan();
        scanWithDefaultTimeout();
        setScanCallback();
    }

    /**
     * 60*60*1000 = 3,600,000 ms.
     */
    public static void scanWithDefaultTimeout(){
        //扫描时间为1小时
        scanWithTimeout(60*60*1000);
    }

    /**
     * 配置扫描参数
     */
    public static void scanWithTimeout(long scanTimeOut) {
        String[] uuids;
        // The string may hold several comma-separated UUIDs. Here it holds one, so the split below
        // yields an array of length 1.
        String str_uuid = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
        UUID[] serviceUuids = null;
        if (!TextUtils.isEmpty(str_uuid)) {
            uuids = str_uuid.split(",");
            if (uuids != null && uuids.length > 0) {
                serviceUuids = new UUID[uuids.length];
                for (int i = 0; i < uuids.length; i++) {
                    String name = uuids[i];
                    String[] components = name.split("-");
                    // A UUID counts only if it has five dash-separated groups; otherwise its slot
                    // in the array is left null. The string above splits into 5 groups and is
                    // parsed.
                    if (components.length != 5) {
                        serviceUuids[i] = null;
                    } else {
                        serviceUuids[i] = UUID.fromString(uuids[i]);
                    }
                }
            }
        }

        String[] names;
        String str_name = "";
        if (!TextUtils.isEmpty(str_name)) {
            names = str_name.split(",");
        }

        // Filters only by service UUID and timeout. No name or MAC filter is applied.
        BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder()
                .setServiceUuids(serviceUuids)//只扫描指定的服务的设备
                .setScanTimeOut(scanTimeOut)        // 扫描超时时间
                .build();

        // The rule is stored in the manager and applies to the next scan() call.
        BleManager.getInstance().initScanRule(scanRule);
    }

    /**
     * Despite the name, this starts the scan using whatever rule was last set.
     */
    public static void setScanCallback(){
        //扫描回调
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                // 4097 is posted even when success is false.
                EventBusUtils.post(new EventMessage(4097));
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // Runs for every device reported during the scan and logs its raw advertisement as
                // hex.
                Log.e(LOG_TAG, "scanCode==" + HexUtil.formatHexString(bleDevice.getScanRecord()));
                // 4105 carries the BleDevice so that listeners can build their device list.
                EventBusUtils.post(new EventMessage(4105, bleDevice));

            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // The result list is not forwarded; listeners get only the 4098 code.
                EventBusUtils.post(new EventMessage(4098));
            }
        });
    }

    /**
     * Returns without writing if the device, the characteristic or its service is null; write
     * errors are dropped by the empty onWriteFailure().
     */
    public static void writeData(BleDevice bleDevice, BluetoothGattCharacteristic gattCharacteristic, String paramString) {
        if (bleDevice == null || gattCharacteristic == null || gattCharacteristic.getService() == null) return;

        // paramString is converted to bytes by HexUtil.hexStringToBytes before the write.
        BleManager.getInstance().write(
                bleDevice,
                gattCharacteristic.getService().getUuid().toString(),
                gattCharacteristic.getUuid().toString(),
                HexUtil.hexStringToBytes(paramString),
                false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, final byte[] justWrite) {
                        Log.e(LOG_TAG, "write success, current: " + current + " total: " + total + " justWrite: " + HexUtil.formatHexString(justWrite, true));
                    }

                    @Override
                    public void onWriteFailure(BleException bleException) {
                    }
                });
    }

    /**
     * Same null checks as writeData. If any check fails it returns silently and bleCallback is
     * never called, so callers cannot rely on getting a success or failure result.
     */
    public static void writeDataWithCallback(BleDevice bleDevice, BluetoothGattCharacteristic gattCharacteristic, String paramString,BleWriteCallback bleCallback) {
        if (bleDevice == null || gattCharacteristic == null || gattCharacteristic.getService() == null) return;

        BleManager.getInstance().write(
                bleDevice,
                gattCharacteristic.getService().getUuid().toString(),
                gattCharacteristic.getUuid().toString(),
                HexUtil.hexStringToBytes(paramString),
                false,
                bleCallback);
    }
}
