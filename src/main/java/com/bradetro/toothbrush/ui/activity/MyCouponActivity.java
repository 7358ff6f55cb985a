/*
 * Lists the user's coupons in a single-column RecyclerView and loads them from ApiClient at start
 * and again on pull-to-refresh. Tapping any coupon opens a shop web page in an outside viewer,
 * with the stored invite code added as a query parameter. On success the coupons are added to
 * couponList and the screen toggles between the list and the empty notice. A network error shows
 * the empty notice, and both outcomes close the refresh spinner.
 */
package com.bradetro.toothbrush.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.BaseArrayBean;
import com.bradetro.toothbrush.net.ApiClient;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import adapter.CouponAdapter;

import app.binding.MyCouponBinding;

import io.reactivex.rxjava3.functions.Consumer;

import util.BrushUtils;
import util.GridSpacingBottomDecoration;
import util.PrefsManager;

/**
 * 我的卡券
 */
public class MyCouponActivity extends BaseActivity<MyCouponBinding> {

    /**
     * Shared with couponAdapter; loads append to it, so a refresh clears it first.
     */
    public List couponList = new ArrayList();
    public int pageSize = 20;
    public int pageNum = 1;
    public String recordType = "reward_record";

    public CouponAdapter couponAdapter;

    @Override
    public MyCouponBinding createBinding(LayoutInflater inflater) {
        return MyCouponBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("from_type")) {
            recordType = intent.getStringExtra("from_type");
        }

        couponAdapter = new CouponAdapter(getBaseActivity(), R.layout.activity_coupon_record_item, couponList);
        // Both scroll directions are turned off, so the RecyclerView does not scroll by itself.
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 1) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvDetail.addItemDecoration(new GridSpacingBottomDecoration(1,48,true));
        binding.rvDetail.setLayoutManager(layoutManager);
        binding.rvDetail.setAdapter(couponAdapter);

        couponAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                // The tapped position is not used, so every coupon opens the same page, built from
                // the invite code stored under BrushUtils.inviteCodeKey.
                String inviteCode = PrefsManager.getInstance().getString(BrushUtils.inviteCodeKey);
                Intent webIntent = new Intent();
                // A VIEW intent with a web URI lets the system pick an app that can show the page.
                webIntent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse("https://shop.example/goods?code=" + inviteCode);
                webIntent.setData(uri);
                startActivity(webIntent);
            }
        });

        // First load at start-up, using pageNum 1.
        loadCouponPage(pageNum, pageSize);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                // Clears only when there are rows, so a refresh on an empty list skips the adapter
                // notify.
                if (couponList != null && !couponList.isEmpty()) {
                    couponList.clear();
                    couponAdapter.notifyDataSetChanged();
                }
                loadCouponPage(pageNum, pageSize);
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Fetches the coupon list and appends it to couponList, then updates the list or the empty
     * notice.
     */
    public final void loadCouponPage(int pageNum, int pageSize) {
        ApiClient.getCouponList(new Consumer<BaseArrayBean>() {
            @Override
            public void accept(BaseArrayBean baseArrayBean) throws Throwable {
                if (baseArrayBean.getCode().equals("0")) {
                    // A missing or empty result shows the empty notice and leaves couponList
                    // unchanged.
                    if (baseArrayBean.getData() == null || baseArrayBean.getData().isEmpty()) {
                        binding.rvDetail.setVisibility(View.GONE);
                        binding.tvNoCoupon.setVisibility(View.VISIBLE);
                    } else {
                        binding.rvDetail.setVisibility(View.VISIBLE);
                        binding.tvNoCoupon.setVisibility(View.GONE);
                        List list = baseArrayBean.getData();
                        // Appended, not replaced; this does not repeat rows because refresh clears
                        // the list before it loads again.
                        couponList.addAll(list);
                        if (couponAdapter != null) {
                            couponAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    showErrorMessage(baseArrayBean.getCode(), baseArrayBean.getMessage());
                }

                // Called on both server outcomes so the pull-to-refresh spinner always ends.
                binding.refreshLayout.finishRefresh();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                showError(throwable);
                // On a network error the list is hidden and the empty notice is shown, whatever
                // couponList holds.
                binding.rvDetail.setVisibility(View.GONE);
                binding.tvNoCoupon.setVisibility(View.VISIBLE);
                binding.refreshLayout.finishRefresh();
            }
        });
    }
}
