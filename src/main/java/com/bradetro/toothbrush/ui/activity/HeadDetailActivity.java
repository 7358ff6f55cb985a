/*
 * Shows one head identified by the "head_device_id" extra and binds it to the device from the
 * "device_id" extra. initView loads the head's details from the server and fills the id, category
 * and image from the first record returned. Tapping next requires both ids, calls addHead, and on
 * code "0" runs deleteHead. deleteHead refetches the home head list remote-only, posts event 24
 * with FALSE and closes. The loading overlay is shown for the detail load and the add, and each
 * callback dismisses it.
 */
package com.bradetro.toothbrush.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.BaseArrayBean;
import com.bradetro.toothbrush.bean.BaseObjectBean;
import com.bradetro.toothbrush.bean.HeadBean;
import com.bradetro.toothbrush.net.ApiClient;

import app.binding.HeadDetailBinding;

import util.ImageLoader;
import util.EventBusUtils;
import util.EventMessage;
import util.ToastUtils;

import io.reactivex.rxjava3.functions.Consumer;

import com.zchu.rxcache.data.CacheResult;

import com.zchu.rxcache.stategy.CacheStrategy;

public class HeadDetailActivity extends BaseActivity<HeadDetailBinding> {
    /**
     * Null unless the "device_id" extra is present; the next button then refuses to save.
     */
    public String deviceId;
    public String headDeviceId;
    @Override
    public HeadDetailBinding createBinding(LayoutInflater inflater) {
        return HeadDetailBinding.inflate(inflater);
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
        if (intent.hasExtra("head_device_id")){
            headDeviceId = intent.getStringExtra("head_device_id");
            // Shows the id from the extra at once; loadHeadDetail later overwrites it with the
            // device_id from the server's first record.
            binding.tvDeviceId.setText(headDeviceId);

            // Runs only when the extra is present, so without it the detail views keep their
            // layout defaults.
            loadHeadDetail(headDeviceId);
        }

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Catches null and empty strings; a missing extra leaves a null field, which is
                // treated as empty.
                if (deviceId == null || deviceId.isEmpty() || headDeviceId == null || headDeviceId.isEmpty()){
                    ToastUtils.showShortToast(getBaseActivity(), "Not Empty");
                    return;
                }
                // Passes the fields themselves, which saveHead's parameters shadow.
                saveHead(deviceId, headDeviceId);

            }
        });
    }

    /**
     * Loading is dismissed before the code is checked, so the follow-up reload in deleteHead runs
     * without the overlay.
     */
    public final void saveHead(String deviceId, String headDeviceId) {
        showLoading();
        ApiClient.addHead(new Consumer<BaseObjectBean>() {

            @Override
            public void accept(BaseObjectBean response) {
                dismissLoading();
                if (response.getCode().equals("0")){
                    deleteHead();
                }else{
                    // A non-"0" code shows the server's message and keeps the screen open.
                    ToastUtils.showShortToast(getBaseActivity(), response.getMessage());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable response) {
                // 处理错误
                dismissLoading();
                showError(response);
            }
        }, deviceId, headDeviceId);
    }

    public final void loadHeadDetail(String headDeviceId){
        showLoading();
        ApiClient.getDeviceInfo(new Consumer<BaseArrayBean>() {
            @Override
            public void accept(BaseArrayBean result) {
                dismissLoading();
                if (result.getCode().equals("0")){
                    // Only index 0 is read; a null or empty list leaves the views as initView set
                    // them.
                    if (result.getData() != null && !result.getData().isEmpty()){
                        binding.tvDeviceId.setText(((HeadBean) result.getData().get(0)).getDevice_id());
                        binding.tvName.setText(((HeadBean) result.getData().get(0)).getCategory());
                        // The image address is a fixed prefix followed by the record's image
                        // field, with no encoding or null check on that field.
                        String imgUrl = "https://images.example/s3/" + ((HeadBean) result.getData().get(0)).getImage();
                        ImageLoader.loadUrl(getBaseActivity(), imgUrl, R.mipmap.head_color_white_ico,binding.ivColor, false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable response) {
                // 处理错误
                dismissLoading();
                showError(response);
            }
        }, headDeviceId);
    }

    // Reloads the head list, then notifies and closes
    public final void deleteHead() {

        // Runs only after a successful add. A null payload or a non-"0" code leaves the screen
        // open with no message.
        ApiClient.getHomeHeadList(new Consumer<CacheResult>() {
                                  @Override
                                  public void accept(CacheResult response) {
                                      if (response.getData() != null) {
                                          BaseArrayBean arrayBean = (BaseArrayBean) response.getData();
                                          if (arrayBean.getCode().equals("0")) {
                                              // Handle the response
                                              EventBusUtils.post(new EventMessage(24, Boolean.FALSE));
                                              finish();
                                          }
                                      }
                                  }
                              },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        // 处理错误
                        showError(error);
                    }
                }, CacheStrategy.onlyRemote());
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

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
