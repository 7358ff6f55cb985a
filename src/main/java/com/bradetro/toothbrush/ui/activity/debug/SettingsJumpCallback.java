/*
 * Confirm action of the storage-denied popup: it opens the system app-details settings page for
 * this app so the user can grant storage permission there. The context comes through the
 * listener's activity field.
 */
package com.bradetro.toothbrush.ui.activity.debug;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import popup.SimpleConfirmPopup;

public class SettingsJumpCallback implements SimpleConfirmPopup.OnSimpleClickListener {
    public final StorageClickListener storageClickListener;

    public SettingsJumpCallback(StorageClickListener storageClickListener) {
        this.storageClickListener = storageClickListener;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", storageClickListener.activity.getBaseActivity().getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        storageClickListener.activity.startActivity(intent);
    }
}
