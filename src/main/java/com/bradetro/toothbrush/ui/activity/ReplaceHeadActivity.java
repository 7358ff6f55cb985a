/*
 * Reads a head code either from a camera QR scan or from a bottom popup where it is typed, then
 * opens HeadDetailActivity with that code as "head_device_id" next to the "device_id" this screen
 * was started with. The camera follows the lifecycle: the scan delegate is set and scanning starts
 * in onResume, the camera stops in onStop, and the scan view is released in onDestroy. A bus event
 * with code 24 closes the screen.
 */
package com.bradetro.toothbrush.ui.activity;

import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.bradetro.toothbrush.base.BaseActivity;

import app.binding.ReplaceHeadBinding;

import popup.InputCodePopup;

import util.EventMessage;
import util.ToastUtils;

public class ReplaceHeadActivity extends BaseActivity<ReplaceHeadBinding> implements QRCodeView.Delegate {

    /**
     * True while tvLighting has the flashlight open; each tap flips it and opens or closes the
     * light to match.
     */
    private boolean scanning = false;
    /**
     * Stays null when the starting intent has no "device_id" extra, and is then forwarded as null.
     */
    private String deviceId;
    private InputCodePopup captureHelper;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("device_id")) {
            deviceId = intent.getStringExtra("device_id");
        }
        binding.tvLighting.setOnClickListener(
                new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!scanning) {
                    scanning = true;
                    binding.mScanView.openFlashlight();
                } else {
                    scanning = false;
                    binding.mScanView.closeFlashlight();
                }
            }
        });
        binding.tvEntry.setOnClickListener(
                new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap while the popup is showing does nothing, so only one popup is open at a
                // time; after it is dismissed, the next tap builds a new one.
                if (captureHelper != null && captureHelper.isShowing()) {
                    return ;
                }
                captureHelper = new InputCodePopup(getBaseActivity());
                captureHelper.setPopupGravity(Gravity.BOTTOM);
                captureHelper.showPopupWindow();
                captureHelper.setListener(new InputCodePopup.OnCodeInputListener() {
                    @Override
                    public void onCodeInput(String code) {
                        startActivity(new Intent(getBaseActivity(), HeadDetailActivity.class)
                                .putExtra("device_id", deviceId)
                                .putExtra("head_device_id", code));
                    }
                });
            }
        });
    }

    @Override
    public ReplaceHeadBinding createBinding(LayoutInflater inflater) {
        return ReplaceHeadBinding.inflate(inflater);
    }
    @Override
    public void onStop() {
        super.onStop();
        binding.mScanView.stopCamera();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume before the camera starts, so scan results keep arriving after the
        // camera was stopped in onStop.
        binding.mScanView.setDelegate(this);//set scan result callback
        binding.mScanView.startCamera();
        binding.mScanView.startSpotAndShowRect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.mScanView.onDestroy();
    }

    private void vibrateDevice() {
        Vibrator vibrator = (Vibrator)getBaseActivity().getSystemService(getBaseActivity().VIBRATOR_SERVICE);
        vibrator.vibrate(200l);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Vibrates for 200 ms on every scan callback, even when the result is empty and nothing is
        // opened.
        vibrateDevice();
        if (TextUtils.isEmpty(result)) {
            return;
        }
        startActivity(new Intent(getBaseActivity(), HeadDetailActivity.class)
                .putExtra("device_id", deviceId)
                .putExtra("head_device_id", result));
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showShortToast(getBaseActivity(), "open error");
    }

    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
        if (eventMessage.getCode() == 24) {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
