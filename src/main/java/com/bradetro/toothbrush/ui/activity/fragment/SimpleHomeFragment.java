/*
 * Shows one user's toothbrush card: the last saved brushing record, brush-head wear, battery,
 * connection, mode and firmware status. initView reads the HomeHeadBean given to newInstance and
 * loads saved records; from then on, live updates arrive through onEventBusCome, which decodes raw
 * brush packets by their first byte, saves finished records and writes an acknowledgement over
 * GATT. Values such as chargeP, brushing, currentMode and firmwareVersion are kept between
 * packets, so how a later packet is shown depends on earlier ones. setUserVisibleHint tracks
 * whether the card is on screen, which gates the bind-head, firmware and score popups.
 */
package com.bradetro.toothbrush.ui.activity.fragment;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.binding.SimpleCardBinding;
import androidx.core.content.ContextCompat;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.base.BaseFragment;
import com.bradetro.toothbrush.bean.BrushDataBean;
import com.bradetro.toothbrush.bean.BrushModeBean;
import com.bradetro.toothbrush.bean.HomeHeadBean;
import com.bradetro.toothbrush.ui.activity.BrushModeSelectActivity;
import com.bradetro.toothbrush.ui.activity.OtaActivity;
import com.clj.fastble.data.BleDevice;

import util.ByteUtils;

import java.util.Arrays;
import java.util.List;

import popup.BindHeadPopup;
import popup.ScorePopup;
import popup.SimpleConfirmPopup;

import util.AddressUtils;
import util.AppUtils;
import util.BleHelper;
import util.BrushDataRepository;
import util.BrushUtils;
import util.ByteToIntUtil;
import util.DateUtils;
import util.EventBusUtils;
import util.EventMessage;
import util.MainHandler;
import util.PrefsManager;

public class SimpleHomeFragment extends BaseFragment<SimpleCardBinding> {
    /**
     * Device id from the bean; used for the brush mode list lookups and handed to
     * CameraPermissionHandler through getDeviceId.
     */
    public String deviceId;
    /**
     * Turned on by an 01 packet ending in 01 and off by one ending in 00; only while it is true do
     * 6c packets redraw the tooth-area images.
     */
    public boolean brushing = false;
    /**
     * Battery percent shown on the card; stays 90 until a 17 packet sets it, and is passed to
     * OtaActivity as ble_current_charge.
     */
    public int chargeP = 90;

    /**
     * Bean for this card, read from the arguments in initView; most checks below do nothing while
     * it is null.
     */
    public HomeHeadBean headBean;
    public String userId;
    /**
     * Saved records for userId and titleId; the last element is the one shown, and elements are
     * cast to BrushDataBean on read.
     */
    public List brushDataList;
    public int status;
    /**
     * Id of this card's HomeHeadBean; incoming events carry a bean whose id is compared with this,
     * so each card reacts only to its own brush.
     */
    public String titleId;
    /**
     * currentMode, declared on this line as well, is the mode last matched by an 05 packet and
     * supplies the total time for the 0e countdown.
     */
    public static final String logTag = "BrushO==" + SimpleHomeFragment.class.getSimpleName() + " --> ";    public BrushModeBean currentMode;
    /**
     * Kept so a further 6b packet does not open a second score popup while one is still showing.
     */
    public ScorePopup brushResultPopup;
    public static String tagPrefix = "c";
    /**
     * Replaced from each 4101 event for this card; the firmware check needs it, and OtaActivity
     * and BrushModeSelectActivity receive it.
     */
    public BleDevice bleDevice;

    // ================== 弹窗状态跟踪 ==================
    public boolean visibleToUser = false;
    /**
     * True when the bean has a head_device_id; while false, and the reminder flag is unset, the
     * bind-head popup shows when the card becomes visible.
     */
    public boolean headBound = false;
    /**
     * Read from PrefsManager under the key userId + titleId, the same key handed to BindHeadPopup.
     */
    public boolean popupShown = false;// 绑定牙刷提示
    /**
     * The firmware popup, kept so it is not shown twice and can be dismissed on disconnect, OTA
     * success or when no update is found.
     */
    public SimpleConfirmPopup tipPopup;
    // 固件版本
    public String firmwareVersion = "";

    /**
     * Stores the bean under user_head_bean through Bundle serialization; initView reads it back
     * from the same key.
     */
    public static Fragment newInstance(HomeHeadBean bean) {
        SimpleHomeFragment userHeadFragment = new SimpleHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user_head_bean", bean);
        userHeadFragment.setArguments(bundle);
        return userHeadFragment;
    }

    @Override
    public SimpleCardBinding createBinding(LayoutInflater inflater,
                                              ViewGroup parent,
                                              boolean attachToRoot) {
        return SimpleCardBinding.inflate(inflater, parent, attachToRoot);
    }

    /**
     * Fills the record panel from one saved BrushDataBean. Score and date are always written,
     * while area, time, coverage and intensity are skipped when null; time and coverage are
     * decimal strings, e.g. "120" sets the time bar to 120 and its clock text.
     */
    public final void showBrushData(BrushDataBean brushDataBean) {
        binding.tvScore.setText(brushDataBean.getScore());
        if (brushDataBean.getArea() != null) {
            BrushUtils.setBrushDirectionImages(brushDataBean.getArea(), binding.ivUpUpLeft, binding.ivUpInsideLeft, binding.ivUpOutLeft,
                    binding.ivUpInside, binding.ivUpOut, binding.ivUpUpRight, binding.ivUpInsideRight, binding.ivUpOutRight,
                    binding.ivDownUpLeft, binding.ivDownInsideLeft, binding.ivDownOutLeft, binding.ivDownInside, binding.ivDownOut,
                    binding.ivDownUpRight, binding.ivDownInsideRight, binding.ivDownOutRight);
        }
        // The date is the decimal string built from the four 6b date bytes, turned into text by
        // DateUtils.
        binding.tvData.setText("Last brushed: " + DateUtils.formatTimeAndDate(brushDataBean.getDate()));
        if (brushDataBean.getTime() != null) {
            // Integer.parseInt means time and coverage must be plain decimal numbers, as the 6b
            // handler stores them.
            binding.progressT.setProgress(Integer.parseInt(brushDataBean.getTime()));
            binding.tvTime.setText(DateUtils.formatClock(Integer.parseInt(brushDataBean.getTime())));
        }
        if (brushDataBean.getCoverage() != null) {
            binding.progressC.setProgress(Integer.parseInt(brushDataBean.getCoverage()));
            binding.tvCoverage.setText(brushDataBean.getCoverage() + "%");
        }
        if (brushDataBean.getIntensity() != null) {
            // Intensity is stored as a two-character hex string, and the first character is
            // dropped. For example, "03" gives level 3, which shows "Middle"; 1 shows "Weak"; 0 or
            // 5 and above show "Powerful".
            int level = Integer.parseInt(brushDataBean.getIntensity().substring(1));
            String text = level == 1 ? "Weak" : (level > 1 && level < 5 ? "Middle" : "Powerful");
            binding.tvIntensity.setText(text);
        }
    }

    /**
     * Fills the card only when a bean argument is present; with none, every view keeps its layout
     * default.
     */
    @Override
    public void initView() {
        if (getArguments() != null) {
            headBean = (HomeHeadBean) getArguments().get("user_head_bean");
            if (headBean != null) {
                // userId comes from stored preferences, not the bean; with titleId it keys both
                // the record lookup and the reminder flag.
                userId = PrefsManager.getInstance().getString("user_id");
                deviceId = headBean.getDevice_id();
                status = headBean.getStatus();
                titleId = headBean.getId();
                // 检查是否已经提示过
                popupShown = PrefsManager.getInstance().getBoolean(userId + titleId);
                Log.e(logTag, "status==" + status + "==deviceId==" + deviceId + "==titleId==" + titleId);
                brushDataList = BrushDataRepository.getInstance().findByUserAndTitle(userId, titleId);
                //根据userId和titleId判断是否有数据，如果有则显示最后一条
                if (brushDataList.isEmpty()) {
                    binding.llNoData.setVisibility(View.VISIBLE);
                    binding.llData.setVisibility(View.GONE);
                } else {
                    binding.llNoData.setVisibility(View.GONE);
                    binding.llData.setVisibility(View.VISIBLE);
                    // The last element of the list is the record displayed.
                    BrushDataBean brushDataBean = (BrushDataBean) brushDataList.get(brushDataList.size() - 1);
                    showBrushData(brushDataBean);
                }
                // Colours the tail of the tip text as it stands now, before the wear text below
                // may replace it.
                highlightTip();
                if (headBean.getHead_device_id() != null) {
                    headBound = true;
                } else {
                    headBound = false;
                }
                if (headBean.getHead_bound_days() != null) {
                    // Remaining head life is 90 days minus the bound days; e.g. 75 bound days
                    // gives d = 15, which shows the tip panel with the 15-day text, while 40 gives
                    // d = 50 and hides the panel.
                    int d = 90 - Integer.parseInt(headBean.getHead_bound_days());
                    if (d > 30) {
                        binding.llBrushHeadTip.setVisibility(View.GONE);
                    } else {
                        binding.llBrushHeadTip.setVisibility(View.VISIBLE);
                    }
                    // At zero or fewer remaining days the fixed worn-out text replaces the day
                    // count.
                    if (d <= 0) {
                        binding.tvTip.setText("Your brush head is heavily worn. Please replace it soon!");
                    } else {
                        // len counts the digits of d plus the five characters of " days", e.g. 7
                        // for "15 days", and is handed to colorSuffix with the text.
                        int len = ("" + d).length() + 5;
                        String text = "Depending on your usage habits, the current brush head can be used for " + d + " days";
                        BrushUtils.colorSuffix(getBaseActivity(),binding.tvTip, text, len);
                    }
                }
                // Re-applies the current visibility hint now that headBean, headBound and
                // popupShown are set, so the bind-head popup can appear on the first visible load.
                setUserVisibleHint(getUserVisibleHint());
            }
        }
    }

    /**
     * Builds a SpannableString from the tip view's current text and colours its final six
     * characters with color_00f0ff.
     */
    public final void highlightTip() {
        String tipText = binding.tvTip.getText().toString();
        SpannableString spannableString = new SpannableString(tipText);
        //改变文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getBaseActivity(), R.color.color_00f0ff));
        // The text must be at least six characters long, or setSpan throws for the negative start
        // index.
        spannableString.setSpan(foregroundColorSpan, tipText.length() - 6, tipText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvTip.setText(spannableString);
    }


    /**
     * Compares BrushUtils.latestVersion with a brush version string such as "1.2.10" and decides
     * whether the update entry and the blocking popup show. Nothing happens while latestVersion is
     * null or its version is empty. A compareVersion result of 1 counts as an update; any other
     * result hides the entry and closes an open popup.
     */
    public final void checkFirmwareVersion(String brushVersion,BleDevice bleDevice,HomeHeadBean headBean) {
        Log.e(logTag, "data7d==version==" + brushVersion);
        if (BrushUtils.latestVersion != null) {
            boolean force = BrushUtils.latestVersion.isForce();
            String devVersion = BrushUtils.latestVersion.getVersion();
            String devForceVersion = BrushUtils.latestVersion.getLastForceVersion();
            if (!devVersion.isEmpty()) {
                // 比较最新固件版本和牙刷当前固件版本
                int compare = AppUtils.compareVersion(devVersion, brushVersion);
                // Only a result of exactly 1 takes this branch; every other value goes to the
                // hiding branch below.
                if (compare == 1) {
                    //强制
                    if (force) {
                        if (visibleToUser) {
                            // The popup is built only while the card is visible, and
                            // setUserVisibleHint calls this again, so a hidden card gets its popup
                            // once shown. An early return below also skips the llUpdate line after
                            // this block.
                            if (tipPopup != null && tipPopup.isShowing()) {
                                return; // 已有弹窗显示，不重复弹
                            }
                            tipPopup = new SimpleConfirmPopup(getBaseActivity(),
                                    "New Toothbrush Firmware Available",
                                    "A new firmware update for your toothbrush is ready.\nThis update includes: \n"+BrushUtils.latestVersion.getDesc(),
                                    "", "Update Now", true);
                            tipPopup.setPopupGravity(Gravity.CENTER);
                            tipPopup.showPopupWindow();
                            // After showing, outside taps and Back are turned off; the listener
                            // opens OtaActivity with the device, chargeP and the bean.
                            tipPopup.setOutSideDismiss(false);
                            tipPopup.setOutSideTouchable(false);
                            tipPopup.setBackPressEnable(false);
                            tipPopup.setListener(() -> {
                                //跳转到升级
                                startActivity(new Intent(getBaseActivity(), OtaActivity.class)
                                        .putExtra("binded_Device", bleDevice)
                                        .putExtra("ble_current_charge", chargeP)
                                .putExtra("user_head_bean",headBean));
                            });
                        }
                        binding.llUpdate.setVisibility(View.VISIBLE);
                    } else {
                        // Not forced: the same blocking popup still shows when lastForceVersion
                        // compares as 1 against the brush version; otherwise only the update entry
                        // is revealed.
                        int compareForce = AppUtils.compareVersion(devForceVersion, brushVersion);
                        if (compareForce == 1) {
                            if (visibleToUser) {
                                if (tipPopup != null && tipPopup.isShowing()) {
                                    return; // 已有弹窗显示，不重复弹
                                }
                                tipPopup = new SimpleConfirmPopup(getBaseActivity(),
                                        "New Toothbrush Firmware Available",
                                        "A new firmware update for your toothbrush is ready.\nThis update includes: \n"+BrushUtils.latestVersion.getDesc(),
                                        "", "Update Now", true);
                                tipPopup.setPopupGravity(Gravity.CENTER);
                                tipPopup.showPopupWindow();
                                tipPopup.setOutSideDismiss(false);
                                tipPopup.setOutSideTouchable(false);
                                tipPopup.setBackPressEnable(false);
                                tipPopup.setListener(() -> {
                                    //跳转到升级
                                    startActivity(new Intent(getBaseActivity(), OtaActivity.class)
                                            .putExtra("binded_Device", bleDevice)
                                            .putExtra("ble_current_charge",chargeP)
                                            .putExtra("user_head_bean",headBean));
                                });
                            }
                            binding.llUpdate.setVisibility(View.VISIBLE);
                        }else{
                            binding.llUpdate.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Any compare result other than 1 hides the entry and closes a firmware popup
                    // left open.
                    binding.llUpdate.setVisibility(View.GONE);
                    //关闭弹窗
                    if (tipPopup != null && tipPopup.isShowing()) {
                        tipPopup.dismiss();
                    }
                }
            }
        }
    }

    /**
     * Dispatches on the event code. 4101 carries a packet from a brush, while 4103, 4112 and 4119
     * reset the connection or update views; 4099 and 4104 are ignored. Bean ids are compared with
     * titleId so a card ignores other cards' events.
     */
    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
        if (event.getCode() == 4099 || event.getCode() == 4104) {
            //这两类事件无需处理
        } else if(event.getCode() == 4101){
            //返回蓝牙设备
            String deviceId = event.getKey().toString();
            // A 4101 event packs key = device id, owner = HomeHeadBean, target = BleDevice,
            // payload = raw bytes and extra = BluetoothGattService.
            HomeHeadBean headBean= (HomeHeadBean) event.getOwner();
            if (headBean!=null){
                //表示是当前的设备
                if (headBean.getId().equals(titleId)) {
                    // bleDevice is replaced on every packet for this card, so later clicks and
                    // acks use the newest device object.
                    bleDevice = (BleDevice) event.getTarget();
                    Log.e(logTag, "headBean==" + headBean.getId() + "==deviceId==" + deviceId+"titleId=="+titleId);
                    byte[] data =(byte[]) event.getPayload();
                    // 获取提供蓝牙服务的BluetoothGattService
                    BluetoothGattService gattService = (BluetoothGattService)  event.getExtra();
                    // The RX characteristic is fetched per packet and captured by the delayed ack
                    // write; getCharacteristic returns null when the service lacks that UUID.
                    BluetoothGattCharacteristic characteristic=gattService.getCharacteristic(BrushUtils.uartRxUuid);
                    // The update entry's click listener is set again on each packet so it carries
                    // this event's bean.
                    binding.llUpdate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转到升级
                            startActivity(new Intent(getBaseActivity(), OtaActivity.class)
                                    .putExtra("binded_Device", bleDevice)
                                    .putExtra("ble_current_charge", chargeP)
                                    .putExtra("user_head_bean",headBean));
                        }
                    });

                    // Null or empty data falls to the final else branch, which shows the
                    // disconnected state.
                    if (data != null && data.length > 0) {
                        // header and correctCheck are the first and last bytes as hex strings; the
                        // checks below compare header with lowercase values such as "6b", and
                        // several types take their value from correctCheck.
                        String header = ByteUtils.toHexString(new byte[]{data[0]});
                        String correctCheck=ByteUtils.toHexString(new byte[]{data[data.length-1]});
                        Log.e(logTag, "cardBleData==" + ByteUtils.toHexString(data)+"==deviceId=="+deviceId);

                        // A 6b packet builds a brushing record; at least 28 bytes are needed for
                        // the fixed fields read below.
                        if (header.equals("6b") && data.length >= 28){
                            Log.e(logTag, "userId ==" +userId+"titleId==6b=="+titleId);

                            BrushDataBean brushDataBean=new BrushDataBean();
                            brushDataBean.setUserId(userId);
                            brushDataBean.setTitleId(titleId);

                            // Fixed layout: byte 4 mode, 5 time, 7 intensity, 8 coverage, 9 score,
                            // 10–13 date, 14–27 device id.
                            String mode=ByteUtils.toHexString(new byte[]{data[4]});
                            brushDataBean.setMode(mode);

                            String time=ByteUtils.toHexString(new byte[]{data[5]});
                            // Time, coverage and score are stored as decimal strings, e.g. byte
                            // 0x78 becomes "120"; mode and intensity stay as two-digit hex, which
                            // showBrushData reads back for intensity.
                            brushDataBean.setTime(Integer.parseInt(time,16)+"");

                            String intensity=ByteUtils.toHexString(new byte[]{data[7]});
                            brushDataBean.setIntensity(intensity);

                            String coverage=ByteUtils.toHexString(new byte[]{data[8]});
                            brushDataBean.setCoverage(Integer.parseInt(coverage,16)+"");

                            String score=ByteUtils.toHexString(new byte[]{data[9]});
                            brushDataBean.setScore(Integer.parseInt(score,16)+"");

                            byte[] dateData = Arrays.copyOfRange(data, 10, 14);
                            // The four date bytes go through ByteToIntUtil.toInt and are kept as a
                            // decimal string; the same bytes are echoed in the ack.
                            brushDataBean.setDate(ByteToIntUtil.toInt(dateData)+"");

                            byte[] devIdData = Arrays.copyOfRange(data, 14, 28);
                            brushDataBean.setDeviceId(new String(devIdData));

                            // waitSignData spans bytes 9–27 and signData bytes 28–91;
                            // Arrays.copyOfRange pads with zeros when the packet is shorter than
                            // 92 bytes, so signData always covers 64 bytes.
                            String waitSignData=ByteUtils.toHexString(Arrays.copyOfRange(data, 9, 28));
                            brushDataBean.setWaitSignData(waitSignData);

                            String signData=ByteUtils.toHexString(Arrays.copyOfRange(data, 28, 92));
                            brushDataBean.setSignData(signData);

                            // The last two bytes become a 16-digit bit string, high bit first;
                            // e.g. 0x03, 0xF0 gives "0000001111110000", which
                            // setBrushDirectionImages reads later.
                            byte[] areaBytes=Arrays.copyOfRange(data, data.length-2, data.length);

                            StringBuilder sb = new StringBuilder();
                            for (byte b : areaBytes) {
                                String binaryString = Integer.toBinaryString(b & 0xFF); // 0xFF 确保是无符号
                                // %8s left-pads with spaces, which are then turned into zeros, so
                                // each byte yields exactly eight digits.
                                String paddedString = String.format("%8s", binaryString).replace(' ', '0');
                                sb.append(paddedString);
                            }
                            String binaryString = sb.toString();
                            brushDataBean.setArea(binaryString);

                            brushDataBean.setIsUpdate("0");

                            // Saving and the ack run one second later on the main handler; the ack
                            // is written and event 4120 posted only when saveOrUpdate returns
                            // true.
                            MainHandler.getInstance().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    boolean b= BrushDataRepository.getInstance().saveOrUpdate(brushDataBean);
                                    if (b){
                                        Log.e(logTag, "enter............ 80");
                                        //收到后，响应80回执
                                        // 构造回执指令：8100 + 长度 + 00 + 数据
                                        String type = "8100";
                                        String dataLen = BrushUtils.toHexByte(dateData.length);
                                        String unsignSend = "00";
                                        String dataSend = ByteUtils.toHexString(dateData); // 转成十六进制字符串
                                        // For the four date bytes the command is "8100", the
                                        // length from toHexByte(4), "00", then the date bytes as
                                        // hex.
                                        String cmdHex = type + dataLen + unsignSend + dataSend;

                                        BleHelper.writeData(bleDevice,characteristic,cmdHex);
                                        EventBusUtils.post(new EventMessage(4120));
                                    }
                                }
                            }, 1000);

                            // 已有弹窗显示，不重复弹
                            if (brushResultPopup != null && brushResultPopup.isShowing()) {
                                // Returning here skips every later header check for this packet,
                                // including the two-second record refresh for 6b.
                                return;
                            }
                            // The score popup is built only while the card is visible; a hidden
                            // card still saves and acknowledges the record.
                            if (visibleToUser) {
                                brushResultPopup = new ScorePopup(getBaseActivity(), brushDataBean);
                                brushResultPopup.setPopupGravity(Gravity.CENTER);
                                // 显示弹窗
                                brushResultPopup.showPopupWindow();
                            }

                            Log.e(logTag, "data==mode==" + mode+"==time=="+Integer.parseInt(time,16)
                                    +"==intensity=="+intensity+"==coverage=="+Integer.parseInt(coverage,16)
                                    +"==score=="+Integer.parseInt(score,16)+"==date=="+ByteToIntUtil.toInt(dateData)
                                    +"==deviceId=="+new String(devIdData)+"==waitSignData=="+waitSignData
                                    +"==signData=="+signData
                                    +"==area=="+binaryString);

                        }
                        // 68, 69 and 6a packets update User mode 1, 2 and 3 alike: the last byte
                        // becomes force, the second-to-last speed, and the two bytes before those,
                        // passed through reverseHex, give the time in decimal.
                        if (header.equals("68") && data.length >= 4){
                            String force=ByteUtils.toHexString(new byte[]{data[data.length - 2]});
                            String time=ByteUtils.toHexString(new byte[]{data[data.length - 4],data[data.length - 3]});
                            Log.e(logTag,"time=="+time);
                            String timere = AddressUtils.reverseHex(time);
                            Log.e(logTag,"timere=="+timere);

                            // The mode beans returned here are changed in place; a null list
                            // leaves everything unchanged.
                            List<BrushModeBean> list=BrushUtils.getBrushModeList(deviceId);
                            if (list!=null) {
                                for (BrushModeBean bean : list) {
                                    // Matching is by exact title text, so only a mode titled "User
                                    // mode 1" is changed.
                                    if (bean.getTitle().equals("User mode 1")) {
                                        bean.setForce(correctCheck);
                                        bean.setSpeed(force);
                                        bean.setTime(Integer.parseInt(timere, 16)+"");
                                    }
                                }
                            }
                        }
                        if (header.equals("69") && data.length >= 4){
                            String force=ByteUtils.toHexString(new byte[]{data[data.length - 2]});
                            String time=ByteUtils.toHexString(new byte[]{data[data.length - 4],data[data.length - 3]});
                            Log.e(logTag,"time=="+time);
                            String timere = AddressUtils.reverseHex(time);
                            Log.e(logTag,"timere=="+timere);

                            List<BrushModeBean> list=BrushUtils.getBrushModeList(deviceId);
                            if (list!=null) {
                                for (BrushModeBean bean : list) {
                                    if (bean.getTitle().equals("User mode 2")) {
                                        bean.setForce(correctCheck);
                                        bean.setSpeed(force);
                                        bean.setTime(Integer.parseInt(timere, 16)+"");
                                    }
                                }
                            }
                        }
                        if (header.equals("6a") && data.length >= 4){
                            String force=ByteUtils.toHexString(new byte[]{data[data.length - 2]});
                            String time=ByteUtils.toHexString(new byte[]{data[data.length - 4],data[data.length - 3]});
                            Log.e(logTag,"time=="+time);
                            String timere = AddressUtils.reverseHex(time);
                            Log.e(logTag,"timere=="+timere);

                            List<BrushModeBean> list=BrushUtils.getBrushModeList(deviceId);
                            if (list!=null){
                                for (BrushModeBean bean:list){
                                    if (bean.getTitle().equals("User mode 3")){
                                        bean.setForce(correctCheck);
                                        bean.setSpeed(force);
                                        bean.setTime(Integer.parseInt(timere,16)+"");
                                    }
                                }
                            }
                        }
                        // The whole 71 packet as hex is the mode indicator: it updates the mode
                        // list and is sent, with this event's device and GATT service, from both
                        // mode entries to BrushModeSelectActivity.
                        if (header.equals("71")){
                            String modesIndic = ByteUtils.toHexString(data);
                            BrushUtils.updateBrushModeList(deviceId,modesIndic);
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
                            binding.llModeNo.setOnClickListener(new View.OnClickListener() {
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
                        // For 16, a last byte of 00 shows the charging icon; any other value
                        // redraws the level icon from the chargeP already held.
                        if (header.equals("16")){
                            if (correctCheck.equals("00")){
                                binding.ivBatteryNew.setImageResource(R.mipmap.charge_ing);
                                binding.ivBatteryNewNo.setImageResource(R.mipmap.charge_ing);
                            }else{
                                // Thresholds: up to 20 → charge_10, 21–50 → charge_30, 51–70 →
                                // charge_50, 71–90 → charge_70, above 90 → charge_90; e.g. 65
                                // picks charge_50.
                                if (chargeP <= 20) {
                                    binding.ivBatteryNew.setImageResource(R.mipmap.charge_10);
                                    binding.ivBatteryNewNo.setImageResource(R.mipmap.charge_10);
                                } else if (chargeP <= 50) {
                                    binding.ivBatteryNew.setImageResource(R.mipmap.charge_30);
                                    binding.ivBatteryNewNo.setImageResource(R.mipmap.charge_30);
                                } else if (chargeP <= 70) {
                                    binding.ivBatteryNew.setImageResource(R.mipmap.charge_50);
                                    binding.ivBatteryNewNo.setImageResource(R.mipmap.charge_50);
                                } else if (chargeP <= 90) {
                                    binding.ivBatteryNew.setImageResource(R.mipmap.charge_70);
                                    binding.ivBatteryNewNo.setImageResource(R.mipmap.charge_70);
                                } else {
                                    binding.ivBatteryNew.setImageResource(R.mipmap.charge_90);
                                    binding.ivBatteryNewNo.setImageResource(R.mipmap.charge_90);
                                }
                            }
                        }
                        // 17 sets chargeP from the last byte, e.g. 0x41 → 65%, redraws the battery
                        // icon and marks the card connected.
                        if (header.equals("17")){
                            chargeP = Integer.parseInt(correctCheck, 16);
                            binding.tvProgress.setText(chargeP + "%");
                            binding.tvProgressNo.setText(chargeP + "%");
                            // 更换电量图片
                            binding.ivBatteryNew.setImageResource(R.mipmap.charge_90);
                            binding.ivBatteryNewNo.setImageResource(R.mipmap.charge_90);
                            if (chargeP <= 20) {
                                binding.ivBatteryNew.setImageResource(R.mipmap.charge_10);
                                binding.ivBatteryNewNo.setImageResource(R.mipmap.charge_10);
                            } else if (chargeP <= 50) {
                                binding.ivBatteryNew.setImageResource(R.mipmap.charge_30);
                                binding.ivBatteryNewNo.setImageResource(R.mipmap.charge_30);
                            } else if (chargeP <= 70) {
                                binding.ivBatteryNew.setImageResource(R.mipmap.charge_50);
                                binding.ivBatteryNewNo.setImageResource(R.mipmap.charge_50);
                            } else if (chargeP <= 90) {
                                binding.ivBatteryNew.setImageResource(R.mipmap.charge_70);
                                binding.ivBatteryNewNo.setImageResource(R.mipmap.charge_70);
                            } else {
                                binding.ivBatteryNew.setImageResource(R.mipmap.charge_90);
                                binding.ivBatteryNewNo.setImageResource(R.mipmap.charge_90);
                            }
                            // The data and no-data layouts each have their own copy of the status
                            // views, so every status change is made on both.
                            binding.ivBle.setImageResource(R.mipmap.ble_s_ico);
                            binding.ivBleNo.setImageResource(R.mipmap.ble_s_ico);
                            binding.tvDisconnect.setVisibility(View.GONE);
                            binding.tvDisconnectNo.setVisibility(View.GONE);
                            binding.llConnecting.setVisibility(View.VISIBLE);
                            binding.llConnectingNo.setVisibility(View.VISIBLE);
                        }
                        // 6e puts the last byte straight on the intensity bar, e.g. 0x03 →
                        // progress 3.
                        if (header.equals("6e")){
                            int level=Integer.parseInt(correctCheck,16);
                            binding.sbIntensity.setProgress(level);
                        }
                        // An 05 packet names the active mode: every mode is unchecked, and the one
                        // whose id equals the whole packet's hex is checked and kept as
                        // currentMode.
                        if (header.equals("05")){
                            List<BrushModeBean> list=BrushUtils.getBrushModeList(deviceId);
                            if (list!=null){
                                for (BrushModeBean brushModeBean : list){
                                    brushModeBean.setCheck(false);
                                    if (brushModeBean.getId().equals(ByteUtils.toHexString(data))){
                                        brushModeBean.setCheck(true);
                                        currentMode=brushModeBean;
                                    }
                                }
                            }
                            // Skipped if no mode matched and no earlier 0x05 packet set
                            // currentMode.
                            if (currentMode != null) {
                                binding.ivMode.setImageResource(currentMode.getHeadImgId());
                                binding.tvMode.setText(currentMode.getTitle());
                                binding.ivModeNo.setImageResource(currentMode.getHeadImgId());
                                binding.tvModeNo.setText(currentMode.getTitle());
                                // The mode's time becomes the maximum of both time bars, which the
                                // 0e countdown then fills.
                                if (currentMode.getTime()!=null){
                                    binding.progressT.setMax(Integer.parseInt(currentMode.getTime()));
                                    binding.progressTimeDown.setMax(Integer.parseInt(currentMode.getTime()));
                                }
                            }
                            binding.ivBle.setImageResource(R.mipmap.ble_s_ico);
                            binding.ivBleNo.setImageResource(R.mipmap.ble_s_ico);
                            binding.tvDisconnect.setVisibility(View.GONE);
                            binding.tvDisconnectNo.setVisibility(View.GONE);
                            binding.llConnecting.setVisibility(View.VISIBLE);
                            binding.llConnectingNo.setVisibility(View.VISIBLE);
                        }
                        // The last 14 bytes are only logged as text.
                        if (header.equals("79") && data.length >= 14){
                            byte[] versionName = new byte[14];
                            System.arraycopy(data, data.length - 14, versionName, 0, 14);
                            Log.e(logTag, "data79==" + new String(versionName));
                        }
                        // 7d builds the firmware version from its last three bytes, e.g. 0x01,
                        // 0x02, 0x0A → "1.2.10", then checks it against the latest release while
                        // bleDevice is set.
                        if (header.equals("7d") && data.length >= 3){
                            byte[] major = new byte[1];
                            major[0]=data[data.length - 3];
                            byte[] minor = new byte[1];
                            minor[0]=data[data.length - 2];
                            byte[] patch = new byte[1];
                            patch[0]=data[data.length - 1];
                            int minorInt = Integer.parseInt(ByteUtils.toHexString(minor), 16);
                            firmwareVersion = Integer.parseInt(ByteUtils.toHexString(major), 16) + "."
                                    + Integer.parseInt(ByteUtils.toHexString(minor), 16) + "."
                                    + Integer.parseInt(ByteUtils.toHexString(patch), 16);

                            if (bleDevice!=null) {
                                checkFirmwareVersion(firmwareVersion,bleDevice,headBean);
                            }
                        }
                        // 0e reads the second-to-last byte as elapsed time and shows mode time
                        // minus elapsed; e.g. 120 and 0x1E give 90 remaining. Nothing changes
                        // until an 05 packet has set currentMode.
                        if (header.equals("0e") && data.length >= 2){
                            byte[] decDec = new byte[1];
                            decDec[0]=data[data.length - 2];
                            String hex=ByteUtils.toHexString(decDec);
                            int time=Integer.parseInt(hex,16);
                            if (currentMode!=null) {
                                if (currentMode.getTime() != null) {
                                    int totalTime = Integer.parseInt(currentMode.getTime());
                                    int availableTime = totalTime - time;
                                    Log.e(logTag, "time==" + time + "==totalTime==" + totalTime + "==availTime==" + availableTime);
                                    binding.progressTimeDown.setProgress(availableTime);
                                    binding.tvTimeDown.setText(DateUtils.formatClock(availableTime));
                                }
                            }
                        }
                        if (header.equals("01")){//刷牙开关01-开始，刷牙中 00-刷牙结束
                            // Ending restores the record views, or the no-data panel when no
                            // record has been loaded yet, and clears brushing so 6c packets stop
                            // redrawing.
                            if (correctCheck.equals("00")){
                                if(brushDataList.isEmpty()){
                                    binding.llNoData.setVisibility(View.VISIBLE);
                                    binding.llData.setVisibility(View.GONE);
                                }else{
                                    binding.llNoData.setVisibility(View.GONE);
                                    binding.llData.setVisibility(View.VISIBLE);
                                }
                                binding.llBrushingIntensity.setVisibility(View.GONE);
                                binding.llBrushIng.setVisibility(View.GONE);
                                binding.llLastScore.setVisibility(View.VISIBLE);
                                binding.llLastData.setVisibility(View.VISIBLE);
                                brushing = false;
                            } else if (correctCheck.equals("01")) {
                                // Starting always shows the data panel with the live views, even
                                // with no saved records.
                                binding.llData.setVisibility(View.VISIBLE);
                                binding.llNoData.setVisibility(View.GONE);
                                binding.llBrushingIntensity.setVisibility(View.VISIBLE);
                                binding.llBrushIng.setVisibility(View.VISIBLE);
                                binding.llLastScore.setVisibility(View.GONE);
                                binding.llLastData.setVisibility(View.GONE);
                                brushing = true;
                            }

                        }
                        // Runs for every 6b packet regardless of the length check above: after two
                        // seconds, later than the one-second save, the records are reloaded and
                        // the data panel is shown even if none are found.
                        if (header.equals("6b")){
                            //延迟2s刷新列表
                            MainHandler.getInstance().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    brushDataList = BrushDataRepository.getInstance().findByUserAndTitle(userId, titleId);
                                    binding.llNoData.setVisibility(View.GONE);
                                    binding.llData.setVisibility(View.VISIBLE);
                                    if (!brushDataList.isEmpty()) {
                                        BrushDataBean brushDataBean = (BrushDataBean) brushDataList.get(brushDataList.size() - 1);
                                        showBrushData(brushDataBean);
                                    }
                                }
                            },2000);

                        }
                        // 6c passes the hex of bytes 4 to the end as the area and redraws the
                        // tooth images only while brushing is true.
                        if (header.equals("6c") && data.length >= 4){
                            String area=ByteUtils.toHexString(Arrays.copyOfRange(data, 4, data.length));
                            Log.e(logTag,"area=="+ area);
                            if (brushing){
                                BrushUtils.setBrushDirectionImages(area, binding.ivUpUpLeft, binding.ivUpInsideLeft, binding.ivUpOutLeft,
                                        binding.ivUpInside, binding.ivUpOut, binding.ivUpUpRight, binding.ivUpInsideRight, binding.ivUpOutRight,
                                        binding.ivDownUpLeft, binding.ivDownInsideLeft, binding.ivDownOutLeft, binding.ivDownInside, binding.ivDownOut,
                                        binding.ivDownUpRight, binding.ivDownInsideRight, binding.ivDownOutRight);

                            }
                        }
                    }else{
                        binding.ivBle.setImageResource(R.mipmap.ble_no_ico);
                        binding.ivBleNo.setImageResource(R.mipmap.ble_no_ico);
                        binding.tvDisconnect.setVisibility(View.VISIBLE);
                        binding.tvDisconnectNo.setVisibility(View.VISIBLE);
                        binding.llConnecting.setVisibility(View.GONE);
                        binding.llConnectingNo.setVisibility(View.GONE);
                    }
                }
            }else{
                // A 4101 without a bean also shows the disconnected state, on whichever card
                // receives it.
                binding.ivBle.setImageResource(R.mipmap.ble_no_ico);
                binding.ivBleNo.setImageResource(R.mipmap.ble_no_ico);
                binding.tvDisconnect.setVisibility(View.VISIBLE);
                binding.tvDisconnectNo.setVisibility(View.VISIBLE);
                binding.llConnecting.setVisibility(View.GONE);
                binding.llConnectingNo.setVisibility(View.GONE);
            }
        } else if (event.getCode() == 4102) {
            // 4102 restarts the BLE scan with no bean check.
            BleHelper.restartScan();
        } else if (event.getCode() == 4103) {
            // 4103 carries its bean in the payload rather than the owner; a match shows this card
            // disconnected and hides the update entry and popup.
            HomeHeadBean headBean=(HomeHeadBean) event.getPayload();
            if (headBean!=null) {
                if (headBean.getId().equals(titleId)) {
                    binding.ivBle.setImageResource(R.mipmap.ble_no_ico);
                    binding.ivBleNo.setImageResource(R.mipmap.ble_no_ico);
                    binding.tvDisconnect.setVisibility(View.VISIBLE);
                    binding.tvDisconnectNo.setVisibility(View.VISIBLE);
                    binding.llConnecting.setVisibility(View.GONE);
                    binding.llConnectingNo.setVisibility(View.GONE);
                    binding.llUpdate.setVisibility(View.GONE);
                    //关闭弹窗
                    if (tipPopup != null && tipPopup.isShowing()) {
                        tipPopup.dismiss();
                    }
                }
            }
        } else if (event.getCode() == 4112) {
            // 4112 shows every receiving card disconnected, without a bean check.
            Log.e(logTag, "bleClosed");
            binding.ivBle.setImageResource(R.mipmap.ble_no_ico);
            binding.ivBleNo.setImageResource(R.mipmap.ble_no_ico);
            binding.tvDisconnect.setVisibility(View.VISIBLE);
            binding.tvDisconnectNo.setVisibility(View.VISIBLE);
            binding.llConnecting.setVisibility(View.GONE);
            binding.llConnectingNo.setVisibility(View.GONE);
            binding.llUpdate.setVisibility(View.GONE);
            //关闭弹窗
            if (tipPopup != null && tipPopup.isShowing()) {
                tipPopup.dismiss();
            }
        } else if (event.getCode() == 4119) {
            // 4119 carries its bean in the target; a match means this card's update entry and
            // firmware popup are no longer shown.
            HomeHeadBean headBean1=(HomeHeadBean) event.getTarget();
            Log.e(logTag, "otaSuccessToHome+"+headBean1.getId());
            if (headBean1.getId().equals(titleId)) {
                binding.llUpdate.setVisibility(View.GONE);
                //关闭弹窗
                if (tipPopup != null && tipPopup.isShowing()) {
                    tipPopup.dismiss();
                }
            }
        }
    }


    /**
     * Stores visibility, shows the bind-head reminder when the head is not bound and the reminder
     * flag is false, and reruns the firmware check once a 7d packet has set firmwareVersion.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        if (visibleToUser && headBean != null) {
            // 弹出绑定牙刷提醒
            if (!headBound && !popupShown) {
                // The popup gets the same userId + titleId key that popupShown is read from, and
                // its scan action goes to CameraPermissionHandler.
                BindHeadPopup popup = new BindHeadPopup(getBaseActivity(), userId + titleId);
                popup.setPopupGravity(Gravity.CENTER);
                popup.showPopupWindow();
                popup.setListener(new CameraPermissionHandler(this));
            }
        }
        // The firmware check repeats on each hint change, so a popup skipped while hidden can
        // appear once the card is shown.
        if (!firmwareVersion.isEmpty() && bleDevice != null && headBean!=null) {
            checkFirmwareVersion(firmwareVersion,bleDevice,headBean);
        }
    }
    /**
     * These static accessors let other classes, such as CameraPermissionHandler, read the
     * fragment's state.
     */
    public static String getDeviceId(SimpleHomeFragment fragment) {
        return fragment.deviceId;
    }

    public static int getChargeP(SimpleHomeFragment fragment) {
        return fragment.chargeP;
    }

    public static BleDevice getBleDevice(SimpleHomeFragment fragment) {
        return fragment.bleDevice;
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
        // Re-reads the reminder flag on each lazy load, so a value written under that key since
        // initView is picked up.
        popupShown = PrefsManager.getInstance().getBoolean(userId + titleId);
        if (bleDevice!=null&&headBean!=null) {
            Log.e("brusho", "..." + visibleToUser + "..titleId==" + titleId + "...deviceMac==" + bleDevice.getMac() + "..realTitleId==" + headBean.getId() + "...chargeP==" + chargeP);
        }

    }
}
