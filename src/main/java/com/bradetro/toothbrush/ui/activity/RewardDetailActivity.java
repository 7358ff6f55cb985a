/*
 * Loads the reward detail of one device, named by the "device_id" extra, and fills both the header
 * fields and a list of reward records from a single response. requestDetail is the only loader: it
 * runs once at start and again on each pull to refresh, which clears the shared rewardRecords list
 * first because the success path appends to it. The pending amount decides how the weekly
 * distribution line reads. A failed request hides the list and shows the no-record view instead.
 */
package com.bradetro.toothbrush.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.BaseObjectBean;
import com.bradetro.toothbrush.bean.RewardRecordDetailBean;
import com.bradetro.toothbrush.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

import adapter.RewardRecordDetailAdapter;

import app.binding.RewardDetailBinding;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.rxjava3.functions.Consumer;

import util.BigDecimalUtils;
import util.DateUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class RewardDetailActivity extends BaseActivity<RewardDetailBinding> {

    /**
     * Starts as the empty string, so the request is still sent when the intent has no "device_id"
     * extra.
     */
    private String deviceId = "";
    /**
     * Handed to the adapter; emptied before each refresh and filled by appending the records from
     * the response.
     */
    private List<RewardRecordDetailBean.RewardRecordDetail> rewardRecords = new ArrayList<>();
    private RewardRecordDetailAdapter adapter;

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("device_id")) {
            deviceId = intent.getStringExtra("device_id");
        }
        adapter = new RewardRecordDetailAdapter(
                getBaseActivity(),
                R.layout.adapter_reward_record_item,
                rewardRecords);
        // The manager reports that it cannot scroll in either direction, so the RecyclerView never
        // scrolls its own items.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.rvDetail.setLayoutManager(linearLayoutManager);
        binding.rvDetail.setAdapter(adapter);

        // Rows react to neither a tap nor a long tap.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {

            }
        });
        showLoading();
        requestDetail(deviceId);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Unlike the refresh in ReferralRecordActivity, this one shows the loading
                // indicator along with the pull header.
                rewardRecords.clear();
                adapter.notifyDataSetChanged();
                showLoading();
                requestDetail(deviceId);
            }
        });
        binding.ivSearch.setOnClickListener(v -> {
            // Opens the search screen with no extras, whereas the referral list passes its type
            // and status.
            startActivity(new Intent(getBaseActivity(), RecordSearchActivity.class));
        });
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
    }

    private void requestDetail(String device_id) {
        ApiClient.getRewardDetail(new Consumer<BaseObjectBean<RewardRecordDetailBean>>() {
                    @Override
                    public void accept(BaseObjectBean<RewardRecordDetailBean> bean) {
                        // Dismissed before the code check, so the indicator also goes away for
                        // error codes.
                        dismissLoading();
                        if (bean.getCode().equals("0")) {
                            RewardRecordDetailBean recordDetailBean = bean.getData();
                            binding.tvDeviceId.setText(recordDetailBean.getDeviceId());
                            binding.tvStokeDate.setText(DateUtils.formatDate(recordDetailBean.getStockedDate()));
                            binding.tvActivationDate.setText(DateUtils.formatDate(recordDetailBean.getActivationDate()));
                            binding.tvEmail.setText(recordDetailBean.getActivatedBy());
                            // The activation amount and its unit go into separate views; the
                            // claimed, pending and weekly amounts carry " ORAL" in the same text.
                            binding.tvActivation.setText(BigDecimalUtils.format(recordDetailBean.getActivationRewards(), 2, true));
                            binding.tvActivationUnit.setText("ORAL");
                            binding.tvClaim.setText(BigDecimalUtils.format(recordDetailBean.getClaimedRewards(), 2, true) + " ORAL");
                            binding.tvPending.setText(BigDecimalUtils.format(recordDetailBean.getPendingClaimRewards(), 2, true) + " ORAL");
                            // When the pending amount equals "0" the weekly amount is hidden and
                            // the tip says fully distributed; otherwise the tip says distributed
                            // weekly. In both cases tvExpect gets the expected completion date.
                            if (BigDecimalUtils.isEqual("0", recordDetailBean.getPendingClaimRewards())) {
                                binding.tvWeeklyReward.setVisibility(View.GONE);
                                binding.tvWeeklyTip.setText("Fully distributed by ");
                            } else {
                                binding.tvWeeklyReward.setVisibility(View.VISIBLE);
                                binding.tvWeeklyTip.setText(" distributed weekly, expected completed by ");
                            }
                            // The weekly amount is written even while hidden, so it is already
                            // current if a later refresh shows it.
                            binding.tvWeeklyReward.setText(BigDecimalUtils.format(recordDetailBean.getWeeklyRewards(), 2, true) + " ORAL");
                            binding.tvExpect.setText(DateUtils.formatDate(recordDetailBean.getExpectCompletionDate()));
                            List<RewardRecordDetailBean.RewardRecordDetail> detailBeans
                                    = bean.getData().getRewardRecords();
                            // The list holds only this response's rows because the refresh handler
                            // cleared it first; it is shown even when the response had no rows.
                            rewardRecords.addAll(detailBeans);
                            binding.rvDetail.setVisibility(View.VISIBLE);
                            binding.llNoRecord.setVisibility(View.GONE);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            handleResponseError(bean.getCode(), bean.getMessage());
                        }
                        // Runs for both success and error codes, so the pull header always closes
                        // after a response.
                        binding.refreshLayout.finishRefresh(true);
                        binding.refreshLayout.finishLoadMore(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showError(throwable);
                        binding.rvDetail.setVisibility(View.GONE);
                        binding.llNoRecord.setVisibility(View.VISIBLE);
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                },
                device_id);
    }
    @Override
    public RewardDetailBinding createBinding(LayoutInflater inflater) {
        return RewardDetailBinding.inflate(inflater);
    }
}
