package com.bradetro.toothbrush.ui.activity.debug;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.BaseObjectBean;
import com.bradetro.toothbrush.net.ApiClient;

import app.binding.DebugNotificationBinding;

import dialog.ListDialog;

import functions.Consumer2;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemSelectListener;

import util.EventMessage;
import util.PrefsManager;

public class DebugNotificationActivity extends BaseActivity<DebugNotificationBinding> implements View.OnClickListener {

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public DebugNotificationBinding createBinding(LayoutInflater inflater) {
        return DebugNotificationBinding.inflate(inflater);
    }

    @Override
    public void initView() {

        binding.ivBack.setOnClickListener(v -> finish());

        binding.tvTransfer.setOnClickListener(v -> {
            String id = binding.edRecordId.getText().toString();
            String value = binding.edAmount.getText().toString();
            String deviceId = binding.edDeviceId.getText().toString();
            String type = binding.tvType.getText().toString();
            ApiClient.sendNotification(new Consumer2<BaseObjectBean>() {
                @Override
                public void accept(BaseObjectBean baseObjectBean) {

                }
            }, new Consumer2<Throwable>() {
                @Override
                public void accept(Throwable throwable) {

                }
            }
            ,PrefsManager.getInstance().getString("user_id"),id,value,deviceId,type);
        });

        binding.tvType.setOnClickListener(v -> {
            List<String> types = new ArrayList<>();
            types.add("Brush_Calculation");
            types.add("Brush_Reward");
            types.add("Continuous_Reward");
            types.add("Active_Week_Reward");
            types.add("Active_Reward_Stock");
            types.add("Active_Reward_Refer");
            types.add("Wallet_Transfer");
            types.add("Brush_Data_Upload");
            types.add("Coupon_Expiration");
            types.add("Event");
            types.add("Marketing");

            ListDialog listDialog = new ListDialog(getBaseActivity());
            listDialog.setItems(types);
            listDialog.getCancelView().setText("Cancel");
            listDialog.getConfirmView().setText("Ok");
            listDialog.show();
            listDialog.setOnItemSelectListener(new OnItemSelectListener() {
                @Override
                public void onItemSelected(int position, Object item) {
                    binding.tvType.setText(types.get(position));
                }
            });
        });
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
