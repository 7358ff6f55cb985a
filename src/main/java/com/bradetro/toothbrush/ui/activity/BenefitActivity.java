/*
 * Declares an activity that inflates its layout binding and opts into the event bus, but whose
 * view setup and click handler are empty. The screen therefore shows its layout with no
 * interactive behavior. Its lifecycle, new-intent and event overrides only delegate to the base
 * class.
 */
package com.bradetro.toothbrush.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.bradetro.toothbrush.base.BaseActivity;

import app.binding.BenefitBinding;

import util.EventMessage;

public class BenefitActivity extends BaseActivity<BenefitBinding> implements View.OnClickListener {


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public BenefitBinding createBinding(LayoutInflater inflater) {
        return BenefitBinding.inflate(inflater);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onClick(View view) {
    }
}
