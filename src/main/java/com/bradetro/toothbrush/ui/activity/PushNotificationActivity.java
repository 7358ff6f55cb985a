/*
 * Lets the user switch five push-notification topics on or off, each stored as a OneSignal user
 * tag. Each tag holds "1" or "0" and maps to one SwitchView. initView first sets the switches from
 * the tags already stored, then attaches listeners that write a tag back whenever a switch
 * changes. onResume shows whether notification permission is granted, and the permission row opens
 * the system settings so it can be changed.
 */
package com.bradetro.toothbrush.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.view.SwitchView;
import com.onesignal.OneSignal;

import app.binding.NotificationBinding;

import util.EventMessage;

@SuppressLint("CheckResult")
public class PushNotificationActivity extends BaseActivity<NotificationBinding> {
    private int notificationFlag = 0;

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initView() {
        // Switch states are restored from the stored tags before any listener is attached, so this
        // restore cannot run the tag-writing callbacks. Map.forEach needs API 24, which is why
        // initView is marked for Android N.
        OneSignal.getUser().getTags().forEach((s, s1) -> {
            applyTag(s, s1);
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = null;
                    // The per-app notification settings action exists only from Android O; below
                    // it the intent stays null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    }
                    startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        });
        // Each listener sets the switch's own opened state and then writes "1" or "0" to its tag.
        // The same pattern repeats for Wallet, Transaction, Event and Marketing below.
        binding.swBEarn.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void onOpened(SwitchView v) {
                // The switch state is set here explicitly, so the visible state follows this
                // callback.
                v.setOpened(true);
                // The values are the strings "1" and "0", matching what applyTag compares against
                // when the screen is next opened.
                OneSignal.getUser().addTag("Brush", "1");
            }

            @Override
            public void onClosed(SwitchView v) {
                v.setOpened(false);
                OneSignal.getUser().addTag("Brush", "0");
            }
        });
        binding.swWReward.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void onOpened(SwitchView v) {
                v.setOpened(true);
                OneSignal.getUser().addTag("Wallet", "1");
            }

            @Override
            public void onClosed(SwitchView v) {
                v.setOpened(false);
                OneSignal.getUser().addTag("Wallet", "0");
            }
        });

        binding.swTransNotification.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void onOpened(SwitchView v) {
                v.setOpened(true);
                OneSignal.getUser().addTag("Transaction", "1");
            }

            @Override
            public void onClosed(SwitchView v) {
                v.setOpened(false);
                OneSignal.getUser().addTag("Transaction", "0");
            }
        });

        binding.swEventNotification.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void onOpened(SwitchView v) {
                v.setOpened(true);
                OneSignal.getUser().addTag("Event", "1");
            }

            @Override
            public void onClosed(SwitchView v) {
                v.setOpened(false);
                OneSignal.getUser().addTag("Event", "0");
            }
        });

        binding.swMarketNotification.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void onOpened(SwitchView v) {
                v.setOpened(true);
                OneSignal.getUser().addTag("Marketing", "1");
            }

            @Override
            public void onClosed(SwitchView v) {
                v.setOpened(false);
                OneSignal.getUser().addTag("Marketing", "0");
            }
        });
    }

    /**
     * Each key is checked on its own, so tags other than the five are ignored. For a matching key,
     * any value other than "1" turns its switch off: for example, "0", "true" or "" all leave it
     * closed.
     */
    private void applyTag(String key, String value) {
        // Logs every stored tag key and value at error level as they are applied.
        Log.e("sampleco", "key==" + key + "==value==" + value);
        if (key.equals("Brush")) {
            boolean open = value.equals("1");
            binding.swBEarn.setOpened(open);
        }

        if (key.equals("Wallet")) {
            boolean open2 = value.equals("1");
            binding.swWReward.setOpened(open2);
        }

        if (key.equals("Transaction")) {
            boolean open3 = value.equals("1");
            binding.swTransNotification.setOpened(open3);
        }

        if (key.equals("Event")) {
            boolean open4 = value.equals("1");
            binding.swEventNotification.setOpened(open4);
        }

        if (key.equals("Marketing")) {
            boolean open5 = value.equals("1");
            binding.swMarketNotification.setOpened(open5);
        }
    }

    @Override
    public boolean useEventBus() {
        // Returning true asks the base activity to deliver event-bus messages to this screen;
        // onEventBusCome only passes them on to the base class.
        return true;
    }

    @Override
    public void onEventBusCome(EventMessage msg) {
        super.onEventBusCome(msg);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        // The permission is read on every resume, so after the user returns from the system
        // settings the label shows the new state.
        boolean notificationEnabled = OneSignal.getNotifications().getPermission();
        if (notificationEnabled) {
            binding.tvNotificationStatus.setText("Enabled");
            binding.tvNotificationStatus.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_00f0ff));
        } else {
            binding.tvNotificationStatus.setText("Disabled");
            binding.tvNotificationStatus.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_d84a4a));
        }
    }

    @Override
    public NotificationBinding createBinding(LayoutInflater inflater) {
        return NotificationBinding.inflate(inflater);
    }
}
