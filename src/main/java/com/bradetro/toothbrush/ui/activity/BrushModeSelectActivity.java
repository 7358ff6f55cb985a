/*
 * Shows a toothbrush's brush modes, loaded for the device id passed in the intent, in a
 * non-looping gallery banner, and lets the user send a chosen mode to the device over BLE.
 * initView reads the device, GATT service and device id from the intent, loads modeList, then
 * calls setupBanner to bind that list to the adapter. A delayed scan and incoming event-bus
 * packets both record the checked mode in modesBean and scroll the banner to it. modeList is
 * handed to the adapter and also changed by the event handler, which then asks the adapter to
 * refresh. The intent extras read here are passed on to the manage, change and smart screens.
 */
package com.bradetro.toothbrush.ui.activity;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;

import adapter.BrushModeBannerAdapter;
import app.binding.ModeSelectBinding;
import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.BrushModeBean;
import util.BrushUtils;
import util.EventMessage;
import util.MainHandler;
import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

import util.ByteUtils;

/**
 * The event bus is enabled so that packets from the device reach onEventBusCome while this screen
 * is open.
 */
public class BrushModeSelectActivity extends BaseActivity<ModeSelectBinding> {

    public static final String LOG_TAG = "BrushO==" + BrushModeSelectActivity.class.getSimpleName() + " --> ";
    public BrushModeBannerAdapter modeAdapter;
    public BleDevice bindedDevice;
    public BluetoothGattService gattService;
    public String modesIndic;
    public String deviceId;
    public BluetoothGattCharacteristic characteristic;
    public int currentIndex = 0;
    /**
     * Holds the mode currently marked as checked and is forwarded to the manage screen; it stays
     * null until the delayed scan or a matching packet sets it.
     */
    public BrushModeBean modesBean;
    public List<BrushModeBean> modeList = new ArrayList<>();
    public List<BrushModeBean> modeCache = new ArrayList<>();

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public ModeSelectBinding createBinding(LayoutInflater inflater) {
        return ModeSelectBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("binded_Device")) {
            bindedDevice = intent.getParcelableExtra("binded_Device");
            Log.e(LOG_TAG, "enter==" + bindedDevice.getMac());
        }
        if (intent.hasExtra("gatt_service")) {
            gattService = intent.getParcelableExtra("gatt_service");
            // The characteristic is looked up with BrushUtils.uartRxUuid; without a gatt_service
            // extra it stays null, and onUseClick then sends nothing.
            characteristic = gattService.getCharacteristic(BrushUtils.uartRxUuid);
            Log.e(LOG_TAG, "enter==" + gattService.getUuid().toString());
        }
        intent.hasExtra("modes_indic");
        if (intent.hasExtra("device_id")) {
            deviceId = intent.getStringExtra("device_id");
            modeList.clear();
            // This replaces the list object, so the clear above only empties the old list; a
            // device with no saved list gets an empty one.
            modeList = BrushUtils.getBrushModeList(deviceId);
            if (modeList == null) {
                modeList = new ArrayList<>();
            }
            if (modeList != null) {
                for (BrushModeBean currentMode : modeList) {
                    Log.e("brusho", "currentMode==" + currentMode.toString());
                }
            }
        }

        binding.ivManage.setOnClickListener(v -> {
            startActivity(new Intent(getBaseActivity(), BrushModeManageActivity.class)
                    .putExtra("binded_Device", bindedDevice)
                    .putExtra("gatt_service", gattService)
                    .putExtra("modes_indic", modesIndic)
                    .putExtra("device_id", deviceId)
                    .putExtra("modes_bean", modesBean)
            );
        });
        // Must run after modeList is loaded above, because the adapter is built from whatever list
        // modeList points to at this moment.
        setupBanner();
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
        binding.tvSmart.setOnClickListener(v -> {
            startActivity(new Intent(getBaseActivity(), SmartBrushActivity.class)
                    .putExtra("binded_Device", bindedDevice)
                    .putExtra("device_id", deviceId)
                    .putExtra("gatt_service", gattService));
        });
    }

    public final void setupBanner() {
        modeAdapter = new BrushModeBannerAdapter(getBaseActivity(), modeList);
        binding.banner
                .setAdapter(modeAdapter)
                .addBannerLifecycleObserver(this)
                .isAutoLoop(false)
                .setBannerGalleryEffect(20, 14, 0.8f)
                .setIndicator(binding.indicator, false);
        modeAdapter.setListener(new BrushModeBannerAdapter.OnModeClickListener() {
            @Override
            public void onUseClick(int position) {
                if (bindedDevice != null && characteristic != null) {
                    // Sends the id of the mode at the clicked position. The send is skipped when
                    // either the device or the characteristic is missing.
                    BrushUtils.sendBleCommand(bindedDevice, characteristic, modeList.get(position).getId());
                }
            }

            @Override
            public void onDetailClick(BrushModeBean modeBean) {
                startActivity(new Intent(getBaseActivity(), BrushModeChangeActivity.class)
                        .putExtra("binded_Device", bindedDevice)
                        .putExtra("gatt_service", gattService)
                        .putExtra("modes_indic", modesIndic)
                        .putExtra("device_id", deviceId)
                        .putExtra("modes_bean", modeBean)
                );
            }
        });

        // After one second, scans the list for checked modes; if several are checked, the last one
        // sets both modesBean and the banner position. Example: a checked mode at list index 2
        // scrolls the banner to item 3.
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < modeList.size(); i++) {
                    if (modeList.get(i).isCheck()) {
                        modesBean = modeList.get(i);
                        //scroll banner to defualt mode
                        binding.banner.setCurrentItem(i + 1, true);
                    }
                }
            }
        }, 1000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
        // 4101 carries the bytes received from the device
        if (eventMessage.getCode() == 4101) {
            byte[] bytes = (byte[]) eventMessage.getBytes();
            String indic = ByteUtils.bytesToHex(new byte[]{bytes[0]});
            // Only packets whose first byte gives the hex "05" are treated as mode reports, and
            // other 4101 packets are ignored. An empty byte array would throw when bytes[0] is
            // read.
            if (indic.equals("05")) {
                String currentMode = ByteUtils.bytesToHex(bytes);
                //设置默认选中模式
                for (int i = 0; i < modeList.size(); i++) {
                    modeList.get(i).setCheck(false);
                    if (currentMode.equals(modeList.get(i).getId())) {
                        modesBean = modeList.get(i);
                        modeList.get(i).setCheck(true);
                        // The refresh and scroll run only once setupBanner has created the
                        // adapter. The scroll uses the same i + 1 offset as the delayed scan.
                        if (modeAdapter != null) {
                            modeAdapter.notifyItemRangeChanged(i, modeList.size() - 1);
                            //scroll banner to defualt mode
                            binding.banner.setCurrentItem(i + 1, true);
                        }
                    }
                }
            }
        } else if (eventMessage.getCode() == 22) {
            // Code 22 closes this screen.
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
