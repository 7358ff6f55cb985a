/*
 * Information screen shown before scanning. Part of tvTip is made a tappable link through
 * BrushUtils.linkText, and tvScan opens DebugScanActivity. The lifecycle and event overrides only
 * defer to BaseActivity.
 */
package com.bradetro.toothbrush.ui.activity.debug;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.bradetro.toothbrush.base.BaseActivity;

import app.binding.DebugTipBinding;

import util.BrushUtils;
import util.EventMessage;

public class DebugTipActivity extends BaseActivity<DebugTipBinding> implements View.OnClickListener {

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public DebugTipBinding createBinding(LayoutInflater inflater) {
        return DebugTipBinding.inflate(inflater);
    }

    @Override
    public void initView() {

        binding.ivBack.setOnClickListener(v -> finish());
        // The second argument is the phrase within tvTip that linkText makes tappable; the third
        // is the target it opens.
        BrushUtils.linkText(getBaseActivity(),binding.tvTip,
                "contact Sparkle",
                "https://t.me/SparkleCommunity");

        // Each tap starts a new DebugScanActivity, which begins scanning on its own start.
        binding.tvScan.setOnClickListener(v -> startActivity(new Intent(getBaseActivity(),DebugScanActivity.class)));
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
