/*
 * Shows the user's bound brushes as a horizontal title strip over a ViewPager holding one
 * SimpleHomeFragment per HomeHeadBean, or a no-device panel when the list is empty. updateHeadList
 * replaces the titles and pages and starts BLE connections for titles whose status is 1 and whose
 * device id has already been seen in a scan. onEventBusCome adds scanned devices to bleData and
 * connects matching titles, answers commands read from a device by writing to its UART
 * characteristic, and schedules reconnects. titleList is the same list object the strip's adapter
 * renders, so it is changed in place and then followed by notifyDataSetChanged. The selected index
 * lives in the static BrushUtils.pendingCount, written by strip clicks and page swipes and read
 * back in loadData.
 */
package com.bradetro.toothbrush.ui.activity.fragment;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.base.BaseFragment;
import com.bradetro.toothbrush.bean.BaseObjectBean;
import com.bradetro.toothbrush.bean.ConfigBean;
import com.bradetro.toothbrush.bean.HomeHeadBean;
import com.bradetro.toothbrush.bean.OwnerBleDeviceBean;
import com.bradetro.toothbrush.net.ApiClient;
import com.bradetro.toothbrush.ui.activity.ConnectBleActivity;
import com.bradetro.toothbrush.ui.activity.PersonActivity;
import com.clj.fastble.data.BleDevice;
import com.nshmura.snappysmoothscroller.SnapType;
import com.nshmura.snappysmoothscroller.SnappyLinearLayoutManager;

import adapter.HomeHeadAdapter;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.clj.fastble.BleManager;

import util.ByteUtils;

import app.binding.HomeFragmentBinding;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;

import popup.HomeMorePopup;

import razerdp.basepopup.BasePopupWindow;

import util.AesUtils;
import util.BleHelper;
import util.BrushUtils;
import util.ByteToIntUtil;
import util.EventBusUtils;
import util.EventMessage;
import util.MainHandler;
import util.PrefsManager;

@SuppressLint("NotifyDataSetChanged")
public class HomeFragment extends BaseFragment<HomeFragmentBinding> {
    /**
     * Prefix for every Log.e call in this class, so its lines can be filtered together.
     */
    public static final String TAG = "BrushO==" + HomeFragment.class.getSimpleName() + " --> ";
    public HomeHeadAdapter titleAdapter;
    public HeadPagerAdapter pagerAdapter;
    public List titleListCache = new ArrayList();
    /**
     * Set together with cacheData when a code 4121 event arrives, and both are reset to false and
     * empty on every onResume.
     */
    public boolean needCache = false;
    public String cacheData = "";


    /**
     * One child fragment per entry of titleList, in the same order; HeadPagerAdapter holds this
     * same list object, so clearing or refilling it changes what the pager serves.
     */
    public ArrayList fragments = new ArrayList();

    public List titleList = new ArrayList();
    /**
     * Devices seen in scan events, each wrapped with its device id, with at most one entry per id;
     * updateHeadList reads it to connect titles whose device was found before the titles arrived.
     */
    public List<OwnerBleDeviceBean> bleData = new ArrayList<>();
    /**
     * Ids already in bleData; it is refilled from bleData on each scan event and is never cleared,
     * so it only grows.
     */
    public Set<String> deviceIdSet = new HashSet<>();


    /**
     * Static accessors used by the anonymous listeners in initView to reach this instance's
     * fields.
     */
    public static List getTitleList(HomeFragment homeFragment) {
        return homeFragment.titleList;
    }

    public static HomeHeadAdapter getHomeHeadAdapter(HomeFragment homeFragment) {
        return homeFragment.titleAdapter;
    }


    public static HeadPagerAdapter getPagerAma(HomeFragment homeFragment) {
        return homeFragment.pagerAdapter;
    }


    /**
     * Set to true, and titleList emptied, when a code 3 event arrives.
     */
    public boolean firstToHome = false;
    /**
     * Cancelled and cleared in onDestroy.
     */
    public Timer timer;
    public String userId;
    public boolean bindBleSucc = false;
    public boolean head_title_scan = false;
    public String brush_model = "normal";

    /**
     * Precondition: titles is non-null, since addAll would throw otherwise. titleList is refilled
     * first, even when binding is null, so the strip's adapter already sees the new data; views
     * and pages are rebuilt only once the binding exists.
     */
    public void updateHeadList(List titles) {
        titleList.clear();
        titleList.addAll(titles);
        if (binding != null) {
            FragmentManager fm = getChildFragmentManager();

            FragmentTransaction ft = fm.beginTransaction();

            // Old pages are removed from the child FragmentManager in one commitNow before the
            // list is cleared; an IllegalStateException from committing is caught and ignored, and
            // the list is cleared anyway.
            if (!fragments.isEmpty()) {
                for (Fragment fragment : (ArrayList<Fragment>) fragments) {
                    ft.remove(fragment);
                }
                try {
                    ft.commitNow();
                } catch (IllegalStateException e) {
                }
                fragments.clear();
                if (pagerAdapter != null) {
                    pagerAdapter.notifyDataSetChanged();
                }
            }
            // A non-empty list hides the status row and the no-device panel and shows the content
            // and the add button; an empty list shows only the no-device panel.
            if (!titleList.isEmpty()) {
                binding.rlBleStatus.setVisibility(View.GONE);
                binding.llNoBle.setVisibility(View.GONE);
                binding.llContent.setVisibility(View.VISIBLE);
                binding.ivAdd.setVisibility(View.VISIBLE);
                ((HomeHeadBean) titleList.get(0)).setCheck(true);
                // Posted once per non-empty rebuild, after the first title has been marked
                // checked.
                EventBusUtils.post(new EventMessage(65538));
                // For each title this builds its page and, for every scanned device whose id
                // equals the title's device_id while the title's status is 1, starts a connection;
                // with two titles and three scanned devices the inner check runs six times.
                for (int i = 0; i < titleList.size(); i++) {
                    fragments.add(SimpleHomeFragment.newInstance(((HomeHeadBean) titleList.get(i))));
                    Log.e(TAG, "firstBind==scanBleDevices==" + bleData.size());
                    if (!bleData.isEmpty()) {
                        for (OwnerBleDeviceBean deviceBean : bleData) {
                            if (deviceBean.getDeviceId().equals(((HomeHeadBean) titleList.get(i)).getDevice_id()) &&
                                    ((HomeHeadBean) titleList.get(i)).getStatus() == 1) {
                                Log.e(TAG, "firstBind==DeviceId==" + deviceBean.getDeviceId() + "==title==" + titleList.get(i));
                                BleHelper.connect(deviceBean.getBleDevice(), false, ((HomeHeadBean) titleList.get(i)));
                            }
                        }
                    }
                }
                // A new adapter is built on each rebuild rather than reused, over the fragments
                // list just filled.
                pagerAdapter = new HeadPagerAdapter(fragments, getChildFragmentManager());
                binding.viewPager.setAdapter(pagerAdapter);
                // The limit equals the number of titles, so with five titles the pager keeps every
                // page alive instead of recreating pages on swipe.
                binding.viewPager.setOffscreenPageLimit(titleList.size());
                if (titleAdapter != null) {
                    titleAdapter.notifyDataSetChanged();
                }
                if (pagerAdapter != null) {
                    pagerAdapter.notifyDataSetChanged();
                }
            } else {
                binding.rlBleStatus.setVisibility(View.GONE);
                binding.llNoBle.setVisibility(View.VISIBLE);
                binding.llContent.setVisibility(View.GONE);
                binding.ivAdd.setVisibility(View.GONE);
            }

        }


    }


    @Override
    public HomeFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return HomeFragmentBinding.inflate(inflater, container, attachToRoot);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }

    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
        if (eventMessage.getCode() == 4097) {
            // Only changes the icon and text when the status row is visible; updateHeadList hides
            // that row whenever titles exist.
            if (binding != null && binding.rlBleStatus.getVisibility() == View.VISIBLE) {
                binding.ivStatus.setImageResource(R.mipmap.brush_icons_t);
                binding.tvStatus.setText(getResources().getString(R.string.tx_scan_ing));
            }
        } else if (eventMessage.getCode() == 4105) {
            BleDevice bleDevice = (BleDevice) eventMessage.getData();
            byte[] manufacturer_data = bleDevice.getScanRecord();
            // The length check guards the copy and the read of index 45: a 62-byte scan record
            // passes, and copying indexes 31 up to 45 exclusive yields 14 bytes that become the id
            // string.
            if (manufacturer_data != null && manufacturer_data.length > 46) {
                // bytes 31..44 of the scan record carry the device id
                byte[] deviceIdData = Arrays.copyOfRange(manufacturer_data, 31, 45);
                String deviceId = new String(deviceIdData);
                ByteUtils.bytesToHex(new byte[]{manufacturer_data[45]});
                // Rebuilding the set before the check keeps bleData to one entry per id: a second
                // scan of the same brush is logged but not added.
                for (OwnerBleDeviceBean deviceBean : bleData) {
                    deviceIdSet.add((deviceBean.getDeviceId()));
                }
                Log.e(TAG, "firstBind==bleSize=" + bleData.size() + "==deviceSize==" + deviceIdSet.size() + "==deviceId==");
                if (!deviceIdSet.contains(deviceId)) {
                    bleData.add(new OwnerBleDeviceBean(false, deviceId, bleDevice));
                }
                Log.e(TAG, "secondBind==bleSize=" + bleData.size() + "==deviceSize==" + deviceIdSet.size() +
                        "==titleList==" + titleList.size() + "==deviceId==" + deviceId);


                // A scanned device is connected at once when some title has the same device_id and
                // status 1 and the library does not report it as already connected, which avoids a
                // second connect while one is up.
                if (titleList != null && !titleList.isEmpty()) {
                    for (Object headBean : titleList) {
                        if (((HomeHeadBean) headBean).getDevice_id().equals(deviceId) && ((HomeHeadBean) headBean).getStatus() == 1 &&
                                !BleManager.getInstance().isConnected(bleDevice)) {
                            BleHelper.connect(bleDevice, false, (HomeHeadBean) headBean);
                        }
                    }
                }
            }
        } else if (eventMessage.getCode() == 4098) {
            dismissLoading();
        } else if (eventMessage.getCode() == 4099) {
            BleDevice bleDevice = (BleDevice) eventMessage.getData();
            Log.e(TAG, "startConnect" + bleDevice.getMac());
        } else if (eventMessage.getCode() == 4104) {
            // Hides the loading indicator and logs the device, id and GATT service; nothing else
            // is kept.
            dismissLoading();
            BleDevice bleDevice = (BleDevice) eventMessage.getData();
            String deviceId = eventMessage.getDeviceId().toString();
            BluetoothGattService service = (BluetoothGattService) eventMessage.getService();
            Log.e(TAG, "ConnectSuccess" + bleDevice.getMac() + "==device_id==" + deviceId + "==service==" + service);
        } else if (eventMessage.getCode() == 4101) {
            BleDevice bleDevice = (BleDevice) eventMessage.getData();
            String deviceId = eventMessage.getDeviceId().toString();
            BluetoothGattService service = (BluetoothGattService) eventMessage.getSecondPayload();
            byte[] data = (byte[]) eventMessage.getPayload();
            // Writes in this branch go to the characteristic with BrushUtils.uartRxUuid on the
            // service carried in the message.
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(BrushUtils.uartRxUuid);
            // The command is the hex form of the first payload byte, so a first byte of 0x73 gives
            // "73".
            String cmd = ByteUtils.bytesToHex(new byte[]{data[0]});
            String time_data = ByteUtils.bytesToHex(new byte[]{});
            if (cmd.equals("73")) {
                // Drops the first four and last three bytes: a 20-byte payload leaves bytes 4
                // through 16, 13 bytes, whose hex is decrypted and compared with
                // BleHelper.commandText.
                String human_data = ByteUtils.bytesToHex(Arrays.copyOfRange(data, 4, data.length - 3));

                // On a match a reply is written to the device; on any other result the device is
                // disconnected.
                if (AesUtils.decrypt(human_data).equals(BleHelper.commandText)) {
                    BleHelper.writeData(bleDevice, characteristic, "" + AesUtils.encrypt(new String(new byte[]{})));
                } else {
                    BleManager.getInstance().disconnect(bleDevice);
                }
            }
            if (cmd.equals("74")) {
                // Asks the server for its timestamp: on code "0" with a non-empty timestamp the
                // value, cast to int, is written as four bytes in hex; on any other code nothing
                // is written; on failure the error is handled and the phone clock in seconds is
                // written instead.
                ApiClient.getConfig(new Consumer<BaseObjectBean<ConfigBean>>() {
                    @Override
                    public void accept(BaseObjectBean<ConfigBean> result) {
                        if (result.getCode().equals("0")) {
                            String timestamp = result.getData().getTimestamp();
                            if (!timestamp.isEmpty()) {
                                // Casting to int keeps the low 32 bits, so any value above
                                // 2147483647 wraps to a negative number before it is sent.
                                int st_time = (int) Long.parseLong(timestamp);
                                BleHelper.writeData(bleDevice, characteristic, "" + ByteUtils.bytesToHex(ByteToIntUtil.intToBytes(st_time)));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        handleError(e);
                        int st_time = (int) (System.currentTimeMillis() / 1000);
                        BleHelper.writeData(bleDevice, characteristic, "" + ByteUtils.bytesToHex(ByteToIntUtil.intToBytes(st_time)));
                    }
                });
            }
            if (cmd.equals("01")) {
                if (time_data.equals("00")) {
                    binding.tvTitle.setText(getResources().getString(R.string.app_name));
                } else if (time_data.equals("01")) {
                    binding.tvTitle.setText("Brushing Teeth");
                }

            }


        } else if (eventMessage.getCode() == 4102) {
            BleDevice bleDevice = (BleDevice) eventMessage.getData();
            Log.e(TAG, "connectfail" + bleDevice.getMac());
        } else if (eventMessage.getCode() == 4103) {
            // nothing to do for this event
        } else if (eventMessage.getCode() == 4116) {
            // A reconnect for the given device and title is posted to run on the main handler
            // after 3000 ms rather than at once.
            BleDevice bleDevice = (BleDevice) eventMessage.getData();
            HomeHeadBean headBean = (HomeHeadBean) eventMessage.getExtra();
            MainHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    BleHelper.connect(bleDevice, false, headBean);
                }
            }, 3000L);

            Log.e(TAG, bleDevice.getMac() + "");
        } else if (eventMessage.getCode() == 4121) {
            // Keeps the message's data as a string until the next onResume clears it.
            needCache = true;
            cacheData = eventMessage.getData().toString();
        } else if (eventMessage.getCode() == 3) {
            firstToHome = true;
            titleList.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any cached payload is dropped every time the fragment resumes.
        needCache = false;
        cacheData = "";
    }

    @Override
    public void initView() {
        titleAdapter = new HomeHeadAdapter(getBaseActivity(), R.layout.activity_title_item, titleList);
        SnappyLinearLayoutManager linearLayoutManager = new SnappyLinearLayoutManager(getBaseActivity(), LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setSnapType(SnapType.CENTER);
        binding.rvTitle.setLayoutManager(linearLayoutManager);
        binding.rvTitle.setAdapter(titleAdapter);
        userId = PrefsManager.getInstance().getString("user_id");

        titleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                if (getTitleList(HomeFragment.this) != null && !getTitleList(HomeFragment.this).isEmpty()) {
                    for (HomeHeadBean headBean : (List<HomeHeadBean>) getTitleList(HomeFragment.this)) {
                        headBean.setCheck(false);
                    }
                    ((HomeHeadBean) getTitleList(HomeFragment.this).get(position)).setCheck(true);
                }
                BrushUtils.pendingCount = position;
                binding.viewPager.setCurrentItem(position);
                binding.rvTitle.smoothScrollToPosition(position);
                if (getHomeHeadAdapter(HomeFragment.this) != null) {
                    getHomeHeadAdapter(HomeFragment.this).notifyDataSetChanged();
                }
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (getTitleList(HomeFragment.this) != null && !getTitleList(HomeFragment.this).isEmpty()) {
                    for (HomeHeadBean headBean : (List<HomeHeadBean>) getTitleList(HomeFragment.this)) {
                        headBean.setCheck(false);
                    }
                    ((HomeHeadBean) getTitleList(HomeFragment.this).get(position)).setCheck(true);
                }
                BrushUtils.pendingCount = position;
                binding.rvTitle.smoothScrollToPosition(position);
                if (getHomeHeadAdapter(HomeFragment.this) != null) {
                    getHomeHeadAdapter(HomeFragment.this).notifyDataSetChanged();
                }
                if (getPagerAma(HomeFragment.this) != null) {
                    getPagerAma(HomeFragment.this).notifyDataSetChanged();
                }
            }
        });
        // Opens the more-options popup anchored below the add button.
        binding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BasePopupWindow mPopupWindow = new HomeMorePopup(getBaseActivity());
                mPopupWindow.setPopupGravity(Gravity.BOTTOM);
                mPopupWindow.showPopupWindow(binding.ivAdd);
            }
        });
        // Opens the BLE connect screen from the no-device panel.
        binding.tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseActivity(), ConnectBleActivity.class));
            }
        });
        binding.ivPersonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseActivity(), PersonActivity.class));
            }
        });
        binding.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }


    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }


    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void loadData() {
        if (titleList != null && BrushUtils.pendingCount >= 0 && BrushUtils.pendingCount < titleList.size()) {
            ((HomeHeadBean) titleList.get(BrushUtils.pendingCount)).setCheck(true);
        }
        binding.viewPager.setCurrentItem(BrushUtils.pendingCount);
        if (titleAdapter != null) {
            titleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Serves the prebuilt fragments by position instead of creating them, and counts whatever the
     * shared list holds at the time of the call.
     */
    public class HeadPagerAdapter extends FragmentPagerAdapter {

        public List heads;

        @Override
        public int getCount() {
            return heads.size();
        }

        public HeadPagerAdapter(List heads, FragmentManager fm) {
            super(fm);
            this.heads = heads;
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) heads.get(position);
        }

    }


}
