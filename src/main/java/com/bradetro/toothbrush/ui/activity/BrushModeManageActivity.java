/*
 * Shows the brush's modes as a reorderable list and writes the chosen order to the toothbrush over
 * Bluetooth LE. initView rebuilds the list from the modes stored for the device id and appends any
 * default mode not yet stored. It then hands the list to BrushModeAdapter, passing this activity
 * as the adapter's DragStartListener, and attaches an ItemTouchHelper for dragging. Save builds
 * one hex command from the adapter's shown items. After a successful write it posts event code 22
 * so BrushModeChangeActivity closes, then finishes this screen 2 s later.
 */
package com.bradetro.toothbrush.ui.activity;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.BrushModeBean;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.List;

import adapter.BrushModeAdapter;

import app.binding.ModeManageBinding;

import com.clj.fastble.callback.BleWriteCallback;

import util.ByteUtils;

import util.BleHelper;
import util.BrushUtils;
import util.EventBusUtils;
import util.EventMessage;
import util.GridSpacingDecoration;
import util.MainHandler;
import util.ToastUtils;

import touch.DragStartListener;
import touch.HeadItemTouchCallback;

public class BrushModeManageActivity extends BaseActivity<ModeManageBinding> implements DragStartListener {
    private static final String TAG = "BrushO==" + BrushModeManageActivity.class.getSimpleName() + " --> ";
    private BleDevice device;
    private BluetoothGattService gattService;
    private BluetoothGattCharacteristic characteristic;
    private BrushModeAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * allModes and allModeIds hold the defaults, while deviceModes and deviceModeIds hold the
     * device's stored order; the two id lists serve only to find missing defaults.
     */
    private List<BrushModeBean> allModes = new ArrayList<>();
    private List<BrushModeBean> deviceModes = new ArrayList<>();
    private List<String> allModeIds = new ArrayList<>();
    private List<String> deviceModeIds = new ArrayList<>();
    private BrushModeBean mode;
    private String deviceId;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public ModeManageBinding createBinding(LayoutInflater inflater) {
        return ModeManageBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("binded_Device")) {
            device = intent.getParcelableExtra("binded_Device");
            // The picker passes its device on even when it has none, so the extra may be null.
            if (device != null) {
                Log.e(TAG, "enter==" + device.getMac());
            }
        }
        if (intent.hasExtra("gatt_service")) {
            gattService = intent.getParcelableExtra("gatt_service");
            // As on the change screen, a null service leaves the characteristic null.
            if (gattService != null) {
                characteristic = gattService.getCharacteristic(BrushUtils.uartRxUuid);
                Log.e(TAG, "enter==" + gattService.getUuid().toString());
            }
        }
        // Without a device_id extra, deviceModes stays empty and the adapter starts with no items.
        if (intent.hasExtra("device_id")) {
            deviceModes.clear();
            deviceId = intent.getStringExtra("device_id");
            Log.e(TAG, "mDeviceId==" + deviceId);
            deviceModes = BrushUtils.getBrushModeList(deviceId);
            // A device with nothing stored gets an empty list, so every default mode is appended
            // below.
            if (deviceModes == null) {
                deviceModes = new ArrayList<>();
            }
            allModes = BrushUtils.defaultBrushModes();
            for (BrushModeBean mode : allModes) {
                String id = mode.getId();
                allModeIds.add(id);
            }
            for (BrushModeBean mode : deviceModes) {
                String id = mode.getId();
                deviceModeIds.add(id);
            }
            // Append every default mode the device list does not contain yet
            List<String> newModeIds = new ArrayList<>(deviceModeIds);
            // Stored order is kept, and missing defaults go to the end in default order. For
            // example, stored ids [B, A] with defaults [A, B, C] give [B, A, C]. newModeIds grows
            // as it goes, so an id repeated in the defaults is appended once.
            for (String id : allModeIds) {
                if (!newModeIds.contains(id)) {
                    newModeIds.add(id);
                    BrushModeBean newMode = BrushUtils.findBrushModeById(id);
                    deviceModes.add(newMode);
                }
            }
        }
        if (intent.hasExtra("modes_bean")) {
            mode = (BrushModeBean) intent.getSerializableExtra("modes_bean");
        }
        // mode is the bean forwarded by the change screen and is null when that extra is absent.
        adapter = new BrushModeAdapter(getBaseActivity(), this,deviceModes,mode);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        binding.rvMode.addItemDecoration(new GridSpacingDecoration(1, 20, false));
        binding.rvMode.setHasFixedSize(true);
        binding.rvMode.setAdapter(adapter);
        binding.rvMode.setLayoutManager(linearLayoutManager);
        HeadItemTouchCallback touchCallback = new HeadItemTouchCallback(adapter);
        // onStartDrag uses this helper, so it must be created here before any drag can begin.
        itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(binding.rvMode);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<BrushModeBean> inUseList = adapter.getShowInBrushItems();
                // Mode order command: header and length, then the last byte of each shown mode's id
                StringBuffer  sb = new StringBuffer()  ;
                sb.append("7100");
                // The length byte is the number of shown modes plus one, passed through
                // BrushUtils.toHexByte; for example, three shown modes pass 4.
                sb.append(BrushUtils.toHexByte(inUseList.size()+1));
                sb.append("0000");
                for (BrushModeBean i : inUseList) {

                    // Each id must be a hex string of at least one byte. Only its last byte is
                    // sent, so ids ending in the same byte look identical in the command.
                    byte[] indic = ByteUtils.hexToBytes(i.getId());
                    sb.append(ByteUtils.bytesToHex(new byte[]{ indic[indic.length-1]})) ;
                }
                Log.e(TAG, "modeIndic==" + sb.toString());
                // On failure only a toast is shown, and the screen stays open so the user can save
                // again.
                BleHelper.writeDataWithCallback(device, characteristic, sb.toString(), new BleWriteCallback() {
                    @Override
                    public void onWriteFailure(BleException e) {
                        ToastUtils.showShortToast(getBaseActivity(), "Fail");
                    }

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] bytes) {
                        // Event 22 closes BrushModeChangeActivity. This screen's own
                        // onEventBusCome adds no handling for it, so this screen closes through
                        // the delayed finish below.
                        EventBusUtils.post(new EventMessage(22));
                        ToastUtils.showShortToast(getBaseActivity(), "success");
                        MainHandler.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 2000);
                    }
                });

            }
        });
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Hands the holder to the helper built in initView, so drags can only start once initView
        // has run.
        itemTouchHelper.startDrag(viewHolder);

    }

    @Override
    public void onDataChanged() {
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);


    }

    @Override
    public void onEventBusCome(EventMessage msg) {
        super.onEventBusCome(msg);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }
}
