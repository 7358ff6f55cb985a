/*
 * Shows the about screen and wires its controls. Back closes the activity, one row opens a web
 * page through an ACTION_VIEW intent, and another copies the displayed email address to the
 * clipboard. Two text links open the account deletion screen and the debug tip screen. Tapping the
 * logo more than ten times opens a password popup that can lead to the full debug screen. The tap
 * counters are plain fields that onResume sets back to zero, so each return to the screen starts
 * the count again.
 */
package com.bradetro.toothbrush.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.ui.activity.debug.DebugTipActivity;
import com.bradetro.toothbrush.ui.activity.debug.DebugTotalActivity;

import app.binding.AboutUsBinding;

import popup.InputPopup;

import util.ClipboardUtils;
import util.EventMessage;

@SuppressLint("CheckResult")
public class AboutUsActivity extends BaseActivity<AboutUsBinding> {

    /**
     * Counts logo taps since the last onResume; the popup is offered only once this exceeds ten.
     */
    public int logoClickCount = 0;
    public int titleClickCount = 0;


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public AboutUsBinding createBinding(LayoutInflater inflater) {
        return AboutUsBinding.inflate(inflater);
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
    public void initView() {
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });

        binding.llVisitWebSite.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse("https://brand.example");
            intent.setData(content_url);
            startActivity(intent);
        });

        binding.llContractUs.setOnClickListener(v -> {
            ClipboardUtils.copyToClipboard(getBaseActivity(), binding.tvEmail.getText().toString(), false);
        });

        binding.tvDeleteId.setOnClickListener(v -> {
            startActivity(new Intent(getBaseActivity(), DeleteIdActivity.class));
        });

        binding.tvDebug.setOnClickListener(v -> {
            startActivity(new Intent(getBaseActivity(), DebugTipActivity.class));
        });

        // hidden debug entry: after repeated logo taps ask for a password
        binding.ivLogo.setOnClickListener(v -> {
            logoClickCount++;
            // The test is strictly greater than ten, so the popup first appears on the eleventh
            // tap. A new popup is created and shown on every tap after that until onResume zeroes
            // the counter.
            if(logoClickCount > 10) {
                InputPopup popup = new InputPopup(getBaseActivity(), "PassWord");
                popup.setPopupGravity(Gravity.CENTER);
                popup.showPopupWindow();
                popup.setListener(new InputPopup.Listener() {
                    @Override
                    public void onInput(String text) {
                        // Only an exact, case-sensitive match with this fixed string opens the
                        // debug screen. Any other input does nothing, and the next logo tap shows
                        // a fresh popup because the count is still above ten.
                        if (text.equals("m123456")) {
                            startActivity(new Intent(getBaseActivity(), DebugTotalActivity.class));
                        }
                    }
                });
            }
        });

        binding.tvTitle.setOnClickListener(v -> {
            titleClickCount++;
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any return to this activity, including coming back from the debug screen, passes through
        // here, so the hidden entry needs a full new run of taps.
        logoClickCount = 0;
        titleClickCount = 0;
    }
}
