/*
 * Lists the user's reward-record coupons and lets each one be shared as an image card. Pages from
 * ApiClient.getRewardRecords are appended into the shared coupons list, which the adapter renders
 * after each notifyDataSetChanged. A share tap fills a card layout with that coupon's amount, code
 * and expiry. It then encodes the invite link as a QR code on a background thread, and after a
 * delay captures the card into shareBitmap and opens sharing. The overlay showing that bitmap can
 * be hidden with a tap, saved to the gallery, or shared again with a long press. A tip popup
 * appears on entry until the current user confirms it once.
 */
package com.bradetro.toothbrush.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.BaseArrayBean;
import com.bradetro.toothbrush.bean.CouponBean;
import com.bradetro.toothbrush.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

import adapter.NodeCouponAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import app.binding.NodeCouponBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import popup.MoreContentPopup;
import util.BigDecimalUtils;
import util.BrushUtils;
import util.DateUtils;
import util.DensityUtils;
import util.GridSpacingBottomDecoration;
import util.ImageLoader;
import util.MainHandler;
import util.PrefsManager;
import util.ShareHelper;
import util.StringUtils;
import util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class NodeCouponActivity extends BaseActivity<NodeCouponBinding> {
    /**
     * Backing list handed to the adapter by reference; loadCoupons appends to it and refresh
     * clears it, and the adapter sees either change only after notifyDataSetChanged.
     */
    private List<CouponBean> coupons = new ArrayList<>();
    private int pageSize = 20;
    /**
     * Reset to 1 on every pull-to-refresh.
     */
    private int pageIndex = 1;

    private NodeCouponAdapter adapter;
    /**
     * Replaced by the "from_type" intent extra when the launching intent carries one.
     */
    private String fromType = "reward_record";
    /**
     * Holds the last captured share card; the download button and the overlay long press both
     * reuse it without capturing again.
     */
    private Bitmap shareBitmap;

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // Read once when the view is built and captured by the share callbacks, so those callbacks
        // keep this value for the life of the screen.
        String invite_code = PrefsManager.getInstance().getString(BrushUtils.inviteCodeKey);

        Intent intent = getIntent();
        if (intent.hasExtra("from_type")) {
            fromType = intent.getStringExtra("from_type");
        }
        //判断是否是第一次进来, 若是则显示弹窗提示
        final String userId = PrefsManager.getInstance().getString("user_id");
        // The flag key joins couponFirstEnterKey with the user id, so each account has its own
        // flag; it is written only in the popup's onConfirm, so closing the tip any other way
        // shows it again on the next visit.
        if (!PrefsManager.getInstance().getBoolean(BrushUtils.couponFirstEnterKey + userId, false)) {
            showTipDialog(userId);
        }

        //点击提示文字再次显示弹窗
        binding.tvContent.setOnClickListener(v -> {
            showTipDialog(userId);
        });

        // The adapter is given the same list instance that loadCoupons fills, so no items are
        // copied into it.
        adapter = new NodeCouponAdapter(getBaseActivity(), R.layout.activity_node_coupon_record_item, coupons);
        // A span count of 1 makes the grid a single column.
        GridLayoutManager manager = new GridLayoutManager(getBaseActivity(), 1);
        binding.rvDetail.addItemDecoration(new GridSpacingBottomDecoration(1, 48, true));
        binding.rvDetail.setLayoutManager(manager);
        binding.rvDetail.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }
        });
        adapter.setShareListener(new NodeCouponAdapter.ShareListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onShareClick(int position) {
                showLoading();
                // The adapter position indexes coupons directly, which relies on the adapter
                // showing the list in its own order.
                CouponBean couponBean = coupons.get(position);
                //设置优惠券的信息 -- 百分比计算一下
                if (couponBean.getCoupon_type().equals("discount_voucher")) {
                    String multiplyValue = BigDecimalUtils.multiplyStrings(couponBean.getParameter(), "100");
                    binding.tvAmount.setText(multiplyValue + "% Discount");
                } else {
                    binding.tvAmount.setText(couponBean.getParameter() + " USD");
                }
                binding.tvCouponCode.setText(couponBean.getCoupon_code());
                // The QR link carries the user's invite code, not the coupon code; the coupon code
                // appears only as text on the card.
                final String shareUrl = "https://sampleco.example/goods?code=" + invite_code;
                //日期时间
                String end_date = couponBean.getEnd_date();
                // The ISO end date is reformatted to minute precision only when it is present and
                // non-empty.
                if (end_date != null && !end_date.isEmpty()) {
                    end_date = DateUtils.formatIsoToMinutes(end_date);
                }
                binding.tvUseTip.setText(getString(R.string.node_use_tip_one) + end_date + getString(R.string.node_use_tip_two));
                // The QR encoding runs in fromCallable on the io scheduler, and the bitmap is
                // delivered on the main thread because it is loaded into a view; the 250 dp size
                // is converted to pixels for this device.
                Observable.fromCallable(() -> cn.bingoogolapple.qrcode.zxing.QRCodeEncoder.syncEncodeQRCode(shareUrl, DensityUtils.dpToPx(getBaseActivity(), 250), Color.BLACK, Color.WHITE, null))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Bitmap>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull Bitmap bitmap) {
                                //设置二维码
                                ImageLoader.loadBitmap(getBaseActivity(), bitmap, 20, binding.ivScan);
                                // The capture waits 1000 ms after the QR bitmap is handed to the
                                // image view, giving the card time to include it before
                                // llWaitCapture is drawn into a bitmap.
                                MainHandler.getInstance().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissLoading();
                                        //获取截屏
                                        shareBitmap = StringUtils.captureViewBitmap(binding.llWaitCapture);
                                        ImageLoader.loadBitmap(getBaseActivity(), shareBitmap, 20, binding.ivShare);
                                        //显示可分享的位置
                                        binding.llShare.setVisibility(View.VISIBLE);
                                        //保存并进行分享
                                        Uri uri = StringUtils.saveBitmapToUri(getBaseActivity(), shareBitmap);
                                        ShareHelper.shareImage(getBaseActivity(), uri, "", invite_code);
                                    }
                                }, 1000L);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
        // Appends the tip icon to the tip text, which also opens the popup when tapped.
        BrushUtils.appendImageSpan(getBaseActivity(), binding.tvContent, R.mipmap.content_tip_ico);
        // The first load runs during view setup; its results are appended to the still-empty list.
        loadCoupons(pageIndex, pageSize);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared before reloading because loadCoupons only appends; without
                // the clear, a refresh would show every record twice.
                pageIndex = 1;
                if (coupons != null && !coupons.isEmpty()) {
                    coupons.clear();
                    adapter.notifyDataSetChanged();
                }
                loadCoupons(pageIndex, pageSize);
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the overlay hides it; it is shown again by the next share.
        binding.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.llShare.getVisibility() == View.VISIBLE) {
                    binding.llShare.setVisibility(View.GONE);
                }
            }
        });
        binding.tvDownLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // insertImage writes the bitmap into the device's image store and returns a
                // content URI string, or null on failure; the toast appears only for a non-empty
                // result.
                String imageUrl = MediaStore.Images.Media.insertImage(getContentResolver(), shareBitmap, "", null);
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    ToastUtils.showShortToast(getBaseActivity(), "success");
                }
            }
        });
        // Returning false leaves the long press unconsumed, so when the finger lifts the tap
        // listener also runs and hides the overlay.
        binding.llShare.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Uri uri = StringUtils.saveBitmapToUri(getBaseActivity(), shareBitmap);
                ShareHelper.shareImage(getBaseActivity(), uri, "", invite_code);
                return false;
            }
        });
    }

    /**
     * Builds a centered tip popup that an outside touch cannot dismiss, with title, body text and
     * two buttons taken from string resources; the listener is attached after the popup is shown.
     */
    private void showTipDialog(String userId) {
        MoreContentPopup moreContentPopup = new MoreContentPopup(getBaseActivity(), "Tips",
                getString(R.string.tx_node_coupon_one), getString(R.string.tx_node_coupon_tip),
                getString(R.string.tx_learn_more), getString(R.string.tx_got_it));
        moreContentPopup.setPopupGravity(Gravity.CENTER);
        moreContentPopup.setOutSideDismiss(false);
        moreContentPopup.showPopupWindow();
        moreContentPopup.setListener(new MoreContentPopup.Listener() {
            @Override
            public void onConfirm() {
                PrefsManager.getInstance().putBoolean(BrushUtils.couponFirstEnterKey + userId, true);
            }

            @Override
            public void onCancel() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // Opens the documentation page in whatever app handles an ACTION_VIEW web link.
                intent.setData(Uri.parse("https://docs.sampleco.example/docs/3.-how-to-participate/3.3-nodes/3.3.4-node-earnings"));
                startActivity(intent);
            }
        });
    }

    /**
     * Success means a response code of "0". Non-empty data is appended and shown. Empty data swaps
     * the list for the no-record view. Any other code only reports the API error and leaves both
     * views as they were.
     */
    private void loadCoupons(int pageIndex, int pageSize) {
        ApiClient.getRewardRecords(new Consumer<BaseArrayBean<CouponBean>>() {
            @Override
            public void accept(BaseArrayBean<CouponBean> result) {
                if (result.getCode().equals("0")) {
                    if (result.getData() != null && !result.getData().isEmpty()) {
                        binding.rvDetail.setVisibility(View.VISIBLE);
                        binding.llNoRecord.setVisibility(View.GONE);
                        List<CouponBean> list = result.getData();
                        coupons.addAll(list);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        binding.rvDetail.setVisibility(View.GONE);
                        binding.llNoRecord.setVisibility(View.VISIBLE);
                    }
                } else {
                    showApiError(result.getCode(), result.getMessage());
                }
                // The refresh animation stops on both success and API error, and also in the
                // throwable branch.
                binding.refreshLayout.finishRefresh();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // A network or parse failure hides the list and shows the no-record view, even
                // when earlier records are still in coupons.
                showError(throwable);
                binding.rvDetail.setVisibility(View.GONE);
                binding.llNoRecord.setVisibility(View.VISIBLE);
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public NodeCouponBinding createBinding(LayoutInflater inflater) {
        return NodeCouponBinding.inflate(inflater);
    }
}
