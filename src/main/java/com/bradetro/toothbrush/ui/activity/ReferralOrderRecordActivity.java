/*
 * Lists the user's referral orders page by page and lets them share a store link carrying their
 * invite code. initView reads the code from PrefsManager, wires the list and refresh layout, and
 * loads page 1. fetchRecords appends each returned page to the shared records list and steps page
 * back when a load-more fails. Refresh clears the list and resets page to 1, and load-more
 * increments page before fetching.
 */
package com.bradetro.toothbrush.ui.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.ReferralRecordAdapter;
import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.BaseObjectBean;
import com.bradetro.toothbrush.bean.ReferralRecordBean;
import com.bradetro.toothbrush.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

import app.binding.ActivityReferralOrderRecordBinding;

import util.PrefsManager;
import util.ShareHelper;
import util.BrushUtils;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.rxjava3.functions.Consumer;

public class ReferralOrderRecordActivity extends BaseActivity<ActivityReferralOrderRecordBinding> {
    public int pageSize = 20;
    public int page = 1;

    /**
     * Only fetchRecords adds rows and only the refresh handler clears them; the adapter shows this
     * list.
     */
    public List<ReferralRecordBean.Record> records = new ArrayList<>();
    public ReferralRecordAdapter adapter;
    public String referralCode;
    @Override
    public void initView() {
        // Read once, so both share actions use the code stored when the screen opened.
        referralCode = PrefsManager.getInstance().getString(BrushUtils.inviteCodeKey);
        adapter = new ReferralRecordAdapter(getBaseActivity(), R.layout.adapter_referral_order_item, records);
        // Both scroll directions are off, leaving paging to the refresh layout's gestures.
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
            }
        });
        showLoading();
        fetchRecords(page, pageSize);


        // pull to refresh
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                records.clear();
                adapter.notifyDataSetChanged();

                // Unlike the first load, a refresh shows no loading dialog; finishRefresh in
                // either callback ends the pull indicator.
                fetchRecords(page, pageSize);
            }
        });
        // load next page
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page advances before the request, e.g. 2 to 3, so a failed response must undo
                // it.
                fetchRecords(++page, pageSize);
            }
        });

        binding.ivBack.setOnClickListener((v) -> finish());
        binding.ivShare.setOnClickListener((v) -> {
            // ivShare and llRefer share the same link, with an empty string as the last argument.
            ShareHelper.share(getBaseActivity(), "https://store.example/goods?code=" + referralCode, "");

        });
        binding.llRefer.setOnClickListener((v) -> {
            ShareHelper.share(getBaseActivity(), "https://store.example/goods?code=" + referralCode, "");
        });
    }

    /**
     * page and pageSize shadow the fields, so the callbacks reach the field through
     * ReferralOrderRecordActivity.this.
     */
    public final void fetchRecords(int page, int pageSize) {
        ApiClient.fetchReferralRecords(new Consumer<BaseObjectBean<ReferralRecordBean>>() {
            @Override
            public void accept(BaseObjectBean<ReferralRecordBean> bean) {
                if (bean.getCode().equals("0")) {
                    // The loading dialog is dismissed only on code "0".
                    dismissLoading();
                    List<ReferralRecordBean.Record> rows = bean.getData().getList();
                    records.addAll(rows);

                    // everything loaded, no more pages
                    if (records.size() >= bean.getData().getTotal()) {
                        // With total 30 and page size 20, the list holds 30 after two pages and
                        // load-more stops; an empty result with total 0 stops it too.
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
                    // Both an error code and a thrown failure roll back a load-more. If page 3
                    // fails, page returns to 2 and the next load-more asks for 3 again. Page 1 and
                    // fields already reset by a refresh are left alone.
                    if (page > 1 && ReferralOrderRecordActivity.this.page == page) ReferralOrderRecordActivity.this.page = page - 1;
                }
                // Both indicators are finished in either branch so neither stays running.
                binding.refreshLayout.finishRefresh(true);
                binding.refreshLayout.finishLoadMore(true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showError(throwable);
                if (page > 1 && ReferralOrderRecordActivity.this.page == page) ReferralOrderRecordActivity.this.page = page - 1;
                // A thrown failure replaces the list with the empty view even when earlier pages
                // loaded.
                binding.rvDetail.setVisibility(View.GONE);
                binding.llNoRecord.setVisibility(View.VISIBLE);
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
            }
        }, page, pageSize);
    }


    @Override
    public ActivityReferralOrderRecordBinding createBinding(LayoutInflater inflater) {
        return ActivityReferralOrderRecordBinding.inflate(inflater);
    }
}
