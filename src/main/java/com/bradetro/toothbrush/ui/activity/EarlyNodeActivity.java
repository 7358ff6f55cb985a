/*
 * Displays its layout with no data of its own; BaseActivity inflates the binding through
 * createBinding, and initView only wires the back arrow to close the screen.
 */
package com.bradetro.toothbrush.ui.activity;

import android.view.LayoutInflater;

import com.bradetro.toothbrush.base.BaseActivity;

import app.binding.ActivityEarlyNodeBinding;

/**
 * Early node screen, opened from the account centre.
 */
public class EarlyNodeActivity extends BaseActivity<ActivityEarlyNodeBinding> {

    @Override
    public ActivityEarlyNodeBinding createBinding(LayoutInflater inflater) {
        return ActivityEarlyNodeBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
    }
}
