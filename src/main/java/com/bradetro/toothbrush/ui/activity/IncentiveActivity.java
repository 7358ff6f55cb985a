/*
 * Verifies an email by a sent code and then submits it for the device from the "device_id" extra.
 * Tapping send runs a chain: requestEmailCode checks the email with the server, executeRecaptcha
 * gets a reCAPTCHA token only for an existing email with a non-empty address, and changeDelegate
 * sends a code for the "CHANGE_DELEGATE" purpose and starts a countdown on the send button.
 * Tapping next calls verifyCodeAndNext, which on code "0" posts event 19 and closes.
 * requestEmailCode opens the loading overlay, and whichever step ends the send chain closes it.
 */
package com.bradetro.toothbrush.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.bradetro.toothbrush.CApplication;
import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.BaseObjectBean;
import com.bradetro.toothbrush.bean.CheckEmailBean;
import com.bradetro.toothbrush.net.ApiClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;

import app.binding.IncentiveBinding;

import util.SendCodeHelper;
import util.ToastUtils;
import util.EventMessage;
import util.EventBusUtils;

import io.reactivex.rxjava3.functions.Consumer;

public class IncentiveActivity extends BaseActivity<IncentiveBinding> implements View.OnClickListener {

    /**
     * Read once from CApplication when the activity is constructed; when null, executeRecaptcha
     * does nothing.
     */
    public RecaptchaTasksClient recaptchaClient = CApplication.recaptchaClient;
    /**
     * Defaults to "" so verifyCodeAndNext can test isEmpty without a null check when the extra is
     * absent.
     */
    public String deviceId = "";
    @Override
    public IncentiveBinding createBinding(LayoutInflater inflater) {
        return IncentiveBinding.inflate(inflater);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("device_id")){
            deviceId = intent.getStringExtra("device_id");
        }
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestEmailCode();
            }
        });

        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyCodeAndNext();
            }
        });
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
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    public final void executeRecaptcha(String email) {
        if (recaptchaClient != null) {
            // Runs the custom "CODE" action with a 10000 ms timeout; the token is produced
            // asynchronously.
            Task<String> task = recaptchaClient.executeTask(com.google.android.recaptcha.RecaptchaAction.custom("CODE"), 10000L);
            // Listeners registered with this activity are scoped to it, so they are dropped once
            // the activity stops.
            task.addOnSuccessListener(this, new OnSuccessListener<String>() {
                        @Override
                        public void onSuccess(String token) {

                            // Loading stays shown here because changeDelegate dismisses it when
                            // sendCode answers.
                            changeDelegate(email, token);

                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {

                            // A reCAPTCHA failure only closes the overlay; no message is shown and
                            // no code is sent.
                            dismissLoading();
                        }
                    });
        }
    }
    public final void requestEmailCode(){
        String email = binding.edEmail.getText().toString();
        // Only emptiness is checked; the format is left to the server.
        if (email.isEmpty()){
            ToastUtils.showShortToast(getBaseActivity(), "Email Not Empty");
            return;
        }
        showLoading();
        ApiClient.checkEmail(new Consumer<BaseObjectBean>() {
            @Override
            public void accept(BaseObjectBean response) {
                // A non-"0" code, an unknown email or an empty address all end the chain silently
                // by closing the overlay.
                if (response.getCode().equals("0")) {
                    boolean isExist = ((CheckEmailBean)response.getData()).isExist();
                    String address = ((CheckEmailBean)response.getData()).getAddress();
                    // The address must be non-null here, because isEmpty is called on it directly.
                    if (isExist && !address.isEmpty()){
                        executeRecaptcha(email);
                    }else {
                        dismissLoading();
                    }

                }else {
                    dismissLoading();
                }


            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable response) {
                // 处理错误
                showError(response);
            }
        }, email);
    }

    public final void changeDelegate(String email, String token){

        ApiClient.sendCode(new Consumer<BaseObjectBean>() {
            @Override
            public void accept(BaseObjectBean response) {
                // Dismissed before the code is checked, so both outcomes end with the overlay
                // closed.
                dismissLoading();

                if (response.getCode().equals("0")){
                    showErrorMessage(response.getMessage(), true);
                    // The countdown on tvSendCode starts only after the server accepts the send.
                    SendCodeHelper.isCountingDown(2, false );
                    SendCodeHelper.start(getBaseActivity(), binding.tvSendCode, "");

                }else {
                    ToastUtils.showToast(getBaseActivity(), response.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable response) {
                // 处理错误
                showError(response);
            }
        }, email, "CHANGE_DELEGATE", token);
    }

    public final void verifyCodeAndNext(){
        String email = binding.edEmail.getText().toString();
        String code = binding.edCode.getText().toString();
        // All three values are required. With no "device_id" extra, deviceId stays "" and this
        // always stops with the toast.
        if (email.isEmpty() || code.isEmpty() || deviceId.isEmpty()){
            ToastUtils.showShortToast(getBaseActivity(), "Not Empty");
            return;
        }
        showLoading();
        ApiClient.verifyCode(new Consumer<BaseObjectBean>() {

            @Override
            public void accept(BaseObjectBean response) {
                dismissLoading();
                // Only code "0" closes the screen; any other code shows the server's message and
                // keeps the entered values.
                if (response.getCode().equals("0")) {
                    showErrorMessage(response.getMessage(), true);
                    // the brush's card shows its new recipient once the home list reloads, as after a rename
                    EventBusUtils.post(new EventMessage(19, false));
                    finish();
                } else {
                    ToastUtils.showToast(getBaseActivity(), response.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable response) {
                // 处理错误
                showError(response);
            }
        }, email, code, deviceId);
    }

    /**
     * The listeners in initView are anonymous classes, so none of them route through this method.
     */
    @Override
    public void onClick(View view) {}

}
