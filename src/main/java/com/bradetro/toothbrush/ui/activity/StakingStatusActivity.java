package com.bradetro.toothbrush.ui.activity;

import android.view.LayoutInflater;

import com.bradetro.toothbrush.base.BaseActivity;

import app.binding.StakingStatusBinding;

/**
 * Stake / unstake screen; the staking menu opens it with "stake_type" ("un_stake").
 */
public class StakingStatusActivity extends BaseActivity<StakingStatusBinding> {

    public String stakeType;

    @Override
    public StakingStatusBinding createBinding(LayoutInflater inflater) {
        return StakingStatusBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        stakeType = getIntent().getStringExtra("stake_type");
        binding.ivBack.setOnClickListener(v -> finish());
    }
}
