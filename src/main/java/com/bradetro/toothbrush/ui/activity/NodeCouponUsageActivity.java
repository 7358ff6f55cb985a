/*
 * Shows the usage records of one coupon, identified by the "UsageCouponCode" intent extra, by
 * fetching them with ApiClient.getCouponUsage into a list shared with UsedCouponAdapter. The first
 * load shows a loading indicator, which the success callback dismisses. Pull-to-refresh clears the
 * list and loads again, and the refresh animation is stopped in both the success and failure
 * callbacks.
 */
package com.bradetro.toothbrush.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.BaseArrayBean;
import com.bradetro.toothbrush.bean.CouponBean;
import com.bradetro.toothbrush.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

import adapter.UsedCouponAdapter;
import app.binding.NodeCouponUsageBinding;
import io.reactivex.rxjava3.functions.Consumer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class NodeCouponUsageActivity extends BaseActivity<NodeCouponUsageBinding> {
    /**
     * Backing list shared with the adapter; loadUsage appends to it and refresh clears it.
     */
    private List<CouponBean> coupons = new ArrayList<>();
    private int pageSize = 20;
    private int pageIndex = 1;
    /**
     * Stays empty when the extra is absent, and the empty code is still sent with each request.
     */
    private String usageCouponCode = "";

    private UsedCouponAdapter adapter;

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("UsageCouponCode")) {
            usageCouponCode = intent.getStringExtra("UsageCouponCode");
        }

        adapter = new UsedCouponAdapter(getBaseActivity(), R.layout.activity_node_coupon_usage_record_item, coupons);
        // Scrolling is turned off in both directions, so the RecyclerView does not scroll its rows
        // itself.
        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.rvDetail.setLayoutManager(manager);
        binding.rvDetail.setAdapter(adapter);

        // Shown only before the first load, not on refresh, where the refresh layout gives its own
        // feedback.
        showLoading();
        loadUsage(pageIndex, pageSize, usageCouponCode);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared and the adapter told before reloading, because loadUsage
                // appends; skipping the clear would duplicate every record.
                pageIndex = 1;
                coupons.clear();
                adapter.notifyDataSetChanged();
                loadUsage(pageIndex, pageSize, usageCouponCode);
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The coupon code is passed as the last argument of the request. On code "0", non-empty data
     * is appended, and empty data shows the no-record view. Any other code reports the API error
     * and leaves the views as they were.
     */
    private void loadUsage(int pageIndex, int pageSize, String couponCode) {
        ApiClient.getCouponUsage(new Consumer<BaseArrayBean<CouponBean>>() {
            @Override
            public void accept(BaseArrayBean<CouponBean> result) {
                //停止显示
                dismissLoading();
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
                binding.refreshLayout.finishRefresh();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // A failed request hides the list and shows the no-record view, even when records
                // loaded earlier are still in coupons.
                showError(throwable);
                binding.rvDetail.setVisibility(View.GONE);
                binding.llNoRecord.setVisibility(View.VISIBLE);
                binding.refreshLayout.finishRefresh();
            }
        }, couponCode);
    }

    @Override
    public NodeCouponUsageBinding createBinding(LayoutInflater inflater) {
        return NodeCouponUsageBinding.inflate(inflater);
    }
}
