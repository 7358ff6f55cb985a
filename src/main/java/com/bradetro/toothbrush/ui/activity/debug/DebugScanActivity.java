/*
 * Lists nearby brushes that the server accepts, for opening in the debug detail screen. initView
 * sets up a two-column grid over devices and starts a scan. Each found device arrives as event
 * 4105 and is filtered by the serial in its scan record. The serial is then checked with
 * checkDeviceOwner, and devices accepted with code "0" that are not already connected are
 * appended. Tapping a grid item opens DebugDetailActivity with that entry's BleDevice.
 */
package com.bradetro.toothbrush.ui.activity.debug;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.BaseObjectBean;
import com.bradetro.toothbrush.bean.OwnerBleDeviceBean;
import com.bradetro.toothbrush.net.ApiClient;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;

import adapter.OwnerDeviceAdapter;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.clj.fastble.BleManager;

import util.ByteUtils;

import app.binding.DebugScanBinding;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.BleHelper;
import util.BrushUtils;
import util.EventMessage;
import util.GridSpacingDecoration;
import util.MainHandler;
import util.PrefsManager;

public class DebugScanActivity extends BaseActivity<DebugScanBinding> implements View.OnClickListener {

    public OwnerDeviceAdapter adapter;
    /**
     * Backing list handed to the adapter; only check's success callback appends to it, followed by
     * notifyDataSetChanged.
     */
    public List<OwnerBleDeviceBean> devices = new ArrayList<>();

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public DebugScanBinding createBinding(LayoutInflater inflater) {
        return DebugScanBinding.inflate(inflater);
    }

    @Override
    public void initView() {

        binding.ivBack.setOnClickListener(v -> finish());

        adapter = new OwnerDeviceAdapter(getBaseActivity(), R.layout.adapter_ble_brush_item_new, devices);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 2);
        binding.rvDevices.addItemDecoration(new GridSpacingDecoration(2, 20, false));
        binding.rvDevices.setLayoutManager(gridLayoutManager);
        binding.rvDevices.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                // The clicked position indexes devices directly, so list order must match what the
                // adapter shows.
                if (devices != null && !devices.isEmpty()) {
                    OwnerBleDeviceBean ownerBleDeviceBean = devices.get(position);
                    // The extra key must match the "debugDevice" key DebugDetailActivity reads, or
                    // the detail screen opens with no device.
                    startActivity(new Intent(getBaseActivity(), DebugDetailActivity.class)
                            .putExtra("debugDevice",ownerBleDeviceBean.getBleDevice()));
                }
            }
        });
        startScan();
    }

    @Override
    public void onClick(View v) {
    }

    public final void startScan() {
        // Runs 100 ms later on the main handler. A scan already in progress is cancelled first,
        // then the scan is configured, started with the default timeout and given its callback.
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (BleManager.getInstance().getScanState() == BleScanState.STATE_SCANNING) {
                    BleManager.getInstance().cancelScan();
                }
                BleHelper.configureScan();
                BleHelper.scanWithDefaultTimeout();
                BleHelper.setScanCallback();
            }
        }, 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEventBusCome(EventMessage message) {
        super.onEventBusCome(message);
        // 4105: a device was found by the scan
        if(message.getCode()==4105){
            BleDevice device = (BleDevice) message.getObject();
            byte[] manufacturerData = device.getScanRecord();
            // Same scan-record layout DebugDetailActivity uses: the serial is read from bytes 31
            // to 44.
            if(manufacturerData!=null&&manufacturerData.length>46){
                byte[] deviceSnBytes = Arrays.copyOfRange(manufacturerData, 31, 45);
                String deviceSn = new String(deviceSnBytes);
                byte[] rstBytes = new byte[]{manufacturerData[45]};
                String status = ByteUtils.toHexString(rstBytes);
                // Serials that are not alphanumeric or shorter than 14 characters are dropped
                // before any server call is made.
                if(!BrushUtils.isAlphanumeric(deviceSn)||deviceSn.length()<14){
                    return;
                }
                check(device,deviceSn);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Asks the server about the serial. On code "0" the device is added to the grid unless already
     * connected; request errors are shown and the device is skipped.
     */
    private void check(BleDevice device,String deviceSn){
        ApiClient.checkDeviceOwner(new Consumer<BaseObjectBean>() {
            @Override
            public void accept(BaseObjectBean baseObjectBean) {
                if(baseObjectBean.getCode().equals("0")){
                    String email = PrefsManager.getInstance().getString("user_email");
                    Log.e("sparkle","data=="+(String) baseObjectBean.getData()+"=="+"userEmail=="+email);
                    boolean isConnected = BleManager.getInstance().isConnected(device);
                    if(!isConnected){
                        // Every accepted callback appends a new entry, so a device reported by the
                        // scan twice is listed twice.
                        devices.add(new OwnerBleDeviceBean(false,deviceSn,device));
                        if(adapter!=null){
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showError(throwable);
            }
        },deviceSn);
    }
}
