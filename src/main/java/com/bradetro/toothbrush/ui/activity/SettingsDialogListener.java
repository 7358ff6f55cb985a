/*
 * Handles the confirm button of the camera-permission popup by opening the system app-details
 * settings page. The page is built from a "package" URI with the activity's package name, and
 * FLAG_ACTIVITY_NEW_TASK is added before starting it.
 */
package com.bradetro.toothbrush.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import popup.SimpleConfirmPopup;

public class SettingsDialogListener implements SimpleConfirmPopup.OnSimpleClickListener {
    private final ConnectBleStatusActivity activity;

    public SettingsDialogListener(ConnectBleStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getBaseActivity().getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
