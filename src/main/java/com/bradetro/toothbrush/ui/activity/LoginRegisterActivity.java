/*
 * Email sign-in screen: on opening it clears the cached user data, then takes an email and runs a
 * reCAPTCHA task. With the token from that task it asks the server to mail a login code, then
 * opens VerifyCodeActivity with the email. afterTextChanged enables Next when the email field has
 * text and disables it when the field is empty. The activity listens on the event bus and closes
 * itself on an event with code 1.
 */
package com.bradetro.toothbrush.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.bradetro.toothbrush.CApplication;
import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.BaseObjectBean;
import com.bradetro.toothbrush.net.ApiClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;

import app.binding.LoginRegisterBinding;

import io.reactivex.rxjava3.functions.Consumer;

import util.BrushUtils;
import util.EventMessage;
import util.KeyboardUtils;
import util.PrefsManager;
import util.ToastUtils;

/**
 * 登录/注册
 */
public class LoginRegisterActivity extends BaseActivity<LoginRegisterBinding> implements TextWatcher {

    /**
     * Taken from the application when the activity is built; if it is null, runRecaptchaFor only
     * dismisses the loading indicator and no code is sent.
     */
    public RecaptchaTasksClient recaptchaClient = CApplication.recaptchaClient;//安全验证的服务

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public LoginRegisterBinding createBinding(LayoutInflater inflater) {
        return LoginRegisterBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        //清空存储的跟用户相关的缓存
        PrefsManager.getInstance().remove("user_token");
        CApplication.rxCache.remove("personInfoCache");
        CApplication.rxCache.remove("nodeRewardInfoCache");
        CApplication.rxCache.remove("inviteInfoCache");

        //币交所
        PrefsManager.getInstance().putString("tokenBalance", "");//币个数
        PrefsManager.getInstance().putString("totalString", "");//币总量描述
        PrefsManager.getInstance().putString("usdtBalance", "");//usdt余额

        //钱包余额
        PrefsManager.getInstance().putLong("balanceSol", 0L);
        PrefsManager.getInstance().putLong("stakingVal", 0L);
        PrefsManager.getInstance().putLong("totalStakeAmount", 0L);
        // The user id is read only to build the per-user avatar cache key below; user_id itself is
        // not removed here.
        String userId = PrefsManager.getInstance().getString("user_id");
        BrushUtils.cachedAddress = "";
        CApplication.rxCache.remove("headListCache" + userId);//头像


        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭输入法
                KeyboardUtils.hideKeyboard(getBaseActivity(), binding.tvNext);

                // Trimmed, so input of only spaces counts as empty and shows the "input error"
                // toast, even though Next was enabled by the untrimmed length.
                String email = binding.edEmail.getText().toString().trim();
                if (email.isEmpty()) {
                    ToastUtils.showCustomToast(getBaseActivity(), "input error", R.mipmap.toast_ico, 1000);
                } else {
                    // Shown here and dismissed by each outcome of runRecaptchaFor.
                    showLoading();
                    runRecaptchaFor(email);
                }
            }
        });
        binding.edEmail.addTextChangedListener(this);
        binding.tvWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        BrushUtils.linkTermsAndPrivacy(getBaseActivity(), binding.tvTip);
    }

    public final void runRecaptchaFor(String email) {
        if (recaptchaClient != null) {
            // Runs a custom "CODE" action with a 10000 ms timeout; on success the task yields the
            // token string.
            recaptchaClient.executeTask(RecaptchaAction.custom("CODE"), 10000L)
                    .addOnSuccessListener(this, new OnSuccessListener<String>() {
                        @Override
                        public void onSuccess(String s) {
                            // requestLoginCode shows its own loading indicator, so this one is
                            // closed first.
                            dismissLoading();
                            requestLoginCode(email, s);
                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            dismissLoading();
                        }
                    });
        } else {
            dismissLoading();
        }
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() > 0) {
            binding.tvNext.setEnabled(true);
        } else {
            binding.tvNext.setEnabled(false);
        }
    }

    public final void requestLoginCode(String email, String token) {
        showLoading();
        // Sends the email, the "USER_LOGIN" purpose and the reCAPTCHA token in one request.
        ApiClient.sendCode(new Consumer<BaseObjectBean>() {
            @Override
            public void accept(BaseObjectBean baseObjectBean) throws Throwable {//发送验证码至电子邮件
                if (baseObjectBean.getCode().equals("0")) {
                    showMessage(baseObjectBean.getMessage(), false);
                    // This screen stays open after the verification screen starts; it closes only
                    // when an event with code 1 arrives.
                    startActivity(new Intent(getBaseActivity(), VerifyCodeActivity.class)
                            .putExtra("user_email", email));
                } else {
                    ToastUtils.showToast(getBaseActivity(), baseObjectBean.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                showError(throwable);
            }
        }, email, "USER_LOGIN", token);
    }

    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        // Any other event code is handled only by the base class.
        if (event.getCode() == 1) {
            finish();
        }
    }
}
