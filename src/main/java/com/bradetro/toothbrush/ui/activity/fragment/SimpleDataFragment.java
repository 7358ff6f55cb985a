/*
 * Shows the brushing records of one head, passed in under the argument "user_head_bean", for one
 * selected day. All setup happens in loadData because lazy loading is on and initView is empty. A
 * day strip for one month sits above a record list. Tapping a day, picking a date, or the delayed
 * initial selection each turns year/month/day into that day's start and end in seconds and calls
 * queryData. queryData fetches records by user id, head id and that range, then refills dataList.
 * The date parts are kept as strings in fields shared by these paths, so each path must set them
 * before computing a range.
 */
package com.bradetro.toothbrush.ui.activity.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import adapter.BrushDataAdapter;
import adapter.WeekDayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.base.BaseFragment;
import com.bradetro.toothbrush.bean.HomeHeadBean;
import com.bradetro.toothbrush.bean.WeekDayBean;
import com.nshmura.snappysmoothscroller.SnapType;
import com.nshmura.snappysmoothscroller.SnappyLinearLayoutManager;

import app.binding.SimpleDataBinding;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;

import java.util.ArrayList;
import java.util.List;

import util.BrushDataRepository;
import util.CalendarUtil;
import util.DateUtils;
import util.MainHandler;
import util.PrefsManager;

public class SimpleDataFragment extends BaseFragment<SimpleDataBinding> {

    public WeekDayAdapter dayAdapter;
    public List<WeekDayBean> dayBeans = new ArrayList<>();
    public HomeHeadBean headBean;
    /**
     * year, month and day are numeric strings, parsed again each time a range is built. startTime
     * and endTime hold epoch seconds as strings.
     */
    public String day,titleId,deviceId,startTime,endTime,userId,month,year;
    /**
     * This is a raw list passed to dataAdapter. queryData refills it in place and never replaces
     * it.
     */
    public List dataList = new ArrayList<>();
    public BrushDataAdapter dataAdapter;




    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        if (getArguments() != null){
            // Bundle.get returns Object, so the value is cast to HomeHeadBean.
            headBean = (HomeHeadBean) getArguments().get("user_head_bean");
            if (headBean != null){
                // The user id from prefs and the head id together with the time range form the
                // record query.
                userId = PrefsManager.getInstance().getString("user_id");
                deviceId = headBean.getDevice_id();
                titleId = headBean.getId();

                // The adapters and listeners are wired only when a head bean is present. The
                // default-date block below runs whenever arguments exist.
                dayAdapter = new WeekDayAdapter(getBaseActivity(), R.layout.week_day_item, dayBeans);
                SnappyLinearLayoutManager layoutManager = new SnappyLinearLayoutManager(getBaseActivity(), 0, false);
                layoutManager.setSnapType(SnapType.CENTER);
                binding.rvDay.setLayoutManager(layoutManager);
                binding.rvDay.setAdapter(dayAdapter);
                dayAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
                        // All flags are cleared and then the tapped day is set, so only one day is
                        // checked.
                        if (dayBeans != null && !dayBeans.isEmpty()) {
                            for (WeekDayBean weekDayBean : dayBeans) {
                                weekDayBean.setCheck(false);
                            }
                            dayBeans.get(pos).setCheck(true);
                            // Only the day changes here, so the range stays within the year and
                            // month set last.
                            day = dayBeans.get(pos).getDay();
                        }

                        binding.rvDay.smoothScrollToPosition(pos);
                        // year, month and day must hold numeric strings, or parseInt throws.
                        // Millis are divided by 1000, so 1,700,000,000,000 ms becomes
                        // "1700000000".
                        startTime = String.valueOf(DateUtils.dayStartMillis(Integer.parseInt(year),Integer.parseInt(month),Integer.parseInt(day))/1000);
                        endTime = String.valueOf(DateUtils.dayEndMillis(Integer.parseInt(year),Integer.parseInt(month),Integer.parseInt(day))/1000);
                        Log.e("moj","start==="+startTime+"=="+"end=="+endTime+"==deviceId=="+deviceId+"==titleId=="+titleId);
                        queryData(startTime,endTime);
                        if (dayAdapter != null) {
                            dayAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
                        return false;
                    }
                });

                // The label starts on the current month and year until a date is picked.
                binding.tvSelectData.setText(CalendarUtil.currentMonthYear());
                binding.tvSelectData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CalendarUtil.showDatePicker(getBaseActivity(), new OnDatePickedListener() {
                            @Override
                            public void onDatePicked(int year, int month, int day) {
                                // The label is the month abbreviation, a comma, two spaces and the
                                // year.
                                binding.tvSelectData.setText(CalendarUtil.getMonthAbbr(month) + ",  " + year);
                                SimpleDataFragment.this.year = String.valueOf(year);
                                // The stored month is the picked month minus one: picking month 3
                                // stores "2". The picker's own month is still passed unchanged to
                                // addDaysOfMonth.
                                SimpleDataFragment.this.month = String.valueOf(month-1);
                                SimpleDataFragment.this.day = String.valueOf(day);
                                dayBeans.clear();
                                // dayBeans is reassigned to whatever addDaysOfMonth returns. If that
                                // is a different list object, dayAdapter keeps showing the old
                                // list.
                                dayBeans = CalendarUtil.addDaysOfMonth(dayBeans,year,month,day);
                                // CalendarUtil.selectedIndex is static state left behind by the last
                                // build call, so it must be read after addDaysOfMonth.
                                int todayIndex = CalendarUtil.selectedIndex;
                                binding.rvDay.smoothScrollToPosition(todayIndex);
                                // The range is computed from the fields set just above, so it
                                // covers the picked day.
                                startTime = String.valueOf(DateUtils.dayStartMillis(Integer.parseInt(SimpleDataFragment.this.year),Integer.parseInt(SimpleDataFragment.this.month),Integer.parseInt(SimpleDataFragment.this.day))/1000);
                                endTime = String.valueOf(DateUtils.dayEndMillis(Integer.parseInt(SimpleDataFragment.this.year), Integer.parseInt(SimpleDataFragment.this.month), Integer.parseInt(SimpleDataFragment.this.day))/1000);
                                Log.e("moj","start==="+startTime+"=="+"end=="+endTime);
                                queryData(startTime,endTime);
                                if (dayAdapter != null) {
                                    dayAdapter.notifyDataSetChanged();
                                }
                            }
                        });

                    }
                });

                // The record list shows dataList vertically. It stays empty until the first
                // queryData.
                dataAdapter = new BrushDataAdapter(getBaseActivity(), R.layout.ble_data_item, dataList);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity(),RecyclerView.VERTICAL,false);
                binding.rvData.setLayoutManager(linearLayoutManager);
                binding.rvData.setAdapter(dataAdapter);
            }

            // Default: select today
             year = String.valueOf(DateUtils.getCurrentYear());
             month = String.valueOf(DateUtils.getCurrentMonth());
            // This default block runs on every loadData and rebuilds the strip for the current
            // month.
            dayBeans.clear();
            // addCurrentMonthDays sets CalendarUtil.selectedIndex, which the delayed task
            // reads as an index into dayBeans.
            dayBeans = CalendarUtil.addCurrentMonthDays(dayBeans);
            // The query runs 200 ms later and is posted on the main handler. When it fires,
            // binding must still exist and selectedIndex must be within dayBeans.
            MainHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int todayIndex = CalendarUtil.selectedIndex;
                    binding.rvDay.smoothScrollToPosition(todayIndex);
                    // day is taken from the bean at the selected index, so the first query covers
                    // that day.
                    day = dayBeans.get(todayIndex).getDay();
                    startTime = String.valueOf(DateUtils.dayStartMillis(Integer.parseInt(year),Integer.parseInt(month),Integer.parseInt(day))/1000);
                    endTime = String.valueOf(DateUtils.dayEndMillis(Integer.parseInt(year),Integer.parseInt(month),Integer.parseInt(day))/1000);
                    Log.e("moj","start==="+startTime+"=="+"end=="+endTime);
                    queryData(startTime,endTime);
                }
            },200);

            // This refresh shows the rebuilt month strip at once, before the delayed query fires.
            if (dayAdapter != null) {
                dayAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public SimpleDataBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return SimpleDataBinding.inflate(inflater, container, attachToParent);
    }

    /**
     * The lookup runs synchronously on the calling thread, which here is always the main thread:
     * click listeners, the date picker callback or the main handler. start and end are
     * epoch-second strings.
     */
    public final void queryData(String start, String end){
        List data = BrushDataRepository.getInstance()
                .findByUserTitleAndDateRange(userId,titleId,start,end);
        // The list is cleared before adding, so a range with no records leaves it empty rather
        // than showing the previous day's rows.
        dataList.clear();
        dataList.addAll(data);
        if (dataAdapter != null) {
            dataAdapter.notifyDataSetChanged();
        }
    }
}
