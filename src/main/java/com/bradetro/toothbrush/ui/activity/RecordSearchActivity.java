/*
 * Shows a paged list of rewards records, filtered by reward type, a second value from the
 * launching intent and a typed device id, and opens a record's detail screen on tap. initView
 * wires the list, refresh layout and search input, then loads page 1. Every load goes through
 * fetchRecords, which appends to the shared records list the adapter displays. Refresh and search
 * clear the list and reset page to 1 first, while load-more increments page first, so page always
 * names the latest requested page.
 */
package com.bradetro.toothbrush.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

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

import app.binding.RecordSearchBinding;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.rxjava3.functions.Consumer;

public class RecordSearchActivity extends BaseActivity<RecordSearchBinding> implements TextWatcher {
    /**
     * Backing list for the adapter: fetchRecords appends, refresh and search clear, and each
     * change is followed by notifyDataSetChanged.
     */
    public List<RewardsRecordBean.RewardsRecord> records = new ArrayList<>();
    public RewardsRecordAdapter adapter;

    public int pageSize = 20; //页大小
    public int page = 1;   //page
    /**
     * An empty string means no filter for this field. The type and status come from the records
     * screen that opened the search (extras "RecordType" and "RecordStatus"); deviceId is typed.
     */
    public String rewardType = ""; //礼物类型
    public String beginDate = ""; //创建日期
    public String deviceId = ""; //设备ID


    @Override
    public void initView() {
        adapter = new RewardsRecordAdapter(getBaseActivity(), R.layout.activity_incentive_record_item, records);
        // Both scroll directions are off on the list, so new pages come only from the refresh
        // layout's pull and load-more gestures.
        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.rvDetail.setLayoutManager(manager);
        binding.rvDetail.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes records directly, so the tapped row's device id is passed to
                // the detail screen as "device_id".
                startActivity(new Intent(getBaseActivity(), RewardDetailActivity.class).putExtra("device_id", records.get(position).getDeviceId()));
            }
        });

        if (getIntent().hasExtra("RecordType")) rewardType = getIntent().getStringExtra("RecordType");
        // The "RecordStatus" extra, when present, is stored in beginDate and sent as that filter.
        if (getIntent().hasExtra("RecordStatus")) beginDate = getIntent().getStringExtra("RecordStatus");
        showLoading();
        // The loading dialog shown here is dismissed by fetchRecords only on a success code.
        fetchRecords(page,pageSize, rewardType, beginDate,deviceId);


        // pull to refresh
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 with the last submitted deviceId, not the text
                // currently in the field.
                page = 1;
                records.clear();
                adapter.notifyDataSetChanged();
                showLoading();
                fetchRecords(page, pageSize, rewardType, beginDate,deviceId);
            }
        });
        // load next page
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pre-increment stores the new number before the request, e.g. 2 becomes 3 and
                // page 3 is fetched; the failure handler undoes it.
                fetchRecords(++page, pageSize, rewardType, beginDate,deviceId);
            }
        });

        binding.ivBack.setOnClickListener((v)-> finish());

        binding.edDeviceId.addTextChangedListener(this);
        binding.edDeviceId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    // Keyboard search and tvSearch do the same reset. Returning true marks the
                    // search action handled, and other actions fall through.
                    deviceId=binding.edDeviceId.getText().toString();
                    page = 1;
                    records.clear();
                    adapter.notifyDataSetChanged();
                    showLoading();
                    fetchRecords(page, pageSize, rewardType, beginDate,deviceId);
                    return true;
                }
                return false;
            }
        });

        binding.tvSearch.setOnClickListener((v)->{
            deviceId=binding.edDeviceId.getText().toString();
            page = 1;
            records.clear();
            adapter.notifyDataSetChanged();
            showLoading();
            fetchRecords(page, pageSize, rewardType, beginDate,deviceId);

        });
    }


    /**
     * The parameters shadow the fields, so the callbacks reach the page field through
     * RecordSearchActivity.this. Both callbacks finish the refresh and load-more indicators.
     */
    public final void fetchRecords(int page,int pageSize,String reward_type,String beginDate ,String deviceId) {
        ApiClient.getRewardsRecords(new Consumer<BaseObjectBean<RewardsRecordBean>>() {
            @Override
            public void accept(BaseObjectBean<RewardsRecordBean> bean) {
                // Any code other than "0" goes to showApiError and leaves records unchanged.
                if (bean.getCode().equals("0")) {
                    dismissLoading();
                    List<RewardsRecordBean.RewardsRecord> rows = bean.getData().getList();
                    // Rows are appended, so refresh and search must clear records first or pages
                    // would repeat.
                    records.addAll(rows);

                    // everything loaded, no more pages
                    if (records.size() >= bean.getData().getTotal()) {
                        // With total 45 and page size 20, the list holds 20+20+5 = 45 after page
                        // 3, so load-more stops. An empty result with total 0 also stops it.
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    if (records.isEmpty()) {
                        binding.rvDetail.setVisibility(View.GONE);
                        binding.llNoRecord.setVisibility(View.VISIBLE);
                    } else {
                        binding.rvDetail.setVisibility(View.VISIBLE);
                        binding.llNoRecord.setVisibility(View.GONE);
                    }

                    //数据更新
                    if (adapter != null) adapter.notifyDataSetChanged();
                } else {
                    showApiError(bean.getCode(), bean.getMessage());
                }
                binding.refreshLayout.finishRefresh(true);
                binding.refreshLayout.finishLoadMore(true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showError(throwable);
                // Undoes a failed load-more so the next one asks for the same page: page 3 fails,
                // page returns to 2, the next load-more requests 3. Page 1 is never rolled back,
                // and a field already reset by a refresh is left alone.
                if (page > 1 && page == RecordSearchActivity.this.page) RecordSearchActivity.this.page = page - 1;
                // A thrown failure replaces the list with the empty view even when earlier pages
                // are in records.
                binding.rvDetail.setVisibility(View.GONE);
                binding.llNoRecord.setVisibility(View.VISIBLE);
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
            }
        }, page, pageSize, reward_type, beginDate,deviceId);

    }

    @Override
    public RecordSearchBinding createBinding(LayoutInflater inflater) {
        return RecordSearchBinding.inflate(inflater);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The search button shows only while the field has text. The keyboard search action still
        // runs on an empty field, which clears the device id filter.
        if(s.length()>0){
            binding.tvSearch.setVisibility(View.VISIBLE);
        }else{
            binding.tvSearch.setVisibility(View.GONE);
        }
    }
}
