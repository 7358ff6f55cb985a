/*
 * Lists staking records page by page in one of two modes chosen by the from_type intent extra:
 * reward release records or staking records. Each mode has its own list, adapter and ApiClient
 * call. Pull-to-refresh resets the shared page counter to 1, empties the current list and fetches
 * again, and load-more advances the counter and appends the next page. Both fetch methods append
 * server rows, stop load-more once the list holds the reported total, and toggle an empty-state
 * view. They end both the refresh and load-more indicators on success and on error.
 */
package com.bradetro.toothbrush.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.BaseObjectBean;
import com.bradetro.toothbrush.bean.StakeRecordBean;
import com.bradetro.toothbrush.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

import adapter.StakeRecordAdapter;
import adapter.StakeEventAdapter;

import app.binding.StakeRecordBinding;

import util.GridSpacingBottomDecoration;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import io.reactivex.rxjava3.functions.Consumer;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/***
 * 质押记录页面
 */
public class StakeRecordActivity extends BaseActivity<StakeRecordBinding> {
    public StakeRecordAdapter rewardAdapter;
    public StakeEventAdapter recordAdapter;
    /**
     * Each list collects rows across pages, and only the one for the current type gets filled.
     */
    public List<StakeRecordBean.StakeRecord> rewardList = new ArrayList<>(); //奖励记录
    public List<StakeRecordBean.StakeRecord> recordList = new ArrayList<>(); //质押记录
    /**
     * Page numbers start at 1. One counter serves both modes and is changed by refresh, load-more
     * and the failure rollback in the fetch methods.
     */
    public int pageSize = 20;
    public int page = 1;
    /**
     * This is the default mode. Any other from_type value selects the staking-record list, not
     * only a matching one.
     */
    public String type = "reward_record";

    @Override
    public StakeRecordBinding createBinding(LayoutInflater inflater) {
        return StakeRecordBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("from_type")) {
            type = intent.getStringExtra("from_type");
        }

        if (type.equals("reward_record")) {
            binding.tvTitle.setText("Staking Reward Release Records");
            rewardAdapter = new StakeRecordAdapter(getBaseActivity(), R.layout.activity_stake_reward_record_item, rewardList);
            // Span count 1 gives a single column. Scrolling is refused in both directions, so the
            // list never scrolls by itself and scroll gestures are left to its containers.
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
            binding.rvDetail.addItemDecoration(new GridSpacingBottomDecoration(1, 30, true));
            binding.rvDetail.setLayoutManager(layoutManager);
            binding.rvDetail.setAdapter(rewardAdapter);
            // The first page is fetched right away, with page 1 and pageSize 20.
            fetchRewardRecords(page, pageSize);
        } else {
            binding.tvTitle.setText("Staking Records");
            recordAdapter = new StakeEventAdapter(getBaseActivity(), R.layout.activity_stake_record_item, recordList);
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
            binding.rvDetail.addItemDecoration(new GridSpacingBottomDecoration(1, 30, true));
            binding.rvDetail.setLayoutManager(layoutManager);
            binding.rvDetail.setAdapter(recordAdapter);
            fetchRecords(page, pageSize);
        }

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 lets the next load-more continue from page 2. Clearing before the
                // fetch stops addAll from appending page 1 onto the old rows.
                page = 1;
                if (type.equals("reward_record")) {
                    if (rewardList != null && !rewardList.isEmpty()) {
                        rewardList.clear();
                        rewardAdapter.notifyDataSetChanged();
                    }
                    fetchRewardRecords(page, pageSize);
                } else {
                    if (recordList != null && !recordList.isEmpty()) {
                        recordList.clear();
                        recordAdapter.notifyDataSetChanged();
                    }
                    fetchRecords(page, pageSize);
                }
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (type.equals("reward_record")) {
                    // The page number goes up before the request and is rolled back on a
                    // network failure, so a failed load-more asks for that page again.
                    fetchRewardRecords(++page, pageSize);
                } else {
                    fetchRecords(++page, pageSize);
                }
            }
        });

        binding.ivBack.setOnClickListener(view -> {
            finish();
        });

    }

    public final void fetchRewardRecords(int page, int pageSize) {
        ApiClient.getStakeRewardRecords(new Consumer<BaseObjectBean<StakeRecordBean>>() {
            @Override
            public void accept(BaseObjectBean<StakeRecordBean> stakeRecordBeanBaseObjectBean) {
                // Code "0" means success. Any other code shows the server message and leaves the
                // list as it was.
                if (stakeRecordBeanBaseObjectBean.getCode().equals("0")) {
                    List<StakeRecordBean.StakeRecord> list = stakeRecordBeanBaseObjectBean.getData().getList();
                    rewardList.addAll(list);
                    // Load-more stops once the collected count reaches the reported total. With
                    // total 45 and pageSize 20, the pages bring the list to 20, 40 and then 45,
                    // and the third page triggers the stop.
                    if (rewardList.size() >= stakeRecordBeanBaseObjectBean.getData().getTotal()) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // When the list is still empty after this page, the refresh layout is hidden
                    // and the no-record view is shown in its place.
                    if (rewardList.isEmpty()) {
                        binding.refreshLayout.setVisibility(View.GONE);
                        binding.llNoRecord.setVisibility(View.VISIBLE);
                    } else {
                        binding.refreshLayout.setVisibility(View.VISIBLE);
                        binding.llNoRecord.setVisibility(View.GONE);
                    }
                    if (rewardAdapter != null) {
                        rewardAdapter.notifyDataSetChanged();
                    }
                } else {
                    showErrorMessage(stakeRecordBeanBaseObjectBean.getCode(), stakeRecordBeanBaseObjectBean.getMessage());
                }

                // Both indicators are ended because this callback cannot tell whether a refresh or
                // a load-more started the request.
                binding.refreshLayout.finishRefresh(true);
                binding.refreshLayout.finishLoadMore(true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showError(throwable);
                // The parameter page shadows the field, hence StakeRecordActivity.this.page. The
                // field rolls back only if it still equals the failed page. Page 3 failing while
                // the field is 3 sets it to 2, but if a refresh has already reset it to 1, it
                // stays 1. Page 1 is never rolled back.
                if (page > 1 && page == StakeRecordActivity.this.page) StakeRecordActivity.this.page = page - 1;
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
            }
        }, page, pageSize);
    }


    /**
     * Follows the same flow as fetchRewardRecords, but calls getStakeRecords and fills recordList
     * and recordAdapter.
     */
    public final void fetchRecords(int page, int pageSize) {
        ApiClient.getStakeRecords(new Consumer<BaseObjectBean<StakeRecordBean>>() {
            @Override
            public void accept(BaseObjectBean<StakeRecordBean> stakeRecordBeanBaseObjectBean) {
                if (stakeRecordBeanBaseObjectBean.getCode().equals("0")) {
                    List<StakeRecordBean.StakeRecord> list = stakeRecordBeanBaseObjectBean.getData().getList();
                    recordList.addAll(list);
                    if (recordList.size() >= stakeRecordBeanBaseObjectBean.getData().getTotal()) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    if (recordList.isEmpty()) {
                        binding.refreshLayout.setVisibility(View.GONE);
                        binding.llNoRecord.setVisibility(View.VISIBLE);
                    } else {
                        binding.refreshLayout.setVisibility(View.VISIBLE);
                        binding.llNoRecord.setVisibility(View.GONE);
                    }
                    if (recordAdapter != null) {
                        recordAdapter.notifyDataSetChanged();
                    }
                } else {
                    showErrorMessage(stakeRecordBeanBaseObjectBean.getCode(), stakeRecordBeanBaseObjectBean.getMessage());
                }

                binding.refreshLayout.finishRefresh(true);
                binding.refreshLayout.finishLoadMore(true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showError(throwable);
                // Follows the same rollback rule: only a failed page above 1 that is still current
                // is undone.
                if (page > 1 && page == StakeRecordActivity.this.page) StakeRecordActivity.this.page = page - 1;
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
            }
        }, page, pageSize);
    }


}
