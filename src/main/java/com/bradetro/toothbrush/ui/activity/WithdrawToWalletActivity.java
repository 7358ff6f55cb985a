/*
 * Shows reward totals and the per-item reward list for the user's stored address, and lets the
 * user claim rewards. loadRewardInfo fills the amount labels and the list on start and on each
 * pull-to-refresh. The confirm button calls claimRewards, which hides that button and shows a
 * notice once the claim succeeds.
 */
package com.bradetro.toothbrush.ui.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.RewardInfoBean;
import com.bradetro.toothbrush.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

import adapter.RewardInfoAdapter;

import app.binding.WithdrawToWalletBinding;

import com.zchu.rxcache.stategy.CacheStrategy;

import popup.TipPopup;

import razerdp.basepopup.BasePopupWindow;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import util.BigDecimalUtils;
import util.GridSpacingBottomDecoration;
import util.PrefsManager;

public class WithdrawToWalletActivity extends BaseActivity<WithdrawToWalletBinding> {
    public RewardInfoAdapter rewardAdapter;
    /**
     * loadRewardInfo and onRefresh clear and refill this same list object rather than replacing
     * it, then notify rewardAdapter, which was built with it.
     */
    public List<RewardInfoBean.RewardInfo> rewardList = new ArrayList<>();

    @Override
    public void initView() {
        // Reads the address that VerifyCodeActivity stored under "user_address" after login.
        String address = PrefsManager.getInstance().getString("user_address");
        binding.tvAddress.setText(address);

        rewardAdapter = new RewardInfoAdapter(getBaseActivity(), R.layout.activity_reward_detail_item, rewardList);

        // A one-column grid with both scroll directions turned off, so the RecyclerView never
        // scrolls on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.rvDetail.addItemDecoration(new GridSpacingBottomDecoration(1, 30, true));
        binding.rvDetail.setLayoutManager(gridLayoutManager);
        binding.rvDetail.setAdapter(rewardAdapter);
        // The loading dialog is used only for the first load; later reloads come from
        // pull-to-refresh.
        showLoading();
        loadRewardInfo();
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Empties the rows before reloading, so stale entries are not shown while the
                // request runs.
                rewardList.clear();
                rewardAdapter.notifyDataSetChanged();
                loadRewardInfo();
            }
        });

        binding.tvConfirm.setOnClickListener(view -> {
            showLoading();
            claimRewards();
        });

        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public WithdrawToWalletBinding createBinding(LayoutInflater inflater) {
        return WithdrawToWalletBinding.inflate(inflater);
    }

    /**
     * When the claim returns "0", the confirm button is hidden so the claim cannot be started
     * again from this screen, and a centered TipPopup confirms it. Any other code goes to
     * showServerError.
     */
    public final void claimRewards() {
        ApiClient.claimRewards(baseResponse -> {
            if (baseResponse.getCode().equals("0")) {
                dismissLoading();
                binding.tvConfirm.setVisibility(View.GONE);
                BasePopupWindow window = new TipPopup(getBaseActivity(), "Notification", "Claim successful! Your Brushing Rewards are being processed and may take some time to appear. You can view them in your wallet shortly.", "", "Got It", true);
                window.setPopupGravity(Gravity.CENTER);
                window.showPopupWindow();
            } else {
                showServerError(baseResponse.getCode(), baseResponse.getMessage());
            }
        }, throwable -> {
            showError(throwable);
        });
    }

    /**
     * Requests reward info with "1" and CacheStrategy.cacheAndRemote(). A "0" response fills both
     * amount labels and either the list or the empty-record view.
     */
    public final void loadRewardInfo() {
        ApiClient.getRewardInfo(response -> {
            if (response.getData().getCode().equals("0")) {
                dismissLoading();
                // Both amounts are shown to two decimal places with the " ORAL" suffix.
                binding.tvAmountPending.setText(BigDecimalUtils.setScaleString(response.getData().getData().getTotalWait(), 2) + " ORAL");
                binding.tvAmountReceive.setText(BigDecimalUtils.setScaleString(response.getData().getData().getToWallet(), 2) + " ORAL");
                List<RewardInfoBean.RewardInfo> rewardList = response.getData().getData().getList();
                // In the empty case the member list is not cleared here; during a pull refresh,
                // onRefresh has already emptied it.
                if (rewardList.isEmpty()) {
                    binding.rvDetail.setVisibility(View.GONE);
                    binding.llNoRecord.setVisibility(View.VISIBLE);
                } else {
                    binding.rvDetail.setVisibility(View.VISIBLE);
                    binding.llNoRecord.setVisibility(View.GONE);
                    // this.rewardList is the adapter-backed field; the unqualified rewardList here
                    // is the local response list that shadows it.
                    this.rewardList.clear();
                    this.rewardList.addAll(rewardList);
                    rewardAdapter.notifyDataSetChanged();
                }
            } else {
                showServerError(response.getData().getCode(), response.getData().getMessage());
            }
            // The refresh and load-more indicators are stopped as successful even when the server
            // returns a non-"0" code. Only a thrown error stops them as failed.
            binding.refreshLayout.finishRefresh(true);
            binding.refreshLayout.finishLoadMore(true);
        }, throwable -> {
            showError(throwable);
            binding.refreshLayout.finishRefresh(false);
            binding.refreshLayout.finishLoadMore(false);
        }, "1", CacheStrategy.cacheAndRemote());
    }
}
