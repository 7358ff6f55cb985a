/*
 * Entry menu for the debug tools. tvNotification opens the notification form, and tvScan opens
 * DebugTipActivity, which leads on to scanning. tvDownLoadLog hands its tap to
 * StorageClickListener, which asks for storage permission before starting log capture.
 */
package com.bradetro.toothbrush.ui.activity.debug;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.bradetro.toothbrush.base.BaseActivity;

import app.binding.DebugTotalBinding;

import util.EventMessage;

public class DebugTotalActivity extends BaseActivity<DebugTotalBinding> implements View.OnClickListener {

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public DebugTotalBinding createBinding(LayoutInflater inflater) {
        return DebugTotalBinding.inflate(inflater);
    }

    @Override
    public void initView() {

        binding.ivBack.setOnClickListener(v -> finish());

        binding.tvNotification.setOnClickListener(v -> startActivity(new Intent(getBaseActivity(),DebugNotificationActivity.class)));

        binding.tvScan.setOnClickListener(v -> startActivity(new Intent(getBaseActivity(),DebugTipActivity.class)));


        // The listener gets this activity so it, and the settings callback it creates, can reach
        // its context and start activities.
        binding.tvDownLoadLog.setOnClickListener(new StorageClickListener(this));
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEventBusCome(EventMessage message) {
        super.onEventBusCome(message);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
