/*
 * Displays the layout from CreatingBinding and opts into event-bus delivery. Every lifecycle,
 * event and click callback either defers to BaseActivity or is empty, so showing the layout is all
 * this screen adds.
 */
package com.bradetro.toothbrush.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.bradetro.toothbrush.base.BaseActivity;

import app.binding.CreatingBinding;
import util.EventMessage;
import util.MainHandler;

public class CreatingActivity extends BaseActivity<CreatingBinding> implements View.OnClickListener {


    @Override
    public void initView() {

        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 10000);
    }



    /**
     * Returning true lets BaseActivity deliver bus messages to onEventBusCome, which here only
     * calls the base handler.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    public CreatingBinding createBinding(LayoutInflater inflater) {

        return CreatingBinding.inflate(inflater);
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

    @Override
    public void onClick(View v) {

    }
}
