/*
 * Handles the confirm tap of the camera-refused popup by opening the Android application-details
 * settings screen for this app's package, reached through the handler's fragment.
 */
package com.bradetro.toothbrush.ui.activity.fragment;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import popup.SimpleConfirmPopup;

public class SettingsOpenListener implements SimpleConfirmPopup.OnSimpleClickListener {

    public final CameraPermissionHandler handler;

    public SettingsOpenListener(CameraPermissionHandler handler) {
        this.handler = handler;
    }
    @Override
    public void onConfirm() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", handler.fragment.getBaseActivity().getPackageName(), null));
        // NEW_TASK lets the settings screen start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        handler.fragment.startActivity(intent);

    }
}
