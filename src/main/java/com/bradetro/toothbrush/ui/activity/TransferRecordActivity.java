/*
 * Shows the user's transfer records as a paged list with pull-to-refresh and load-more, plus a
 * notice popup explaining what the list covers. On first entry the notice appears once per user: a
 * preference keyed by user id is set only after the popup's listener fires, and tapping the title
 * shows it again. requestRecords appends each returned page to the records list the adapter
 * shares, so a refresh clears it and resets page to 1 first, and a failed request steps page back
 * so load-more retries the same page. Tapping a row opens the detail screen with the whole record.
 */
package com.bradetro.toothbrush.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.toothbrush.R;
import adapter.TransferRecordAdapter;
import app.binding.TransferRecordBinding;
import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.BaseObjectBean;
import com.bradetro.toothbrush.bean.TransferRecordBean;
import com.bradetro.toothbrush.net.ApiClient;
import popup.BindHeadPopup;
import popup.StatePopup;
import util.BrushUtils;
import util.PrefsManager;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import io.reactivex.rxjava3.functions.Consumer;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TransferRecordActivity extends BaseActivity<TransferRecordBinding> {
    private List<TransferRecordBean.TransferRecord> records = new ArrayList<>();
    private TransferRecordAdapter adapter;
    private int pageSize = 20;
    private int page = 1;

    @Override
    public TransferRecordBinding createBinding(LayoutInflater inflater) {
        return TransferRecordBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        // The key joins a fixed prefix with the user id, so each account on the device has its own
        // first-visit flag; a missing flag reads as false.
        String userId = PrefsManager.getInstance().getString("user_id");
        if (!PrefsManager.getInstance().getBoolean((BrushUtils.recordsFirstEnterKey + userId), false)){
            StatePopup popup = new StatePopup(getBaseActivity(), R.mipmap.wallet_tip_ico, "This page only displays transaction records for DENTA, SOL, USDT, Dentaro NFT assets and test tokens initiated by this wallet or Dentaro.");
            // On first entry the notice is shown with setOutSideDismiss(false), while the title tap uses
            // setOutSideDismiss(true).
            popup.setOutSideDismiss(false);
            popup.setPopupGravity(Gravity.CENTER);
            popup.showPopupWindow();
            // The flag is written only inside this callback, so the notice keeps appearing on each
            // entry until the callback has fired once.
            popup.setListener(new BindHeadPopup.ScanListener() {
                @Override
                public void onScan() {
                    PrefsManager.getInstance().putBoolean((BrushUtils.recordsFirstEnterKey + userId), true);
                }
            });

        }



        // Reopens the same notice on demand without touching the first-visit flag.
        binding.tvTitle.setOnClickListener(v -> {
            StatePopup popup = new StatePopup(getBaseActivity(), R.mipmap.wallet_tip_ico, "This page only displays transaction records for DENTA, SOL, USDT, Dentaro NFT assets and test tokens initiated by this wallet or Dentaro.");
            popup.setOutSideDismiss(true);
            popup.setPopupGravity(Gravity.CENTER);
            popup.showPopupWindow();
        });

        adapter = new TransferRecordAdapter(getBaseActivity(), R.layout.activity_transfer_record_item, records);
        // Both overrides return false, so the list never scrolls itself and drags are left to the
        // views that contain it.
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
                // The record is passed as a Serializable extra under "TransferDetailBean", so the
                // detail screen gets the full row rather than an id.
                startActivity(new Intent(getBaseActivity(), TransferDetailActivity.class).putExtra("TransferDetailBean",(Serializable) records.get(pos)));

            }
        });

        showLoading();
        requestRecords(page, pageSize);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                records.clear();
                adapter.notifyDataSetChanged();
                requestRecords(page, pageSize);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request and is rolled back on failure.
                page++;
                requestRecords(page, pageSize);
            }
        });

        binding.ivBack.setOnClickListener(v -> finish());
    }

    /**
     * Parameters shadow the fields, and unlike the stock list there is no generation check, so
     * every response that arrives is applied.
     */
    private void requestRecords(int page,int pageSize) {
        ApiClient.getTransferRecords(new Consumer() {
            public void handleResult(BaseObjectBean<TransferRecordBean> dataBaseObjectBean) {
                if (dataBaseObjectBean.getCode().equals("0")) {
                    dismissLoading();
                    List<TransferRecordBean.TransferRecord> list = dataBaseObjectBean.getData().getList();
                    records.addAll(list);
                    // With 20 per page and a total of 30, the second page brings the list to 30
                    // and load-more is switched off.
                    if (records.size() >= dataBaseObjectBean.getData().getTotal()){
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    }

                    // Visibility depends on the accumulated list, so an empty later page keeps
                    // earlier rows visible.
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
                    // Here a non-zero code also rolls page back: a failed load-more of page 2
                    // returns the field to 1, so the next load-more requests 2 again.
                    handleErrorCode(dataBaseObjectBean.getCode(),dataBaseObjectBean.getMessage());
                    if (page > 1) {
                        TransferRecordActivity.this.page = page - 1;
                    }
                }
                // Both finishes run because this callback serves the first load, refresh and
                // load-more alike.
                binding.refreshLayout.finishRefresh(true);
                binding.refreshLayout.finishLoadMore(true);
            }

            @Override
            public void accept(Object o) {
                // The raw Consumer delivers Object, which is cast here to the expected response
                // type.
                handleResult((BaseObjectBean<TransferRecordBean>) o);
            }
        }, new Consumer() {
            public void handleError(Throwable throwable) {
                // Unlike the success path this leaves list visibility alone, so rows already shown
                // stay on screen after an error.
                showError(throwable);
                if (page > 1) {
                    TransferRecordActivity.this.page = page - 1;
                }
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
            }

            @Override
            public void accept(Object o) {
                handleError((Throwable) o);
            }
        }, page,pageSize,"");
    }
}
