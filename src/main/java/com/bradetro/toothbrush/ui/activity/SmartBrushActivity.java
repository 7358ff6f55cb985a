/*
 * Lets the user pick a tooth type, a white type and any of eight goal tiles, asks the server for a
 * matching preset brush mode, and writes that mode's id to a Bluetooth toothbrush. initView reads
 * the device and GATT service from the launching intent, fills a four-item tooth list and an
 * eight-item white list, and wires the tiles so each one adds or removes a label code in labelArr.
 * Every change in selection, and the end of initView itself, calls requestBrushMode with the
 * current toothIndex, labelArr and whiteIndex. A reply with code "0" stores brushMode and updates
 * the recommendation text. The confirm button sends brushMode's id over BLE, so it does nothing
 * until a reply has set brushMode.
 */
package com.bradetro.toothbrush.ui.activity;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.BaseObjectBean;
import com.bradetro.toothbrush.bean.BrushModeBean;
import com.bradetro.toothbrush.bean.ToothTypeBean;
import com.bradetro.toothbrush.bean.WhiteTypeBean;
import com.bradetro.toothbrush.net.ApiClient;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import adapter.ToothTypeAdapter;
import adapter.WhiteTypeAdapter;
import com.clj.fastble.callback.BleWriteCallback;
import androidx.core.content.ContextCompat;
import app.binding.SmartBrushBinding;
import io.reactivex.rxjava3.functions.Consumer;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import util.BleHelper;
import util.BrushUtils;
import util.EventMessage;
import util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：智能刷牙
 */
public class SmartBrushActivity extends BaseActivity<SmartBrushBinding> implements View.OnClickListener {

    public static final String TAG = "BrushO==" + SmartBrushActivity.class.getSimpleName() + " --> ";
    public ToothTypeAdapter toothTypeAdapter;
    public WhiteTypeAdapter whiteTypeAdapter;
    /**
     * Read from the "binded_Device" intent extra; stays null if the extra is absent, and confirm
     * then shows the "Please connect toothBrush" toast instead of writing.
     */
    public BleDevice bleDevice;
    public BluetoothGattService gattService;
    /**
     * The characteristic with BrushUtils.uartRxUuid from gattService. It is null when the extra is
     * missing or the service has no such characteristic, and confirm needs it to write.
     */
    public BluetoothGattCharacteristic characteristic;
    /**
     * Null until the first reply with code "0"; after that it always holds the mode picked by the
     * latest such reply.
     */
    public BrushModeBean brushMode;
    public List<ToothTypeBean> tooTypes = new ArrayList<>();
    public List<WhiteTypeBean> whiteTypes = new ArrayList<>();
    /**
     * Position in tooTypes, 0 to 3. It starts at 0 because the first tooth item is created already
     * checked.
     */
    public int toothIndex = 0;
    /**
     * One-based position in whiteTypes, 1 to 8, set as position + 1 on each click. It starts at 1
     * to match the first white item, which is created already checked.
     */
    public int whiteIndex = 1;
    /**
     * Each tile's counter is incremented per tap, and an even value means the tile is on. This
     * counter starts at 0 (even) so the tile starts on, matching the "0" already in labelArr. The
     * tile's first tap makes it 1 and turns it off.
     */
    public int freshClicks = 0;
    /**
     * This counter and the six below start at 1 (odd), so their tiles start off. A first tap makes
     * the value 2 and turns the tile on.
     */
    public int whiteClicks = 1;
    public int corClicks = 1;
    public int eliClicks = 1;
    public int proClicks = 1;
    public int tarClicks = 1;
    public int perClicks = 1;
    public int mouClicks = 1;
    /**
     * Holds at most one copy of each code "0" to "7", kept in the order the tiles were turned on.
     * For example, starting from ["0"], tapping the whiteClicks tile and then the corClicks tile
     * gives ["0","1","2"], and tapping the freshClicks tile afterwards gives ["1","2"].
     */
    public List<String> labelArr = new ArrayList<>();  // 标签数组
    /**
     * Index into BrushUtils.getPresetBrushModes(), parsed from the server's data string.
     */
    public int brushModeIndex = 0;    // 智能刷牙模式对应的id


    @Override
    public SmartBrushBinding createBinding(LayoutInflater inflater) {
        return SmartBrushBinding.inflate(inflater);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEventBusCome(EventMessage event) {
        super.onEventBusCome(event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onClick(View view) {}

    @Override
    public void initView() {
        // Extras are read before any list or listener is built, because confirm relies on
        // bleDevice and characteristic.
        Intent extras = getIntent();
        if (extras.hasExtra("binded_Device"))
            bleDevice = extras.getParcelableExtra("binded_Device");
        if (extras.hasExtra("gatt_service")) {
            gattService = extras.getParcelableExtra("gatt_service");
            if (gattService != null) {
                // Only looked up when the parcelled service is non-null, so characteristic stays
                // null otherwise.
                characteristic = gattService.getCharacteristic(BrushUtils.uartRxUuid);
            }
        }
        // The first item is created checked so that the list matches toothIndex = 0 before the
        // first tap.
        tooTypes.add(new ToothTypeBean(true, R.mipmap.tooth_type_0, "Normal"));
        tooTypes.add(new ToothTypeBean(false, R.mipmap.tooth_type_1, "Smoky"));
        tooTypes.add(new ToothTypeBean(false, R.mipmap.tooth_type_2, "Correction"));
        tooTypes.add(new ToothTypeBean(false, R.mipmap.tooth_type_3, "Deformity"));
        // Eight entries; a click at position p sets whiteIndex to p + 1, giving values 1 to 8.
        whiteTypes.add(new WhiteTypeBean(true, R.drawable.conner_white_type_1));
        whiteTypes.add(new WhiteTypeBean(false, R.drawable.conner_white_type_2));
        whiteTypes.add(new WhiteTypeBean(false, R.drawable.conner_white_type_3));
        whiteTypes.add(new WhiteTypeBean(false, R.drawable.conner_white_type_4));
        whiteTypes.add(new WhiteTypeBean(false, R.drawable.conner_white_type_5));
        whiteTypes.add(new WhiteTypeBean(false, R.drawable.conner_white_type_6));
        whiteTypes.add(new WhiteTypeBean(false, R.drawable.conner_white_type_7));
        whiteTypes.add(new WhiteTypeBean(false, R.drawable.conner_white_type_8));
        // Matches freshClicks = 0: that tile's code is present from the start, so the first
        // request already includes it.
        labelArr.add("0");  //默认状态添加标签
        toothTypeAdapter = new ToothTypeAdapter(getBaseActivity(), R.layout.adapter_smart_type, tooTypes);
        // Both lists scroll horizontally and are not reversed.
        LinearLayoutManager toothManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.rvType.setLayoutManager(toothManager);
        binding.rvType.setAdapter(toothTypeAdapter);
        toothTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                toothIndex = position;
                // Clears every check before setting the tapped one, so only one tooth item is
                // checked at a time.
                for (int i = 0; i < tooTypes.size(); i++) {
                    tooTypes.get(i).setCheck(false);
                }
                tooTypes.get(position).setCheck(true);
                // Sends the new tooth index together with the current labels and white index, so a
                // fresh mode is fetched for the whole selection.
                requestBrushMode(toothIndex, labelArr, whiteIndex);
                if (toothTypeAdapter != null)
                    toothTypeAdapter.notifyDataSetChanged();
            }
        });
        whiteTypeAdapter = new WhiteTypeAdapter(getBaseActivity(), R.layout.adapter_smart_white_type, whiteTypes);
        LinearLayoutManager whiteManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.rvWhite.setLayoutManager(whiteManager);
        binding.rvWhite.setAdapter(whiteTypeAdapter);
        whiteTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Stored one-based, so a tap on the third swatch (position 2) sends 3.
                whiteIndex = position + 1;
                for (int i = 0; i < whiteTypes.size(); i++) {
                    whiteTypes.get(i).setCheck(false);
                }
                // Same single-choice rule as the tooth list: all unchecked, then only the tapped
                // item checked.
                whiteTypes.get(position).setCheck(true);
                requestBrushMode(toothIndex, labelArr, whiteIndex);
                if (whiteTypeAdapter != null)
                    whiteTypeAdapter.notifyDataSetChanged();
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llFre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freshClicks++;
                // Parity decides the state: with freshClicks at 0, one tap makes it 1 (odd, off)
                // and a second tap makes it 2 (even, on).
                boolean freshSta = freshClicks % 2 == 0;
                if (freshSta) {
                    binding.llFre.setBackgroundResource(R.drawable.conner_7f97bb_10);
                    binding.tvFre.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
                    binding.ivFre.setImageResource(R.mipmap.fre_in_ico);
                    // The on branch swaps in the highlighted background, full white text and the
                    // "in" icon, and adds the tile's code.
                    labelArr.add("0");
                } else {
                    binding.llFre.setBackgroundResource(R.drawable.conner_223760_10);
                    binding.tvFre.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white_50));
                    binding.ivFre.setImageResource(R.mipmap.fre_out_ico);
                    // labelArr is a List of String, so this removes the String "0" by equality,
                    // not the element at index 0.
                    labelArr.remove("0");
                }
                // Called after both branches, so every toggle triggers a new request.
                requestBrushMode(toothIndex, labelArr, whiteIndex);
            }
        });
        binding.llWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From here on, every tile follows the freshClicks pattern with its own counter
                // and code "1" to "7"; only the starting parity differs, since these tiles start
                // off.
                whiteClicks++;
                // With whiteClicks at 1, the first tap gives 2 (even, on, adds "1") and the next
                // gives 3 (odd, off, removes "1").
                boolean sta_ = whiteClicks % 2 == 0;
                if (sta_) {
                    binding.llWhite.setBackgroundResource(R.drawable.conner_7f97bb_10);
                    binding.tvWhite.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
                    binding.ivWhite.setImageResource(R.mipmap.white_in_ico);
                    labelArr.add("1");
                } else {
                    binding.llWhite.setBackgroundResource(R.drawable.conner_223760_10);
                    binding.tvWhite.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white_50));
                    binding.ivWhite.setImageResource(R.mipmap.white_out_ico);
                    labelArr.remove("1");
                }
                requestBrushMode(toothIndex, labelArr, whiteIndex);
            }
        });
        binding.llCor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as above, for code "2".
                corClicks++;
                boolean cor_ = corClicks % 2 == 0;
                if (cor_) {
                    binding.llCor.setBackgroundResource(R.drawable.conner_7f97bb_10);
                    binding.tvCor.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
                    binding.ivCor.setImageResource(R.mipmap.cor_in_ico);
                    labelArr.add("2");
                } else {
                    binding.llCor.setBackgroundResource(R.drawable.conner_223760_10);
                    binding.tvCor.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white_50));
                    binding.ivCor.setImageResource(R.mipmap.cor_out_ico);
                    labelArr.remove("2");
                }
                requestBrushMode(toothIndex, labelArr, whiteIndex);
            }
        });
        binding.llEli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle, for code "3".
                eliClicks++;
                boolean eli_ = eliClicks % 2 == 0;
                if (eli_) {
                    binding.llEli.setBackgroundResource(R.drawable.conner_7f97bb_10);
                    binding.tvEli.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
                    binding.ivEli.setImageResource(R.mipmap.eli_in_ico);
                    labelArr.add("3");
                } else {
                    binding.llEli.setBackgroundResource(R.drawable.conner_223760_10);
                    binding.tvEli.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white_50));
                    binding.ivEli.setImageResource(R.mipmap.eli_out_ico);
                    labelArr.remove("3");
                }
                requestBrushMode(toothIndex, labelArr, whiteIndex);
            }
        });
        binding.llPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle, for code "4".
                proClicks++;
                boolean pro_ = proClicks % 2 == 0;
                if (pro_) {
                    binding.llPro.setBackgroundResource(R.drawable.conner_7f97bb_10);
                    binding.tvPro.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
                    binding.ivPro.setImageResource(R.mipmap.pro_in_ico);
                    labelArr.add("4");
                } else {
                    binding.llPro.setBackgroundResource(R.drawable.conner_223760_10);
                    binding.tvPro.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white_50));
                    binding.ivPro.setImageResource(R.mipmap.pro_out_ico);
                    labelArr.remove("4");
                }
                requestBrushMode(toothIndex, labelArr, whiteIndex);
            }
        });
        binding.llTar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle, for code "5".
                tarClicks++;
                boolean tar_ = tarClicks % 2 == 0;
                if (tar_) {
                    binding.llTar.setBackgroundResource(R.drawable.conner_7f97bb_10);
                    binding.tvTar.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
                    binding.ivTar.setImageResource(R.mipmap.tar_in_ico);
                    labelArr.add("5");
                } else {
                    binding.llTar.setBackgroundResource(R.drawable.conner_223760_10);
                    binding.tvTar.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white_50));
                    binding.ivTar.setImageResource(R.mipmap.tar_out_ico);
                    labelArr.remove("5");
                }
                requestBrushMode(toothIndex, labelArr, whiteIndex);
            }
        });
        binding.llPer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle, for code "6".
                perClicks++;
                boolean per_ = perClicks % 2 == 0;
                if (per_) {
                    binding.llPer.setBackgroundResource(R.drawable.conner_7f97bb_10);
                    binding.tvPer.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
                    binding.ivPer.setImageResource(R.mipmap.per_in_ico);
                    labelArr.add("6");
                } else {
                    binding.llPer.setBackgroundResource(R.drawable.conner_223760_10);
                    binding.tvPer.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white_50));
                    binding.ivPer.setImageResource(R.mipmap.per_out_ico);
                    labelArr.remove("6");
                }
                requestBrushMode(toothIndex, labelArr, whiteIndex);
            }
        });
        binding.llMou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle, for code "7".
                mouClicks++;
                boolean mou_ = mouClicks % 2 == 0;
                if (mou_) {
                    binding.llMou.setBackgroundResource(R.drawable.conner_7f97bb_10);
                    binding.tvMou.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
                    binding.ivMou.setImageResource(R.mipmap.mou_in_ico);
                    labelArr.add("7");
                } else {
                    binding.llMou.setBackgroundResource(R.drawable.conner_223760_10);
                    binding.tvMou.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white_50));
                    binding.ivMou.setImageResource(R.mipmap.mou_out_ico);
                    labelArr.remove("7");
                }
                requestBrushMode(toothIndex, labelArr, whiteIndex);
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before any successful reply does nothing and shows no message.
                if (brushMode != null) {
                    // Both the device from the intent and the characteristic from the service are
                    // needed to write.
                    if (bleDevice != null && characteristic != null) {
                        // Sends only brushMode's id; the result is shown as a short "Fail" or
                        // "success" toast.
                        BleHelper.writeDataWithCallback(bleDevice, characteristic, brushMode.getId(), new BleWriteCallback() {
                            @Override
                            public void onWriteFailure(BleException e) {
                                ToastUtils.showShortToast(getBaseActivity(), "Fail");
                            }

                            @Override
                            public void onWriteSuccess(int status, int code, byte[] bytes) {
                                ToastUtils.showShortToast(getBaseActivity(), "success");
                            }
                        });
                    } else {
                        ToastUtils.showShortToast(getBaseActivity(), "Please connect toothBrush");
                    }
                }
            }
        });
        // Makes the first request with the defaults: toothIndex 0, labels ["0"] and whiteIndex 1.
        requestBrushMode(toothIndex, labelArr, whiteIndex);
    }

    /**
     * @Description: 智能刷牙-获取刷牙模式
     */
    public final void requestBrushMode(int toothIndex, List labelArr, int brightenColor) {
        // The loading indicator is dismissed in the success consumer, whatever the result code;
        // the error consumer calls showError.
        showLoading();
        ApiClient.getSmartBrushMode(new Consumer<BaseObjectBean<String>>() {
            @Override
            public void accept(BaseObjectBean<String> result) {
                dismissLoading();
                // Any code other than "0" leaves brushMode and the shown mode as they were.
                if (result.getCode().equals("0")) {
                    List brushModeList = BrushUtils.getPresetBrushModes();
                    // data must be a decimal integer that is a valid index into the preset list.
                    // For example, "2" selects the third preset mode.
                    brushModeIndex = Integer.parseInt(result.getData());
                    // The preset list is not typed, so its element is cast to BrushModeBean.
                    brushMode = (BrushModeBean) brushModeList.get(brushModeIndex);
                    binding.ivMode.setImageResource(brushMode.getHeadImgId());
                    binding.tvMode.setText(brushMode.getTitle());
                    // The sentence embeds the selected mode's title and ends with " .".
                    binding.tvContent.setText("Based on your dental and oral information, plus brushing goals, it is recommended for you to use "
                            + brushMode.getTitle()
                            + " .");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // The loading indicator from showLoading is not dismissed in this branch, and
                // brushMode is left unchanged.
                showError(throwable);
            }
        }, toothIndex, labelArr, brightenColor);
    }
}
