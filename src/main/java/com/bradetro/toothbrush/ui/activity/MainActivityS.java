/*
 * Runs the three-tab main screen and the background Bluetooth and sync work behind it. initView
 * builds the tab pager and registers a Bluetooth state receiver that turns adapter changes into
 * EventBus messages. It also starts two repeating MainHandler tasks: one uploads pending brush
 * records every 15 seconds, and the other writes a command to connected devices every 10 seconds.
 * Messages arriving in onEventBusCome lead back into requestBluetoothScan, loadHomeList and
 * checkFirmwareVersion, so every scan passes through the same permission and location checks.
 * onDestroy cancels both repeating tasks, unregisters the receiver and removes the notification
 * click listener.
 */
package com.bradetro.toothbrush.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.BaseArrayBean;
import com.bradetro.toothbrush.bean.BaseObjectBean;
import com.bradetro.toothbrush.bean.BrushDataBean;
import com.bradetro.toothbrush.bean.HomeHeadBean;
import com.bradetro.toothbrush.bean.VersionBean;
import com.bradetro.toothbrush.net.ApiClient;
import com.bradetro.toothbrush.ui.activity.fragment.HomeFragment;
import com.bradetro.toothbrush.ui.activity.fragment.NewDataFragment;
import com.bradetro.toothbrush.ui.activity.fragment.NewMoreFragment;
import com.bradetro.toothbrush.view.MainPagerAdapter;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.onesignal.Continue;
import com.onesignal.ContinueResult;
import com.onesignal.OneSignal;
import com.onesignal.notifications.INotificationClickEvent;
import com.onesignal.notifications.INotificationClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import app.binding.ActivityMainBinding;

import com.zchu.rxcache.data.CacheResult;
import com.zchu.rxcache.stategy.CacheStrategy;
import com.zchu.rxcache.stategy.IObservableStrategy;

import io.reactivex.rxjava3.functions.Consumer;

import popup.DeviceSearchPopup;
import popup.SimpleConfirmPopup;
import popup.StatePopup;

import util.BleHelper;
import util.BrushDataRepository;
import util.BrushUtils;
import util.EventBusUtils;
import util.EventMessage;
import util.LogManager;
import util.MainHandler;
import util.PrefsManager;
import util.ToastUtils;
import util.WindowHelper;
import com.tbruyelle.rxpermissions3.RxPermissions;

/**
 * The lint suppression covers the RxPermissions subscribe calls in requestBluetoothScan, whose
 * returned Disposable is not kept.
 */
@SuppressLint("CheckResult")
public class MainActivityS extends BaseActivity<ActivityMainBinding> implements View.OnClickListener {
    /**
     * Holds the three fragments in tab order, so list index 0, 1 and 2 match the positions used by
     * selectTab and the pager.
     */
    ArrayList fragments;
    HomeFragment homeFragment;
    NewDataFragment newDataFragment;
    NewMoreFragment newMoreFragment;
    /**
     * One list instance, cleared and refilled in place by loadHomeList and handed to each
     * fragment's updateHeadList; when it is not empty, element 0 is marked checked.
     */
    private List homeItems = new ArrayList<HomeHeadBean>();
    private static final String TAG = "Sparkle" + "==" + MainActivityS.class.getSimpleName() + " --> ";
    /**
     * A value of -1 means no earlier press. onBackPressed and the API 33 back callback share this
     * field, so both use the same 2-second window.
     */
    private long lastBackPressTime = -1;
    /**
     * Registered in initView and unregistered in onDestroy, which checks it for null first.
     */
    private BroadcastReceiver bluetoothStateReceiver; // 蓝牙状态广播接收器

    /**
     * Bottom popup shown by startScan when a tip is wanted. An event of type 4105 dismisses it,
     * and startScan returns early while it is visible.
     */
    private DeviceSearchPopup locationTipPopup;
    /**
     * The popup asking the user to turn Bluetooth on. Any visible instance is dismissed before a
     * new one replaces it, so this field tracks at most one shown popup.
     */
    private StatePopup bluetoothTipPopup;
    /**
     * Kept so onDestroy can remove the same listener instance it added.
     */
    private INotificationClickListener clickListener;

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Counts successful uploads: it goes up on server code "0", is set to 3 when nothing is
     * pending and is reset to 0 by event 4120. While it is 2 or less, every 15-second tick
     * uploads. Above 2, a tick uploads only when the last stamped upload is more than an hour old.
     */
    private int uploadAttempts = 0;
    /**
     * Remembers the isScan flag of the last requestBluetoothScan call, so onActivityResult can
     * resume startScan with the same tip setting after the user returns from location settings.
     */
    private boolean isScanRequested = false;
    /**
     * Kept so onDestroy can cancel the self-rescheduling upload task.
     */
    private Runnable uploadRunnable;
    /**
     * Kept so onDestroy can cancel the self-rescheduling device-write task.
     */
    private Runnable bleWriteRunnable;
    @Override
    public void initView() {
        // All three tab containers route to onClick, which maps each view id to a pager position.
        binding.llHome.setOnClickListener(this);
        binding.llAuction.setOnClickListener(this);
        binding.llObject.setOnClickListener(this);
        // Builds the fragments before loadHomeList later pushes the head list into them.
        setupViewPager();

        // The firmware and app version check waits 1 second after setup.
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkFirmwareVersion();
            }
        },1000);

        // The flag defaults to true, so on the first run every stored record is reset to "0",
        // meaning pending upload. The flag is then written false, so the reset runs only once
        // while the preference stays stored.
        boolean b = PrefsManager.getInstance().getBoolean(BrushUtils.firstEnterKey, true);
        if (b){
            List<BrushDataBean> allBrushData = BrushDataRepository.getInstance().getAllBrushData();
            for (BrushDataBean b1:allBrushData){
                b1.setIsUpdate("0");
                BrushDataRepository.getInstance().saveOrUpdate(b1);
            }
            PrefsManager.getInstance().putBoolean(BrushUtils.firstEnterKey,false);
        }


        // Chooses each 15-second tick between an upload and a skip. Example: with uploadAttempts
        // at 3 and the last upload 30 minutes ago, diffSeconds is 1800, which is not over 3600, so
        // the tick skips. At 61 minutes, 3660 is over 3600 and the tick uploads. With no stored
        // time, lastTime is 0, so the difference is huge and the tick uploads.
        Runnable runnable = uploadRunnable = new Runnable() {
            @Override
            public void run() {
                if (uploadAttempts > 2){
                    long nowTime = System.currentTimeMillis();// 当前时间戳（毫秒）
                    long lastTime = PrefsManager.getInstance().getLong("last_upload_ble_data", 0);// 上次成功时间（假设存的是毫秒）
                    // Integer division drops the milliseconds, so 3,600,999 ms counts as 3600
                    // seconds and does not yet pass the hour check.
                    long diffSeconds = (nowTime - lastTime) / 1000; // 转秒
                    if (diffSeconds > 60 * 60) {// 超过1小时（3600秒）
                        uploadBleData();
                    }
                }else {
                    uploadBleData();
                }
                // The runnable reschedules itself every 15 seconds until it is removed in
                // onDestroy.
                MainHandler.getInstance().postDelayed(this, 15000);
            }
        };
        // The first upload tick runs 15 seconds after initView.
        MainHandler.getInstance().postDelayed(runnable, 15000);


        // 注册蓝牙广播接收器
        bluetoothStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                    final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);

                    switch (state) {
                        case BluetoothAdapter.STATE_ON:
                            Log.e("Sparkle","ble open");
                            EventBusUtils.post(new EventMessage(4113));
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            Log.e("Sparkle","ble colsed");
                            BleManager.getInstance().disconnectAllDevice();
                            EventBusUtils.post(new EventMessage(4112));
                            break;
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered on this activity; onDestroy pairs it with unregisterReceiver.
        registerReceiver(bluetoothStateReceiver, filter);

        // Appends the stored invite code as a query value to the shop page URL and opens it with
        // ACTION_VIEW, so whichever app handles the link shows it.
        binding.flBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String string = PrefsManager.getInstance().getString(BrushUtils.inviteCodeKey);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                String weburl = "https://shop.example/goods?code="+string;
                intent.setData(Uri.parse(weburl));
                startActivity(intent);
            }
        });

        // Loads the head list on startup using the cache-and-remote strategy, which also requests
        // a scan without a tip.
        loadHomeList(true);
        ApiClient.preload();

        initExtras();


        // Every 10 seconds, the command "79" is written to each device that BleManager reports as
        // connected. The write goes to the UART-style write characteristic on the 6e400001
        // service. The first run is delayed 5 seconds.
        Runnable runnable1 = bleWriteRunnable = new Runnable() {
            @Override
            public void run() {
                // Each listed device is checked again with isConnected before writing, and devices
                // without a GATT handle are skipped.
                List<BleDevice> bleDevices = BleManager.getInstance().getAllConnectedDevice();
                if (!bleDevices.isEmpty()) {
                    Log.e(TAG,"allDeviceSize=="+bleDevices.size());
                    for (int i = 0; i < bleDevices.size(); i++) {
                        BleDevice bleDevice = bleDevices.get(i);
                        if (BleManager.getInstance().isConnected(bleDevice)) {
                            BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
                            if (gatt != null) {
                                BluetoothGattService gattService = gatt.getService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));
                                BluetoothGattCharacteristic write_characteristic = gattService.getCharacteristic(UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E"));
                                // The same command string goes to every connected device on each
                                // tick.
                                BleHelper.writeData(bleDevice, write_characteristic, "79");
                            }
                        }
                    }
                }
                // Reschedules unconditionally, so the task keeps running even when no device is
                // connected, until onDestroy removes it.
                MainHandler.getInstance().postDelayed(this, 10000);
            }
        };
        MainHandler.getInstance().postDelayed(runnable1, 5000);



        // The permission request runs on a one-thread executor. join makes initView wait until the
        // requestPermission call itself returns, while the grant result arrives later through
        // handleNotificationPermissionResult. Shutting the executor down afterwards lets its
        // thread end.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        CompletableFuture.runAsync(this::requestNotificationPermission, executor).join();
        executor.shutdown();

        // Opens a screen chosen by the "type" field of the notification's additional data. If
        // "type" is missing, or "record_id" or "url" is missing for the types that read them,
        // getString throws a JSONException, which is logged and nothing is opened. Unknown types
        // and "Brush_Data_Upload" open nothing.
        OneSignal.getNotifications().addClickListener(clickListener = new INotificationClickListener() {
                    @Override
                    public void onClick(INotificationClickEvent result) {
                        String message = String.valueOf(result.getNotification());
                        Log.e("sparkle", " with event: " + message);

                        JSONObject additionalData = result.getNotification().getAdditionalData();
                        if (additionalData != null) {
                            String notificationType = null;
                            try {
                                notificationType = additionalData.getString("type");
                                if (notificationType.equals("Brush_Calculation")){//刷牙奖励结算
                                    startActivity(new Intent(getBaseActivity(), RewardActivity.class));
                                }else if (notificationType.equals("Continuous_Reward") || notificationType.equals("Active_Week_Reward")){//连续刷牙
                                    startActivity(new Intent(getBaseActivity(), NodeActivity.class));
                                }else if (notificationType.equals("Active_Reward_Stock")){//新手股票奖励
                                    startActivity(new Intent(getBaseActivity(), StockActivity.class));
                                }else if (notificationType.equals("Active_Reward_Refer")){//推广奖励
                                    startActivity(new Intent(getBaseActivity(), ReferralActivity.class));
                                }else if (notificationType.equals("Brush_Reward") || notificationType.equals("Wallet_Transfer")){//全刷牙奖励，新用户礼包
                                    // Transfer-style notifications carry the record id that the
                                    // detail screen reads from its "TransferDetailId" extra.
                                    String record_id = additionalData.getString("record_id");
                                    startActivity(new Intent(getBaseActivity(),TransferDetailActivity.class).putExtra("TransferDetailId",record_id));
                                }else if (notificationType.equals("Coupon_Expiration")){//优惠券
                                    startActivity(new Intent(getBaseActivity(),MyCouponActivity.class));
                                }else if (notificationType.equals("Brush_Data_Upload")){//刷牙数据已上传

                                }else if (notificationType.equals("Event") || notificationType.equals("Marketing")){//活动促销
                                    // Event and marketing notifications open their url field with
                                    // ACTION_VIEW.
                                    String url = additionalData.getString("url");
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(url));
                                    startActivity(intent);
                                }
                            } catch (JSONException e) {
                                Log.e("sparkle","Parse Error", e);
                            }
                        }
                    }
                });


        // From API 33 this callback applies the same double-press rule as onBackPressed through
        // the back dispatcher. Example: a press at 0 ms shows the toast, a press at 1500 ms
        // finishes the screen, and a press at 2500 ms instead shows the toast again.
        if (Build.VERSION.SDK_INT >= 33) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    new OnBackInvokedCallback() {
                        @Override
                        public void onBackInvoked() {
                            long currentTime = System.currentTimeMillis();
                            if (lastBackPressTime == -1 || currentTime - lastBackPressTime >= 2000) {
                                ToastUtils.showSystemToast(getBaseActivity(), "Press again to exit", 1000);
                                lastBackPressTime = currentTime;
                            } else {
                                finish();
                            }
                        }
                    });
        }
    }

    /**
     * Used on Android 12 and later. When all three permissions are granted, the scan starts
     * directly without the GPS check that handleScanPermissionResult makes. Otherwise a popup
     * offers the app's settings page.
     */
    private void showLocationDialog(boolean isScan,Boolean given) {
        if (given) {
            startScan(isScan);
        } else {
            SimpleConfirmPopup s = new SimpleConfirmPopup(getBaseActivity(), "Tips", "Please go to Settings and enable Location And Bluetooth permission for Sparkle to use product features properly.", "", "Settings");
            s.setPopupGravity(Gravity.CENTER);
            s.showPopupWindow();
            s.setListener(new SettingsAppDetailsListener(MainActivityS.this));
        }
    }

    /**
     * Confirming opens this package's app details page, where the user can grant the missing
     * permissions.
     */
    private static class SettingsAppDetailsListener implements SimpleConfirmPopup.OnSimpleClickListener {
        private final MainActivityS activity;
        SettingsAppDetailsListener(MainActivityS activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm() {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getBaseActivity().getPackageName(), null));
            // NEW_TASK lets the settings page open as its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }


    /**
     * Only records whose update flag is "0" are sent. On a server code of "0", the records sent
     * are marked as updated; one saved while the request is in flight stays pending. Failures are
     * ignored, leaving the records pending for the next tick.
     */
    private void uploadBleData(){
        // Reads the records whose update flag is "0" and sends them in one request.
        List<BrushDataBean> bleDataBeans = BrushDataRepository.getInstance().findByUpdateState("0");
        Log.e("sparkle","size=="+bleDataBeans.size());
        if (!bleDataBeans.isEmpty()) {
            ApiClient.uploadBrushData(new Consumer<BaseObjectBean>() {
                @Override
                public void accept(BaseObjectBean o) {
                    if (o.getCode().equals("0")) {
                        // Marks exactly the list that was sent, not a fresh query, which is why a
                        // record saved meanwhile stays pending.
                        BrushDataRepository.getInstance().markAsUpdated(bleDataBeans);
                        PrefsManager.getInstance().putLong("last_upload_ble_data",System.currentTimeMillis());
                        uploadAttempts++;
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                }
            }, bleDataBeans);
        }else {
            // With nothing pending, the time is stamped and attempts are set to 3, so the
            // following ticks wait an hour unless event 4120 resets the counter.
            PrefsManager.getInstance().putLong("last_upload_ble_data",System.currentTimeMillis());
            uploadAttempts = 3;
        }
    }

    /**
     * Opens the location source settings with request code 1, which onActivityResult checks to
     * resume the scan.
     */
    private static class LocationSettingsListener implements SimpleConfirmPopup.OnSimpleClickListener {
        private final MainActivityS activity;

        LocationSettingsListener(MainActivityS activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm() {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivityForResult(intent, 1);

        }
    }
    /**
     * Only the GPS provider counts. If the location service is unavailable, this returns false, so
     * the scan is not started.
     */
    private boolean isLocationEnabled() {
        LocationManager systemService = (LocationManager) getSystemService( Context.LOCATION_SERVICE );
        if (systemService == null) {
            return false;
        }
        else {
            return systemService.isProviderEnabled( LocationManager.GPS_PROVIDER );
        }
    }


    /**
     * With showTip set, a visible search popup makes this return without scanning, so repeated
     * requests do not stack popups or restart the scan. Otherwise a new popup is shown. The scan
     * itself starts 100 ms later.
     */
    private void startScan(boolean showTip) {
        if (showTip) {
            if (locationTipPopup != null) {
                if (locationTipPopup.isShowing()) {
                    return;
                }
            }

            locationTipPopup = new DeviceSearchPopup(getBaseActivity());
            locationTipPopup.setPopupGravity( Gravity.BOTTOM);
            locationTipPopup.showPopupWindow();
        }

        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Cancels any running scan so that the new configuration and timeout take effect.
                if (BleManager.getInstance().getScanState() == BleScanState.STATE_SCANNING) {
                    BleManager.getInstance().cancelScan();
                }
                BleHelper.configureScan();
                // The timeout is 1000 × 60 × 60 = 3,600,000 ms, which is one hour of scanning.
                BleHelper.scanWithTimeout(1000 * 60 * 60);
                BleHelper.setScanCallback();
            }
        }, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (isLocationEnabled()) {
                startScan(isScanRequested);
            }
        }
    }


    /**
     * Dismisses any turn-on popup, then stops with a new one if the adapter is off. Otherwise it
     * requests permissions: on Android 12 and later it asks for fine location, scan and connect
     * together and goes to showLocationDialog; on earlier versions it asks for fine location only
     * and goes to handleScanPermissionResult. RxPermissions emits true only when every requested
     * permission is granted.
     */
    private void requestBluetoothScan(boolean isScan) {
        isScanRequested = isScan;
        if (bluetoothTipPopup!=null){
            if (bluetoothTipPopup.isShowing()){
                bluetoothTipPopup.dismiss();
            }
        }

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (!bluetoothAdapter.isEnabled()) {
            bluetoothTipPopup = new StatePopup(getBaseActivity(),R.mipmap.wallet_tip_ico,"Please turn on Bluetooth first");
            bluetoothTipPopup.setPopupGravity(Gravity.CENTER);
            bluetoothTipPopup.showPopupWindow();
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            new RxPermissions(getBaseActivity())
                    .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
                    .subscribe(granted -> showLocationDialog(isScan,granted));

        }else {
            new RxPermissions(getBaseActivity()).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> handleScanPermissionResult(isScan,granted));
        }
    }

    /**
     * When permission is granted, the scan still needs GPS on; if it is off, a popup links to
     * location settings. When permission is denied, a popup links to the app details page.
     */
    private void handleScanPermissionResult(boolean isScan,Boolean granted) {
        if (granted) {
            if (isLocationEnabled()) {
                startScan(isScan);
            } else {
                SimpleConfirmPopup s = new SimpleConfirmPopup(getBaseActivity(), "Tips", "Current mobile phone scanning Bluetooth needs to open the positioning function.", "", "Settings");
                s.setPopupGravity(Gravity.CENTER);
                s.showPopupWindow();
                s.setListener(new LocationSettingsListener(MainActivityS.this));
            }
        } else {
            SimpleConfirmPopup s = new SimpleConfirmPopup(getBaseActivity(), "Tips", "Please go to Settings and enable Location And Bluetooth permission for Sparkle to use product features properly.", "", "Settings");
            s.setPopupGravity(Gravity.CENTER);
            s.showPopupWindow();
            s.setListener(new BluetoothSettingsListener(MainActivityS.this));
        }
    }

    /**
     * Confirming opens this package's app details settings page in a new task.
     */
    private static class BluetoothSettingsListener implements SimpleConfirmPopup.OnSimpleClickListener {
        private final MainActivityS activity;

        BluetoothSettingsListener(MainActivityS activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm() {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getBaseActivity().getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    /**
     * When isScan is true, the request uses the cacheAndRemote() strategy and also starts a silent
     * scan (showTip false). Otherwise it uses onlyRemote().
     */
    private void loadHomeList(boolean isScan){
        // Picks the cache strategy described above and starts the scan request before the network
        // call.
        IObservableStrategy map;
        if (isScan){
            map = CacheStrategy.cacheAndRemote();
            requestBluetoothScan(false);
        } else {
            map = CacheStrategy.onlyRemote();
        }
        ApiClient.getHomeHeadList(new Consumer<CacheResult<BaseArrayBean<HomeHeadBean>>>() {
            @Override
            public void accept(CacheResult<BaseArrayBean<HomeHeadBean>> baseObjectBeanApiResponse) {
                // A null data result is ignored. A code other than "0" goes to handleApiError with
                // the server's code and message.
                if (baseObjectBeanApiResponse.getData()!=null){
                    if (baseObjectBeanApiResponse.getData().getCode().equals("0")){
                        // On success, all BLE devices are disconnected before the head list is
                        // replaced. The first item is marked checked, and the pending count is
                        // zeroed.
                        BleManager.getInstance().disconnectAllDevice();
                        homeItems.clear();
                        homeItems.addAll(baseObjectBeanApiResponse.getData().getData());
                        if (!homeItems.isEmpty()){
                            ((HomeHeadBean) homeItems.get(0)).setCheck(true);
                            BrushUtils.pendingCount = 0;
                            // The fragments are updated 100 ms later on the main handler, not
                            // inside the callback.
                            MainHandler.getInstance().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The screen may have closed in the 100 ms, detaching its
                                    // fragments.
                                    if (isDestroyed()) {
                                        return;
                                    }
                                    if (homeFragment != null){
                                        homeFragment.updateHeadList(homeItems);
                                    }
                                    if (newDataFragment != null){
                                        newDataFragment.updateHeadList(homeItems);
                                    }
                                    if (newMoreFragment != null){
                                        newMoreFragment.updateHeadList(homeItems);
                                    }
                                }
                            },100);
                        }else {
                            // With an empty list, only the home fragment receives it, so the other
                            // two tabs keep their earlier list.
                            MainHandler.getInstance().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isDestroyed()) {
                                        return;
                                    }
                                    if (homeFragment != null){
                                        homeFragment.updateHeadList(homeItems);
                                    }
                                }
                            },100);
                        }
                    }else {
                        handleApiError(baseObjectBeanApiResponse.getData().getCode(),baseObjectBeanApiResponse.getData().getMessage());
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // On a network failure, any loading indicator is dismissed before the error is
                // shown.
                dismissLoading();
                showError(throwable);
            }
        },map);
    }

    /**
     * Starts the app version check for "Android" and fetches the latest "Firmware" version. On
     * code "0", the returned data is cast to VersionBean and stored in the static
     * BrushUtils.latestVersion for other code to read.
     */
    private void checkFirmwareVersion() {
        ApiClient.checkAppVersion(getBaseActivity(),"Android");
        ApiClient.getLatestVersion(new Consumer<BaseObjectBean>() {
            @Override
            public void accept(BaseObjectBean o) {
                if (o.getCode().equals("0")){
                    BrushUtils.latestVersion = (VersionBean) o.getData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showError(throwable);
            }
        },"Firmware");
    }

    private void initExtras(){

    }

    @Override
    public ActivityMainBinding createBinding(LayoutInflater inflater) {
        return ActivityMainBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * An offscreen limit of 3 covers both other pages from any position, so all three fragments
     * stay attached. Each fragment is created only if its field is still null.
     */
    private void setupViewPager() {
        binding.viewPager.setOffscreenPageLimit(3);
        fragments = new ArrayList();
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }

        if (newDataFragment == null){
            newDataFragment = new NewDataFragment();
        }
        if (newMoreFragment == null){
            newMoreFragment = new NewMoreFragment();
        }
        fragments.add(homeFragment);
        fragments.add(newDataFragment);
        fragments.add(newMoreFragment);

        // The pager's order comes from the fragments list, so adding or reordering tabs needs
        // matching changes in selectTab and onClick.
        binding.viewPager.setAdapter(new MainPagerAdapter(fragments, getSupportFragmentManager(), this));

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and tab clicks both go through selectTab, keeping the icons in step with
                // the page.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Initialize with first tab selected
        selectTab(0);
    }

    /**
     * Moves the pager without animation, paints all three tabs gray and then highlights the chosen
     * one. A position outside 0 to 2 leaves every tab gray.
     */
    private void selectTab(int position) {
        binding.viewPager.setCurrentItem(position, false);

        // Reset all tabs
        int colorGray = getResources().getColor(R.color.color_hint);
        int colorWhite = getResources().getColor(R.color.white);

        binding.ivHome.setImageResource(R.mipmap.sports_gray);
        binding.tvHome.setTextColor(colorGray);
        binding.ivAuction.setImageResource(R.mipmap.auction_gray);
        binding.tvAuction.setTextColor(colorGray);
        binding.ivObject.setImageResource(R.mipmap.agent_gray);
        binding.tvObject.setTextColor(colorGray);

        switch (position) {
            case 0: // Home tab
                WindowHelper.applyStatusBar(this);
                binding.ivHome.setImageResource(R.mipmap.sports);
                binding.tvHome.setTextColor(colorWhite);
                break;
            case 1: // Auction tab
                WindowHelper.applyStatusBar(this);
                binding.ivAuction.setImageResource(R.mipmap.auction);
                binding.tvAuction.setTextColor(colorWhite);
                break;
            case 2: // Object tab
                WindowHelper.applyStatusBar(this);
                binding.ivObject.setImageResource(R.mipmap.agent);
                binding.tvObject.setTextColor(colorWhite);
                break;
        }
    }

    // Handle tab clicks
    @Override
    public void onClick(View view) {
        // Ids are compared with if/else, not a switch on constants.
        int idHome = R.id.ll_home;
        int idAuction = R.id.ll_auction;
        int idObject = R.id.ll_object;

        int id = view.getId();
        if (id == idHome) {
            selectTab(0);
        } else if (id == idAuction) {
            selectTab(1);
        } else if (id == idObject) {
            selectTab(2);
        }
    }

    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        if (event.getType() == 4112) {// Bluetooth turned off
            if (bluetoothTipPopup!=null){
                if (bluetoothTipPopup.isShowing()){
                    bluetoothTipPopup.dismiss();
                }
            }
            bluetoothTipPopup = new StatePopup(getBaseActivity(),R.mipmap.wallet_tip_ico,"Please turn on Bluetooth first");
            bluetoothTipPopup.setPopupGravity(Gravity.CENTER);
            bluetoothTipPopup.showPopupWindow();
        }else if (event.getType() == 4113) {// Bluetooth turned on
            requestBluetoothScan(false);
        }else if (event.getType() == 4105) {
            if (locationTipPopup != null){
                if (locationTipPopup.isShowing()){
                    locationTipPopup.dismiss();
                }
            }
        }else if (event.getType() == 65538) {
            binding.llTab.setVisibility(View.VISIBLE);
            binding.flBuy.setVisibility(View.GONE);
        }else if (event.getType() == 19) {
            // Type 19 needs a Boolean payload, cast directly as the isScan flag for loadHomeList.
            boolean isScan = (boolean) event.getData();
            Log.e(TAG,"GetHomeList==isScan=="+isScan);
            loadHomeList(isScan);
        }else if (event.getType() == 24) {
            selectTab(0);
            // Type 24 returns to the home tab and reloads with a scan after 3 seconds, while type
            // 25 does both immediately.
            MainHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadHomeList(true);
                }
            },3000);
        }else if (event.getType() == 25) {
            selectTab(0);
            loadHomeList(true);
        }else if (event.getType() == 4115) {
            requestBluetoothScan(true);
        }else if (event.getType() == 4114) {
            requestBluetoothScan(true);
        }else if (event.getType() == 4119) {
            MainHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestBluetoothScan(true);
                }
            },500);
        }else if (event.getType() == 18) {
            checkFirmwareVersion();
        }else if (event.getType() == 4120) {
            uploadAttempts = 0;
        }else if (event.getType() == 3) {
            // Only the first type-3 event after a resume opens login and finishes this screen; the
            // counter then ignores repeats until onResume sets it back to 0.
            if (resumeCount == 0){
                startActivity(new Intent(this, LoginRegisterActivity.class));
                finish();
            }
            resumeCount++;
        }

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the counter lets the next type-3 event after a resume open the login screen
        // again.
        resumeCount = 0;
    }


    private int resumeCount = 0;

    @Override
    public void onBackPressed() {
        // The first press, or a press 2000 ms or more after the last one, shows the toast and
        // records the time; a press within 2000 ms finishes the screen.
        long currentTime = System.currentTimeMillis();
        if (lastBackPressTime == -1 || currentTime - lastBackPressTime >= 2000) {
            ToastUtils.showSystemToast(getBaseActivity(), "Press again to exit", 1000);
            lastBackPressTime = currentTime;
        } else {
            finish();
        }
    }

    /**
     * The receiver is unregistered and all BLE devices are disconnected before super.onDestroy.
     * The repeating handler runnables posted in initView are cancelled here.
     */
    @Override
    protected void onDestroy() {
        LogManager.getInstance(getBaseActivity()).stopLogcat();
        // Removing the listener stops notification clicks from starting screens from this
        // destroyed activity.
        OneSignal.getNotifications().removeClickListener(clickListener);
        if (bluetoothStateReceiver != null) {
            unregisterReceiver(bluetoothStateReceiver);
        }
        BleManager.getInstance().disconnectAllDevice();
        // Both repeating tasks reschedule themselves, so they keep running until they are removed
        // here.
        MainHandler.getInstance().removeCallback(uploadRunnable);
        MainHandler.getInstance().removeCallback(bleWriteRunnable);
        super.onDestroy();
    }



    private void requestNotificationPermission() {
        // The result arrives through Continue.with in handleNotificationPermissionResult.
        OneSignal.getNotifications().requestPermission(true, Continue.with(this::handleNotificationPermissionResult));
    }
    private void handleNotificationPermissionResult(ContinueResult<Boolean> result) {
        // The Boolean result is unboxed. Only a grant schedules the user login, 3 seconds later.
        if (result.getData()) {
            MainHandler.getInstance().postDelayed(new OneSignalUserIdRunnable(MainActivityS.this), 3000);
        }
    }
    private static class OneSignalUserIdRunnable implements Runnable {
        private final MainActivityS activity;
        OneSignalUserIdRunnable(MainActivityS activity) {
            this.activity = activity;
        }
        @Override
        public void run() {
            // Logs in to the notification service with the stored "user_id" as the external user
            // id.
            OneSignal.login(PrefsManager.getInstance().getString("user_id"));
        }
    }
}
