/*
 * Screen where the user types an e-mailed login code. Resend and login each first get a reCAPTCHA
 * token, then call ApiClient with it. A successful login saves the tokens, loads the profile into
 * PrefsManager, posts EventMessage(1) and moves on to the next screen. On any failure the typed
 * code is cleared so it can be entered again. Loading is shown when a request starts, and the
 * callbacks dismiss it.
 */
package com.bradetro.toothbrush.ui.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;

import com.bradetro.toothbrush.CApplication;
import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.PersonInfoBean;
import com.bradetro.toothbrush.net.ApiClient;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.wynsbin.vciv.VerificationCodeInputView;

import app.binding.VerifyCodeBinding;

import androidx.core.content.ContextCompat;

import com.zchu.rxcache.stategy.CacheStrategy;

import util.BrushUtils;
import util.EventBusUtils;
import util.EventMessage;
import util.PrefsManager;
import util.SendCodeHelper;
import util.ToastUtils;

public class VerifyCodeActivity extends BaseActivity<VerifyCodeBinding> {
    /**
     * Set from the launching intent's "user_email" extra in initView; the same address is passed
     * to both the resend and the login requests.
     */
    public String email;
    /**
     * Read from CApplication when the activity is built. If it is null, sendCodeWithCaptcha and
     * loginWithCaptcha do nothing.
     */
    public RecaptchaTasksClient captchaClient = CApplication.recaptchaClient;

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("user_email")) {
            email = intent.getStringExtra("user_email");
        }
        // The fixed prefix here, up to and including the space after "to", is 39 characters, which
        // highlightEmailTip depends on. Changing this wording means changing that offset too.
        binding.tvEmailTip.setText("The verification code has been sent to " + email + ". Please enter it. It is valid for 10 minutes.");
        highlightEmailTip(binding.tvEmailTip.getText().toString(), email.length());
        // Same two SendCodeHelper calls that verifyCode makes after a successful resend, so the
        // send button starts in that state when the screen opens.
        SendCodeHelper.isCountingDown(1, false);
        SendCodeHelper.start(getBaseActivity(), binding.btSend, "");
        binding.ivClose.setOnClickListener(view -> {
            finish();
        });
        binding.btSend.setOnClickListener(view -> {
            // Loading is dismissed in verifyCode's success callback or in the captcha failure
            // listener.
            showLoading();
            sendCodeWithCaptcha(email);
        });

        binding.edCode.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String s) {
                Log.e("brusho", "enter enter ");
                showLoading();
                loginWithCaptcha(email, s);
            }

            @Override
            public void onInput() {

            }
        });

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public VerifyCodeBinding createBinding(LayoutInflater inflater) {
        return VerifyCodeBinding.inflate(inflater);
    }

    /**
     * Runs the reCAPTCHA "LOGIN" action with a 10000 ms timeout and hands the token to
     * completeLogin. The listeners are bound to this activity, so they are tied to its lifecycle.
     */
    public final void loginWithCaptcha(String email, String code) {
        if (captchaClient != null) {
            captchaClient.executeTask(RecaptchaAction.custom("LOGIN"), 10000)
                    .addOnSuccessListener(this, token -> {
                        completeLogin(email, code, token);
                    })
                    .addOnFailureListener(this, e -> {
                        // 处理验证码执行失败的情况
                        dismissLoading();
                    });
        }
    }

    /**
     * Same pattern as loginWithCaptcha, but with the "CODE" action; the token goes to verifyCode.
     */
    public final void sendCodeWithCaptcha(String email) {
        if (captchaClient != null) {
            captchaClient.executeTask(RecaptchaAction.custom("CODE"), 10000)
                    .addOnSuccessListener(this, token -> {
                        // 获取到验证码token后，调用原有发送验证码方法
                        verifyCode(email, token);
                    })
                    .addOnFailureListener(this, e -> {
                        // 处理验证码执行失败的情况
                        dismissLoading();
                    });
        }
    }

    /**
     * Asks the server to resend the code for purpose "USER_LOGIN". Response code "0" restarts the
     * send-button countdown; any other code clears the input and shows the server message as a
     * toast.
     */
    public final void verifyCode(String email, String catpchatToken) {
        ApiClient.sendCode(baseResponse -> {
            dismissLoading();
            if (baseResponse.getCode().equals("0")) {
                SendCodeHelper.isCountingDown(1, false);
                SendCodeHelper.start(getBaseActivity(), binding.btSend, "");
            } else {
                binding.edCode.clearCode();
                ToastUtils.showToast(getBaseActivity(), baseResponse.getMessage());
            }
        }, throwable -> {
            binding.edCode.clearCode();
            showError(throwable);
        }, email, "USER_LOGIN", catpchatToken);
    }

    public final void highlightEmailTip(String text, int len) {
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpanMaroon = new ForegroundColorSpan(ContextCompat.getColor(getBaseActivity(), R.color.color_00f0ff));
        // the e-mail address starts right after the 39-character prefix
        spannableString.setSpan(foregroundColorSpanMaroon, 39, len + 39, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvEmailTip.setText(spannableString);
    }

    /**
     * Two-step login. If the code login returns "0", the access and refresh tokens are saved and
     * the profile is fetched from the remote side only. The profile fields are stored, and the
     * user is sent to LoginNewStatusActivity when the address is empty, or to MainActivityS
     * otherwise.
     */
    public final void completeLogin(String email, String code, String captchaToken) {
        ApiClient.loginWithCode(baseResponse -> {
            if (baseResponse.getCode().equals("0")) {
                PrefsManager.getInstance().putString("user_token", baseResponse.getData().getToken());
                PrefsManager.getInstance().putString("refresh_token", baseResponse.getData().getRefreshToken());
                // EventMessage(1) is posted twice: here once the tokens are saved, and again after
                // the profile fields are stored.
                EventBusUtils.post(new EventMessage(1));

                ApiClient.getPersonInfo(response -> {
                    // When the profile code is not "0", or the id is empty, the entered code is
                    // cleared and the screen stays open.
                    dismissLoading();
                    if (response.getData().getCode().equals("0")) {
                        PersonInfoBean userInfo = response.getData().getData();
                        if (userInfo.getId() != null && !userInfo.getId().isEmpty()) {
                            PrefsManager.getInstance().putString("user_id", userInfo.getId());
                            PrefsManager.getInstance().putString("user_email", userInfo.getEmail());
                            PrefsManager.getInstance().putBoolean("user_is_mpc", userInfo.isIs_mpc());
                            PrefsManager.getInstance().putString("user_address", userInfo.getAddress());
                            PrefsManager.getInstance().putString("user_reward_address", userInfo.getReward_address());
                            PrefsManager.getInstance().putString("user_mpc_account", userInfo.getMpc_account());
                            PrefsManager.getInstance().putString("user_mpc_login_type", userInfo.getMpc_login_type());
                            EventBusUtils.post(new EventMessage(1));
                            // Each node value is saved only when it is non-empty. When nodeInfo is
                            // absent, only the invite code is overwritten with ""; the stored
                            // score and invite rate stay as they were.
                            if (response.getData().getData().getNodeInfo() != null) {
                                if (!response.getData().getData().getNodeInfo().getInvite_code().isEmpty()) {
                                    PrefsManager.getInstance().putString(BrushUtils.inviteCodeKey, response.getData().getData().getNodeInfo().getInvite_code());
                                }
                                if (!response.getData().getData().getNodeInfo().getScore().isEmpty()) {
                                    PrefsManager.getInstance().putString(BrushUtils.nodeScoreKey, response.getData().getData().getNodeInfo().getScore());
                                }
                                if (!response.getData().getData().getNodeInfo().getInvite_rate().isEmpty()) {
                                    PrefsManager.getInstance().putString(BrushUtils.nodeInviteRateKey, response.getData().getData().getNodeInfo().getInvite_rate());
                                }
                            } else {
                                PrefsManager.getInstance().putString(BrushUtils.inviteCodeKey, "");
                            }
                            // A null or empty address leads to LoginNewStatusActivity; any other
                            // address goes to MainActivityS.
                            if (userInfo.getAddress() == null || userInfo.getAddress().isEmpty()) {
                                startActivity(new Intent(VerifyCodeActivity.this, LoginNewStatusActivity.class));
                            } else {
                                startActivity(new Intent(VerifyCodeActivity.this, MainActivityS.class));
                            }
                            // Closes this screen after starting the next one, so Back does not
                            // return to code entry.
                            finish();
                        } else {
                            binding.edCode.clearCode();
                        }
                    } else {
                        binding.edCode.clearCode();
                    }
                }, throwable -> {
                    binding.edCode.clearCode();
                    showError(throwable);
                }, CacheStrategy.onlyRemote());
            } else {
                // Login was rejected: the typed code is cleared and the server's code and message
                // go to showServerError.
                binding.edCode.clearCode();
                showServerError(baseResponse.getCode(), baseResponse.getMessage());
            }
        }, throwable -> {
            binding.edCode.clearCode();
            showError(throwable);
        }, email, true, code, "", captchaToken);
    }
}
