/*
 * Lets the user edit the speed, intensity and duration of one brush mode and send them to a
 * connected toothbrush over Bluetooth LE. initView reads the device, GATT service, mode bean and
 * ids from the launching intent. It fills three seek bars from the bean, then wires the bars, a
 * sync button and a manage button. Sync reads the bars, writes one hex command to the
 * characteristic found by BrushUtils.uartRxUuid, and closes the screen 1.5 s later. Manage
 * forwards the same extras to BrushModeManageActivity, whose successful save posts event code 22,
 * which closes this screen as well.
 */
package com.bradetro.toothbrush.ui.activity;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.BrushModeBean;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import app.binding.ChangeModeBinding;

import com.clj.fastble.callback.BleWriteCallback;

import util.AddressUtils;
import util.BleHelper;
import util.BrushUtils;
import util.DateUtils;
import util.EventMessage;
import util.MainHandler;
import util.ToastUtils;

public class BrushModeChangeActivity extends BaseActivity<ChangeModeBinding> {
    private static final String TAG = "BrushO==" + BrushModeChangeActivity.class.getSimpleName() + " --> ";
    private BleDevice device;
    private BluetoothGattService gattService;
    private BluetoothGattCharacteristic characteristic;
    /**
     * speed, intensity and time are set by the seek bar listeners on each change, but the sync
     * handler re-reads all three from the bars.
     */
    private String speed;
    private String intensity;
    private int time;
    private String modeIndic;
    private BrushModeBean mode;
    private String deviceId;
    private String modeTitle;
    /**
     * Built once in initView and reused for every sync tap; it only reports the result with a
     * toast and has no effect on the delayed finish.
     */
    private BleWriteCallback callback;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public ChangeModeBinding createBinding(LayoutInflater inflater) {
        return ChangeModeBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Each extra is optional, and a missing one leaves its field null; the sync and manage
        // handlers pass such nulls on unchanged.
        if (intent.hasExtra("binded_Device")) {
            device = intent.getParcelableExtra("binded_Device");
        }
        if (intent.hasExtra("gatt_service")) {
            gattService = intent.getParcelableExtra("gatt_service");
            if (gattService != null) {
                // The write target is resolved only once, here; with no service extra, or a null
                // one, the characteristic stays null.
                characteristic = gattService.getCharacteristic(BrushUtils.uartRxUuid);
            }
        }
        if (intent.hasExtra("modes_indic")) {
            modeIndic = intent.getStringExtra("modes_indic");
            Log.e(TAG, "modeIndic==" + modeIndic);
        }
        if (intent.hasExtra("device_id")) {
            deviceId = intent.getStringExtra("device_id");
            Log.e(TAG, "mDeviceId==" + deviceId);
        }
        if (intent.hasExtra("modes_bean")) {
            mode = (BrushModeBean) intent.getSerializableExtra("modes_bean");
            if (mode != null) {
                modeTitle = mode.getTitle();
                if (mode.getSpeed() != null) {
                    // The bean's speed and force strings carry one leading character before the
                    // number. substring(1) drops it, and the rest must parse as an integer, which
                    // becomes both the label and the bar position.
                    String sp = mode.getSpeed().substring(1);
                    binding.tvSpeed.setText("Speed: " + sp);
                    // These setProgress calls run before the listeners below are attached. The
                    // bean's values are therefore shown without the minimum clamps, and the speed,
                    // intensity and time fields are left unset.
                    binding.skSpeed.setProgress(Integer.parseInt(sp));
                }
                if (mode.getForce() != null) {
                    String fo = mode.getForce().substring(1);
                    binding.tvIntensity.setText("Intensity: " + fo);
                    binding.skIntensity.setProgress(Integer.parseInt(fo));
                }
                binding.ivMode.setImageResource(mode.getHeadImgId());
                binding.tvMode.setText(mode.getTitle());
                if (mode.getTime() != null) {
                    String ti = mode.getTime();
                    // Time is a plain integer string: DateUtils.formatClock formats it for the
                    // label, and it is used unchanged as the bar position.
                    binding.tvTime.setText("Time: " + DateUtils.formatClock(Integer.parseInt(ti)));
                    binding.skTime.setProgress(Integer.parseInt(ti));
                }

            }
        }
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.skSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Speed 0 is lifted to 1. Writing the clamped value back re-enters this listener
                // once with progress 1, which then passes through unchanged, so the thumb cannot
                // rest at 0.
                if (progress == 0) {
                    progress = 1;
                }
                binding.tvSpeed.setText("Speed: " + progress);
                speed = progress + "";
                seekBar.setProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.skIntensity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same clamp as the speed bar, so intensity never goes below 1.
                if (progress == 0) {
                    progress = 1;
                }
                binding.tvIntensity.setText("Intensity: " + progress);
                intensity = progress + "";
                seekBar.setProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.skTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Duration has a floor of 45. For example, dragging to 30 shows formatClock(45)
                // and snaps the bar back to 45.
                if (progress < 45) {
                    progress = 45;
                }
                binding.tvTime.setText("Time: " + DateUtils.formatClock(progress));
                time = progress;
                seekBar.setProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        callback = new BleWriteCallback() {
            @Override
            public void onWriteFailure(BleException exception) {
                ToastUtils.showShortToast(getBaseActivity(), "Fail");
            }

            @Override
            public void onWriteSuccess(int scene, int code, byte[] data) {
                ToastUtils.showShortToast(getBaseActivity(), "success");
            }
        };
        binding.rlSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read from the bars rather than the fields, so a bar the user never
                // touched still sends the value set from the bean.
                speed = binding.skSpeed.getProgress() + "";
                intensity = binding.skIntensity.getProgress() + "";
                time = binding.skTime.getProgress();
                Log.e(TAG, "speed=" + speed + "=intensity=" + intensity + "=time=" + time + "==modeTitle==" + modeTitle);
                // Write the edited user mode settings to the brush, the command prefix depends on the user mode
                if (modeTitle.equals("User mode 1")) {
                    // Layout: a mode byte (68, 69 or 6a for user modes 1 to 3), then 000400, then
                    // AddressUtils.toPaddedHex(time, 4), then speed and intensity, each prefixed
                    // with "0". For example, speed 3 and intensity 5 end the command with 0305. A
                    // title matching no branch writes nothing.
                    BleHelper.writeDataWithCallback(device, characteristic, "68000400" + AddressUtils.toPaddedHex(time, 4) + "0" + speed + "0" + intensity, callback);
                } else if (modeTitle.equals("User mode 2")) {
                    BleHelper.writeDataWithCallback(device, characteristic, "69000400" + AddressUtils.toPaddedHex(time, 4) + "0" + speed + "0" + intensity, callback);
                } else if (modeTitle.equals("User mode 3")) {
                    BleHelper.writeDataWithCallback(device, characteristic, "6a000400" + AddressUtils.toPaddedHex(time, 4) + "0" + speed + "0" + intensity, callback);
                }

                // The screen closes 1500 ms after the tap, whether or not a command was sent or
                // the write has reported back.
                MainHandler.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1500);


            }
        });
        binding.ivManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards every extra this screen received, including null ones, so the manage
                // screen works on the same device, service, id and mode.
                startActivity(new Intent(getBaseActivity(), BrushModeManageActivity.class)
                        .putExtra("binded_Device", device)
                        .putExtra("modes_indic", modeIndic)
                        .putExtra("gatt_service", gattService)
                        .putExtra("device_id", deviceId)
                        .putExtra("modes_bean", mode));
            }
        });


    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);


    }

    @Override
    public void onEventBusCome(EventMessage msg) {
        super.onEventBusCome(msg);
        switch (msg.getCode()) {
            // BrushModeManageActivity posts code 22 after a successful mode-order write, so saving
            // there also closes this screen.
            case 22:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }
}
