/*
 * Shows a static screen from ActivityDeleteIdBinding whose back icon closes it. Event-bus delivery
 * is turned on, but the event handler and the lifecycle overrides only call the base class.
 */
package com.bradetro.toothbrush.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.bradetro.toothbrush.base.BaseActivity;

import app.binding.ActivityDeleteIdBinding;
import util.EventMessage;

public class DeleteIdActivity extends BaseActivity<ActivityDeleteIdBinding> {

    @Override
    public void initView() {

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }


    /**
     * true routes bus messages to onEventBusCome, which passes each one to the base handler.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    public ActivityDeleteIdBinding createBinding(LayoutInflater inflater) {

        return ActivityDeleteIdBinding.inflate(inflater);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
    }

}
