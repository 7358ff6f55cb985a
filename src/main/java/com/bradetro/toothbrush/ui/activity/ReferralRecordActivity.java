/*
 * Shows a paged list of "referral" reward records, filtered by one of three status tabs, and opens
 * a detail screen for a tapped record. Every load goes through requestRecords, which appends each
 * returned page to the shared records list that the adapter displays. First-page loads (start,
 * pull to refresh, tab change) clear that list and reset pageNumber before requesting, while
 * load-more only advances pageNumber. A request serial ties each response to the latest request,
 * so a late reply for an earlier filter or page is dropped instead of being appended after the
 * user has moved on.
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
import com.bradetro.toothbrush.bean.RewardsRecordBean;
import com.bradetro.toothbrush.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

import adapter.RewardsRecordAdapter;

import app.binding.ActivityReferralRecordBinding;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.rxjava3.functions.Consumer;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ReferralRecordActivity extends BaseActivity<ActivityReferralRecordBinding> {

    /**
     * Handed to the adapter in initView; the activity only clears it and appends to it, calling
     * notifyDataSetChanged after each change.
     */
    private List<RewardsRecordBean.RewardsRecord> records = new ArrayList<>();
    private int pageSize = 20;
    /**
     * Page index sent to the server, starting at 1; reset to 1 for any fresh list and advanced by
     * loadMore.
     */
    private int pageNumber = 1;
    private String recordType = "referral";
    /**
     * The All tab sets this to the empty string, the other tabs to "activated" or
     * "pendingActivated"; it goes with every request and to the search screen.
     */
    private String recordStatus = "";
    private RewardsRecordAdapter adapter;
    /** Counts requests so that only the latest one may change the list. */
    private int requestSerial;

    @Override
    public void initView() {
        adapter = new RewardsRecordAdapter(
                getBaseActivity(),
                R.layout.activity_incentive_record_item,
                records);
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

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                // position indexes records directly because the adapter was built on that list;
                // the detail screen gets only the record's device id, under the "device_id" extra
                // that RewardDetailActivity reads.
                startActivity(new Intent(getBaseActivity(), RewardDetailActivity.class)
                        .putExtra("device_id", records.get(position).getDeviceId()));
            }
        });
        // First load: page 1 with the empty status, behind a loading indicator that the success
        // path dismisses.
        showLoading();
        requestRecords(pageNumber, pageSize, recordType, recordStatus);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        // Each tab gives itself conner_1e4fcb_4 and the other two conner_0c253c_4, then clears the
        // list and restarts at page 1 with its own status; the clear is needed because
        // requestRecords appends.
        binding.tvAll.setOnClickListener(v -> {
            binding.tvAll.setBackgroundResource(R.drawable.conner_1e4fcb_4);
            binding.tvActivated.setBackgroundResource(R.drawable.conner_0c253c_4);
            binding.tvPending.setBackgroundResource(R.drawable.conner_0c253c_4);
            if (records != null) {
                records.clear();
                adapter.notifyDataSetChanged();
                pageNumber = 1;
                recordStatus = "";
                showLoading();
                requestRecords(pageNumber, pageSize, recordType, recordStatus);
            }
        });
        binding.tvActivated.setOnClickListener(v -> {
            binding.tvAll.setBackgroundResource(R.drawable.conner_0c253c_4);
            binding.tvActivated.setBackgroundResource(R.drawable.conner_1e4fcb_4);
            binding.tvPending.setBackgroundResource(R.drawable.conner_0c253c_4);
            if (records != null) {
                records.clear();
                adapter.notifyDataSetChanged();
                pageNumber = 1;
                recordStatus = "activated";
                showLoading();
                requestRecords(pageNumber, pageSize, recordType, recordStatus);
            }
        });
        binding.tvPending.setOnClickListener(v -> {
            binding.tvAll.setBackgroundResource(R.drawable.conner_0c253c_4);
            binding.tvActivated.setBackgroundResource(R.drawable.conner_0c253c_4);
            binding.tvPending.setBackgroundResource(R.drawable.conner_1e4fcb_4);
            if (records != null) {
                records.clear();
                adapter.notifyDataSetChanged();
                pageNumber = 1;
                recordStatus = "pendingActivated";
                showLoading();
                requestRecords(pageNumber, pageSize, recordType, recordStatus);
            }
        });
        // Passes the current type and status as the "RecordType" and "RecordStatus" extras.
        binding.ivSearch.setOnClickListener(v -> {
            startActivity(new Intent(getBaseActivity(), RecordSearchActivity.class)
                    .putExtra("RecordType", recordType)
                    .putExtra("RecordStatus", recordStatus));
        });
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * Same reset as a tab change, but it keeps the current status and shows no loading indicator.
     */
    private void refresh() {
        pageNumber = 1;
        records.clear();
        adapter.notifyDataSetChanged();
        requestRecords(pageNumber, pageSize, recordType, recordStatus);
    }

    /**
     * Moves the page number forward before the request; a network failure moves it back.
     */
    private void loadMore() {
        // Example: after page 2 has loaded, this requests page 3; if that fails, the error
        // callback sets pageNumber back to 2, so the next load-more asks for page 3 again.
        pageNumber++;
        requestRecords(pageNumber, pageSize, recordType, recordStatus);
    }

    /**
     * The parameters shadow the fields of the same names; callers pass the fields. Results are
     * appended, so callers that want a fresh list must clear it first; responses to superseded
     * requests are ignored.
     */
    private void requestRecords(int pageNumber, int pageSize, String recordType, String recordStatus) {
        // Pre-increment gives this request a new serial and makes it the current one; the
        // callbacks compare it with the field, so once any later request starts, this one's
        // callbacks return without touching the list, the views or the refresh layout.
        final int serial = ++requestSerial;
        ApiClient.getRewardsRecords(new Consumer<BaseObjectBean<RewardsRecordBean>>() {
                    @Override
                    public void accept(BaseObjectBean<RewardsRecordBean> bean) {
                        if (serial != requestSerial) {
                            return;
                        }
                        // Only code "0" counts as success; any other code goes to
                        // handleResponseError and leaves the list unchanged.
                        if (bean.getCode().equals("0")) {
                            dismissLoading();
                            List<RewardsRecordBean.RewardsRecord> searchRecords = bean.getData().getList();
                            records.addAll(searchRecords);
                            // Compares the accumulated list with the server total: with total 45
                            // and 20 per page the list grows to 20, 40, then 45, and at 45 further
                            // load-more is turned off.
                            if (records.size() >= bean.getData().getTotal()) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();// all records loaded
                            }
                            // The empty view is chosen from the whole list, not just this page, so
                            // an empty later page still shows the earlier rows.
                            if (records.isEmpty()) {
                                binding.rvDetail.setVisibility(View.GONE);
                                binding.llNoRecord.setVisibility(View.VISIBLE);
                            } else {
                                binding.rvDetail.setVisibility(View.VISIBLE);
                                binding.llNoRecord.setVisibility(View.GONE);
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            handleResponseError(bean.getCode(), bean.getMessage());
                        }
                        // Both finish calls run for any non-stale response, so the spinner of
                        // whichever gesture started the request stops.
                        binding.refreshLayout.finishRefresh(true);
                        binding.refreshLayout.finishLoadMore(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (serial != requestSerial) {
                            return;
                        }
                        // This pageNumber is the parameter, meaning the page that failed, and it
                        // undoes loadMore's increment on the field; page 1 is never decremented,
                        // so the field stays at 1 or above.
                        if (pageNumber > 1) {
                            ReferralRecordActivity.this.pageNumber--;
                        }
                        showError(throwable);
                        // A failure hides the list and shows the no-record view even when earlier
                        // pages are still in records.
                        binding.rvDetail.setVisibility(View.GONE);
                        binding.llNoRecord.setVisibility(View.VISIBLE);
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                },
                pageNumber,
                pageSize,
                recordType,
                recordStatus, "");
    }
    @Override
    public ActivityReferralRecordBinding createBinding(LayoutInflater inflater) {
        return ActivityReferralRecordBinding.inflate(inflater);
    }
}
