package util;

import android.bluetooth.BluetoothGattCharacteristic;
import android.text.TextUtils;
import android.util.Log;

import b8.a_2;
import com.bradetro.toothbrush.CApplication;
import com.bradetro.toothbrush.bean.HomeHeadBean;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;

import d8.g_2;
import d8.i_2;

import java.util.List;
import java.util.UUID;

/**
 * Static helpers around the a_2.m() instance; scan and connect results are posted as EventMessage
 * codes instead of returned.
 */
public abstract class BleHelper {
    public static final String LOG_TAG = "BrushO==" + BleHelper.class.getSimpleName() + " --> ";

    public static String getTag(){
        return LOG_TAG;
    }

    public static String commandText = "c";

    /**
     * isActiveDisConnected is not read; only bleDevice and headBean reach the ConnectCallback.
     */
    public static void connect(BleDevice bleDevice, final boolean isActiveDisConnected,final HomeHeadBean headBean) {

        a_2.m().b(bleDevice, new ConnectCallback(bleDevice,headBean));
    }

    public static void configureScan(){
        a_2.m().u(CApplication.instance);
        a_2.m()
                .e(true)
                .E(5, 5000)
                .C(20000)
                .D(5000);
    }

    /**
     * A scan still running is stopped first, then the configuration and rule are applied again
     * before the new scan and callback.
     */
    public static void restartScan(){
        if(a_2.m().s() == BleScanState.STATE_SCANNING){
            a_2.m().a();
        }
        configureScan();
        scanWithDefaultTimeout();
        setScanCallback();
    }

    public static void scanWithDefaultTimeout(){
        //扫描时间为1小时
        scanWithTimeout(60*60*1000);
    }

    /**
     * 配置扫描参数
     */
    public static void scanWithTimeout(long scanTimeOut) {
        // The UUID string may hold several comma-separated entries; each becomes one filter slot.
        String[] uuids;
        String str_uuid = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
        UUID[] serviceUuids = null;
        if (!TextUtils.isEmpty(str_uuid)) {
            uuids = str_uuid.split(",");
            if (uuids != null && uuids.length > 0) {
                serviceUuids = new UUID[uuids.length];
                for (int i = 0; i < uuids.length; i++) {
                    String name = uuids[i];
                    String[] components = name.split("-");
                    // An entry without exactly five dash-separated groups leaves a null slot in
                    // the array instead of throwing from UUID.fromString.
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
        // With an empty name string this branch is skipped, and names is never passed to the scan
        // rule.
        if (!TextUtils.isEmpty(str_name)) {
            names = str_name.split(",");
        }

        // When no UUID string is set, serviceUuids stays null and is passed on as is.
        f8.b_2 scanRule = new f8.b_2.a_2()
                .d(serviceUuids)//只扫描指定的服务的设备
                .c(scanTimeOut)        // 扫描超时时间
                .b();

        a_2.m().v(scanRule);
    }

    public static void setScanCallback(){
        //扫描回调
        a_2.m().B(new g_2() {
            @Override
            public void a(boolean success) {
                // 4097 is posted whatever the value of success.
                EventBusUtils.post(new EventMessage(4097));
            }

            @Override
            public void b(BleDevice bleDevice) {
                // The device bytes are logged as hex and the whole BleDevice is posted with 4105
                // for each result.
                Log.e(LOG_TAG, "scanCode==" + g8.b_2.b(bleDevice.f()));
                EventBusUtils.post(new EventMessage(4105, bleDevice));

            }

            @Override
            public void d(List<BleDevice> scanResultList) {
                EventBusUtils.post(new EventMessage(4098));
            }
        });
    }

    /**
     * Returns without writing if the device, the characteristic or its service is null; write
     * errors are dropped by the empty e().
     */
    public static void writeData(BleDevice bleDevice, BluetoothGattCharacteristic gattCharacteristic, String paramString) {
        if (bleDevice == null || gattCharacteristic == null || gattCharacteristic.getService() == null) return;

        // paramString is converted to bytes by g8.b_2.d before the write.
        a_2.m().G(
                bleDevice,
                gattCharacteristic.getService().getUuid().toString(),
                gattCharacteristic.getUuid().toString(),
                g8.b_2.d(paramString),
                false,
                new i_2() {
                    @Override
                    public void f(int current, int total, final byte[] justWrite) {
                        Log.e(LOG_TAG, "write success, current: " + current + " total: " + total + " justWrite: " + g8.b_2.c(justWrite, true));
                    }

                    @Override
                    public void e(BleException bleException) {
                    }
                });
    }

    /**
     * Same null guard and write as writeData, but errors and progress go to the caller's callback.
     */
    public static void writeDataWithCallback(BleDevice bleDevice, BluetoothGattCharacteristic gattCharacteristic, String paramString,i_2 bleCallback) {
        if (bleDevice == null || gattCharacteristic == null || gattCharacteristic.getService() == null) return;

        a_2.m().G(
                bleDevice,
                gattCharacteristic.getService().getUuid().toString(),
                gattCharacteristic.getUuid().toString(),
                g8.b_2.d(paramString),
                false,
                bleCallback);
    }
}
