/*
 * Shows a calendar for picking one date and sends the choice back over the event bus before
 * closing. initView reads a period type and a start time in seconds from the intent, preselects
 * the matching day, week or month, and limits choices to the last 365 days. Tapping a date or the
 * today button posts event 65540 with the chosen time in seconds and finishes the page, so only
 * event bus subscribers see the result.
 */
package com.bradetro.toothbrush.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.bradetro.toothbrush.base.BaseActivity;

import java.util.Date;

import app.binding.SelectDateBinding;

import util.DateUtils;
import util.EventMessage;
import util.EventBusUtils;
import util.MainHandler;

import calendar.OnDateSelectListener;

/***
 *  选择日期页
 */
@SuppressLint("CheckResult")
public class SelectDateActivity extends BaseActivity<SelectDateBinding> {

    public Date startDate;
    public Date endDate;
    /**
     * Time in seconds, not milliseconds. It stays 0 when the intent has no SelectDate extra, which
     * puts a Day selection at the epoch.
     */
    public long selectDate = 0;
    /**
     * Any value other than "Day" or "Week", including this empty default, takes the month branch
     * below.
     */
    public String dateType = "";

    @Override
    public SelectDateBinding createBinding(LayoutInflater inflater) {
        return SelectDateBinding.inflate(inflater);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("DateType")) {
            dateType = intent.getStringExtra("DateType");
        }
        if (intent.hasExtra("SelectDate")) {
            selectDate = intent.getLongExtra("SelectDate", 0);
        }

        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
        binding.tvToday.setOnClickListener(view -> {
            binding.tvDate.setText(DateUtils.todayDateString());
            selectDate = DateUtils.todayStartSeconds();
            EventBusUtils.post(new EventMessage(65540, selectDate));
            finish();
        });

        //日：选中传入的日期；周、月：选中所在周或月的起止日期
        if (dateType.equals("Day")) {
            // Seconds are multiplied by 1000 for Date, so 1700000000 becomes 1700000000000 ms. One
            // Date object serves as both ends of the range.
            startDate = endDate = new Date(selectDate * 1000);
        } else if (dateType.equals("Week")) {
            //选中一周的第一天和最后一天
            startDate = new Date(DateUtils.startOfWeek(String.valueOf(selectDate)) * 1000);
            endDate = new Date(DateUtils.endOfWeek(String.valueOf(selectDate)) * 1000);
        } else {
            //月
            startDate = new Date(DateUtils.startOfMonth(String.valueOf(selectDate)) * 1000);
            endDate = new Date(DateUtils.endOfMonth(String.valueOf(selectDate)) * 1000);
        }
        // 31536000000 ms is 365 × 24 × 3600 × 1000, so the earliest selectable date is 365 days
        // before now and the latest is the current moment.
        Date minDate = new Date(System.currentTimeMillis() - 31536000000L);
        Date maxDate = new Date(System.currentTimeMillis());
        binding.calendarPicker.getAdapter()
                .setSingleSelect(true)
                .setShowToday(true)
                .setRangeText("", "")
                .setSelectedRange(startDate, endDate)
                .setDateRange(minDate, maxDate) //设置最小和最大时间
                .notifyDataSetChanged();

        binding.calendarPicker.getAdapter().setOnDateSelectListener(new OnDateSelectListener() {
            @Override
            public void onDateSelect(Date date) {
                // Dividing by 1000 turns milliseconds into seconds and drops the remainder, so
                // 1700000000123 ms becomes 1700000000.
                selectDate = date.getTime() / 1000;
                EventBusUtils.post(new EventMessage(65540, selectDate));
                finish();
            }

            @Override
            public void onDateRangeSelect(Date date, Date date1) {

            }
        });

        // The scroll waits 200 ms on the main thread so the calendar has had time to lay out its
        // content before the scroll view jumps to its bottom.
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 200L);

    }

    @Override
    public void onEventBusCome(EventMessage message) {
        super.onEventBusCome(message);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
