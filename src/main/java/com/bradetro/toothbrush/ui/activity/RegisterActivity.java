/*
 * Turns on the event bus for this screen and inflates its layout, while every other override is
 * empty or only calls the BaseActivity version, so the screen's behaviour comes from the base
 * class and the layout.
 */
package com.bradetro.toothbrush.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.bradetro.toothbrush.base.BaseActivity;

import app.binding.ActivityRegisterBinding;

import util.EventMessage;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> implements View.OnClickListener {
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {

    }

    @Override
    public ActivityRegisterBinding createBinding(LayoutInflater inflater) {
        return ActivityRegisterBinding.inflate(inflater);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
