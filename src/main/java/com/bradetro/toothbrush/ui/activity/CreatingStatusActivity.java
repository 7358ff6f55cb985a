/*
 * Shows a status screen whose next button always opens MainActivityS and closes this one. While
 * the screen is shown, the user's profile is fetched with a remote-first strategy behind a loading
 * indicator. On success, the profile is copied field by field into PrefsManager under fixed keys.
 * A server error code or a failed request is reported through the base class's error helpers.
 */
package com.bradetro.toothbrush.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.BaseObjectBean;
import com.bradetro.toothbrush.bean.PersonInfoBean;
import com.bradetro.toothbrush.net.ApiClient;

import app.binding.CreatingStatusBinding;
import util.BrushUtils;
import util.EventMessage;
import util.PrefsManager;

import com.zchu.rxcache.data.CacheResult;
import com.zchu.rxcache.stategy.CacheStrategy;
import io.reactivex.rxjava3.functions.Consumer;

public class CreatingStatusActivity extends BaseActivity<CreatingStatusBinding> implements View.OnClickListener {


    @Override
    public void initView() {

        // Navigation does not wait for loadPersonInfo, so the user can move on before the profile
        // is stored.
        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getBaseActivity(), MainActivityS.class));

                finish();
            }
        });

        loadPersonInfo();

    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    public void onClick(View v) {

    }


    /**
     * showLoading is paired with dismissLoading on success, or with the error helpers on the other
     * two paths.
     */
    public final void loadPersonInfo() {

        // A code other than "0" shows the server's message, which also hides the loading
        // indicator, as showError does for a failed request.
        showLoading();


        ApiClient.getPersonInfo(new Consumer<CacheResult<BaseObjectBean<PersonInfoBean>>>() {
            @Override
            public void accept(CacheResult<BaseObjectBean<PersonInfoBean>> personInfoResponse) {

                // personInfoResponse.getData() is not null-checked here, unlike in
                // ConnectBleStatusActivity.loadHeadList.
                if (personInfoResponse.getData().getCode().equals("0")) {

                    // Dismissed before the id check, so an empty id still clears the indicator but
                    // stores nothing.
                    dismissLoading();

                    PersonInfoBean personInfoBean = personInfoResponse.getData().getData();

                    // A null or empty id returns before any preference is written, leaving earlier
                    // values in place.
                    if (personInfoBean.getId() == null || personInfoBean.getId().isEmpty()) {
                        return;
                    }

                    PrefsManager.getInstance().putString("user_id", personInfoBean.getId());
                    PrefsManager.getInstance().putString("user_email", personInfoBean.getEmail());
                    PrefsManager.getInstance().putBoolean("user_is_mpc", personInfoBean.isIs_mpc());

                    PrefsManager.getInstance().putString("user_address", personInfoBean.getAddress());
                    PrefsManager.getInstance().putString("user_reward_address", personInfoBean.getReward_address());

                    PrefsManager.getInstance().putString("user_mpc_account", personInfoBean.getMpc_account());
                    PrefsManager.getInstance().putString("user_mpc_login_type", personInfoBean.getMpc_login_type());

                    // Node fields are written only when non-empty, so an empty value keeps what
                    // was stored before. A null node clears only the invite code. Score and invite
                    // rate keep their previous values.
                    if (personInfoResponse.getData().getData().getNodeInfo() != null) {
                        if (!personInfoResponse.getData().getData().getNodeInfo().getInvite_code().isEmpty()) {
                            PrefsManager.getInstance().putString(BrushUtils.inviteCodeKey, personInfoResponse.getData().getData().getNodeInfo().getInvite_code());
                        }
                        if (!personInfoResponse.getData().getData().getNodeInfo().getScore().isEmpty()) {
                            PrefsManager.getInstance().putString(BrushUtils.nodeScoreKey, personInfoResponse.getData().getData().getNodeInfo().getScore());
                        }
                        if (!personInfoResponse.getData().getData().getNodeInfo().getInvite_rate().isEmpty()) {
                            PrefsManager.getInstance().putString(BrushUtils.nodeInviteRateKey, personInfoResponse.getData().getData().getNodeInfo().getInvite_rate());
                        }
                    } else {
                        PrefsManager.getInstance().putString(BrushUtils.inviteCodeKey, "");
                    }

                } else {
                    // Passes the server's code and message to the base class, which also ends the
                    // loading state.
                    showApiError(personInfoResponse.getData().getCode(), personInfoResponse.getData().getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {

                showError(throwable);
            }
        }, CacheStrategy.firstRemote());
    }


    @Override
    public CreatingStatusBinding createBinding(LayoutInflater inflater) {

        return CreatingStatusBinding.inflate(inflater);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
    }

}
