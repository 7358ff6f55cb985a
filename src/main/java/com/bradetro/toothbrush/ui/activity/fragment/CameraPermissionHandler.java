/*
 * Asks for the camera permission when the bind-head popup's scan action fires. A grant opens
 * ReplaceHeadActivity with the fragment's device id; a refusal shows a tips popup whose confirm
 * action goes to SettingsOpenListener.
 */
package com.bradetro.toothbrush.ui.activity.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.Gravity;

import com.bradetro.toothbrush.ui.activity.ReplaceHeadActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;

import popup.BindHeadPopup;
import popup.SimpleConfirmPopup;

public class CameraPermissionHandler implements BindHeadPopup.ScanListener {

    public final SimpleHomeFragment fragment;

    public CameraPermissionHandler(SimpleHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScan() {
        // A new RxPermissions is built on the fragment's host activity for each scan tap, and the
        // result arrives later in handleCameraResult.
        RxPermissions requester = new RxPermissions(fragment.getBaseActivity());
        requester.request(Manifest.permission.CAMERA)
                .subscribe(isGranted -> handleCameraResult((Boolean) isGranted));
    }

    /**
     * 根据相机权限结果处理跳转或提示
     *
     * @param isGranted 是否授予相机权限
     */
    private void handleCameraResult(boolean isGranted) {
        if (isGranted) {
            fragment.startActivity(new Intent(fragment.getBaseActivity(), ReplaceHeadActivity.class)
                    .putExtra("device_id", SimpleHomeFragment.getDeviceId(fragment)));
        } else {
            // Confirming this popup opens the app's system settings page, where the camera can be
            // granted by hand.
            SimpleConfirmPopup popup = new SimpleConfirmPopup(
                    fragment.getBaseActivity(),
                    "Tips",
                    "Please allow the CAMERA permissions",
                    "",
                    ""
            );
            popup.setPopupGravity(Gravity.CENTER);
            popup.showPopupWindow();
            popup.setListener(new SettingsOpenListener(this));
        }
    }

}
