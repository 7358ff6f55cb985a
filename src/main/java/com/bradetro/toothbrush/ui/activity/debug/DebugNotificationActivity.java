/*
 * Debug form that sends a test notification through the API client. tvTransfer reads the record
 * id, amount, device id and type from the form and sends them with the stored user id. Both
 * callbacks are empty, so the screen shows no result or error. tvType opens a wheel picker over a
 * fixed list of type names and writes the chosen name back into tvType, which is where the send
 * step reads it.
 */
package com.bradetro.toothbrush.ui.activity.debug;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.BaseObjectBean;
import com.bradetro.toothbrush.net.ApiClient;

import app.binding.DebugNotificationBinding;

import com.github.gzuliyujiang.wheelpicker.OptionPicker;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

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
            // The type is taken from the label's text; if nothing was ever picked, the label's
            // initial layout text is sent.
            String type = binding.tvType.getText().toString();
            // Fields go to the API in the order user id, record id, amount, device id, type, all
            // as raw strings with no checks for empty input.
            ApiClient.sendNotification(new Consumer<BaseObjectBean>() {
                @Override
                public void accept(BaseObjectBean baseObjectBean) {

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {

                }
            }
            ,PrefsManager.getInstance().getString("user_id"),id,value,deviceId,type);
        });

        binding.tvType.setOnClickListener(v -> {
            // The list is rebuilt on each tap, and the picked position indexes this same list, so
            // order here defines what each wheel row sends.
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

            OptionPicker listDialog = new OptionPicker(getBaseActivity());
            listDialog.setData(types);
            listDialog.getCancelView().setText("Cancel");
            listDialog.getOkView().setText("Ok");
            listDialog.show();
            listDialog.setOnOptionPickedListener(new OnOptionPickedListener() {
                @Override
                public void onOptionPicked(int position, Object item) {
                    // The label serves as the only storage of the chosen type between picking and
                    // sending.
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
