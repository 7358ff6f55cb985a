/*
 * Shows one bound toothbrush: its name, number, brush-head wear, inviter, brushing mode and a
 * switch, plus buttons that lead to other screens. newInstance stores a HomeHeadBean in the
 * arguments, and initView reads it back into deviceId and bindId, wires the click handlers and
 * fills the views through bindHeadBean. loadData refetches the head list from the server and
 * rebinds the entry whose id equals bindId. Event-bus messages with code 4101 for the same bind id
 * update the mode and switch views. They also store the BLE device and GATT service that the
 * mode-select and smart-brush screens later receive as extras.
 */
package com.bradetro.toothbrush.ui.activity.fragment;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bradetro.toothbrush.base.BaseFragment;
import com.bradetro.toothbrush.bean.BaseArrayBean;
import com.bradetro.toothbrush.bean.BrushModeBean;
import com.bradetro.toothbrush.bean.HomeHeadBean;
import com.bradetro.toothbrush.net.ApiClient;
import com.bradetro.toothbrush.ui.activity.BrushModeSelectActivity;
import com.bradetro.toothbrush.ui.activity.IncentiveActivity;
import com.bradetro.toothbrush.ui.activity.ReplaceHeadActivity;
import com.bradetro.toothbrush.ui.activity.SmartBrushActivity;
import com.bradetro.toothbrush.view.SwitchView;
import com.clj.fastble.data.BleDevice;

import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

import app.binding.FragmentSimpleMoreBinding;

import razerdp.basepopup.BasePopupWindow;

import com.zchu.rxcache.data.CacheResult;

import popup.ChangeBindPopup;
import popup.NamePopup;
import popup.SimpleConfirmPopup;

import util.PrefsManager;
import util.BleHelper;
import util.BrushUtils;
import util.EventMessage;

import util.ByteUtils;

import com.zchu.rxcache.stategy.CacheStrategy;

public class SimpleMoreFragment extends BaseFragment<FragmentSimpleMoreBinding> {
    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }
    public static final String TAG = "DentaPal==" + SimpleMoreFragment.class.getSimpleName() + " --> ";
    /**
     * Both stay null until a code-4101 event arrives, so screens opened before that receive null
     * extras.
     */
    public BluetoothGattService gattService;
    public BleDevice bleDevice;
    public HomeHeadBean headBean;
    public String deviceId;
    public String bindId;
    public int status;

    /**
     * The key "user_head_bean" must match the one initView reads, and HomeHeadBean must be
     * Serializable for putSerializable.
     */
    public static Fragment newInstance(HomeHeadBean homeHeadBean) {
        Fragment fragment = new SimpleMoreFragment();
        Bundle args = new Bundle();
        args.putSerializable("user_head_bean", homeHeadBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentSimpleMoreBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentSimpleMoreBinding.inflate(inflater, container, attachToRoot);
    }

    /**
     * Reads deviceId from the field rather than from the bean, so it must run after initView has
     * set deviceId, as initView and loadData both ensure.
     */
    public final void bindHeadBean(HomeHeadBean bean) {
        status = bean.getStatus();

        binding.tvName.setText(bean.getName());
        binding.tvNo.setText("Brushing number：" + bean.getDevice_id());
        binding.tvData.setText(PrefsManager.getInstance().getString(BrushUtils.lastTimeKey + deviceId));

        // Only a non-null head device id counts as a bound head; that shows the head panel and
        // hides the prompt to bind one.
        if (bean.getHead_device_id() != null) {
            binding.llHaveHead.setVisibility(View.VISIBLE);
            binding.llNoHead.setVisibility(View.GONE);
        } else {
            binding.llHaveHead.setVisibility(View.GONE);
            binding.llNoHead.setVisibility(View.VISIBLE);
        }
        binding.tvHeadDay.setText(bean.getHead_bound_days() + " days");
        binding.tvHeadTimes.setText(bean.getTimes() + " times");
        binding.tvHeadId.setText("Brushing number：" + bean.getHead_device_id());

        // Example: bound days "30" gives unUseDay 60 and start 5 + 2 = 7, which is passed to
        // colorSuffix with the tip; a value of 90 or more gives the worn-out message instead. A
        // non-numeric string makes parseInt throw NumberFormatException.
        if (bean.getHead_bound_days() != null){
            // A brush head is meant to be replaced after 90 days of use
            int unUseDay = 90 - Integer.parseInt(bean.getHead_bound_days());
            if (unUseDay <= 0){
                binding.tvBindDayTip.setText("Your brush head is heavily worn. Please replace it soon!");
            }else {
                int start = 5 + ("" + unUseDay).length();
                String tip = "Based on your usage, it is recommended that your replace the brush head after: " + unUseDay + " Days";
                BrushUtils.colorSuffix(getBaseActivity() , binding.tvBindDayTip , tip , start);
            }
        }
    }
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
        // Every 4101 event sets bleDevice, but the GATT service and the views change only when the
        // event's bean id matches this fragment's bindId. This keeps fragments for other brushes
        // from reacting.
        if (eventMessage.getCode() == 4101) {
            bleDevice = (BleDevice) eventMessage.getDevice();
            eventMessage.getMac().toString();
            HomeHeadBean bean = (HomeHeadBean) eventMessage.getHeadBean();
            if (bean != null && bean.getId().equals(bindId)) {
                gattService = (BluetoothGattService) eventMessage.getGattService();
                // The characteristic is captured by the listener below, and each matching event
                // installs a new listener that replaces the one before.
                BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(BrushUtils.uartRxUuid);
                binding.swView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
                    @Override
                    public void onOpened(SwitchView view) {
                        // The switch is set first, then the fixed command string for this state is
                        // written to the brush over the UART characteristic.
                        view.setOpened(true);
                        BleHelper.writeData(bleDevice, characteristic, "8002010001");
                    }

                    @Override
                    public void onClosed(SwitchView view) {
                        view.setOpened(false);
                        BleHelper.writeData(bleDevice, characteristic, "8002010000");
                    }
                });

                // Only the first and last bytes are compared as two-digit hex strings, so the
                // array must hold at least one byte. With a single byte, head and tail are the
                // same.
                byte[] bytes = (byte[]) eventMessage.getBytes();
                String head = ByteUtils.toHexString(new byte[]{bytes[0]});
                String tail = ByteUtils.toHexString(new byte[]{bytes[bytes.length - 1]});

                if (head.equals("05")) {
                    // The whole packet's hex string is the key for the mode lookup, and the bean
                    // supplies both the icon and the title.
                    BrushModeBean modeBean = BrushUtils.findBrushModeById(ByteUtils.toHexString(bytes));
                    binding.ivMode.setImageResource(modeBean.getHeadImgId());
                    binding.tvMode.setText(modeBean.getTitle());
                }

                //開啓状態
                if (head.equals("80")) {
                    // A last byte of 01 turns the switch on, and any other value turns it off.
                    if (tail.equals("01")) {
                        binding.swView.setOpened(true);
                    } else {
                        binding.swView.setOpened(false);
                    }
                }

                // The mode row becomes clickable only after a packet starting with 71 arrives. Its
                // full hex string is passed to the selection screen as "modes_indic", and a later
                // packet of this kind replaces the listener and the string.
                if (head.equals("71")) {
                    String modesIndic = ByteUtils.toHexString(bytes);
                    binding.llMode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getBaseActivity(), BrushModeSelectActivity.class)
                                    .putExtra("binded_Device", bleDevice)
                                    .putExtra("gatt_service", gattService)
                                    .putExtra("device_id", deviceId)
                                    .putExtra("modes_indic", modesIndic));
                        }
                    });
                }
            }
        } else if (eventMessage.getCode() != 4104) {
            eventMessage.getCode();
        }
    }

    @Override
    public void initView() {
        // If there are no arguments or no bean, deviceId and bindId stay null and no handlers are
        // wired. loadData then returns before any network call.
        if (getArguments() == null) {
            return;
        }

        headBean = (HomeHeadBean) getArguments().get("user_head_bean");
        if (headBean == null) {
            return;
        }

        String email = PrefsManager.getInstance().getString("user_email");
        String ethAddress = PrefsManager.getInstance().getString("user_address");
        String rewardAddress = PrefsManager.getInstance().getString("user_reward_address");
        deviceId = headBean.getDevice_id();
        bindId = headBean.getId();

        //判斷是否有邀請人
        if (headBean.getInspire() == null || !headBean.getInspire().isEmpty()) {
            binding.llInspire.setVisibility(View.VISIBLE);
            if (email.equals(headBean.getInspire())) {
                binding.tvInspire.setText("");
            } else {
                binding.tvInspire.setText(headBean.getInspire());
            }
        } else {
            binding.llInspire.setVisibility(View.GONE);
        }

        binding.tvReplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BasePopupWindow popup = new ChangeBindPopup(getBaseActivity(), bindId);
                popup.setPopupGravity(Gravity.CENTER);
                popup.showPopupWindow();
            }
        });

        // A null NFT id becomes "" so the isEmpty check below works. The incentive screen can be
        // opened only when the stored address, the reward address and the NFT id are all empty.
        String nft = headBean.getNft_id();
        if (nft == null) {
            nft = "";
        }
        if (ethAddress.isEmpty() && rewardAddress.isEmpty() && nft.isEmpty()) {
            binding.ivEnterInspire.setVisibility(View.VISIBLE);
            binding.llInspire.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getBaseActivity(), IncentiveActivity.class)
                            .putExtra("device_id", deviceId));
                }
            });
        } else {
            binding.ivEnterInspire.setVisibility(View.GONE);
        }

        // Called only after deviceId has been set at the top of this method, because bindHeadBean
        // builds its last-time preference key from that field.
        bindHeadBean(headBean);
        binding.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BasePopupWindow popup = new NamePopup(getBaseActivity(), headBean);
                popup.setPopupGravity(Gravity.CENTER);
                popup.showPopupWindow();
            }
        });

        // Binding a head and replacing a head follow the same path: the camera permission is asked
        // for, then the replace-head screen opens for this device.
        binding.tvBindHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCameraPermission(headBean.getDevice_id());
            }
        });

        binding.tvReplaceHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCameraPermission(headBean.getDevice_id());
            }
        });

        binding.rlBuyGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored invite code is appended as the "code" query parameter of the shop
                // URL, and the page opens through a VIEW intent.
                String code = PrefsManager.getInstance().getString(BrushUtils.inviteCodeKey);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri URL = Uri.parse("https://shop.example/goods?code=" + code);
                intent.setData(URL);
                startActivity(intent);
            }
        });

        // Passes whatever bleDevice and gattService hold at click time, which is null until a 4101
        // event has arrived.
        binding.llSmartBrush.setOnClickListener(view -> {
            startActivity(new Intent(getBaseActivity(), SmartBrushActivity.class)
                    .putExtra("binded_Device", bleDevice)
                    .putExtra("gatt_service", gattService));
        });
    }

    /**
     * RxPermissions asks for the camera permission, and the granted or denied result reaches
     * handleCameraResult together with the device id captured here.
     */
    public final void requestCameraPermission(String deviceId) {
        RxPermissions permissionRequester = new RxPermissions(getBaseActivity());
        permissionRequester.request("android.permission.CAMERA")
                .subscribe(granted -> handleCameraResult(deviceId, granted));
    }

    /**
     * When access is denied, a popup with a "Settings" button is shown instead. Its confirm action
     * opens this app's system settings page through SettingsClickListener.
     */
    private void handleCameraResult(String deviceId, Boolean granted) {
        if (granted) {
            startActivity(new Intent(getBaseActivity(), ReplaceHeadActivity.class)
                    .putExtra("device_id", deviceId));
        } else {
            SimpleConfirmPopup confirmPopup = new SimpleConfirmPopup(getBaseActivity(), "Tips",
                    "Please go to Settings and enable camera permission for DentaPal to use product features properly.",
                    "", "Settings");
            confirmPopup.setPopupGravity(Gravity.CENTER);
            confirmPopup.showPopupWindow();
            confirmPopup.setListener(new SettingsClickListener(this));
        }
    }

    @Override
    public void loadData() {
        // The last-time text is refreshed from preferences on every load, even when bindId is
        // missing and the network request is skipped.
        binding.tvData.setText(PrefsManager.getInstance().getString(BrushUtils.lastTimeKey + deviceId));

        if (bindId == null || bindId.isEmpty()) {
            return;
        }

        // With the only-remote strategy the result comes from the network rather than the cache.
        // Network errors go to handleError.
        ApiClient.getHomeHeadList(new Consumer<CacheResult<BaseArrayBean<HomeHeadBean>>>() {
            @Override
            public void accept(CacheResult<BaseArrayBean<HomeHeadBean>> baseArrayBeanApiResponse) {
                // The list is used only when a response body exists and its code is "0". Each
                // entry whose id equals bindId is rebound, and all others are ignored.
                if (baseArrayBeanApiResponse.getData() != null && baseArrayBeanApiResponse.getData().getCode().equals("0")) {
                    List<HomeHeadBean> list = baseArrayBeanApiResponse.getData().getData();
                    for (HomeHeadBean b : list) {
                        if (b.getId().equals(bindId)) {
                            bindHeadBean(b);
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                handleError(throwable);
            }
        }, CacheStrategy.onlyRemote());
    }
}
