/*
 * Shows and drives one toothbrush picked from the debug scan list. initView reads the device from
 * the intent and connects if needed. It fills the serial number and reset flag from fixed offsets
 * of the device's scan record. Notifications arrive as event-bus messages, and each data packet
 * also supplies the write characteristic used by the check button and the confirm popups. A 7c
 * reply is split into data and signature and verified by the server, after which confirming writes
 * 7f; a 7f reply is shown as a copyable JSON string.
 */
package com.bradetro.toothbrush.ui.activity.debug;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.BaseObjectBean;
import com.bradetro.toothbrush.net.ApiClient;
import com.clj.fastble.data.BleDevice;
import com.google.gson.JsonObject;

import com.clj.fastble.BleManager;

import util.ByteUtils;

import app.binding.DebugDetailBinding;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Arrays;

import popup.SimpleConfirmPopup;

import util.BleHelper;
import util.BrushUtils;
import util.ClipboardUtils;
import util.EventMessage;
import util.PrefsManager;

public class DebugDetailActivity extends BaseActivity<DebugDetailBinding> implements View.OnClickListener {

    /**
     * Parcelable device passed in under "debugDevice". It stays null when that extra is absent,
     * and onDestroy disconnects whatever this holds.
     */
    public BleDevice device;
    public String userId;
    /**
     * Starts empty so the 7f handler can leave out the "d" key when the scan record was too short
     * to yield a serial.
     */
    public String deviceSn="";
    /**
     * Write characteristic, set only when a 4101 notification arrives; until then the check button
     * sends nothing.
     */
    public BluetoothGattCharacteristic characteristic;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public DebugDetailBinding createBinding(LayoutInflater inflater) {
        return DebugDetailBinding.inflate(inflater);
    }

    @Override
    public void initView() {

        // The stored user id is the payload of the check command sent from tvCheck.
        userId = PrefsManager.getInstance().getString("user_id");
        Intent intent = getIntent();
        if(intent.hasExtra("debugDevice")){
            device =  intent.getParcelableExtra("debugDevice");
            if(device!=null){
                // Connects only when not already connected; the outcome comes back later as event
                // 4104 or 4102, which updates tvStatus.
                boolean isConnected = BleManager.getInstance().isConnected(device);
                if(!isConnected){
                    BleHelper.connect(device,false,null);
                }

                byte[] manufacturerData = device.getScanRecord();
                if(manufacturerData!=null&&manufacturerData.length>46){
                    // Bytes 31 to 44 inclusive, 14 bytes, are read as the serial; byte 45 is the
                    // reset flag, where 00 shows YES and any other value shows NO.
                    byte[] deviceSnBytes = Arrays.copyOfRange(manufacturerData, 31, 45);
                    deviceSn = new String(deviceSnBytes);
                    binding.tvDeviceId.setText("SN: "+deviceSn);
                    byte[] rstBytes = new byte[]{manufacturerData[45]};
                    String status = ByteUtils.toHexString(rstBytes);
                    if(status.equals("00")){
                        binding.tvReset.setText("Reseted: YES");
                    }else {
                        binding.tvReset.setText("Reseted: NO");
                    }
                }
            }
        }

        binding.ivBack.setOnClickListener(v -> finish());

        binding.tvCheck.setOnClickListener(v -> {
            if(characteristic!=null){
                // Frame is 7C00, the payload byte count as two lowercase hex digits, 00, then the
                // payload in hex; a 3-byte user id gives the header 7C000300.
                String dataStr = userId;
                int leng = dataStr.getBytes().length;
                String lengHex = String.format("%02x", leng);
                String allData = "7C00"+lengHex+"00"+ByteUtils.toHexString(dataStr.getBytes());
                BleHelper.writeData(device,characteristic,allData);
            }
        });

        // Tapping the serial label copies the serial read from the scan record, or the empty
        // string if none was read.
        binding.tvDeviceId.setOnClickListener(v -> {
            ClipboardUtils.copyToClipboard(getBaseActivity(),deviceSn,true);
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the link when the screen closes, even if the connection was made elsewhere before
        // this screen opened.
        BleManager.getInstance().disconnect(device);
    }

    @Override
    public void onEventBusCome(EventMessage message) {
        super.onEventBusCome(message);
        // 4104: connected, 4101: notification data received, 4102: connection failed
        if(message.getCode()==4104){
            binding.tvStatus.setText("Connected");
        }else if(message.getCode()==4101){
            byte[] bleData = (byte[]) message.getBytes();
            BluetoothGattService service = (BluetoothGattService) message.getExtra();
            // Refreshed from the service carried in every notification, so later writes use the
            // characteristic of the latest message.
            characteristic = service.getCharacteristic(BrushUtils.uartRxUuid);
            // The first byte selects the packet type and is compared as a lowercase hex string
            // against 7d, 7c and 7f.
            byte[] dataType = new byte[]{bleData[0]};
            String typeStr = ByteUtils.toHexString(dataType);
            byte[] dataEnd = new byte[]{bleData[bleData.length-1]};
            String endStr = ByteUtils.toHexString(dataEnd);

            if(typeStr.equals("7d")){
                // The version is the last three bytes read as unsigned values; bytes 01 02 0a give
                // "1.2.10".
                byte[] hardwareV1 = new byte[]{bleData[bleData.length-3]};
                String hardwareV1Str = ByteUtils.toHexString(hardwareV1);
                byte[] hardwareV2 = new byte[]{bleData[bleData.length-2]};
                String hardwareV2Str = ByteUtils.toHexString(hardwareV2);
                byte[] hardwareV3 = new byte[]{bleData[bleData.length-1]};
                String hardwareV3Str = ByteUtils.toHexString(hardwareV3);
                int v1 = Integer.parseInt(hardwareV1Str,16);
                int v2 = Integer.parseInt(hardwareV2Str,16);
                int v3 = Integer.parseInt(hardwareV3Str,16);
                String version = v1+"."+v2+"."+v3;
                binding.tvVersion.setText("Version: "+version);
            }

            if(typeStr.equals("7c")){
                // payload after the 4-byte header; its last 64 bytes are the signature
                byte[] data7c = new byte[bleData.length-4];
                System.arraycopy(bleData,4,data7c,0,bleData.length-4);
                Log.e("sparkle","data7cNewData=="+ByteUtils.toHexString(data7c));
                // For a 100-byte packet, data7c holds 96 bytes, split into 32 data bytes and the
                // final 64 signature bytes.
                byte[] singByte = new byte[64];
                byte[] dataSByte = new byte[data7c.length-singByte.length];
                System.arraycopy(data7c,data7c.length-singByte.length,singByte,0,singByte.length);
                System.arraycopy(data7c,0,dataSByte,0,dataSByte.length);

                String signStr = ByteUtils.toHexString(singByte);
                String dataHex = ByteUtils.toHexString(dataSByte);
                // The server receives the data as Base64 and the signature as hex.
                String dataStr = Base64.encodeToString(dataSByte,Base64.DEFAULT);
                Log.e("sparkle","signStr=="+signStr+"=="+"dataHex=="+dataHex+"=="+"dataStr=="+dataStr);
                verifySignature(signStr,dataStr);
            }
            if(typeStr.equals("7f")){
                // Everything after the 4-byte header becomes the hex string under "p"; a packet of
                // exactly 4 bytes yields an empty string and shows nothing.
                byte[] data7f = new byte[bleData.length-4];
                System.arraycopy(bleData,4,data7f,0,bleData.length-4);
                String dataStr = ByteUtils.toHexString(data7f);
                if(!dataStr.isEmpty()){
                    JsonObject json = new JsonObject();
                    if(!deviceSn.isEmpty()){
                        json.addProperty("d",deviceSn);
                    }
                    json.addProperty("p",dataStr);
                    binding.llPub.setVisibility(View.VISIBLE);
                    binding.tvPub.setText(json.toString());
                    // The listener is rebound on every 7f packet, so copying always takes the
                    // latest JSON.
                    binding.tvCopy.setOnClickListener(v -> ClipboardUtils.copyToClipboard(getBaseActivity(),json.toString(),true));
                }
            }


        }else if(message.getCode()==4102){
            binding.tvStatus.setText("Connect Fail");
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Shows loading and sends the signature and data to the server. A reply with code "0" opens a
     * "Bindable" popup whose confirm writes 7f. Any other code only hides the loading state. A
     * request error shows the error and offers the same 7f write through a second popup.
     */
    public final void verifySignature(String signature,String dataStr){
        showLoading();
        ApiClient.verifyDeviceSign(new Consumer<BaseObjectBean>() {
            @Override
            public void accept(BaseObjectBean baseObjectBean) {
                dismissLoading();
                // The code is compared as a string, so only the exact text "0" counts as verified.
                if(baseObjectBean.getCode().equals("0")){
                    SimpleConfirmPopup popupView = new SimpleConfirmPopup(getBaseActivity(),
                            getString(R.string.tx_tip),
                            "Bindable",
                            getString(R.string.tx_cancel),"Sure");
                    popupView.setPopupGravity(Gravity.CENTER);
                    popupView.showPopupWindow();
                    popupView.setListener(new SimpleConfirmPopup.OnSimpleClickListener() {
                        @Override
                        public void onConfirm() {
                            String dataAll = "7f";
                            // Uses the characteristic captured from the latest notification, which
                            // is what delivered the 7c packet being verified.
                            BleHelper.writeData(device,characteristic,dataAll);
                        }
                    });

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // On failure the device is still offered the 7f write, the same step the success
                // path leads to.
                showError(throwable);
                SimpleConfirmPopup popupView = new SimpleConfirmPopup(getBaseActivity(),
                        getString(R.string.tx_tip),
                        "getConfiguration",
                        getString(R.string.tx_cancel),"Sure");
                popupView.setPopupGravity(Gravity.CENTER);
                popupView.showPopupWindow();
                popupView.setListener(new SimpleConfirmPopup.OnSimpleClickListener() {
                    @Override
                    public void onConfirm() {
                        String dataAll = "7f";
                        BleHelper.writeData(device,characteristic,dataAll);
                    }
                });
            }
        },signature,dataStr);
    }

}
