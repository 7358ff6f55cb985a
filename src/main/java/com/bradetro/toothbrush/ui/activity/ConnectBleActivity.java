/*
 * Scans for nearby toothbrushes over Bluetooth LE, lists the ones that may be bound, and walks a
 * tapped device through a binding handshake with the server. Scan results, connection replies and
 * Bluetooth state arrive as EventBus messages in onEventBusCome, which filters scan reports
 * against the account's title list and server ownership before adding them to the grid. A tap
 * connects the device; its first reply triggers sending the user id, and the second reply is split
 * into data and a 64-byte signature for verifyAndBind and then bindDevice. A progress popup climbs
 * 10, 30, 60 and 100 through these steps, and success refetches the device list and opens
 * ConnectBleStatusActivity after one second.
 */
package com.bradetro.toothbrush.ui.activity;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.BaseArrayBean;
import com.bradetro.toothbrush.bean.BaseObjectBean;
import com.bradetro.toothbrush.bean.HomeHeadBean;
import com.bradetro.toothbrush.bean.OwnerBleDeviceBean;
import com.bradetro.toothbrush.net.ApiClient;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter.OwnerDeviceAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.clj.fastble.BleManager;
import com.zchu.rxcache.stategy.CacheStrategy;
import com.zchu.rxcache.stategy.IObservableStrategy;
import io.reactivex.rxjava3.functions.Consumer;
import util.ByteUtils;
import app.binding.ConnectBleBinding;
import com.zchu.rxcache.data.CacheResult;
import popup.ConfirmPopup;
import popup.CountdownPopup;
import popup.ProgressPopup;
import popup.StatePopup;
import util.AddressUtils;
import util.BleHelper;
import util.BrushUtils;
import util.EventMessage;
import util.GridSpacingDecoration;
import util.MainHandler;
import util.PrefsManager;

public class ConnectBleActivity extends BaseActivity<ConnectBleBinding> {
    /**
     * Holds OwnerBleDeviceBean entries backing the grid adapter; the item click and scan handler
     * cast entries to that type.
     */
    public List ownerDevices = new ArrayList();
    /**
     * Holds HomeHeadBean entries from fetchDeviceList(true), used to hide devices already bound to
     * a title with status 1.
     */
    public List titleList = new ArrayList();
    public OwnerDeviceAdapter deviceAdapter;
    /**
     * Set only when a tap starts a new connection, so verifyAndBind can drop that link before
     * calling the server.
     */
    public BleDevice connectedDevice;
    public ProgressPopup loadingPopup;
    public ConfirmPopup devicePopup;
    public StatePopup tipPopup;
    public Runnable scanTimeoutTask;
    /**
     * Recomputed for every scan report, so it only ever describes the device in the current event.
     */
    public boolean isBound = false;

    /**
     * scanType becomes "change" and changeTitleId non-empty only from intent extras; together they
     * switch bindDevice into replacing an existing title.
     */
    public String userId, scanType = "normal", changeTitleId = "", selectedDeviceId;
    /**
     * Tracks whether the activity is in the foreground so a device reply arriving while paused
     * does not continue the handshake.
     */
    public boolean isPaused = false;

    @Override
    public ConnectBleBinding createBinding(LayoutInflater layoutInflater) {
        return ConnectBleBinding.inflate(layoutInflater);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {
        // Reads the user id once; it is later encoded and written to the device, so a missing
        // stored id breaks the handshake step.
        Intent intent = getIntent();
        userId = PrefsManager.getInstance().getString("user_id");
        if (intent.hasExtra("scan_bind_type")) {
            scanType = intent.getStringExtra("scan_bind_type");
        }
        if (intent.hasExtra("scan_bind_change_id")) {
            changeTitleId = intent.getStringExtra("scan_bind_change_id");
        }
        Log.e("ToothApp", "scanType==" + scanType + "==changeTitleId==" + changeTitleId);
        // 创建Popup窗口
        CountdownPopup countdownPopup = new CountdownPopup(getBaseActivity());
        // 显示Popup窗口
        countdownPopup.setPopupGravity(Gravity.BOTTOM);
        countdownPopup.showPopupWindow();

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter shares ownerDevices by reference, so adding to the list and calling
        // notifyDataSetChanged is enough to update the grid.
        deviceAdapter = new OwnerDeviceAdapter(getBaseActivity(), R.layout.adapter_ble_brush_item_new, ownerDevices);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 2); // 2 columns
        binding.rvBle.addItemDecoration(new GridSpacingDecoration(2, 20, false)); // 2 columns
        binding.rvBle.setLayoutManager(gridLayoutManager);
        binding.rvBle.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Guards against clicks arriving while the list is empty, where get(position)
                // would throw.
                if (ownerDevices == null || ownerDevices.isEmpty()) {
                    return;
                }
                BleDevice bleDevice = (BleDevice) (((OwnerBleDeviceBean) ownerDevices.get(position))).getBleDevice();
                selectedDeviceId = ((OwnerBleDeviceBean) ownerDevices.get(position)).getDeviceId();
                // The connection starts before the popup check, so a tap while the progress popup
                // is showing still connects and overwrites selectedDeviceId and connectedDevice,
                // only without a new popup.
                if (!BleManager.getInstance().isConnected(bleDevice)) {
                    connectedDevice = bleDevice;
                    BleHelper.connect(bleDevice, true, null);
                }
                if (loadingPopup != null && loadingPopup.isShowing()) {
                    return;
                }
                // Progress 10 marks the connection request; later steps raise it to 30, 60 and
                // 100.
                loadingPopup = new ProgressPopup(getBaseActivity());
                loadingPopup.setPopupGravity(Gravity.BOTTOM);
                loadingPopup.showPopupWindow();
                loadingPopup.setProgress(10);
            }
        });
// 启动定时停止扫描任务
        scheduleStopScan();
// 定义超时任务
        scanTimeoutTask = new Runnable() {
            @Override
            public void run() {
                // 如果设备列表为空，则显示“未扫描到设备”提示
                if (ownerDevices.isEmpty()) {
                    binding.tvScanState.setVisibility(View.GONE);
                    binding.tvScanTip.setVisibility(View.GONE);
                    binding.rvBle.setVisibility(View.GONE);
                    binding.llNoBle.setVisibility(View.VISIBLE);
                    binding.appBar.setExpanded(false, true);
                }
            }
        };
// 启动超时任务
        scheduleScanTimeout();
        binding.tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the scanning layout hidden by the timeout and restarts both the scan
                // and a fresh 15-second timeout.
                binding.appBar.setExpanded(true, true);
                binding.llNoBle.setVisibility(View.GONE);
                binding.tvScanState.setVisibility(View.VISIBLE);
                binding.tvScanTip.setVisibility(View.VISIBLE);
                binding.rvBle.setVisibility(View.VISIBLE);
                // 启动定时停止扫描任务
                scheduleStopScan();

                // 启动超时任务
                scheduleScanTimeout();
            }
        });
        binding.tvNotFoundTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse("https://brand.example/faq");
                intent.setData(uri);
                startActivity(intent);
            }
        });
        // true takes the cache-first path and only fills titleList, so scan filtering can use
        // cached titles before the network answers.
        fetchDeviceList(true);
    }

    /**
     * 设备绑定接口
     *
     * @param data1 签名
     * @param data2 数据
     */
    public final void bindDevice(String data1, String data2) {
        // Empty-string concatenation turns a null address into the text "null" instead of throwing
        // before toUpperCase.
        String macAddress = ("" + AddressUtils.getAddress()).toUpperCase();
        AddressUtils.getAddress();
        AddressUtils.getAddress();
        AddressUtils.getAddress();
        AddressUtils.getAddress();
        String isChange = "0";
        String bindTitle = "0";
        // Both conditions are needed; a "change" scan with no title id falls back to a plain bind
        // with isChange "0" and bindTitle "0".
        if (scanType.equals("change") && !changeTitleId.isEmpty()) {
            isChange = "1";
            bindTitle = changeTitleId;
        }

        ApiClient.bindDevice(new Consumer<BaseObjectBean>() {
            @Override
            public void accept(BaseObjectBean value) {
                // Code "0" means the bind succeeded; the progress reaches 100 and
                // fetchDeviceList(false) then navigates to the status page.
                if (value.getCode().equals("0")) {
                    if (loadingPopup != null && loadingPopup.isShowing()) {
                        loadingPopup.setProgress(100);
                    }
                    fetchDeviceList(false);
                } else {
                    // On a failed bind the server message is shown, and an existing tip popup is
                    // reused rather than stacked.
                    if (loadingPopup != null && loadingPopup.isShowing()) {
                        loadingPopup.dismiss();
                    }
                    if (tipPopup == null || !tipPopup.isShowing()) {
                        tipPopup = new StatePopup(getBaseActivity(), R.mipmap.wallet_tip_ico, value.getMessage());
                        tipPopup.setPopupGravity(Gravity.CENTER);
                        tipPopup.showPopupWindow();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable value) {
                showError(value);
            }
        }, data1, data2, "", isChange, bindTitle);
    }

    /**
     * 检查Owner绑定的邮箱是否为Owner自己，如果为Owner自己则提示已经绑定过了，如果不是则继续绑定
     *
     * @param deviceId 设备Id
     * @param data1    签名
     * @param data2    数据
     */
    public final void verifyAndBind(String deviceId, String data1, String data2) {
        // Disconnects the device used for the handshake, since signature and data are already in
        // hand and the rest runs against the server.
        if (connectedDevice != null && BleManager.getInstance().isConnected(connectedDevice)) {
            Log.e("ToothApp", "firstBind==needDisConnect==" + ByteUtils.toHexString(connectedDevice.getScanRecord()));
            BleManager.getInstance().disconnect(connectedDevice);
            connectedDevice = null;
        }
        ApiClient.checkDeviceOwner(new Consumer<BaseObjectBean>() {
            @Override
            public void accept(BaseObjectBean value) {
                // Progress 60 marks the ownership check; a non-zero code leaves the popup as it
                // is.
                if (value.getCode().equals("0")) {
                    if (loadingPopup != null && loadingPopup.isShowing()) {
                        loadingPopup.setProgress(60);
                    }
                    String userEmail = PrefsManager.getInstance().getString("user_email");
                    Log.e("ToothApp", "data==" + (String) value.getData() + "==userEmail==" + userEmail);
                    // An empty or null owner means the device is unbound, so binding goes ahead
                    // directly.
                    if (value.getData() == null || ((String) value.getData()).isEmpty()) {
                        bindDevice(data1, data2);
                    } else {
                        // The owner value is compared with the stored email; a match stops with a
                        // tip, and any other owner still proceeds to bindDevice.
                        if (((String) value.getData()).equals(userEmail)) {
                            if (loadingPopup != null && loadingPopup.isShowing()) {
                                loadingPopup.dismiss();
                            }

                            if (tipPopup != null && tipPopup.isShowing()) {
                                return;
                            }
                            tipPopup = new StatePopup(getBaseActivity(), R.mipmap.wallet_tip_ico, "The device is already bound to the current account");
                            tipPopup.setPopupGravity(Gravity.CENTER);
                            tipPopup.showPopupWindow();
                        } else {
                            bindDevice(data1, data2);
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable value) {
                showError(value);
            }
        }, deviceId);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        Log.e("ToothApp", "isActivityPause == " + isPaused);

    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        Log.e("ToothApp", "isActivityPause == " + isPaused);
    }

    /**
     * 扫描设备超时后的处理任务
     */
    public final void scheduleScanTimeout() {
        // Posts the shared scanTimeoutTask field, so onDestroy can remove it by the same
        // reference.
        MainHandler.getInstance().postDelayed(scanTimeoutTask, 15000); // 15 秒超时
    }

    /**
     * 延迟停止扫描并初始化扫描
     */
    public final void scheduleStopScan() {
        // The 100 ms delay lets a running scan be cancelled before BleHelper reconfigures and
        // starts a new one with its callback.
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 停止当前扫描
                if (BleManager.getInstance().getScanState() == BleScanState.STATE_SCANNING) {
                    BleManager.getInstance().cancelScan();
                }
                // 重新配置并开始一个新的扫描
                BleHelper.configureScan();
                BleHelper.scanWithDefaultTimeout();
                BleHelper.setScanCallback();
            }
        }, 100);
    }

    /**
     * 获取设备列表
     *
     * @param isTitle 为true时刷新Title列表，否则跳转到连接状态页
     */
    public final void fetchDeviceList(boolean isTitle) {
        // Title refreshes accept cached data first; the post-bind path uses only the remote list
        // so it reflects the new binding.
        IObservableStrategy cacheCallback = isTitle ? CacheStrategy.firstCache() : CacheStrategy.onlyRemote();
        ApiClient.getHomeHeadList(new Consumer<CacheResult>() {
            @Override
            public void accept(CacheResult value) {
                if (value.getData() != null) {
                    if (((BaseArrayBean) value.getData()).getCode().equals("0")) {
                        // Replaces titleList entirely instead of appending, so repeated refreshes
                        // do not duplicate titles.
                        if (isTitle) {
                            titleList.clear();
                            titleList.addAll(((BaseArrayBean) value.getData()).getData());
                        } else {
                            // Waits one second before dismissing loading and opening the status
                            // page with the device id chosen at tap time.
                            MainHandler.getInstance().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoading();
                                    startActivity(new Intent(getBaseActivity(), ConnectBleStatusActivity.class).putExtra("device_id", selectedDeviceId));
                                }
                            }, 1000);
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable value) {
                showError(value);
            }
        }, cacheCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending timeout so it cannot change views after the activity is destroyed.
        MainHandler.getInstance().removeCallback(scanTimeoutTask);
    }

    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        // Type 4113 restarts the scan immediately with the same cancel, configure, scan and
        // callback steps as scheduleStopScan.
        if (event.getType() == 4113) {
            if (BleManager.getInstance().getScanState() == BleScanState.STATE_SCANNING) {
                BleManager.getInstance().cancelScan();
            }
            BleHelper.configureScan();
            BleHelper.scanWithDefaultTimeout();
            BleHelper.setScanCallback();
        } else if (event.getType() == 4105) {
            // Type 4105 carries a scanned device; isBound is reset so a previous report's result
            // cannot leak into this one.
            isBound = false;
            BleDevice bleDevice = (BleDevice) event.getDevice();
            byte[] scanRecord = bleDevice.getScanRecord();
            // Requires more than 46 bytes so index 45 exists; bytes 31 to 44 give a 14-character
            // name and byte 45 becomes the hex flag isBindStr.
            if (scanRecord != null && scanRecord.length > 46) {
                byte[] broadcastNameBytes = Arrays.copyOfRange(scanRecord, 31, 45);
                String broadcastName = new String(broadcastNameBytes);
                String isBindStr = ByteUtils.toHexString(new byte[]{scanRecord[45]});
                if (titleList != null && !titleList.isEmpty()) {
                    for (int i = 0; i < titleList.size(); i++) {
                        // The device counts as bound only when its name matches a title's device
                        // id and that title has status 1.
                        if (((HomeHeadBean) titleList.get(i)).getDevice_id().equals(broadcastName) && ((HomeHeadBean) titleList.get(i)).getStatus() == 1) {
                            isBound = true;
                            break;
                        }
                    }
                } else {
                    isBound = false;
                }
                Log.e("ToothApp", "titleList==" + titleList.size() + "==isContain==" + isBound + "==deviceBindType==" + isBindStr);
                // Rejects names BrushUtils.isAlphanumeric refuses or shorter than 14 characters
                // before making any server call.
                if (!BrushUtils.isAlphanumeric(broadcastName) || broadcastName.length() < 14) {
                    return;
                }
                ApiClient.checkDeviceOwner(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean value) {
                        if (value.getCode().equals("0")) {
                            String userEmail = PrefsManager.getInstance().getString("user_email");
                            Log.e("ToothApp", "data==" + (String) value.getData() + "==userEmail==" + userEmail);
                            // A device with an owner is listed only if its flag is "00", it is not
                            // in a status-1 title and it is not connected; an unowned device needs
                            // only to be disconnected.
                            if (value.getData() != null && !((String) value.getData()).isEmpty()) {
                                //已经绑定过title的设备不进行显示
                                if (isBindStr.equals("00") && !isBound && !BleManager.getInstance().isConnected(bleDevice)) {
                                    ownerDevices.add(new OwnerBleDeviceBean(false, broadcastName, bleDevice));
                                    // Collapsing the app bar gives the grid room once a device has
                                    // been found.
                                    binding.appBar.setExpanded(false, true);
                                    if (deviceAdapter != null) {
                                        deviceAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                if (!BleManager.getInstance().isConnected(bleDevice)) {
                                    ownerDevices.add(new OwnerBleDeviceBean(false, broadcastName, bleDevice));
                                    binding.appBar.setExpanded(false, true);
                                    if (deviceAdapter != null) {
                                        deviceAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable value) {
                        showError(value);
                    }
                }, broadcastName);
            }
        } else if (event.getType() == 4101) {

            BleDevice bleDevice = (BleDevice) event.getDevice();
            // The device id from the event, not the scanned name, is what verifyAndBind sends to
            // the ownership check.
            String bleAddress = event.getDeviceId().toString();
            byte[] read = (byte[]) event.getValue();
            if (read == null || read.length == 0) {
                return;
            }
            // Replies are written back through the UART receive characteristic of the service that
            // sent the notification.
            BluetoothGattCharacteristic characteristic = ((BluetoothGattService) event.getService()).getCharacteristic(BrushUtils.uartRxUuid);
            // Only the first and last bytes pick the branch, compared as two-character hex
            // strings.
            String data = ByteUtils.toHexString(new byte[]{read[0]});
            String data2 = ByteUtils.toHexString(new byte[]{read[read.length - 1]});
            if (data.equals("70")) {
                // While paused the handshake is not answered, so the device's first reply is
                // dropped.
                if (isPaused) {
                    return;
                }
                if (loadingPopup != null && loadingPopup.isShowing()) {
                    loadingPopup.setProgress(30);
                }

                int len = userId.getBytes().length;
                // Builds "7C", "00", the one-byte id length as two hex digits, "00", then the id
                // bytes in hex; for a three-byte id the header is 7C000300.
                String sendStr = "7C" + "00" + String.format("%02x", len) + "00" + ByteUtils.toHexString(userId.getBytes());
                BleHelper.writeData(bleDevice, characteristic, sendStr);
            }
            if (data.equals("7c")) {
                // At least 4 header bytes and a 64-byte signature are needed; shorter replies are
                // ignored.
                if (read.length < 4 + 64) {
                    return;
                }
                // With a 100-byte reply, the 4-byte header is dropped to leave 96 bytes: the first
                // 32 become the data and the last 64 the signature.
                byte[] data7cNewData = new byte[read.length - 4];
                System.arraycopy(read, 4, data7cNewData, 0, read.length - 4);
                Log.e("ToothApp", "data7cNewData==" + ByteUtils.toHexString(data7cNewData));
                byte[] byteSig = new byte[64];
                byte[] byteData = new byte[data7cNewData.length - 64];
                System.arraycopy(data7cNewData, byteData.length, byteSig, 0, 64);
                System.arraycopy(data7cNewData, 0, byteData, 0, byteData.length);
                String signStr = ByteUtils.toHexString(byteSig);
                String dataHex = ByteUtils.toHexString(byteData);
                // The signature goes to the server as hex while the data goes as Base64.
                String dataStr = Base64.encodeToString(byteData, Base64.DEFAULT);
                Log.e("ToothApp", "signStr==" + signStr + "==dataHex==" + dataHex + "==dataStr==" + dataStr);
                verifyAndBind(bleAddress, signStr, dataStr);
            }
            if (data.equals("01")) {
                // A last byte of 00 restores the app name as the title and 01 shows the brushing
                // title; other values leave it unchanged.
                if (data2.equals("00")) {
                    binding.tvTitle.setText(getResources().getString(R.string.app_name));
                } else if (data2.equals("01")) {
                    binding.tvTitle.setText("Brushing Teeth");
                }
            }
        } else if (event.getType() == 4102) {
            // Type 4102 drops the progress popup and offers a confirm popup to retry with the same
            // device.
            BleDevice bleDevice = (BleDevice) event.getDevice();
            if (loadingPopup != null && loadingPopup.isShowing()) {
                loadingPopup.dismiss();
            }
            // Returns early if the confirm popup is already open, so repeated events do not stack
            // popups.
            if (devicePopup != null && devicePopup.isShowing()) {
                return;
            }
            devicePopup = new ConfirmPopup(getBaseActivity());
            devicePopup.setPopupGravity(Gravity.BOTTOM);
            devicePopup.showPopupWindow();
            devicePopup.setListener(new ConfirmPopup.Listener() {
                @Override
                public void onConfirm() {
                    // Confirming reconnects only if not already connected and restarts the
                    // progress popup at 10, matching the tap path.
                    if (!BleManager.getInstance().isConnected(bleDevice)) {
                        BleHelper.connect(bleDevice, true, null);
                    }
                    if (loadingPopup != null && loadingPopup.isShowing()) {
                        return;
                    }
                    loadingPopup = new ProgressPopup(getBaseActivity());
                    loadingPopup.setPopupGravity(Gravity.BOTTOM);
                    loadingPopup.showPopupWindow();
                    loadingPopup.setProgress(10);
                }
            });
        } else if (event.getType() == 24) {
            // Type 24 closes the screen.
            finish();
        } else if (event.getType() == 4112) {
            // Type 4112 shows the Bluetooth tip unless one is already open, and switches to the
            // no-device panel as the timeout does.
            if (tipPopup != null && tipPopup.isShowing()) {
                return;
            }
            tipPopup = new StatePopup(getBaseActivity(), R.mipmap.wallet_tip_ico, "Please turn on Bluetooth first");
            tipPopup.setPopupGravity(Gravity.CENTER);
            tipPopup.showPopupWindow();
            binding.tvScanState.setVisibility(View.GONE);
            binding.tvScanTip.setVisibility(View.GONE);
            binding.rvBle.setVisibility(View.GONE);
            binding.llNoBle.setVisibility(View.VISIBLE);
            binding.appBar.setExpanded(false, true);
        }
    }
}
