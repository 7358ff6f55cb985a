/*
 * Shows a paged list of reward records of the "stock" type, filtered by one of three status tabs,
 * and keeps it current through pull-to-refresh and load-more. Every fetch goes through
 * requestRecords, whose success callback appends the returned page to the records list that the
 * adapter also holds, so each reset clears that list and sets page back to 1 first. Tab taps
 * change recordStatus and bump requestGeneration, which lets callbacks started under an earlier
 * filter see they are stale and return. Tapping a row opens the reward detail by device id.
 */
package com.bradetro.toothbrush.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.toothbrush.R;
import adapter.RewardsRecordAdapter;
import app.binding.StockRecordBinding;
import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.BaseObjectBean;
import com.bradetro.toothbrush.bean.RewardsRecordBean;
import com.bradetro.toothbrush.net.ApiClient;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import io.reactivex.rxjava3.functions.Consumer;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StockRecordActivity extends BaseActivity<StockRecordBinding> {
    /**
     * Same list instance the adapter renders; it is only cleared and appended to, never replaced,
     * so notifyDataSetChanged sees every change.
     */
    private List<RewardsRecordBean.RewardsRecord> records = new ArrayList<>();
    private RewardsRecordAdapter adapter;
    private int pageSize = 20;
    /**
     * 1-based number of the last page asked for; load-more raises it, resets put it back to 1, and
     * a failed request lowers it again.
     */
    private int page = 1;
    /**
     * Incremented on each tab change; requestRecords captures its value so responses for a filter
     * that is no longer selected are dropped.
     */
    private int requestGeneration = 0;
    private String recordType = "stock";
    /**
     * Status filter: empty for the All tab, "activated" or "pendingActivated" for the other two.
     */
    private String recordStatus = "";

    @Override
    public StockRecordBinding createBinding(LayoutInflater inflater) {
        return StockRecordBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        adapter = new RewardsRecordAdapter(getBaseActivity(), R.layout.activity_incentive_record_item, records);
        // Both overrides return false, so the RecyclerView never scrolls by itself and drag
        // gestures are left to the views that contain it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        binding.rvDetail.setLayoutManager(layoutManager);
        binding.rvDetail.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder vh, int pos) {
                return false;
            }

            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder vh, int pos) {
                // pos indexes records directly because the adapter was built on the same list;
                // only the device id is passed on, under "device_id".
                startActivity(new Intent(getBaseActivity(), RewardDetailActivity.class).putExtra("device_id",records.get(pos).getDeviceId()));

            }
        });

        showLoading();
        requestRecords(page, pageSize,recordType,recordStatus);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Since results are always appended, the list must be emptied and page set back to
                // 1 before page 1 is fetched again.
                page = 1;
                records.clear();
                adapter.notifyDataSetChanged();
                showLoading();
                requestRecords(page, pageSize,recordType,recordStatus);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request and goes back down if the request
                // fails, so a retry asks for the same page again.
                page++;
                requestRecords(page, pageSize,recordType,recordStatus);
            }
        });

        // Each tab gives itself the highlighted background, resets the other two, then restarts
        // from page 1 under its own status.
        binding.tvAll.setOnClickListener(v -> {
            binding.tvAll.setBackgroundResource(R.drawable.conner_1e4fcb_4);
            binding.tvActivated.setBackgroundResource(R.drawable.conner_0c253c_4);
            binding.tvPending.setBackgroundResource(R.drawable.conner_0c253c_4);
            if (records!=null) {
                records.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                recordStatus = "";
                // Bumping the counter before the request makes any response still pending for the
                // previous tab return without touching the list.
                requestGeneration++;
                showLoading();
                requestRecords(page, pageSize,recordType, recordStatus);
            }
        });

        binding.tvActivated.setOnClickListener(v -> {
            binding.tvAll.setBackgroundResource(R.drawable.conner_0c253c_4);
            binding.tvActivated.setBackgroundResource(R.drawable.conner_1e4fcb_4);
            binding.tvPending.setBackgroundResource(R.drawable.conner_0c253c_4);
            if (records!=null) {
                records.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                recordStatus = "activated";
                requestGeneration++;
                showLoading();
                requestRecords(page, pageSize,recordType, recordStatus);
            }

        });

        binding.tvPending.setOnClickListener(v -> {
            binding.tvAll.setBackgroundResource(R.drawable.conner_0c253c_4);
            binding.tvActivated.setBackgroundResource(R.drawable.conner_0c253c_4);
            binding.tvPending.setBackgroundResource(R.drawable.conner_1e4fcb_4);
            if (records!=null) {
                records.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                recordStatus = "pendingActivated";
                requestGeneration++;
                showLoading();
                requestRecords(page, pageSize,recordType, recordStatus);
            }
        });

        // The search screen gets the current type and status, so it works within the filter now
        // selected.
        binding.ivSearch.setOnClickListener(v -> {
            Intent intent = new Intent(getBaseActivity(), RecordSearchActivity.class)
                    .putExtra("RecordType",recordType)
                    .putExtra("RecordStatus",recordStatus);
            startActivity(intent);
        });

        binding.ivBack.setOnClickListener(v -> finish());
    }

    private void requestRecords(int page,int pageSize,String recordType,String recordStatus) {
        // Captured per call because requestGeneration may have moved on by the time either
        // callback runs.
        final int generation = requestGeneration;
        ApiClient.getRewardsRecords(new Consumer() {
            public void handleResult(BaseObjectBean<RewardsRecordBean> dataBaseObjectBean) {
                if (generation != requestGeneration) {
                    return;
                }
                // A code of "0" means success; any other code goes to handleErrorCode and the list
                // is left as it is.
                if (dataBaseObjectBean.getCode().equals("0")) {
                    dismissLoading();
                    List<RewardsRecordBean.RewardsRecord> list = dataBaseObjectBean.getData().getList();
                    records.addAll(list);
                    // Example with pageSize 20 and total 45: pages 1 to 3 bring the list to 20,
                    // 40, then 45, and only the third meets the check, ending load-more.
                    if (records.size() >= dataBaseObjectBean.getData().getTotal()){
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    }

                    // Visibility follows the whole accumulated list, not just this page, so an
                    // empty later page does not hide earlier rows.
                    if (records.isEmpty()){
                        binding.rvDetail.setVisibility(View.GONE);
                        binding.llNoRecord.setVisibility(View.VISIBLE);
                    }else {
                        binding.rvDetail.setVisibility(View.VISIBLE);
                        binding.llNoRecord.setVisibility(View.GONE);
                    }

                    if (adapter != null){
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    handleErrorCode(dataBaseObjectBean.getCode(),dataBaseObjectBean.getMessage());
                }
                // Both indicators are closed because the same callback serves the first load,
                // refresh and load-more.
                binding.refreshLayout.finishRefresh(true);
                binding.refreshLayout.finishLoadMore(true);
            }

            @Override
            public void accept(Object o) {
                // Consumer is used raw, so the payload arrives as Object and is cast to the
                // expected response type here.
                handleResult((BaseObjectBean<RewardsRecordBean>) o);
            }
        }, new Consumer() {
            public void handleError(Throwable throwable) {
                if (generation != requestGeneration) {
                    return;
                }
                // The parameter shadows the field, so the field is set one below the failed page
                // and the next load-more asks for it again; a failed page 3 leaves page at 2, a
                // failed page 1 leaves it at 1.
                if (page > 1) {
                    StockRecordActivity.this.page = page - 1;
                }
                showError(throwable);
                // The empty-state view replaces the list on any error, even when earlier pages
                // were loaded.
                binding.rvDetail.setVisibility(View.GONE);
                binding.llNoRecord.setVisibility(View.VISIBLE);
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
            }

            @Override
            public void accept(Object o) {
                handleError((Throwable) o);
            }
        }, page,pageSize,recordType,recordStatus,"");
    }
}
