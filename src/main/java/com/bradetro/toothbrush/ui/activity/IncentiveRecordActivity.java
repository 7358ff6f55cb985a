/*
 * Shows two paged record lists, stock (coin exchange) records and recommend records, as tabs on
 * one screen and loads them from ApiClient page by page. initView builds both RecyclerViews and
 * picks the starting tab from the "from_type" extra. It then wires the tab buttons,
 * pull-to-refresh and load-more. All of these share one pageNum counter and choose a loader by
 * whether rlStock is visible, so a tab's container must be made visible before its load starts.
 * Each loader appends its page to the matching list, toggles the empty notice and closes the
 * refresh layout's spinners.
 */
package com.bradetro.toothbrush.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.BaseObjectBean;
import com.bradetro.toothbrush.bean.RecommendRecordBean;
import com.bradetro.toothbrush.bean.StockRecordBean;
import com.bradetro.toothbrush.net.ApiClient;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import adapter.RecommendRecordAdapter;
import adapter.StockRecordAdapter;

import app.binding.IncentiveRecordBinding;

import io.reactivex.rxjava3.functions.Consumer;

import util.GridSpacingBottomDecoration;

/**
 * 奖励记录
 */
public class IncentiveRecordActivity extends BaseActivity<IncentiveRecordBinding> {

    /**
     * Reads stockList directly, so the loaders only append to the list and then notify this
     * adapter.
     */
    public StockRecordAdapter stockAdapter;
    /**
     * Shared with stockAdapter and filled across pages; it is cleared before every page-1 load so
     * pages do not repeat.
     */
    public List stockList = new ArrayList();//币交明细
    public RecommendRecordAdapter recommendAdapter;
    public List recommendList = new ArrayList();//推荐记录
    public int pageSize = 20;
    /**
     * One page counter shared by both tabs: reset to 1 on a tab switch or refresh, raised by
     * load-more, and stepped back when a later page fails.
     */
    public int pageNum = 1;

    /**
     * Default tab; any "from_type" value other than "stock_record" opens the recommend tab
     * instead.
     */
    public String recordType = "stock_record";

    @Override
    public IncentiveRecordBinding createBinding(LayoutInflater inflater) {
        return IncentiveRecordBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("from_type")) {
            recordType = intent.getStringExtra("from_type");
        }
        stockAdapter = new StockRecordAdapter(getBaseActivity(), R.layout.activity_incentive_record_item, stockList);//币交明细
        // A span count of 1 makes the grid lay out as a single vertical column.
        GridLayoutManager stockLayoutManager = new GridLayoutManager(getBaseActivity(), 1);
        binding.rvStock.addItemDecoration(new GridSpacingBottomDecoration(1,30,true));
        binding.rvStock.setLayoutManager(stockLayoutManager);
        binding.rvStock.setAdapter(stockAdapter);

        // Both adapters use the same item layout but bind different record types.
        recommendAdapter = new RecommendRecordAdapter(getBaseActivity(), R.layout.activity_incentive_record_item, recommendList);//推荐记录
        GridLayoutManager recommendLayoutManager = new GridLayoutManager(getBaseActivity(), 1);
        binding.rvRecommend.addItemDecoration(new GridSpacingBottomDecoration(1,30,true));
        binding.rvRecommend.setLayoutManager(recommendLayoutManager);
        binding.rvRecommend.setAdapter(recommendAdapter);

        // The visibility set here matters after start-up, because refresh and load-more pick their
        // loader by whether rlStock is visible.
        if (recordType.equals("stock_record")) {
            binding.tvStock.setBackgroundResource(R.drawable.conner_white_20_10);
            binding.tvRecommend.setBackgroundResource(R.drawable.translucent_bg);
            binding.rlStock.setVisibility(View.VISIBLE);
            binding.rlRecommend.setVisibility(View.GONE);

            stockList.clear();
            pageNum = 1;
            loadStockPage(pageNum, pageSize);
        } else {
            binding.tvStock.setBackgroundResource(R.drawable.translucent_bg);
            binding.tvRecommend.setBackgroundResource(R.drawable.conner_white_20_10);
            binding.rlStock.setVisibility(View.GONE);
            binding.rlRecommend.setVisibility(View.VISIBLE);

            recommendList.clear();
            pageNum = 1;
            loadRecommendPage(pageNum, pageSize);
        }

        // Switching tabs always discards the loaded rows and reloads from page 1, even when that
        // tab had data before.
        binding.tvStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.tvStock.setBackgroundResource(R.drawable.conner_white_20_10);
                binding.tvRecommend.setBackgroundResource(R.drawable.translucent_bg);
                binding.rlStock.setVisibility(View.VISIBLE);
                binding.rlRecommend.setVisibility(View.GONE);

                if (stockList != null) {
                    stockList.clear();
                    // The adapter holds the same list object, so it is told about the clear right
                    // away and does not show stale rows while the request runs.
                    stockAdapter.notifyDataSetChanged();
                    pageNum = 1;
                    loadStockPage(pageNum, pageSize);
                }
            }
        });


        binding.tvRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.tvStock.setBackgroundResource(R.drawable.translucent_bg);
                binding.tvRecommend.setBackgroundResource(R.drawable.conner_white_20_10);
                binding.rlStock.setVisibility(View.GONE);
                binding.rlRecommend.setVisibility(View.VISIBLE);

                if (recommendList != null) {
                    recommendList.clear();
                    recommendAdapter.notifyDataSetChanged();
                    pageNum = 1;
                    loadRecommendPage(pageNum, pageSize);
                }
            }
        });

        // Pull-to-refresh restarts from page 1. The branch is chosen by which tab list is
        // currently visible.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the branch so either tab restarts at page 1.
                pageNum = 1;
                if (binding.rlStock.getVisibility() == View.VISIBLE) {
                    if (stockList != null) {
                        stockList.clear();
                        stockAdapter.notifyDataSetChanged();
                    }
                    loadStockPage(pageNum, pageSize);
                } else {
                    if (recommendList != null) {
                        recommendList.clear();
                        recommendAdapter.notifyDataSetChanged();
                    }
                    loadRecommendPage(pageNum, pageSize);
                }
            }
        });

        // Pre-increment sends the next page number; after page 1 is loaded, pageNum becomes 2 and
        // page 2 is requested.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (binding.rlStock.getVisibility() == View.VISIBLE) {
                    loadStockPage(++pageNum, pageSize);
                } else {
                    loadRecommendPage(++pageNum, pageSize);
                }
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
     * The pageNum parameter hides the field; the field is reached as
     * IncentiveRecordActivity.this.pageNum.
     */
    public final void loadRecommendPage(int pageNum, int pageSize) {
        ApiClient.getRecommendRecords(new Consumer<BaseObjectBean<RecommendRecordBean>>() {
            @Override
            public void accept(BaseObjectBean<RecommendRecordBean> baseObjectBean) throws Throwable {//推荐记录
                // Only code "0" counts as success; any other code goes to showErrorMessage and
                // leaves the list as it was.
                if (baseObjectBean.getCode().equals("0")) {
                    List<RecommendRecordBean.RecommendRecord> list = baseObjectBean.getData().getList();
                    recommendList.addAll(list);
                    // Stops load-more once the gathered rows reach the server total; with total 45
                    // and pageSize 20, page 3 brings the list to 45 and load-more is closed.
                    if (recommendList.size() >= baseObjectBean.getData().getTotal()) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // Checked on the whole gathered list, not on this page, so an empty later page
                    // keeps the earlier rows showing.
                    if (recommendList.isEmpty()) {
                        binding.rvRecommend.setVisibility(View.GONE);
                        binding.tvNoRecommend.setVisibility(View.VISIBLE);
                    } else {
                        binding.rvRecommend.setVisibility(View.VISIBLE);
                        binding.tvNoRecommend.setVisibility(View.GONE);
                    }

                    if (recommendAdapter != null) {
                        recommendAdapter.notifyDataSetChanged();
                    }
                } else {
                    showErrorMessage(baseObjectBean.getCode(), baseObjectBean.getMessage());
                }

                // The same callback serves both refresh and load-more, so both spinners are closed
                // whichever one started the request.
                binding.refreshLayout.finishRefresh(true);
                binding.refreshLayout.finishLoadMore(true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                showError(throwable);
                // Steps the counter back only if this failed page is still the current one and
                // above 1. Example: load-more raises pageNum to 3 and the request fails, so
                // pageNum goes back to 2 and the next load-more asks for page 3 again. If a
                // refresh has meanwhile set it to 1, it is left alone.
                if (pageNum > 1 && pageNum == IncentiveRecordActivity.this.pageNum) IncentiveRecordActivity.this.pageNum = pageNum - 1;
                // Passing false marks the refresh and load-more as failed.
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
            }
        }, pageNum, pageSize);
    }

    /**
     * Same flow as loadRecommendPage, but for stock records, stockList, stockAdapter and the stock
     * empty notice.
     */
    public final void loadStockPage(int pageNum, int pageSize) {
        ApiClient.getStockRecords(new Consumer<BaseObjectBean<StockRecordBean>>() {
            @Override
            public void accept(BaseObjectBean<StockRecordBean> baseObjectBean) throws Throwable {//币交记录
                if (baseObjectBean.getCode().equals("0")) {
                    List<StockRecordBean.StockRecord> list = baseObjectBean.getData().getList();
                    stockList.addAll(list);
                    // Same total check as the recommend list; it closes load-more once every stock
                    // record is held.
                    if (stockList.size() >= baseObjectBean.getData().getTotal()) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    if (stockList.isEmpty()) {
                        binding.rvStock.setVisibility(View.GONE);
                        binding.tvNoStock.setVisibility(View.VISIBLE);
                    } else {
                        binding.rvStock.setVisibility(View.VISIBLE);
                        binding.tvNoStock.setVisibility(View.GONE);
                    }
                    if (stockAdapter != null) {
                        stockAdapter.notifyDataSetChanged();
                    }
                } else {
                    showErrorMessage(baseObjectBean.getCode(), baseObjectBean.getMessage());
                }

                binding.refreshLayout.finishRefresh(true);
                binding.refreshLayout.finishLoadMore(true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                showError(throwable);
                // Same page rollback as the recommend loader, so a failed load-more can be retried
                // for the same page.
                if (pageNum > 1 && pageNum == IncentiveRecordActivity.this.pageNum) IncentiveRecordActivity.this.pageNum = pageNum - 1;
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
            }
        }, pageNum, pageSize);
    }
}
