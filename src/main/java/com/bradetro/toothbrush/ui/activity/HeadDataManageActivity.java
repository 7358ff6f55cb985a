/*
 * Lets the user reorder a list of head items by dragging, and enables the save button only while
 * the current order differs from the order first loaded. On start, initView fetches the list with
 * a cache-and-remote strategy and fills two lists from the same response: headList, which the
 * adapter was built with, and initialHeadList, a snapshot that onDataChanged compares against.
 * Saving sends the adapter's current items, then refetches remote-only and, on code "0", closes
 * and posts event 25. Leaving with unsaved changes asks for confirmation first.
 */
package com.bradetro.toothbrush.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.base.BaseActivity;
import com.bradetro.toothbrush.bean.BaseArrayBean;
import com.bradetro.toothbrush.bean.BaseObjectBean;
import com.bradetro.toothbrush.bean.HomeHeadBean;
import com.bradetro.toothbrush.net.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import adapter.HeadSortAdapter;

import app.binding.HeadDataManageBinding;
import androidx.core.content.ContextCompat;

import popup.SimpleConfirmPopup;

import io.reactivex.rxjava3.functions.Consumer;

import com.zchu.rxcache.data.CacheResult;

import util.EventBusUtils;
import util.EventMessage;
import util.GridSpacingDecoration;

import com.zchu.rxcache.stategy.CacheStrategy;

import touch.DragStartListener;
import touch.HeadItemTouchCallback;

/**
 * Implements DragStartListener so the adapter can start drags on a row and report list changes
 * back through onStartDrag and onDataChanged.
 */
public class HeadDataManageActivity extends BaseActivity<HeadDataManageBinding> implements DragStartListener {
    public static final String TAG = "AppLog==" + HeadDataManageActivity.class.getSimpleName() + " --> ";
    @Override
    public HeadDataManageBinding createBinding(LayoutInflater inflater) {
        return HeadDataManageBinding.inflate(inflater);
    }

    public HeadSortAdapter adapter;
    /**
     * Assigned in initView, so onStartDrag depends on initView having run before any drag starts.
     */
    public ItemTouchHelper itemTouchHelper;
    public List<HomeHeadBean> headList = new ArrayList<>();
    public List<HomeHeadBean> initialHeadList = new ArrayList<>();
    /**
     * Set only by onDataChanged; the back button reads it to decide whether to ask before closing.
     */
    public boolean changed = false;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // 开始拖动的处理逻辑
        // 你可以调用 ItemTouchHelper 来启动拖动
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onDataChanged() {
        // An early call, before initView builds the adapter, leaves the save button's state
        // untouched.
        if (adapter == null) {
            return;
        }
        List<HomeHeadBean> itemList = adapter.getItemList();
        // Reordering makes the lists unequal, and moving items back makes them equal again.
        // Example: initial [A,B,C] dragged to [B,A,C] fails at index 0, which enables save;
        // dragging back to [A,B,C] matches at every index and disables it again.
        if (!isSameHeadList(itemList,initialHeadList)){
            // 数据发生了改变
            changed = true;
            binding.tvSave.setEnabled(true);
            binding.tvSave.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_00f0ff));
        }else {
            changed = false;
            binding.tvSave.setEnabled(false);
            binding.tvSave.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white_60));
        }
    }
    /**
     * Compares position by position with equals, so the same items in a different order count as
     * different. A size mismatch returns false at once, and two empty lists count as the same
     * because allMatch over an empty range is true.
     */
    public final boolean isSameHeadList(List<HomeHeadBean> currentList, List<HomeHeadBean> initialList) {
        if (currentList.size() != initialList.size()) {
            return false;
        }
        return IntStream.range(0, currentList.size())
                .allMatch(i -> currentList.get(i).equals(initialList.get(i)));
    }


    @Override
    public void initView() {
        adapter = new HeadSortAdapter(getBaseActivity(), this, headList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        binding.rvMode.addItemDecoration(new GridSpacingDecoration(1, 20, false));
        binding.rvMode.setHasFixedSize(true);
        binding.rvMode.setAdapter(adapter);
        binding.rvMode.setLayoutManager(linearLayoutManager);

        // The touch callback drives moves through the adapter, and attaching the helper is what
        // makes drags on rvMode take effect.
        HeadItemTouchCallback touchCallback = new HeadItemTouchCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(touchCallback);
        // 将 ItemTouchHelper 连接到 RecyclerView
        itemTouchHelper.attachToRecyclerView(binding.rvMode);


        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no changes, the screen closes without the prompt and without posting event
                // 25.
                if (changed){
                    SimpleConfirmPopup leavePopup = new SimpleConfirmPopup(getBaseActivity(),
                            "Notification", "Current settings are not saved. Do you want to leave?",
                            "Cancel","Leave");
                    leavePopup.setPopupGravity(Gravity.CENTER);
                    leavePopup.showPopupWindow();
                    leavePopup.setListener(new SimpleConfirmPopup.OnSimpleClickListener() {
                        @Override
                        public void onConfirm() {
                            // Event 25 is posted only when the user confirms leaving.
                            finish();
                            EventBusUtils.post(new EventMessage(25));
                        }
                    });
                }else {
                    finish();
                }

            }
        });

        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading overlay stays up until the reload result arrives, and only that
                // reload callback dismisses it.
                showLoading();
                List<HomeHeadBean> itemList = adapter.getItemList();
                ApiClient.saveHeadList(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean response) {
                        // Only a code of "0" goes on to the reload; any other code shows the
                        // server's message and keeps the screen open.
                        if (response.getCode().equals("0")){
                            // The reload uses onlyRemote so the result comes from the server after
                            // the save, not from the cache.
                            ApiClient.getHomeHeadList(new Consumer<CacheResult>() {
                                                      @Override
                                                      public void accept(CacheResult response) {
                                                          dismissLoading();
                                                          BaseArrayBean result = (BaseArrayBean) response.getData();
                                                          // Only a reload code of "0" closes the screen and
                                                          // posts event 25; any other code leaves it open.
                                                          if (result.getCode().equals("0")) {
                                                              finish();
                                                              EventBusUtils.post(new EventMessage(25));
                                                          }
                                                      }
                                                  },
                                    new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable error) {
                                            // 处理错误
                                            showError(error);
                                        }
                                    }, CacheStrategy.onlyRemote());
                        } else {
                            showApiError(response.getCode(), response.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        // 处理错误
                        showError(error);
                    }
                }, itemList);
            }
        });

        // The initial load. Both lists are cleared before each addAll, so a second delivery of
        // data replaces the contents instead of appending.
        ApiClient.getHomeHeadList(new Consumer<CacheResult>() {
                                  @Override
                                  public void accept(CacheResult response) {
                                      if (response.getData() != null) {
                                          BaseArrayBean arrayBean = (BaseArrayBean) response.getData();
                                          if (arrayBean.getCode().equals("0")) {
                                              // Handle the response
                                              initialHeadList.clear();
                                              // headList is refilled in place rather than
                                              // reassigned, keeping the reference given to the
                                              // adapter in initView the one that changes.
                                              headList.clear();
                                              headList.addAll(arrayBean.getData());
                                              // The snapshot is taken from the same response, so
                                              // right after loading the two lists match and save
                                              // stays disabled.
                                              initialHeadList.addAll(arrayBean.getData());
                                              if (adapter != null) {
                                                  adapter.notifyDataSetChanged();
                                              }
                                          }
                                      }
                                  }
                              },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        // 处理错误
                        showError(error);
                    }
                }, CacheStrategy.cacheAndRemote());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Defers entirely to the base handler; this screen adds no handling of its own for incoming
     * events.
     */
    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }



}
