package com.bradetro.toothbrush.ui.activity;

import android.view.LayoutInflater;

import com.bradetro.toothbrush.base.BaseActivity;

import app.binding.MyStakingBinding;

/**
 * My staking screen, opened from the wallet, node and account screens.
 */
public class MyStakingActivity extends BaseActivity<MyStakingBinding> {

    @Override
    public MyStakingBinding createBinding(LayoutInflater inflater) {
        return MyStakingBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
    }
}
