/*
 * Builds the settings screen: a back button, links to the notification and about pages, a version
 * label, three rows that open web pages, and a log-out row. Tapping the version label asks
 * ApiClient to check for an app update for the Android platform. Log-out first shows a centered
 * confirm popup, and only its confirm callback tears the session down. That work is split between
 * a background thread for the wallet and push-service logouts and the main thread for local state,
 * Bluetooth devices and the logout event.
 */
package com.bradetro.toothbrush.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.net.ApiClient;
import app.binding.SettingBinding;
import com.clj.fastble.BleManager;
import popup.SimpleConfirmPopup;
import util.AppUtils;
import util.BrushUtils;
import util.EventMessage;
import util.EventBusUtils;
import util.MainHandler;
import util.PrefsManager;
import com.onesignal.OneSignal;
import com.valtatix.appkit.client.AppKit;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * @Description: 设置页
 */
public class SettingActivity extends BaseActivity<SettingBinding> {
    public String userId;

    @Override
    public SettingBinding createBinding(LayoutInflater inflater) {
        return SettingBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        userId = PrefsManager.getInstance().getString("user_id");

        binding.ivBack.setOnClickListener(view -> {
            finish();
        });

        binding.llNotification.setOnClickListener(view -> {
            startActivity(new Intent(getBaseActivity(), PushNotificationActivity.class));
        });

        binding.llAboutUs.setOnClickListener(view -> {
            startActivity(new Intent(getBaseActivity(), AboutUsActivity.class));
        });

        // The label reads "V " followed by the version name that AppUtils returns.
        binding.tvVersion.setText("V " + AppUtils.getVersionName(getBaseActivity()));

        binding.tvVersion.setOnClickListener(view -> {
            ApiClient.checkAppVersion(getBaseActivity(), "Android");
        });

        binding.llTwitter.setOnClickListener(view -> {
            // A plain ACTION_VIEW intent with an https Uri lets the system choose which installed
            // app opens the page. The two rows below use the same pattern.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri contentUrl = Uri.parse("https://x.com/acme_official");
            intent.setData(contentUrl);
            startActivity(intent);
        });

        binding.llTelegram.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri contentUrl = Uri.parse("https://t.me/acme_chat");
            intent.setData(contentUrl);
            startActivity(intent);
        });


        binding.llHelpCenter.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri contentUrl = Uri.parse("https://www.acme.example/faq");
            intent.setData(contentUrl);
            startActivity(intent);
        });


        binding.llLogOut.setOnClickListener(view -> {
            SimpleConfirmPopup tipPopup = new SimpleConfirmPopup(getBaseActivity(), getString(R.string.tx_tip), getString(R.string.tx_log_out_content), getString(R.string.tx_cancel), getString(R.string.tx_log_out));
            tipPopup.setListener(new SimpleConfirmPopup.OnSimpleClickListener() {
                @Override
                public void onConfirm() {

                    // Both remote logouts run on a new thread so the confirm handler does not wait
                    // for them. finish() below can therefore run before they complete.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //断开钱包连接
                            AppKit.INSTANCE.disconnect(new Function0<Unit>() {
                                // The success and failure callbacks both return null in place of
                                // Kotlin Unit, so the outcome of the disconnect is not acted on.
                                @Override
                                public Unit invoke() {
                                    return null;
                                }
                            }, new Function1<Throwable, Unit>() {
                                @Override
                                public Unit invoke(Throwable throwable) {
                                    return null;
                                }
                            });

                            OneSignal.logout();

                        }

                    }).start();

                    // Local cleanup on the main thread clears the cached brush flag and calls
                    // removeAllCallbacks on the shared MainHandler, the same singleton other pages
                    // post delayed tasks to.
                    BrushUtils.cachedFlag = false;
                    MainHandler.getInstance().removeAllCallbacks();
                    //断开所有已连接的设备
                    if (!BleManager.getInstance().getAllConnectedDevice().isEmpty()) {
                        BleManager.getInstance().disconnectAllDevice();
                    }
                    EventBusUtils.post(new EventMessage(3));
                    finish();
                }
            });
            // Only the confirm callback set above runs the cleanup. Showing the popup does nothing
            // by itself.
            tipPopup.setPopupGravity(Gravity.CENTER);
            tipPopup.showPopupWindow();
        });

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Only defers to the base class.
     */
    @Override
    public void onEventBusCome(EventMessage message) {
        super.onEventBusCome(message);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
