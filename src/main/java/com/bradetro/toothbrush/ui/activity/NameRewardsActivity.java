/*
 * Shows one brush's reward totals and bind days, shows a paged list of its daily rewards, and
 * starts a claim. initView reads the intent's device id, sets up the list and listeners, then
 * calls loadDetail and fetchRewards together under one loading dialog, which only the detail
 * answer dismisses. Refresh resets page to 1 and empties rewardList before both loads run again.
 * Load more raises page and appends the next page to the same list the adapter shows. A failed
 * page request steps page back, so the same page is asked for next time. The claim button either
 * asks for an address or sends the claim, and handleClaimResponse turns the answer into a popup.
 */
package com.bradetro.toothbrush.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.BaseObjectBean;
import com.bradetro.toothbrush.bean.NameRewardBean;
import com.bradetro.toothbrush.bean.RewardApplyBean;
import com.bradetro.toothbrush.bean.RewardDetailBean;
import com.bradetro.toothbrush.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

import adapter.NameRewardAdapter;

import app.binding.NameRewardBinding;

import popup.ClaimRewardPopup;
import popup.TipPopup;

import util.BigDecimalUtils;
import util.BrushUtils;
import util.DateUtils;
import util.GridSpacingBottomDecoration;
import util.PrefsManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Rewards of one brush, opened from the rewards list with "device_id", "user_email" and
 * "brush_name": its totals and bind days (user/rewardDetail), its daily reward rows
 * (user/rewardList, paged) and the claim as on the rewards list.
 */
public class NameRewardsActivity extends BaseActivity<NameRewardBinding> {
    /**
     * Built on rewardList itself, so the rows change by adding to or clearing that list and then
     * calling notifyDataSetChanged.
     */
    public NameRewardAdapter rewardAdapter;
    /**
     * Holds every page loaded so far, in the order the pages arrived; fetchRewards only appends to
     * it, and only a refresh empties it.
     */
    public List<NameRewardBean.NameReward> rewardList = new ArrayList<>();
    /**
     * Stays empty when the intent has no "device_id"; both requests are made for this id.
     */
    public String deviceId = "";
    public int pageSize = 20;
    /**
     * The last page asked for, counted from 1; load more raises it before the request, and a
     * failed request lowers it again.
     */
    public int page = 1;

    @Override
    public NameRewardBinding createBinding(LayoutInflater inflater) {
        return NameRewardBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("device_id")) {
            deviceId = intent.getStringExtra("device_id");
        }
        // Shown at once from the intent; the detail answer later overwrites it with the server's
        // device id.
        binding.tvDeviceId.setText(deviceId);
        binding.tvUser.setText(intent.getStringExtra("user_email"));
        binding.tvRewardName.setText(intent.getStringExtra("brush_name"));

        rewardAdapter = new NameRewardAdapter(getBaseActivity(), R.layout.activity_name_reward_record_item, rewardList);
        // One column, with scrolling turned off both ways, so the list never scrolls by itself and
        // new rows come only through the refresh layout's refresh and load more.
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.rvReward.addItemDecoration(new GridSpacingBottomDecoration(1, 30, true));
        binding.rvReward.setLayoutManager(layoutManager);
        binding.rvReward.setAdapter(rewardAdapter);
        // The loading dialog covers both first requests, but only the answer to loadDetail
        // dismisses it.
        showLoading();
        loadDetail();
        fetchRewards(page, pageSize);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied before page 1 is fetched again; otherwise the new first page
                // would be appended after the rows already shown.
                page = 1;
                rewardList.clear();
                rewardAdapter.notifyDataSetChanged();
                loadDetail();
                fetchRewards(page, pageSize);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the call, so the request is for the next page; if it
                // fails, fetchRewards lowers it back.
                fetchRewards(++page, pageSize);
            }
        });

        binding.tvClaim.setOnClickListener(v -> {
            // Claiming needs a stored address, as on the rewards list.
            if (PrefsManager.getInstance().getString("user_address").isEmpty()) {
                ClaimRewardPopup popup = new ClaimRewardPopup(getBaseActivity());
                popup.setPopupGravity(Gravity.CENTER);
                popup.showPopupWindow();
            } else {
                showLoading();
                // Every answer, successful or not, goes to handleClaimResponse; only a thrown
                // error goes to showError.
                ApiClient.applyReward(bean -> handleClaimResponse(bean), throwable -> showError(throwable));
            }
        });
        binding.ivBack.setOnClickListener(v -> finish());
    }

    /**
     * Fills the totals, use count and bind days from the detail for deviceId, with amounts rounded
     * to two decimal places by BigDecimalUtils.setScaleString. Any code other than "0" is shown as
     * an API error and leaves the header as it was.
     */
    public final void loadDetail() {
        ApiClient.getOrderDetail(new Consumer<BaseObjectBean<RewardDetailBean>>() {
            @Override
            public void accept(BaseObjectBean<RewardDetailBean> bean) {
                dismissLoading();
                if (bean.getCode().equals("0")) {
                    RewardDetailBean detail = bean.getData();
                    binding.tvTotalReward.setText(BigDecimalUtils.setScaleString(detail.getTotalReward(), 2));
                    binding.tvWait.setText(BigDecimalUtils.setScaleString(detail.getWaitReward(), 2));
                    binding.tvTime.setText(detail.getTimes() + "");
                    binding.tvDeviceId.setText(detail.getDevice_id());
                    binding.tvDeviceBindDay.setText(detail.getBound_days() + " days");
                    // Without a head the head lines are hidden; with one, its 90-day wear tip as on
                    // the device card.
                    if (detail.getHead_device_id() == null) {
                        binding.tvHeadId.setVisibility(View.GONE);
                        binding.tvHeadBindDay.setVisibility(View.GONE);
                        binding.tvHeadTip.setVisibility(View.GONE);
                    } else {
                        binding.tvHeadId.setVisibility(View.VISIBLE);
                        binding.tvHeadBindDay.setVisibility(View.VISIBLE);
                        binding.tvHeadTip.setVisibility(View.VISIBLE);
                        binding.tvHeadId.setText(detail.getHead_device_id());
                        binding.tvHeadBindDay.setText(detail.getHead_bound_days() + " days");
                        // Days left of the 90. A head bound 60 days leaves 30; a head bound 90
                        // days or more gives 0 or less, which shows the worn message instead.
                        int unUseDay = 90 - detail.getHead_bound_days();
                        if (unUseDay <= 0) {
                            binding.tvHeadTip.setText("Your brush head is heavily worn. Please replace it soon!");
                        } else {
                            String tip = "Based on your usage, it is recommended that your replace the brush head after: " + unUseDay + " Days";
                            // The colored suffix is the number plus " Days", which is five
                            // characters longer than the number: for 30 days the last 7
                            // characters, "30 Days", are colored.
                            BrushUtils.colorSuffix(getBaseActivity(), binding.tvHeadTip, tip, 5 + ("" + unUseDay).length());
                        }
                    }
                } else {
                    showApiError(bean.getCode(), bean.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showError(throwable);
            }
        }, deviceId);
    }

    /**
     * Requests one page and appends it to rewardList. The page argument is kept apart from the
     * field, so a failure steps the field back only when no newer request has moved it.
     */
    public final void fetchRewards(int page, int pageSize) {
        ApiClient.getHistory(new Consumer<BaseObjectBean<NameRewardBean>>() {
            @Override
            public void accept(BaseObjectBean<NameRewardBean> bean) {
                if (bean.getCode().equals("0")) {
                    rewardList.addAll(bean.getData().getList());
                    // Once the list holds the server's total, load more is switched off. With a
                    // total of 45 and pages of 20, that happens when the third page brings the
                    // count to 45.
                    if (rewardList.size() >= bean.getData().getTotal()) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // An empty first page shows the no-reward text in place of the list.
                    if (rewardList.isEmpty()) {
                        binding.rvReward.setVisibility(View.GONE);
                        binding.tvNoReward.setVisibility(View.VISIBLE);
                    } else {
                        binding.rvReward.setVisibility(View.VISIBLE);
                        binding.tvNoReward.setVisibility(View.GONE);
                    }
                    rewardAdapter.notifyDataSetChanged();
                } else {
                    showApiError(bean.getCode(), bean.getMessage());
                }
                // Both finish calls are made whatever the code, which ends whichever of refresh or
                // load more started the request.
                binding.refreshLayout.finishRefresh(true);
                binding.refreshLayout.finishLoadMore(true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showError(throwable);
                // Only a later page is stepped back, and only if page still names this request.
                // After a refresh has reset it to 1, a late failure of page 3 leaves it alone.
                if (page > 1 && page == NameRewardsActivity.this.page) {
                    NameRewardsActivity.this.page = page - 1;
                }
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
            }
        }, page, pageSize, deviceId);
    }

    /** As RewardActivity's: the 7-day rule's notice, else "Claim now?" opening WithdrawToWalletActivity. */
    private void handleClaimResponse(BaseObjectBean<RewardApplyBean> bean) {
        // A code other than "0" goes to showApiError; a "0" answer without data only closes the
        // loading dialog.
        if (bean.getCode().equals("0")) {
            dismissLoading();
            RewardApplyBean data = bean.getData();
            if (data == null) {
                return;
            }
            // While a claim isn't allowed yet, the notice gives the time from getWaitUntil,
            // formatted by DateUtils, as UTC. When it is allowed, confirming the alert opens
            // WithdrawToWalletActivity and cancelling does nothing.
            if (!data.isCanApply()) {
                String sc = "You can claim brushing rewards once every 7 days. Please wait until "
                        + (data.getWaitUntil() != null ? DateUtils.formatIsoToSeconds(data.getWaitUntil()) : null)
                        + " UTC to try again!";
                TipPopup popup = new TipPopup(getBaseActivity(), "Notification", sc, "", "Got It", true);
                popup.setPopupGravity(Gravity.CENTER);
                popup.showPopupWindow();
            } else {
                TipPopup popup = new TipPopup(getBaseActivity(), "Alert",
                        "Brushing Rewards can be claimed once every 7 days. Claim now?", "", "Claim", false);
                popup.setPopupGravity(Gravity.CENTER);
                popup.showPopupWindow();
                popup.setListener(new TipPopup.OnTipClickListener() {
                    @Override
                    public void onConfirm() {
                        startActivity(new Intent(getBaseActivity(), WithdrawToWalletActivity.class));
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        } else {
            showApiError(bean.getCode(), bean.getMessage());
        }
    }
}
