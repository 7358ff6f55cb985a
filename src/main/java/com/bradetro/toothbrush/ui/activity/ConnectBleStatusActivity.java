/*
 * Shows a toothbrush's details and whether a brush head is bound to it, for the device id passed
 * in the "device_id" extra. initView starts two independent server requests. One fills the device
 * row. The other loads the account's head list, whose callback picks the layout and the top-right
 * label ("Skip" or "Save") and then loads the bound head's details. Scanning to bind a head first
 * needs the camera permission. Leaving the screen posts event code 24, and this screen also
 * finishes when it receives that code.
 */
package com.bradetro.toothbrush.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.BaseArrayBean;
import com.bradetro.toothbrush.bean.HeadBean;
import com.bradetro.toothbrush.bean.HomeHeadBean;
import com.bradetro.toothbrush.net.ApiClient;

import app.binding.BleBindStatusBinding;
import popup.SimpleConfirmPopup;
import popup.TipPopup;
import util.EventBusUtils;
import util.EventMessage;
import util.ImageLoader;
import util.MainHandler;

import com.zchu.rxcache.data.CacheResult;
import com.zchu.rxcache.stategy.CacheStrategy;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import com.tbruyelle.rxpermissions3.RxPermissions;

public class ConnectBleStatusActivity extends BaseActivity<BleBindStatusBinding> {


    /**
     * Set only when the extra is present, otherwise null. It is passed unchanged to loadHeadInfo,
     * to the head-list match and to the replace-head screen.
     */
    public String deviceId;

    /**
     * Replaced wholesale by each successful loadHeadList callback. headBean is the entry whose
     * device id equals deviceId, or null if none matched.
     */
    public List<HomeHeadBean> headList = new ArrayList<>();
    public HomeHeadBean headBean;

    @Override
    public void initView() {

        Intent intent = getIntent();
        if(intent.hasExtra("device_id")) {
            deviceId = intent.getStringExtra("device_id");
        }

        binding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // loadHeadList sets this label to "Skip" when no head is bound and "Save" when one
                // is. The reminder popup therefore appears only in the no-head case.
                if(binding.tvRight.getText().toString().equals("Skip")) {
                    TipPopup tipPopup = new TipPopup(getBaseActivity(),
                            "Reminder",
                            "Unbound brush heads can only earn 20% of the regular brushing rewards " +
                            "Please scan the QR code on the brush head packaging to bind it.",
                            "Skip", "Scan Now");
                    tipPopup.setPopupGravity(Gravity.CENTER);
                    tipPopup.setOutSideDismiss(false);
                    tipPopup.showPopupWindow();
                    tipPopup.setListener(new TipPopup.OnTipClickListener() {
                        @Override
                        public void onConfirm() {
                            // "Scan Now" takes the same camera-permission path as the tvBindHead
                            // button.
                            requestCameraPermission(deviceId);
                        }

                        @Override
                        public void onCancel() {
                            // Every exit path posts code 24 before finishing. Instances that
                            // receive it finish through onEventBusCome.
                            EventBusUtils.post(new EventMessage(24));
                            finish();
                        }
                    });

                } else {
                    EventBusUtils.post(new EventMessage(24));
                    finish();
                }
            }
        });

        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtils.post(new EventMessage(24));
                finish();
            }
        });

        binding.tvBindHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCameraPermission(deviceId);
            }
        });

        // Both requests are asynchronous. The device row is filled by the second call, while the
        // head row waits for the list callback.
        loadHeadList();

        loadHeadInfo(deviceId, false);
    }

    /**
     * Requests the camera permission through RxPermissions and passes the emitted result, with the
     * same id, to handleCameraPermissionResult.
     */
    public final void requestCameraPermission(String deviceId) {
        new RxPermissions(getBaseActivity()).request(Manifest.permission.CAMERA)
                .subscribe(grant -> handleCameraPermissionResult(deviceId, grant));
    }

    private void handleCameraPermissionResult(String deviceId, Boolean granted) {
        if (granted) {
            // The id forwarded here is the toothbrush id, not a brush head id.
            startActivity(new Intent(getBaseActivity(), ReplaceHeadActivity.class).putExtra("device_id", deviceId));
        } else {
            SimpleConfirmPopup simpleConfirmPopup = new SimpleConfirmPopup(getBaseActivity(),
                    "Tips",
                    "Please go to Settings and enable camera permission for Dentara to use product features properly.",
                    "", "Settings");
            simpleConfirmPopup.setPopupGravity(Gravity.CENTER);
            simpleConfirmPopup.showPopupWindow();
            // On denial, the popup's confirm button opens the app's system settings page through
            // SettingsDialogListener.
            simpleConfirmPopup.setListener(new SettingsDialogListener(this));
        }
    }

    /**
     * Looks up one device by id and reads only the first entry of the returned list. With isHead
     * true, only the head id and image are written. With false, the type, model, serial and image
     * fill the device row. A code other than "0" leaves the screen unchanged, and a request
     * failure goes to showError.
     */
    public final void loadHeadInfo(String deviceId, boolean isHead) {

        ApiClient.getDeviceInfo(new Consumer<BaseArrayBean<HeadBean>>() {
            @Override
            public void accept(BaseArrayBean<HeadBean> headBeanBaseArrayBean) {

                if (headBeanBaseArrayBean.getCode().equals("0")) {
                    if(isHead) {
                        binding.tvHeadId.setText("Brush Head: " + headBeanBaseArrayBean.getData().get(0).getDevice_id());
                        ImageLoader.loadUrl(getBaseActivity(), "https://media.example/s3/" + headBeanBaseArrayBean.getData().get(0).getImage(),
                                R.mipmap.brush_black_ico, binding.ivBleHead, false);
                    } else {
                        binding.tvBleName.setText(headBeanBaseArrayBean.getData().get(0).getType());
                        binding.tvModelName.setText("Model: " + headBeanBaseArrayBean.getData().get(0).getModel());
                        binding.tvDeviceId.setText("SN: " + headBeanBaseArrayBean.getData().get(0).getDevice_id());
                        ImageLoader.loadUrl(getBaseActivity(), "https://media.example/s3/" + headBeanBaseArrayBean.getData().get(0).getImage(),
                                R.mipmap.brush_black_ico, binding.ivBle, false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {

                showError(throwable);
            }
        }, deviceId);
    }

    public final void loadHeadList() {

        // Loaded with a cache-first strategy. getData() is checked for null before its code is
        // read.
        ApiClient.getHomeHeadList(new Consumer<CacheResult<BaseArrayBean<HomeHeadBean>>>() {
            @Override
            public void accept(CacheResult<BaseArrayBean<HomeHeadBean>> headResponse) {

                if(headResponse.getData() != null) {
                    if (headResponse.getData().getCode().equals("0")) {

                        // The list is cleared before adding, so a repeated callback does not
                        // duplicate entries.
                        headList.clear();
                        headList.addAll(headResponse.getData().getData());

                        // The layout update runs on the main handler 100 ms after the callback
                        // instead of inside it.
                        MainHandler.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                if (headList.isEmpty()) {
                                    binding.llNoHead.setVisibility(View.VISIBLE);
                                    binding.llHaveHead.setVisibility(View.GONE);
                                    binding.tvRight.setText("Skip");
                                } else {
                                    for (HomeHeadBean item : headList) {
                                        // Example: with list [A bound to head H1, B with no head]
                                        // and deviceId B, headBean is B. B's empty head id gives
                                        // the no-head layout and "Skip". With deviceId A, the head
                                        // layout and "Save" are shown and H1 is loaded.
                                        if (item.getDevice_id().equals(deviceId)) {
                                            headBean = item;
                                            break;
                                        }
                                    }
                                }

                                // This check also covers the empty-list branch above, so both
                                // paths end in the same no-head state.
                                if (headBean == null || TextUtils.isEmpty(headBean.getHead_device_id())) {
                                    binding.llNoHead.setVisibility(View.VISIBLE);
                                    binding.llHaveHead.setVisibility(View.GONE);
                                    binding.tvRight.setText("Skip");
                                } else {
                                    binding.llNoHead.setVisibility(View.GONE);
                                    binding.llHaveHead.setVisibility(View.VISIBLE);
                                    binding.tvRight.setText("Save");

                                    // Looks up the head's own id with isHead true, so only the
                                    // brush head row is written.
                                    loadHeadInfo(headBean.getHead_device_id(), true);
                                }
                            }
                        }, 100);

                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showError(throwable);
            }
        }, CacheStrategy.firstCache());
    }


    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    public BleBindStatusBinding createBinding(LayoutInflater inflater) {

        return BleBindStatusBinding.inflate(inflater);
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

        // Code 24 is the message this screen posts on exit. Other codes are handled only by the
        // base class.
        switch (eventMessage.getCode()) {
            case 24:
                finish();
                break;
        }
    }

}
