package com.bradetro.toothbrush.ui.activity;

import android.view.LayoutInflater;

import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.HomeHeadBean;
import com.clj.fastble.data.BleDevice;

import app.binding.OtaBinding;

/**
 * Firmware update screen; the home card passes the brush ("binded_Device"), its charge in percent
 * ("ble_current_charge") and its head bean ("user_head_bean").
 */
public class OtaActivity extends BaseActivity<OtaBinding> {

    public BleDevice device;
    public int charge;
    public HomeHeadBean headBean;

    @Override
    public OtaBinding createBinding(LayoutInflater inflater) {
        return OtaBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        device = getIntent().getParcelableExtra("binded_Device");
        charge = getIntent().getIntExtra("ble_current_charge", 0);
        headBean = (HomeHeadBean) getIntent().getSerializableExtra("user_head_bean");
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvBack.setOnClickListener(v -> finish());
    }
}
