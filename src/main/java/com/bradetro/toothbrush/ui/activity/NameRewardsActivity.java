package com.bradetro.toothbrush.ui.activity;

import android.view.LayoutInflater;

import com.bradetro.toothbrush.base.BaseActivity;

import app.binding.NameRewardBinding;

/**
 * Rewards of one brush, opened from the rewards list with "device_id", "user_email" and
 * "brush_name".
 */
public class NameRewardsActivity extends BaseActivity<NameRewardBinding> {

    @Override
    public NameRewardBinding createBinding(LayoutInflater inflater) {
        return NameRewardBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        binding.tvDeviceId.setText(getIntent().getStringExtra("device_id"));
        binding.tvUser.setText(getIntent().getStringExtra("user_email"));
        binding.tvRewardName.setText(getIntent().getStringExtra("brush_name"));
        binding.ivBack.setOnClickListener(v -> finish());
    }
}
