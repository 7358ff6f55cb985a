/*
 * Confirm handler that opens the system app-details settings screen for this app's package;
 * SimpleMoreFragment attaches it to the popup shown after camera permission is denied.
 */
package com.bradetro.toothbrush.ui.activity.fragment;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import popup.SimpleConfirmPopup;

public class SettingsClickListener implements SimpleConfirmPopup.OnSimpleClickListener {
    public final SimpleMoreFragment fragment;

    public SettingsClickListener(SimpleMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // The URI has the form package:<name>, built from the hosting activity's package name, so
        // the page for this app opens.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.getBaseActivity().getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(intent);
    }
}
