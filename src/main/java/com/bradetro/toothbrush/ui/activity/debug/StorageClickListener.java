/*
 * Click handler for the log download button. It requests read and write external storage through
 * RxPermissions. When granted, LogManager starts logcat capture; otherwise a popup explains the
 * need and its Settings button hands off to SettingsJumpCallback.
 */
package com.bradetro.toothbrush.ui.activity.debug;

import android.Manifest;
import android.view.Gravity;
import android.view.View;

import com.tbruyelle.rxpermissions3.RxPermissions;

import popup.SimpleConfirmPopup;

import util.LogManager;

public class StorageClickListener implements View.OnClickListener {
    public final DebugTotalActivity activity;

    public StorageClickListener(DebugTotalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new RxPermissions(activity.getBaseActivity())
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onPermissionResult);
    }

    /**
     * Called again on every tap, so a granted state starts logcat each time the button is pressed.
     */
    private void onPermissionResult(Boolean granted) {
        if (granted) {
            LogManager.getInstance(activity.getBaseActivity()).startLogcat();
        } else {
            SimpleConfirmPopup popupView = new SimpleConfirmPopup(activity.getBaseActivity(),
                    "Tips",
                    "Please go to Settings and enable storage permission for Sparkle to use product features properly.",
                    "",
                    "Settings");
            popupView.setPopupGravity(Gravity.CENTER);
            popupView.showPopupWindow();
            // The callback gets this listener to reach the activity when opening the settings
            // page.
            popupView.setListener(new SettingsJumpCallback(this));
        }
    }
}
