/*
 * Shows brushing statistics for one brush head on four switchable panels (overview, day, week,
 * month), reading records from BrushDataRepository by time windows given in epoch seconds.
 * loadData takes the HomeHeadBean argument and resolves the user, device and brush-head ids. It
 * fills the overview from two rolling seven-day windows, then calls refreshDay, refreshWeek and
 * refreshMonth, which re-query and redraw their panel from the cursors dayStartTime, weekStartTime
 * and monthStartTime. Those cursors move through arrow buttons, taps on the day strip and an
 * event-bus message, and each move ends in the matching refresh call. Scores and durations stay
 * decimal strings in BigDecimalUtils until they are parsed for a chart entry or for
 * formatDuration, and each chart update reuses the chart's first data set when one exists,
 * otherwise building and styling a new one.
 */
package com.bradetro.toothbrush.ui.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BrushSelectAdapter;
import adapter.BrushTrendAdapter;
import adapter.WeekDayAdapter;

import chartdata.BarSeries;
import chartdata.BarSeriesData;
import chartdata.LineSeriesData;
import chartdata.ScatterSeries;
import chartdata.ScatterSeriesData;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.base.BaseFragment;
import com.bradetro.toothbrush.bean.BrushDataBean;
import com.bradetro.toothbrush.bean.BrushModeBean;
import com.bradetro.toothbrush.bean.BrushSelectBean;
import com.bradetro.toothbrush.bean.BrushTrendBean;
import com.bradetro.toothbrush.bean.HomeHeadBean;
import com.bradetro.toothbrush.bean.ScatterBean;
import com.bradetro.toothbrush.bean.WeekDayBean;
import com.bradetro.toothbrush.ui.activity.SelectDateActivity;
import com.bradetro.toothbrush.view.MyMarkerView;
import com.bradetro.toothbrush.view.charting.charts.BarChart;
import com.bradetro.toothbrush.view.charting.charts.LineChart;
import com.bradetro.toothbrush.view.charting.charts.ScatterChart;
import com.bradetro.toothbrush.view.charting.components.Legend;
import com.bradetro.toothbrush.view.charting.components.MarkerView;
import com.bradetro.toothbrush.view.charting.components.XAxis;
import com.bradetro.toothbrush.view.charting.components.YAxis;
import com.bradetro.toothbrush.view.charting.data.BarEntry;
import com.bradetro.toothbrush.view.charting.data.Entry;
import com.bradetro.toothbrush.view.charting.data.LineDataSet;
import com.nshmura.snappysmoothscroller.SnapType;
import com.nshmura.snappysmoothscroller.SnappyLinearLayoutManager;

import androidx.core.content.ContextCompat;

import app.binding.FragmentSimpleNewDataBinding;

import formatter.ValueLabelFormatter;

import java.util.ArrayList;
import java.util.List;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import popup.CoveragePopup;

import razerdp.basepopup.BasePopupWindow;

import util.BigDecimalUtils;
import util.BrushDataRepository;
import util.BrushUtils;
import util.CalendarUtil;
import util.DateUtils;
import util.EventMessage;
import util.MainHandler;
import util.PrefsManager;

/**
 * Extends BaseFragment with its generated view binding. All fields are public, and every list
 * except weekDays is cleared and refilled in place by the refresh methods rather than replaced, so
 * a holder of one of those references sees the new contents.
 */
public class SimpleNewDataFragment extends BaseFragment<FragmentSimpleNewDataBinding> {
    public WeekDayAdapter weekDayAdapter;
    public BrushSelectAdapter dayDetailAdapter;
    public BrushTrendAdapter trendAdapter;
    public HomeHeadBean headBean;
    /**
     * Entries for the horizontal day strip. Unlike the other lists, this field is reassigned to
     * whatever CalendarUtil returns, both in loadData and in onEventBusCome, so code should read
     * the field each time instead of keeping an older reference.
     */
    public List<WeekDayBean> weekDays = new ArrayList<>();
    public List<Object> unusedBeanList = new ArrayList<>();
    /**
     * Seven per-day buckets for the trend grid, built in loadData with dates stepping back one day
     * at a time from endOfToday; each bean's rate list receives the records of the 24 hours that
     * end at its date.
     */
    public List<BrushTrendBean> trendBeans = new ArrayList<>();
    /**
     * One entry per brushing record of the selected day, rebuilt by updateDayPanel with the first
     * entry selected; the list's item click handler deselects all entries and then selects the
     * tapped one, so a non-empty list keeps exactly one selection.
     */
    public List<BrushSelectBean> daySelectBeans = new ArrayList<>();
    /**
     * Parallel lists for the overview line chart: trendDates holds seven day-start timestamps as
     * strings, and trendScores, despite its name, holds each day's average brushing time, with "0"
     * for a day that has no records.
     */
    public ArrayList<String> trendDates = new ArrayList<>();
    public ArrayList<String> trendScores = new ArrayList<>();
    /**
     * Week panel lists, refilled by refreshWeek with seven entries each. weekDates, weekDateLabels
     * and weekScatterLabels receive identical day-start timestamps, and the score, duration and
     * scatter lists line up with them by index.
     */
    public ArrayList<String> weekDates = new ArrayList<>();
    public ArrayList<String> weekScores = new ArrayList<>();
    public ArrayList<String> weekDateLabels = new ArrayList<>();
    public ArrayList<String> weekDurations = new ArrayList<>();
    public ArrayList<String> weekScatterLabels = new ArrayList<>();
    public ArrayList<ScatterBean> weekScatterBeans = new ArrayList<>();
    /**
     * Month panel lists, refilled by refreshMonth with one entry per day of the month; monthDates
     * and monthDateLabels receive the same day-start timestamps, and the score and duration lists
     * line up with them by index.
     */
    public ArrayList<String> monthDates = new ArrayList<>();
    public ArrayList<String> monthScores = new ArrayList<>();
    public ArrayList<String> monthDateLabels = new ArrayList<>();
    public ArrayList<String> monthDurations = new ArrayList<>();

    /**
     * userId and brushHeadId are the filters passed to every repository query here. userId comes
     * from PrefsManager while deviceId and brushHeadId come from the head bean, and all three stay
     * null when loadData finds no head bean.
     */
    public String userId;
    public String deviceId;
    public String brushHeadId;

    /**
     * Cursors in epoch seconds for the week, month and day panels, all starting at the start of
     * today. The refresh methods snap the value they receive to the bounds of its week, month or
     * day, so a cursor may point anywhere inside its period.
     */
    public long weekStartTime = DateUtils.todayStartSeconds();
    public long monthStartTime = DateUtils.todayStartSeconds();
    /**
     * Year, month and day of the entry picked on the day strip, kept as the strings WeekDayBean
     * returns; the code treats the month as one-based and subtracts one before handing it to
     * dayStartMillis.
     */
    public String selectedDay;
    public String selectedYear;
    public String selectedMonth;
    /**
     * The quadrant popup shared by the six week and six month quadrant views; before a new one is
     * assigned here, the one currently showing is dismissed.
     */
    public CoveragePopup quadrantPopup;
    public long dayStartTime = DateUtils.todayStartSeconds();

    /**
     * Stores the head bean under the "user_head_bean" key that loadData reads back. Because it
     * travels through putSerializable, the bean has to be Serializable.
     */
    public static Fragment newInstance(HomeHeadBean bean) {
        SimpleNewDataFragment fragment = new SimpleNewDataFragment();
        Bundle args = new Bundle();
        args.putSerializable("user_head_bean", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentSimpleNewDataBinding createBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentSimpleNewDataBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView() {
        binding.llOverViewLayout.setVisibility(View.VISIBLE);
        binding.tvOverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvOverView.setBackgroundResource(R.drawable.conner_071325_10);
                binding.tvDay.setBackgroundResource(R.drawable.translucent_bg);
                binding.tvWeek.setBackgroundResource(R.drawable.translucent_bg);
                binding.tvMonth.setBackgroundResource(R.drawable.translucent_bg);

                binding.tvSelectData.setVisibility(View.GONE);

                binding.llOverViewLayout.setVisibility(View.VISIBLE);
                binding.llDayLayout.setVisibility(View.GONE);
                binding.llWeekLayout.setVisibility(View.GONE);
                binding.llMonthLayout.setVisibility(View.GONE);
            }
        });
        binding.tvDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvOverView.setBackgroundResource(R.drawable.translucent_bg);
                binding.tvDay.setBackgroundResource(R.drawable.conner_071325_10);
                binding.tvWeek.setBackgroundResource(R.drawable.translucent_bg);
                binding.tvMonth.setBackgroundResource(R.drawable.translucent_bg);

                binding.tvSelectData.setVisibility(View.GONE);

                binding.llOverViewLayout.setVisibility(View.GONE);
                binding.llDayLayout.setVisibility(View.VISIBLE);
                binding.llWeekLayout.setVisibility(View.GONE);
                binding.llMonthLayout.setVisibility(View.GONE);
            }
        });
        binding.tvWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvOverView.setBackgroundResource(R.drawable.translucent_bg);
                binding.tvDay.setBackgroundResource(R.drawable.translucent_bg);
                binding.tvWeek.setBackgroundResource(R.drawable.conner_071325_10);
                binding.tvMonth.setBackgroundResource(R.drawable.translucent_bg);

                binding.tvSelectData.setVisibility(View.GONE);

                binding.llOverViewLayout.setVisibility(View.GONE);
                binding.llDayLayout.setVisibility(View.GONE);
                binding.llWeekLayout.setVisibility(View.VISIBLE);
                binding.llMonthLayout.setVisibility(View.GONE);
            }
        });
        binding.tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvOverView.setBackgroundResource(R.drawable.translucent_bg);
                binding.tvDay.setBackgroundResource(R.drawable.translucent_bg);
                binding.tvWeek.setBackgroundResource(R.drawable.translucent_bg);
                binding.tvMonth.setBackgroundResource(R.drawable.conner_071325_10);

                binding.tvSelectData.setVisibility(View.GONE);

                binding.llOverViewLayout.setVisibility(View.GONE);
                binding.llDayLayout.setVisibility(View.GONE);
                binding.llWeekLayout.setVisibility(View.GONE);
                binding.llMonthLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void loadData() {
        long startTime = DateUtils.todayStartSeconds();
        long endTime = DateUtils.endOfToday();

        trendBeans.clear();
        // Seven trend buckets dated from endTime minus six days up to endTime itself, 86400
        // seconds apart. For an end of today E the dates are E-518400, E-432000, …, E-86400 and E.
        // These are end-of-day stamps, while trendDates further down uses start-of-day stamps.
        trendBeans.add(new BrushTrendBean(String.valueOf(endTime - 6 * 24 * 60 * 60)));
        trendBeans.add(new BrushTrendBean(String.valueOf(endTime - 5 * 24 * 60 * 60)));

        trendBeans.add(new BrushTrendBean(String.valueOf(endTime - 4 * 24 * 60 * 60)));
        trendBeans.add(new BrushTrendBean(String.valueOf(endTime - 3 * 24 * 60 * 60)));
        trendBeans.add(new BrushTrendBean(String.valueOf(endTime - 2 * 24 * 60 * 60)));
        trendBeans.add(new BrushTrendBean(String.valueOf(endTime - 1 * 24 * 60 * 60)));
        trendBeans.add(new BrushTrendBean(String.valueOf(endTime)));

        String startString = String.valueOf(startTime);
        String endString = String.valueOf(endTime);

        long yesterdayStart = startTime - 1 * 24 * 60 * 60;
        long yesterdayEnd = endTime - 1 * 24 * 60 * 60;
        String yesterdayStartString = String.valueOf(yesterdayStart);
        String yesterdayEndString = String.valueOf(yesterdayEnd);

        // Two rolling windows for the overview comparison. The current window runs from the
        // endOfSevenDaysAgo boundary to the end of today, and the previous one from
        // endOfTwoWeeksAgo to that same boundary, so the two windows meet at a single instant.
        long startOfSevenDaysAgo = DateUtils.endOfSevenDaysAgo();
        String startOfSevenDaysAgoString = String.valueOf(startOfSevenDaysAgo);
        long endOfTwoWeeksAgo = DateUtils.endOfTwoWeeksAgo();
        String endOfTwoWeeksAgoString = String.valueOf(endOfTwoWeeksAgo);


        // Without arguments none of the loading below runs, not even the charts. With arguments
        // but no head bean, only the block below is skipped: the day strip, trend grid and charts
        // are still built, using null ids.
        if (getArguments() != null) {
            headBean = (HomeHeadBean) getArguments().get("user_head_bean");

            if (headBean != null) {
                userId = PrefsManager.getInstance().getString("user_id");
                deviceId = headBean.getDevice_id();
                brushHeadId = headBean.getId();

                List<BrushDataBean> lastWeekData = BrushDataRepository.getInstance().findByUserTitleAndDateRange(userId, brushHeadId, startOfSevenDaysAgoString, endString);

                // Fills each trend bean with the records of the window [date - 86400, date], the
                // 24 hours ending at its date. For the last bean, that window is the day ending at
                // endTime.
                for (int i = 0; i < trendBeans.size(); i++) {
                    String startTime2 = String.valueOf(Long.parseLong(trendBeans.get(i).getDate()) - 1 * 24 * 60 * 60);
                    String endTime2 = trendBeans.get(i).getDate();
                    trendBeans.get(i).setRateList(BrushDataRepository.getInstance().findByUserTitleAndDateRange(userId, brushHeadId, startTime2, endTime2));
                }

                //上周数据
                List<BrushDataBean> lastTwoWeeksData = BrushDataRepository.getInstance().findByUserTitleAndDateRange(userId, brushHeadId, endOfTwoWeeksAgoString, startOfSevenDaysAgoString);

                // Sums are kept as strings and grown through BigDecimalUtils. The current window
                // adds up both scores and brushing times, and the previous window adds up scores
                // alone, because only the score average is compared between the two.
                String weekScoreCount = "0";
                String weekRateDur = "0";
                for (int i = 0; i < lastWeekData.size(); i++) {
                    weekScoreCount = BigDecimalUtils.addStrings(weekScoreCount, lastWeekData.get(i).getScore());
                    weekRateDur = BigDecimalUtils.addStrings(weekRateDur, lastWeekData.get(i).getTime());
                }
                String weekScoreCount2 = "0";
                for (int i = 0; i < lastTwoWeeksData.size(); i++) {
                    weekScoreCount2 = BigDecimalUtils.addStrings(weekScoreCount2, lastTwoWeeksData.get(i).getScore());
                }
                //平均
                String weekRateScoreAvg = BigDecimalUtils.divideStrings(weekScoreCount, lastWeekData.size() + "", 0);
                String weekRateDurAvg = BigDecimalUtils.divideStrings(weekRateDur, lastWeekData.size() + "", 0);
                String weekRateScoreAvg2 = BigDecimalUtils.divideStrings(weekScoreCount2, lastTwoWeeksData.size() + "", 0);

                // Relative change of the average score: the current average divided by the
                // previous one at scale 2, minus one. Averages of 80 and 64 give 1.25, a rate of
                // 0.25 and a badge of 25 percent. Averages of 60 against 80 give 0.75, a rate of
                // -0.25 and the down styling.
                String weekRateScore = BigDecimalUtils.divideStrings(weekRateScoreAvg, weekRateScoreAvg2, 2);
                weekRateScore = BigDecimalUtils.subtractStrings(weekRateScore, "1");

                // A rate of exactly zero counts as up, so an unchanged average gets the up
                // drawable, the up icon and the up text colors.
                if (BigDecimalUtils.isGreaterOrEqual(weekRateScore, "0")) {
                    binding.llOverScoreStates.setBackgroundResource(R.drawable.conner_1afa29_10_10);
                    binding.ivOverScoreStates.setImageResource(R.mipmap.up_ico);
                    binding.tvOverRateScore.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_1afa29));
                    binding.tvOverDateType.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_1afa29));
                } else {
                    binding.llOverScoreStates.setBackgroundResource(R.drawable.conner_cb2a2a_10_20);
                    binding.ivOverScoreStates.setImageResource(R.mipmap.down_ico);
                    binding.tvOverRateScore.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_cb2a2a));
                    binding.tvOverDateType.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_cb2a2a));
                }
                binding.tvOverScoreAverage.setText(weekRateScoreAvg);
                binding.tvOverRateScore.setText(BigDecimalUtils.multiplyStrings(weekRateScore, "100") + "%");
                binding.tvOverBrushCount.setText(lastWeekData.size() + "");
                // Both duration fields show the same seven-day average, formatted by
                // DateUtils.formatDuration from the whole-number average.
                binding.tvOverBrushTime.setText(DateUtils.formatDuration(Integer.parseInt(weekRateDurAvg)));
                binding.tvOverMonthAverageTime.setText(DateUtils.formatDuration(Integer.parseInt(weekRateDurAvg)));

                // The comparison badge is hidden when the previous window holds no records, so a
                // rate computed against an empty week is never shown.
                if (lastTwoWeeksData.isEmpty()) {
                    binding.llOverScoreStates.setVisibility(View.GONE);
                } else {
                    binding.llOverScoreStates.setVisibility(View.VISIBLE);
                }

                // First draw of the day and week panels, with both cursors at the start of today.
                // On the first load this runs before dayDetailAdapter is created, which is why
                // updateDayPanel checks the adapter for null before notifying it.
                refreshDay(dayStartTime);
                refreshWeek(weekStartTime);

                binding.ivLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Steps the cursor back one week (604800 = 7 × 86400 seconds). refreshWeek
                        // snaps the result to the week that contains it, so each tap moves by one
                        // whole week.
                        weekStartTime -= 604800L;
                        refreshWeek(weekStartTime);
                    }
                });
                binding.ivRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        weekStartTime += 604800L;
                        refreshWeek(weekStartTime);
                    }
                });

                binding.tvWeekDay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the date picker in week mode, seeded with the current week cursor;
                        // this listener does not read a picked date back.
                        startActivity(new Intent(getBaseActivity(), SelectDateActivity.class).putExtra("DateType", "Week").putExtra("SelectDate", weekStartTime));
                    }
                });

                binding.tvMonthDay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getBaseActivity(), SelectDateActivity.class).putExtra("DateType", "Month").putExtra("SelectDate", monthStartTime));
                    }
                });

                // First draw of the month panel, after the week panel. The call also installs the
                // month quadrant listeners and fills both month charts.
                refreshMonth(monthStartTime);

                binding.ivMonthLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cursor moves to the start of the previous month. refreshMonth
                        // snaps the result to month bounds, so only the month the cursor lands in
                        // matters.
                        monthStartTime = DateUtils.startOfLastMonth(String.valueOf(monthStartTime));
                        refreshMonth(monthStartTime);
                    }
                });
                binding.ivMonthRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the cursor to the following month by taking the end of the current
                        // month and adding one day. A cursor anywhere in January gives the end of
                        // January 31, plus 86400 seconds that falls on February 1, and
                        // refreshMonth then snaps to February.
                        monthStartTime = DateUtils.endOfMonth(String.valueOf(monthStartTime)) + 24 * 60 * 60;
                        refreshMonth(monthStartTime);
                    }
                });

                weekDayAdapter = new WeekDayAdapter(getBaseActivity(), R.layout.week_day_item, weekDays);
                // The horizontal layout manager snaps the item nearest the center into the center
                // once scrolling stops.
                SnappyLinearLayoutManager weekDayLayoutManager = new SnappyLinearLayoutManager(getBaseActivity(), LinearLayoutManager.HORIZONTAL, false);
                weekDayLayoutManager.setSnapType(SnapType.CENTER);
                binding.rvDay.setLayoutManager(weekDayLayoutManager);
                binding.rvDay.setAdapter(weekDayAdapter);
                weekDayAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                        if (weekDays != null && !weekDays.isEmpty()) {
                            for (WeekDayBean bean : weekDays) {
                                bean.setCheck(false);
                            }
                            weekDays.get(position).setCheck(true);
                            selectedDay = weekDays.get(position).getDay();
                            selectedYear = weekDays.get(position).getYear();
                            selectedMonth = weekDays.get(position).getMonth();
                            Log.e("123456", "mYear==" + selectedYear + "==month==" + selectedMonth + "==day==" + selectedDay);

                        }
                        binding.rvDay.smoothScrollToPosition(position);

                        // Converts the picked date to the start of that day in seconds.
                        // dayStartMillis takes a zero-based month, hence the minus one, so a month
                        // string of "3" is passed as 2. It returns milliseconds, hence the
                        // division by 1000.
                        dayStartTime = DateUtils.dayStartMillis(Integer.parseInt(selectedYear), Integer.parseInt(selectedMonth) - 1, Integer.parseInt(selectedDay)) / 1000;

                        refreshDay(dayStartTime);

                        if (weekDayAdapter != null) {
                            weekDayAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                        return false;
                    }
                });

                // List of the selected day's brushing records. The adapter shares daySelectBeans,
                // which updateDayPanel clears and refills in place, so a notify is enough after
                // each refresh.
                dayDetailAdapter = new BrushSelectAdapter(getBaseActivity(), R.layout.data_day_detail_item, daySelectBeans);
                SnappyLinearLayoutManager dayDetailLayoutManager = new SnappyLinearLayoutManager(getBaseActivity(), LinearLayoutManager.HORIZONTAL, false);
                dayDetailLayoutManager.setSnapType(SnapType.CENTER);
                binding.rvDayData.setLayoutManager(dayDetailLayoutManager);
                binding.rvDayData.setAdapter(dayDetailAdapter);
                dayDetailAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                        // Deselects every record, selects the tapped one and shows its details;
                        // the list then scrolls to the tapped position and is redrawn.
                        if (daySelectBeans != null && !daySelectBeans.isEmpty()) {
                            for (BrushSelectBean bean : daySelectBeans) {
                                bean.setSelect(false);
                            }
                            daySelectBeans.get(position).setSelect(true);

                            showBrushDetail(daySelectBeans.get(position).getBrushDataBean());
                        }
                        binding.rvDayData.smoothScrollToPosition(position);

                        if (dayDetailAdapter != null) {
                            dayDetailAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                        return false;
                    }
                });

                // tvSelectData starts out with the current month and year from CalendarUtil, and
                // each of the four tab taps hides it.
                binding.tvSelectData.setText(CalendarUtil.currentMonthYear());
                binding.ivSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the date picker in day mode, seeded with the current day cursor.
                        startActivity(new Intent(getBaseActivity(), SelectDateActivity.class).putExtra("DateType", "Day").putExtra("SelectDate", dayStartTime));
                    }
                });
            }

            weekDays.clear();
            // The week-day list is replaced by the one addCurrentMonthDays returns. Later code reads the
            // field, not the old reference.
            weekDays = CalendarUtil.addCurrentMonthDays(weekDays);

            // The initial selection of today runs 200 ms later, not inline. selectedIndex must be a
            // valid index into weekDays by then, because it is used directly with get().
            MainHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int todayDate = CalendarUtil.selectedIndex;
                    binding.rvDay.smoothScrollToPosition(todayDate);
                    selectedDay = weekDays.get(todayDate).getDay();
                    selectedYear = weekDays.get(todayDate).getYear();
                    selectedMonth = weekDays.get(todayDate).getMonth();

                    dayStartTime = DateUtils.dayStartMillis(Integer.parseInt(selectedYear), Integer.parseInt(selectedMonth) - 1, Integer.parseInt(selectedDay)) / 1000;

                    // Redraws the day panel for the date at selectedIndex, replacing the first
                    // draw, which used the start of today.
                    refreshDay(dayStartTime);
                }
            }, 200);

            // The adapter is null when the head bean was missing, because it is created inside
            // that block.
            if (weekDayAdapter != null) {
                weekDayAdapter.notifyDataSetChanged();
            }

            trendAdapter = new BrushTrendAdapter(getBaseActivity(), R.layout.adapter_brush_trend, trendBeans);
            // Seven columns hold the seven trendBeans entries in a single row.
            GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 7);
            binding.rvTrend.setLayoutManager(layoutManager);
            binding.rvTrend.setAdapter(trendAdapter);


            // When the head bean was present, refreshWeek and refreshMonth have already given the
            // week and month charts their data, so these calls set axes and formatters on charts
            // that already hold data sets.
            setupLineChart();
            setupBarChart();
            setupDurationBarChart();
            setupScatterChart();
            // 趋势数据：曲线图
            setupMonthLineChart();
            // 趋势数据：时长的曲线图
            setupMonthDurationChart();

            trendDates.clear();
            trendScores.clear();

            // Seven day starts from six days before today up to today, 86400 seconds apart. For a
            // start of today S they run from S-518400 to S, and yesterdayStart equals S-86400.
            trendDates.add(String.valueOf(startTime - 6 * 24 * 60 * 60));
            trendDates.add(String.valueOf(startTime - 5 * 24 * 60 * 60));
            trendDates.add(String.valueOf(startTime - 4 * 24 * 60 * 60));
            trendDates.add(String.valueOf(startTime - 3 * 24 * 60 * 60));
            trendDates.add(String.valueOf(startTime - 2 * 24 * 60 * 60));
            trendDates.add(String.valueOf(yesterdayStart));
            trendDates.add(String.valueOf(startTime));

            // Each day's window is [start, start + 86400]. The stored value is the scale-0 mean of
            // getTime over that day's records, not the score, and an empty day stores "0" without
            // dividing.
            for (int i = 0; i < trendDates.size(); i++) {
                String startTime2 = trendDates.get(i);
                String endTime2 = String.valueOf(Long.parseLong(trendDates.get(i)) + 24 * 60 * 60);
                List<BrushDataBean> weekData = BrushDataRepository.getInstance().findByUserTitleAndDateRange(userId, brushHeadId, startTime2, endTime2);

                if (weekData.isEmpty()) {
                    trendScores.add("0");
                } else {
                    String total = "0";
                    for (BrushDataBean bean : weekData) {
                        total = BigDecimalUtils.addStrings(bean.getTime(), total);
                    }
                    total = BigDecimalUtils.divideStrings(total, weekData.size() + "", 0);
                    trendScores.add(total);
                }

            }

            // Passes both lists to the overview line chart, which setupLineChart styled just
            // above.
            updateTrendLineChart(trendDates, trendScores);
        }
    }

    /**
     * Styles the overview line chart. Touch is on but drag and scaling are off, and the bottom x
     * axis gets a label count of 7 with the force flag set, matching the seven days. Both y axes
     * end up disabled, so the line's own value labels are its vertical readout.
     */
    public final void setupLineChart() {
        LineChart chart = binding.lineChart;
        // 基础样式
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(true);
        // X轴（横坐标）配置
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));
        xAxis.setGridColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));
        xAxis.setAxisLineColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));

        xAxis.setLabelCount(7, true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Y轴（右侧）配置
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setEnabled(false);
        // Y轴（左侧）配置
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.enableGridDashedLine(5f, 10f, 0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));
        leftAxis.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));
        leftAxis.setDrawTopYLabelEntry(false);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setZeroLineWidth(0.5f);
        leftAxis.setZeroLineColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));
        leftAxis.setValueFormatter(new ValueLabelFormatter() {
            @Override
            public String formatValue(float value) {
                return BigDecimalUtils.setScaleString(value + "", 0);
            }
        });
        leftAxis.setEnabled(false);
    }

    /**
     * Styles the weekly score bar chart. Values plot against the right axis, fixed at 0 to 100 in
     * steps of 25 with whole-number labels. The left axis is off, and an extra offset of 40 is
     * added above the plot.
     */
    public final void setupBarChart() {
        BarChart chart = binding.barChart;

        // 基础样式
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setExtraTopOffset(40f);

        chart.getDescription().setEnabled(false);

        // X轴（横坐标）配置
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));

        xAxis.setLabelCount(7, false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Y轴（右侧）配置
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(100f);
        rightAxis.setGranularity(25f);
        rightAxis.setGridColor(ContextCompat.getColor(getBaseActivity(), R.color.color_0c253c));
        rightAxis.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white_40));
        rightAxis.setValueFormatter(new ValueLabelFormatter() {
            @Override
            public String formatValue(float value) {
                return BigDecimalUtils.setScaleString(value + "", 0);
            }
        });
        // Y轴（左侧）配置
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(false);
    }

    /**
     * Styles the weekly duration bar chart the same way as the score chart, but with the right
     * axis fixed at 0 to 180 in steps of 30.
     */
    public final void setupDurationBarChart() {
        BarChart chart = binding.barChartDur;

        // 基础样式
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setExtraTopOffset(40f);

        chart.getDescription().setEnabled(false);

        // X轴（横坐标）配置
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));

        xAxis.setLabelCount(7, false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Y轴（右侧）配置
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(180f);
        rightAxis.setGranularity(30f);
        rightAxis.setGridColor(ContextCompat.getColor(getBaseActivity(), R.color.color_0c253c));
        rightAxis.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white_40));
        rightAxis.setValueFormatter(new ValueLabelFormatter() {
            @Override
            public String formatValue(float value) {
                // Zero gets no unit, so the axis reads 0, 30s, 60s and so on up to 180s.
                if (value == 0F)
                    return BigDecimalUtils.setScaleString(value + "", 0);
                return BigDecimalUtils.setScaleString(value + "", 0) + "s";
            }
        });
        // Y轴（左侧）配置
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(false);
    }

    /**
     * Normalises any timestamp within a day to that day's start and end through DateUtils, whose
     * helpers here take the timestamp as a string, and hands both bounds to updateDayPanel.
     */
    public final void refreshDay(long dayStartTime) {
        String startDay = String.valueOf(DateUtils.startOfDaySeconds(dayStartTime + ""));
        String endDay = String.valueOf(DateUtils.endOfDaySeconds(dayStartTime + ""));

        updateDayPanel(Long.parseLong(startDay), Long.parseLong(endDay));
    }

    /**
     * Fills the day panel from two queries, one for the given day and one for the same window
     * shifted back 86400 seconds. It then rebuilds the record list and shows the first record's
     * details.
     */
    public final void updateDayPanel(long start, long end) {
        String currentDayStartString = String.valueOf(start);
        String currentDayEndString = String.valueOf(end);

        String yesterdayStartString = String.valueOf(start - 24 * 60 * 60);
        String yesterdayEndString = String.valueOf(end - 24 * 60 * 60);

        List<BrushDataBean> currentDayDataList = BrushDataRepository.getInstance().findByUserTitleAndDateRange(userId, brushHeadId, currentDayStartString, currentDayEndString);
        List<BrushDataBean> yesterdayDataList = BrushDataRepository.getInstance().findByUserTitleAndDateRange(userId, brushHeadId, yesterdayStartString, yesterdayEndString);

        String dayRateScore = "0";
        String dayRateDur = "0";
        for (BrushDataBean bean : currentDayDataList) {
            dayRateScore = BigDecimalUtils.addStrings(dayRateScore, bean.getScore());
            dayRateDur = BigDecimalUtils.addStrings(dayRateDur, bean.getTime());
        }
        String yesterdayScoreCount = "0";
        for (BrushDataBean bean : yesterdayDataList) {
            yesterdayScoreCount = BigDecimalUtils.addStrings(yesterdayScoreCount, bean.getScore());
        }

        // Same arithmetic as the overview: averages at scale 0, then the current average over the
        // previous one at scale 2, minus one. Today's average of 90 against yesterday's 100 gives
        // 0.90 - 1 = -0.10, the down styling and a badge of minus 10 percent.
        String dayRateScoreAvg = BigDecimalUtils.divideStrings(dayRateScore, currentDayDataList.size() + "", 0);
        String dayRateDurAvg = BigDecimalUtils.divideStrings(dayRateDur, currentDayDataList.size() + "", 0);
        String yesterdayScoreCountAvg = BigDecimalUtils.divideStrings(yesterdayScoreCount, yesterdayDataList.size() + "", 0);

        String dayRateScoreStates = BigDecimalUtils.divideStrings(dayRateScoreAvg, yesterdayScoreCountAvg, 2);
        dayRateScoreStates = BigDecimalUtils.subtractStrings(dayRateScoreStates, "1");
        if (BigDecimalUtils.isGreaterOrEqual(dayRateScoreStates, "0")) {
            binding.llDayScoreStates.setBackgroundResource(R.drawable.conner_1afa29_10_10);
            binding.ivDayScoreStates.setImageResource(R.mipmap.up_ico);
            binding.tvDayRateScore.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_1afa29));
            binding.tvDayDateType.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_1afa29));
        } else {
            binding.llDayScoreStates.setBackgroundResource(R.drawable.conner_cb2a2a_10_20);
            binding.ivDayScoreStates.setImageResource(R.mipmap.down_ico);
            binding.tvDayRateScore.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_cb2a2a));
            binding.tvDayDateType.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_cb2a2a));
        }

        binding.tvDayScoreAverage.setText(dayRateScoreAvg);
        binding.tvDayRateScore.setText(BigDecimalUtils.multiplyStrings(dayRateScoreStates, "100") + "%");
        binding.tvDayBrushCount.setText(currentDayDataList.size() + "");
        binding.tvDayBrushTime.setText(DateUtils.formatDuration(Integer.parseInt(dayRateDurAvg)));

        // Yesterday without records hides the badge, whatever rate was computed.
        if (yesterdayDataList.isEmpty()) {
            binding.llDayScoreStates.setVisibility(View.GONE);
        } else {
            binding.llDayScoreStates.setVisibility(View.VISIBLE);
        }

        // The list is cleared before the emptiness check. A day without records therefore leaves
        // an empty list and a hidden detail area, while the detail views keep the values of the
        // last record shown.
        daySelectBeans.clear();
        if (currentDayDataList.isEmpty()) {
            binding.llDayDetail.setVisibility(View.GONE);
        } else {
            binding.llDayDetail.setVisibility(View.VISIBLE);
            for (int i = 0; i < currentDayDataList.size(); i++) {
                BrushSelectBean selectBean;
                // The first record starts out selected, matching the details shown just below, so
                // the list and the detail area agree before any tap.
                if (i == 0) {
                    selectBean = new BrushSelectBean(true, currentDayDataList.get(i));
                } else {
                    selectBean = new BrushSelectBean(false, currentDayDataList.get(i));
                }
                daySelectBeans.add(selectBean);
            }
            showBrushDetail(daySelectBeans.get(0).getBrushDataBean());
            if (dayDetailAdapter != null) {
                dayDetailAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Fills the detail area from one record. Area, time, coverage and intensity are written only
     * when present, so a missing value leaves the previous record's text or images in place. Score
     * and mode are written unconditionally.
     */
    public final void showBrushDetail(BrushDataBean brushDataBean) {
        binding.tvScore.setText(brushDataBean.getScore());
        if (brushDataBean.getArea() != null) {
            // BrushUtils sets the sixteen surface images from the record's area value; the views
            // go in a fixed order, the upper-jaw views first and then the lower-jaw views.
            BrushUtils.setBrushDirectionImages(brushDataBean.getArea(),
                    binding.ivUpUpLeft,
                    binding.ivUpInsideLeft,
                    binding.ivUpOutLeft,
                    binding.ivUpInside,
                    binding.ivUpOut,
                    binding.ivUpUpRight,
                    binding.ivUpInsideRight,
                    binding.ivUpOutRight,
                    binding.ivDownUpLeft,
                    binding.ivDownInsideLeft,
                    binding.ivDownOutLeft,
                    binding.ivDownInside,
                    binding.ivDownOut,
                    binding.ivDownUpRight,
                    binding.ivDownInsideRight,
                    binding.ivDownOutRight);
        }
        if (brushDataBean.getTime() != null)
            binding.tvTime.setText(DateUtils.formatDuration(Integer.parseInt(brushDataBean.getTime())));
        // The mode title comes from the BrushModeBean that BrushUtils matches to the record's mode
        // value.
        BrushModeBean brushModeBean = BrushUtils.findBrushModeBySuffix(brushDataBean.getMode());
        binding.tvMode.setText(brushModeBean.getTitle());
        if (brushDataBean.getCoverage() != null)
            binding.tvDayCoverage.setText(brushDataBean.getCoverage() + "%");
        if (brushDataBean.getIntensity() != null) {
            // The first character of the intensity is dropped and the rest must parse as an
            // integer. 1 maps to "Weak", 2 to 4 map to "Middle", and everything else, including 0
            // and 5 and above, maps to "Powerful".
            String intensity = brushDataBean.getIntensity().substring(1);
            int intensityInt = Integer.parseInt(intensity);
            String intensityString;
            if (intensityInt == 1) {
                intensityString = "Weak";
            } else if (intensityInt > 1 && intensityInt < 5) {
                intensityString = "Middle";
            } else {
                intensityString = "Powerful";
            }
            binding.tvIntensity.setText(intensityString);
        }
    }

    @Override
    public void onEventBusCome(EventMessage eventMessage) {
        super.onEventBusCome(eventMessage);
        if (eventMessage.getCode() == 65540) {
            // The payload is cast directly to long, so the sender has to post a Long.
            dayStartTime = (long) eventMessage.getData();
            weekStartTime = dayStartTime;
            monthStartTime = dayStartTime;

            int currentDate = 0;
            // The day text from formatTimeOfDay is compared by string equality with
            // WeekDayBean.getDay, so both have to use the same text form. When nothing matches, no
            // item is checked and the strip scrolls to position 0.
            String selectDate = DateUtils.formatTimeOfDay(dayStartTime + "");
            refreshDay(dayStartTime);
            refreshWeek(weekStartTime);
            refreshMonth(monthStartTime);


            weekDays.clear();
            // addDaysOfMonth gets a 1-based month: getMonth is 0-based, hence the +1.
            weekDays = CalendarUtil.addDaysOfMonth(weekDays, DateUtils.getYear(dayStartTime + ""), DateUtils.getMonth(dayStartTime + "") + 1, DateUtils.getDayOfMonth(dayStartTime + ""));

            if (weekDays != null && !weekDays.isEmpty()) {
                for (int i = 0; i < weekDays.size(); i++) {
                    weekDays.get(i).setCheck(false);
                    // When several items match, the last match sets currentDate and the selected
                    // date strings.
                    if (weekDays.get(i).getDay().equals(selectDate)) {
                        weekDays.get(i).setCheck(true);
                        currentDate = i;
                        selectedDay = weekDays.get(i).getDay();
                        selectedYear = weekDays.get(i).getYear();
                        selectedMonth = weekDays.get(i).getMonth();
                        Log.e("123456", "mYear==" + selectedYear + "==month==" + selectedMonth + "==day==" + selectedDay);
                    }
                }
            }

            binding.rvDay.smoothScrollToPosition(currentDate);


            if (weekDayAdapter != null) {
                weekDayAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Pushes the week's scores into the score bar chart. The x formatter maps an index to the
     * month-day label of the date at that index and returns an empty string for any index outside
     * the list. Each bar carries its date string as entry data.
     */
    public final void updateWeekScoreBars(List<String> dates, List<String> scores) {
        binding.barChart.getXAxis().setValueFormatter(new ValueLabelFormatter() {
            @Override
            public String formatValue(float value) {
                int index = (int) value;
                if (dates.size() > index && index >= 0)
                    return DateUtils.formatMonthDay(dates.get(index));
                return "";
            }
        });
        MarkerView markerView = new MyMarkerView(getBaseActivity(), R.layout.custom_marker_view, dates, "score");
        markerView.setChartView(binding.barChart);
        binding.barChart.setMarker(markerView);

        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < scores.size(); i++) {
            entries.add(new BarEntry(i, Float.valueOf(scores.get(i)), dates.get(i)));
        }

        // When the chart already has a data set, only its entries are swapped and both the data
        // and the chart are notified. The bar colors are chosen by value only when the set is
        // first built, so later calls do not recompute them.
        if (binding.barChart.getData() != null &&
                binding.barChart.getData().getDataSetCount() > 0) {
            BarSeries set1 = (BarSeries) binding.barChart.getData().getDataSetByIndex(0);
            set1.setEntries(entries);
            binding.barChart.getData().notifyDataChanged();
            binding.barChart.notifyDataSetChanged();
        } else {
            BarSeries dataSet2 = new BarSeries(entries, "");
            // 设置柱状图颜色 - 根据数值大小设置不同颜色
            ArrayList<Integer> colors = new ArrayList<>();
            // Bars above 75 get the first color, those above 50 the second and the rest the third.
            // Values of 80, 60 and 50 get the first, second and third colors, and exactly 75 falls
            // to the second.
            for (BarEntry entry : entries) {
                if (entry.getY() > 75) {
                    colors.add(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));
                } else if (entry.getY() > 50) {
                    colors.add(ContextCompat.getColor(getBaseActivity(), R.color.color_7c9ff9));
                } else {
                    colors.add(ContextCompat.getColor(getBaseActivity(), R.color.color_c2d3ff));
                }
            }
            dataSet2.setDrawIcons(false);
            dataSet2.setColors(colors);
            dataSet2.setAxisDependency(YAxis.AxisDependency.RIGHT);
            dataSet2.setValueTextSize(9f);
            dataSet2.setValueTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));
            dataSet2.setValueFormatter(new ValueLabelFormatter() {
                @Override
                public String formatValue(float value) {
                    return BigDecimalUtils.setScaleString(value + "", 0);
                }
            });

            BarSeriesData data = new BarSeriesData(dataSet2);
            // Each bar takes 0.2 of the spacing between neighbouring days.
            data.setBarWidth(0.2f);
            binding.barChart.setData(data);
        }
        binding.barChart.invalidate(); // 刷新
        binding.barChart.getLegend().setForm(Legend.LegendForm.EMPTY);

    }

    /**
     * Same flow as the score bars, using durations. The color thresholds 75 and 50 are the same
     * numbers, applied here to durations, and the value labels carry an "s" suffix.
     */
    public final void updateWeekDurationBars(List<String> dates, List<String> durations) {
        binding.barChartDur.getXAxis().setValueFormatter(new ValueLabelFormatter() {
            @Override
            public String formatValue(float value) {
                int index = (int) value;
                if (dates.size() > index && index >= 0)
                    return DateUtils.formatMonthDay(dates.get(index));
                return "";
            }
        });
        MarkerView markerView = new MyMarkerView(getBaseActivity(), R.layout.custom_marker_view, dates, "dur");
        markerView.setChartView(binding.barChartDur);
        binding.barChartDur.setMarker(markerView);

        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < durations.size(); i++) {
            entries.add(new BarEntry(i, Float.valueOf(durations.get(i)), dates.get(i)));
        }

        if (binding.barChartDur.getData() != null &&
                binding.barChartDur.getData().getDataSetCount() > 0) {
            BarSeries set1 = (BarSeries) binding.barChartDur.getData().getDataSetByIndex(0);
            set1.setEntries(entries);
            binding.barChartDur.getData().notifyDataChanged();
            binding.barChartDur.notifyDataSetChanged();
        } else {
            BarSeries dataSet2 = new BarSeries(entries, "");
            // 设置柱状图颜色 - 根据数值大小设置不同颜色
            ArrayList<Integer> colors = new ArrayList<>();
            for (BarEntry entry : entries) {
                if (entry.getY() > 75) {
                    colors.add(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));
                } else if (entry.getY() > 50) {
                    colors.add(ContextCompat.getColor(getBaseActivity(), R.color.color_7c9ff9));
                } else {
                    colors.add(ContextCompat.getColor(getBaseActivity(), R.color.color_c2d3ff));
                }
            }
            dataSet2.setDrawIcons(false);
            dataSet2.setColors(colors);
            dataSet2.setAxisDependency(YAxis.AxisDependency.RIGHT);
            dataSet2.setValueTextSize(9f);
            dataSet2.setValueTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));
            dataSet2.setValueFormatter(new ValueLabelFormatter() {
                @Override
                public String formatValue(float value) {
                    return BigDecimalUtils.setScaleString(value + "", 0) + "s";
                }
            });

            BarSeriesData data = new BarSeriesData(dataSet2);
            data.setBarWidth(0.2f);
            binding.barChartDur.setData(data);
        }
        binding.barChartDur.invalidate();
        binding.barChartDur.getLegend().setForm(Legend.LegendForm.EMPTY);
    }

    /**
     * Draws the overview line from parallel lists, pairing dates[i] with the value at i. The
     * second list is named durations and receives the daily averages built in loadData. An
     * existing data set keeps its styling and only gets new entries.
     */
    public void updateTrendLineChart(List<String> dates, List<String> durations) {

        binding.lineChart.getXAxis().setValueFormatter(new ValueLabelFormatter() {
            @Override
            public String formatValue(float value) {
                int index = (int) value;
                if (dates.size() > index && index >= 0)
                    return DateUtils.formatMonthDay(dates.get(index));
                return "";
            }
        });
        MarkerView markerView = new MyMarkerView(getBaseActivity(), R.layout.custom_marker_view, dates, "dur");
        markerView.setChartView(binding.lineChart);
        binding.lineChart.setMarker(markerView);

        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < durations.size(); i++) {
            entries.add(new Entry(i, Float.valueOf(durations.get(i)), dates.get(i)));
        }

        if (binding.lineChart.getData() != null &&
                binding.lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) binding.lineChart.getData().getDataSetByIndex(0);
            set1.setEntries(entries);
            binding.lineChart.getData().notifyDataChanged();
            binding.lineChart.notifyDataSetChanged();
        } else {
            LineDataSet dataSet2 = new LineDataSet(entries, "");

            dataSet2.setColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));

            dataSet2.setCircleColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));
            dataSet2.setLineWidth(4f);
            dataSet2.setCircleRadius(5f);
            dataSet2.setDrawCircles(false);

            dataSet2.setDrawCircleHole(false);
            dataSet2.setCircleHoleColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));

            dataSet2.setDrawIcons(false);
            dataSet2.setValueTextSize(9f);
            dataSet2.setValueFormatter(new ValueLabelFormatter() {
                @Override
                public String formatValue(float value) {
                    return BigDecimalUtils.setScaleString(value + "", 0);
                }
            });
            dataSet2.setValueTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));

            dataSet2.setDrawFilled(true);

            dataSet2.setFormLineWidth(1f);
            dataSet2.setFormSize(15f);

            // 设置曲线模式（平滑曲线）
            dataSet2.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            dataSet2.setFillColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));

            // LineSeriesData takes a list of data sets, and this chart holds exactly one.
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(dataSet2);

            LineSeriesData data = new LineSeriesData(dataSets);

            binding.lineChart.setData(data);
        }
        binding.lineChart.invalidate(); // 刷新数据
        binding.lineChart.getLegend().setForm(Legend.LegendForm.EMPTY);
    }

    // 趋势数据：曲线图
    public final void setupMonthLineChart() {
        // Styles the month score line chart. The right axis is fixed at 0 to 100 in steps of 25
        // and the left axis is off. The x axis gets a label count of 5 with the force flag set, so
        // across a month's 28 to 31 points not every day is labelled.
        LineChart chart = binding.lineMonthChart;
        // 基础配置
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(true);

        // X轴配置
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));
        xAxis.setGridColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));
        xAxis.setAxisLineColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));
        xAxis.setLabelCount(5, true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);


        // Y轴（右侧）配置
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(100f);
        rightAxis.setGranularity(25f);
        rightAxis.setGridColor(ContextCompat.getColor(getBaseActivity(), R.color.color_0c253c));
        rightAxis.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white_40));
        rightAxis.setValueFormatter(new ValueLabelFormatter() {
            @Override
            public String formatValue(float value) {
                return BigDecimalUtils.setScaleString(value + "", 0);
            }
        });
        // Y轴（左侧）配置
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(false);
    }

    /**
     * Same update flow as the overview line, using month data. Float.parseFloat yields the same
     * value Float.valueOf would, and the marker is given the "score" mode.
     */
    public void updateMonthScoreChart(List<String> dates, List<String> scores) {
        binding.lineMonthChart.getXAxis().setValueFormatter(new ValueLabelFormatter() {
            @Override
            public String formatValue(float value) {
                int index = (int) value;
                if (dates.size() > index && index >= 0)
                    return DateUtils.formatMonthDay(dates.get(index));
                return "";
            }
        });

        MarkerView markerView = new MyMarkerView(getBaseActivity(), R.layout.custom_marker_view, dates, "score");
        markerView.setChartView(binding.lineMonthChart);
        binding.lineMonthChart.setMarker(markerView);

        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < scores.size(); i++) {
            entries.add(new Entry(i, Float.parseFloat(scores.get(i)), dates.get(i)));
        }
        if (binding.lineMonthChart.getData() != null &&
                binding.lineMonthChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) binding.lineMonthChart.getData().getDataSetByIndex(0);
            set1.setEntries(entries);
            binding.lineMonthChart.getData().notifyDataChanged();
            binding.lineMonthChart.notifyDataSetChanged();
        } else {
            LineDataSet dataSet2 = new LineDataSet(entries, "");

            dataSet2.setColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));

            dataSet2.setCircleColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));
            dataSet2.setLineWidth(4f);
            dataSet2.setCircleRadius(5f);
            dataSet2.setDrawCircles(false);

            dataSet2.setDrawCircleHole(false);
            dataSet2.setCircleHoleColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));

            dataSet2.setDrawIcons(false);
            dataSet2.setValueTextSize(9f);
            dataSet2.setValueFormatter(new ValueLabelFormatter() {
                @Override
                public String formatValue(float value) {
                    return BigDecimalUtils.setScaleString(value + "", 0);
                }
            });
            dataSet2.setValueTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));

            dataSet2.setDrawFilled(true);

            dataSet2.setFormLineWidth(1f);
            dataSet2.setFormSize(15f);

            // 设置曲线模式（平滑曲线）
            dataSet2.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            dataSet2.setFillColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));

            ArrayList dataSets = new ArrayList<>();
            dataSets.add(dataSet2);

            LineSeriesData data = new LineSeriesData(dataSets);

            binding.lineMonthChart.setData(data);
        }
        binding.lineMonthChart.invalidate();
        binding.lineMonthChart.getLegend().setForm(Legend.LegendForm.EMPTY);
    }

    // 趋势数据：时长的曲线图
    public final void setupMonthDurationChart() {
        // Styles the month duration line chart. Its x axis matches the month score chart, and its
        // right axis runs from 0 to 180 in steps of 30, with an "s" suffix on every label except
        // zero.
        LineChart chart = binding.lineMonthChartDur;
        // 基础配置
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(true);

        // X轴配置
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));
        xAxis.setGridColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));
        xAxis.setAxisLineColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));
        xAxis.setLabelCount(5, true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);


        // Y轴（右侧）配置
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(180f);
        rightAxis.setGranularity(30f);
        rightAxis.setGridColor(ContextCompat.getColor(getBaseActivity(), R.color.color_0c253c));
        rightAxis.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white_40));
        rightAxis.setValueFormatter(new ValueLabelFormatter() {
            @Override
            public String formatValue(float value) {
                if (value == 0F)
                    return BigDecimalUtils.setScaleString(value + "", 0);
                return BigDecimalUtils.setScaleString(value + "", 0) + "s";
            }
        });
        // Y轴（左侧）配置
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(false);
    }

    /**
     * Same update flow as the month score chart, with value labels suffixed "s" and the marker in
     * "dur" mode.
     */
    public void updateMonthDurationChart(List<String> dates, List<String> durations) {
        // 更新X轴标签
        binding.lineMonthChartDur.getXAxis().setValueFormatter(new ValueLabelFormatter() {
            @Override
            public String formatValue(float value) {
                int index = (int) value;
                if (dates.size() > index && index >= 0)
                    return DateUtils.formatMonthDay(dates.get(index));
                return "";
            }
        });

        MarkerView markerView = new MyMarkerView(getBaseActivity(), R.layout.custom_marker_view, dates, "dur");
        markerView.setChartView(binding.lineMonthChartDur);
        binding.lineMonthChartDur.setMarker(markerView);

        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < durations.size(); i++) {
            entries.add(new Entry(i, Float.valueOf(durations.get(i)), dates.get(i)));
        }
        if (binding.lineMonthChartDur.getData() != null &&
                binding.lineMonthChartDur.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) binding.lineMonthChartDur.getData().getDataSetByIndex(0);
            set1.setEntries(entries);
            binding.lineMonthChartDur.getData().notifyDataChanged();
            binding.lineMonthChartDur.notifyDataSetChanged();
        } else {
            LineDataSet dataSet2 = new LineDataSet(entries, "");

            dataSet2.setColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));

            dataSet2.setCircleColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));
            dataSet2.setLineWidth(4f);
            dataSet2.setCircleRadius(5f);
            dataSet2.setDrawCircles(false);

            dataSet2.setDrawCircleHole(false);
            dataSet2.setCircleHoleColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));

            dataSet2.setDrawIcons(false);
            dataSet2.setValueTextSize(9f);
            dataSet2.setValueFormatter(new ValueLabelFormatter() {
                @Override
                public String formatValue(float value) {
                    return BigDecimalUtils.setScaleString(value + "", 0) + "s";
                }
            });
            dataSet2.setValueTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));

            dataSet2.setDrawFilled(true);

            dataSet2.setFormLineWidth(1f);
            dataSet2.setFormSize(15f);

            // 设置曲线模式（平滑曲线）
            dataSet2.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            dataSet2.setFillColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));

            ArrayList dataSets = new ArrayList<>();
            dataSets.add(dataSet2);

            LineSeriesData data = new LineSeriesData(dataSets);

            binding.lineMonthChartDur.setData(data);
        }
        binding.lineMonthChartDur.invalidate();
        binding.lineMonthChartDur.getLegend().setForm(Legend.LegendForm.EMPTY);
    }

    /**
     * Redraws the month panel for the month containing time. It runs one query for that month, one
     * for the previous month and one per day for the charts, so a 31-day month costs 33 repository
     * calls.
     */
    public final void refreshMonth(long time) {
        long startTime = DateUtils.startOfMonth(time + "");
        long endTime = DateUtils.endOfMonth(time + "");

        String startString = String.valueOf(startTime);
        String endString = String.valueOf(endTime);

        long lastMonthStartTime = DateUtils.startOfLastMonth(time + "");
        long lastMonthEndTime = DateUtils.endOfLastMonth(time + "");
        String lastMonthStartString = String.valueOf(lastMonthStartTime);
        String lastMonthEndString = String.valueOf(lastMonthEndTime);


        List<BrushDataBean> currentMonthData = BrushDataRepository.getInstance().findByUserTitleAndDateRange(userId, brushHeadId, startString, endString);

        List<BrushDataBean> lastMonthDataList = BrushDataRepository.getInstance().findByUserTitleAndDateRange(userId, brushHeadId, lastMonthStartString, lastMonthEndString);

        // Six region sums, one per quadrant view, plus the score and time sums; each record adds
        // once to every sum.
        String downLeftSum = "0";
        String downSum = "0";
        String downRightSum = "0";
        String upLeftSum = "0";
        String upSum = "0";
        String upRightSum = "0";
        String monthRateScore = "0";
        String monthRateDur = "0";
        for (BrushDataBean bean : currentMonthData) {
            monthRateScore = BigDecimalUtils.addStrings(monthRateScore, bean.getScore());
            monthRateDur = BigDecimalUtils.addStrings(monthRateDur, bean.getTime());

            // formatNodeScores turns the record's area into values joined by "+", read in the
            // order upper left, upper, upper right, lower left, lower, lower right. The plus is
            // escaped because split takes a regular expression, and a result with fewer than six
            // fields throws ArrayIndexOutOfBoundsException.
            String areaScore = BrushUtils.formatNodeScores(bean.getArea());
            String[] areaScoreStates = areaScore.split("\\+");

            upLeftSum = BigDecimalUtils.addStrings(upLeftSum, areaScoreStates[0]);
            upSum = BigDecimalUtils.addStrings(upSum, areaScoreStates[1]);
            upRightSum = BigDecimalUtils.addStrings(upRightSum, areaScoreStates[2]);
            downLeftSum = BigDecimalUtils.addStrings(downLeftSum, areaScoreStates[3]);
            downSum = BigDecimalUtils.addStrings(downSum, areaScoreStates[4]);
            downRightSum = BigDecimalUtils.addStrings(downRightSum, areaScoreStates[5]);
        }

        String lastMonthScoreCount = "0";
        for (BrushDataBean bean : lastMonthDataList) {
            lastMonthScoreCount = BigDecimalUtils.addStrings(lastMonthScoreCount, bean.getScore());
        }

        // Per-region means over the month's records at scale 2. Upper-left values of 0.9 and 0.7
        // over two records give 1.6 / 2 = 0.80, which the popup later shows as 80 percent.
        String upLeftNum = BigDecimalUtils.divideStrings(upLeftSum, currentMonthData.size() + "", 2);
        String upNum = BigDecimalUtils.divideStrings(upSum, currentMonthData.size() + "", 2);
        String upRightNum = BigDecimalUtils.divideStrings(upRightSum, currentMonthData.size() + "", 2);
        String downLeftNum = BigDecimalUtils.divideStrings(downLeftSum, currentMonthData.size() + "", 2);
        String downNum = BigDecimalUtils.divideStrings(downSum, currentMonthData.size() + "", 2);
        String downRightNum = BigDecimalUtils.divideStrings(downRightSum, currentMonthData.size() + "", 2);

        // Overall coverage is the plain mean of the six region means at scale 2. Means of 0.80,
        // 0.60, 0.70, 0.90, 0.50 and 0.70 sum to 4.20, and 4.20 / 6 gives 0.70, shown as 70
        // percent.
        String centerNum = BigDecimalUtils.addStrings(upLeftNum, upNum);
        centerNum = BigDecimalUtils.addStrings(centerNum, upRightNum);
        centerNum = BigDecimalUtils.addStrings(centerNum, downLeftNum);
        centerNum = BigDecimalUtils.addStrings(centerNum, downNum);
        centerNum = BigDecimalUtils.addStrings(centerNum, downRightNum);
        centerNum = BigDecimalUtils.divideStrings(centerNum, "6", 2);

        // BrushUtils picks a level image for each of the six month quadrant views from that
        // quadrant's mean.
        BrushUtils.setDataLevelImages(upLeftNum, upNum, upRightNum, downLeftNum, downNum, downRightNum,
                binding.ivMonthUpLeft, binding.ivMonthUp, binding.ivMonthUpRight,
                binding.ivMonthDownLeft, binding.ivMonthDown, binding.ivMonthDownRight);

        // Listeners are set again on each refresh and capture that refresh's means, so a popup
        // reflects the month being shown. Tapping a quadrant whose check mark is showing hides the
        // mark and returns without touching the popup. Otherwise the mark appears, any open popup
        // is dismissed and a new popup with the quadrant's percentage is anchored to the view.
        binding.vMonthUpLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.ivMonthUpLeftCheck.getVisibility() == View.GONE) {
                    binding.ivMonthUpLeftCheck.setVisibility(View.VISIBLE);
                } else {
                    binding.ivMonthUpLeftCheck.setVisibility(View.GONE);
                    return;
                }
                if (quadrantPopup != null && quadrantPopup.isShowing()) {
                    quadrantPopup.dismiss();
                }
                quadrantPopup = new CoveragePopup(getBaseActivity(),
                        BigDecimalUtils.multiplyStrings(upLeftNum, "100") + "%",
                        "Upper Left Quadrant");
                // Upper quadrants open toward the top and lower ones toward the bottom. The
                // right-hand quadrants align right, while the left-hand and middle ones align
                // left, each relative to the tapped view.
                quadrantPopup.setPopupGravity(Gravity.TOP | Gravity.LEFT);
                quadrantPopup.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR);
                quadrantPopup.showPopupWindow(binding.vMonthUpLeft);
                // When this popup is dismissed, including when the next quadrant tap dismisses it,
                // its check mark is hidden.
                quadrantPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (binding.ivMonthUpLeftCheck.getVisibility() == View.VISIBLE)
                            binding.ivMonthUpLeftCheck.setVisibility(View.GONE);
                    }
                });
            }
        });
        binding.vMonthUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.ivMonthUpCheck.getVisibility() == View.GONE) {
                    binding.ivMonthUpCheck.setVisibility(View.VISIBLE);
                } else {
                    binding.ivMonthUpCheck.setVisibility(View.GONE);
                    return;
                }
                if (quadrantPopup != null && quadrantPopup.isShowing()) {
                    quadrantPopup.dismiss();
                }
                quadrantPopup = new CoveragePopup(getBaseActivity(),
                        BigDecimalUtils.multiplyStrings(upNum, "100") + "%",
                        "Upper Quadrant");
                quadrantPopup.setPopupGravity(Gravity.TOP | Gravity.LEFT);
                quadrantPopup.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR);
                quadrantPopup.showPopupWindow(binding.vMonthUp);
                quadrantPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (binding.ivMonthUpCheck.getVisibility() == View.VISIBLE)
                            binding.ivMonthUpCheck.setVisibility(View.GONE);
                    }
                });
            }
        });
        binding.vMonthUpRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.ivMonthUpRightCheck.getVisibility() == View.GONE) {
                    binding.ivMonthUpRightCheck.setVisibility(View.VISIBLE);
                } else {
                    binding.ivMonthUpRightCheck.setVisibility(View.GONE);
                    return;
                }
                if (quadrantPopup != null && quadrantPopup.isShowing()) {
                    quadrantPopup.dismiss();
                }
                quadrantPopup = new CoveragePopup(getBaseActivity(),
                        BigDecimalUtils.multiplyStrings(upRightNum, "100") + "%",
                        "Upper Right Quadrant");
                quadrantPopup.setPopupGravity(Gravity.TOP | Gravity.RIGHT);
                quadrantPopup.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR);
                quadrantPopup.showPopupWindow(binding.vMonthUpRight);
                quadrantPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (binding.ivMonthUpRightCheck.getVisibility() == View.VISIBLE)
                            binding.ivMonthUpRightCheck.setVisibility(View.GONE);
                    }
                });
            }
        });
        binding.vMonthDownLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.ivMonthDownLeftCheck.getVisibility() == View.GONE) {
                    binding.ivMonthDownLeftCheck.setVisibility(View.VISIBLE);
                } else {
                    binding.ivMonthDownLeftCheck.setVisibility(View.GONE);
                    return;
                }
                if (quadrantPopup != null && quadrantPopup.isShowing()) {
                    quadrantPopup.dismiss();
                }
                quadrantPopup = new CoveragePopup(getBaseActivity(),
                        BigDecimalUtils.multiplyStrings(downLeftNum, "100") + "%",
                        "Lower Left Quadrant");
                quadrantPopup.setPopupGravity(Gravity.BOTTOM | Gravity.LEFT);
                quadrantPopup.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR);
                quadrantPopup.showPopupWindow(binding.vMonthDownLeft);
                quadrantPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (binding.ivMonthDownLeftCheck.getVisibility() == View.VISIBLE)
                            binding.ivMonthDownLeftCheck.setVisibility(View.GONE);
                    }
                });
            }
        });
        binding.vMonthDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.ivMonthDownCheck.getVisibility() == View.GONE) {
                    binding.ivMonthDownCheck.setVisibility(View.VISIBLE);
                } else {
                    binding.ivMonthDownCheck.setVisibility(View.GONE);
                    return;
                }
                if (quadrantPopup != null && quadrantPopup.isShowing()) {
                    quadrantPopup.dismiss();
                }
                quadrantPopup = new CoveragePopup(getBaseActivity(),
                        BigDecimalUtils.multiplyStrings(downNum, "100") + "%",
                        "Lower Quadrant");
                quadrantPopup.setPopupGravity(Gravity.BOTTOM | Gravity.LEFT);
                quadrantPopup.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR);
                quadrantPopup.showPopupWindow(binding.vMonthDown);
                quadrantPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (binding.ivMonthDownCheck.getVisibility() == View.VISIBLE)
                            binding.ivMonthDownCheck.setVisibility(View.GONE);
                    }
                });
            }
        });
        binding.vMonthDownRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.ivMonthDownRightCheck.getVisibility() == View.GONE) {
                    binding.ivMonthDownRightCheck.setVisibility(View.VISIBLE);
                } else {
                    binding.ivMonthDownRightCheck.setVisibility(View.GONE);
                    return;
                }
                if (quadrantPopup != null && quadrantPopup.isShowing()) {
                    quadrantPopup.dismiss();
                }
                quadrantPopup = new CoveragePopup(getBaseActivity(),
                        BigDecimalUtils.multiplyStrings(downRightNum, "100") + "%",
                        "Lower Right Quadrant");
                quadrantPopup.setPopupGravity(Gravity.BOTTOM | Gravity.RIGHT);
                quadrantPopup.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR);
                quadrantPopup.showPopupWindow(binding.vMonthDownRight);
                quadrantPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (binding.ivMonthDownRightCheck.getVisibility() == View.VISIBLE)
                            binding.ivMonthDownRightCheck.setVisibility(View.GONE);
                    }
                });
            }
        });

        // Month averages at scale 0, and the change against last month's average computed inline:
        // current over previous at scale 2, minus one. An average of 72 against 80 gives 0.90, a
        // rate of -0.10 and the down styling.
        String monthScore = BigDecimalUtils.divideStrings(monthRateScore, currentMonthData.size() + "", 0);
        String monthDur = BigDecimalUtils.divideStrings(monthRateDur, currentMonthData.size() + "", 0);
        String monthRate = BigDecimalUtils.divideStrings(monthScore, BigDecimalUtils.divideStrings(lastMonthScoreCount, lastMonthDataList.size() + "", 0), 2);
        monthRate = BigDecimalUtils.subtractStrings(monthRate, "1");

        if (BigDecimalUtils.isGreaterOrEqual(monthRate, "0")) {
            binding.llMonthScoreStates.setBackgroundResource(R.drawable.conner_1afa29_10_10);
            binding.ivMonthScoreStates.setImageResource(R.mipmap.up_ico);
            binding.tvMonthRateScore.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_1afa29));
            binding.tvMonthDateType.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_1afa29));
        } else {
            binding.llMonthScoreStates.setBackgroundResource(R.drawable.conner_cb2a2a_10_20);
            binding.ivMonthScoreStates.setImageResource(R.mipmap.down_ico);
            binding.tvMonthRateScore.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_cb2a2a));
            binding.tvMonthDateType.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_cb2a2a));
        }

        binding.tvMonthScoreAverage.setText(monthScore);
        binding.tvMonthRateScore.setText(BigDecimalUtils.multiplyStrings(monthRate, "100") + "%");
        binding.tvMonthBrushDur.setText(DateUtils.formatDuration(Integer.parseInt(monthDur)));

        binding.tvMonthCoverage.setText(BigDecimalUtils.multiplyStrings(centerNum, "100") + "%");
        // The month label is formatted from the raw cursor, which lies inside the month being
        // shown.
        binding.tvMonthDay.setText(DateUtils.formatMonthYear(time + ""));

        // Like the day and week badges, the month badge is hidden when the previous period holds
        // no records.
        if (lastMonthDataList.isEmpty()) {
            binding.llMonthScoreStates.setVisibility(View.GONE);
        } else {
            binding.llMonthScoreStates.setVisibility(View.VISIBLE);
        }

        monthDates.clear();
        monthScores.clear();
        monthDateLabels.clear();
        monthDurations.clear();

        // One timestamp per day from the month's start, 86400 seconds apart. A 30-day month gives
        // start, start + 86400, …, start + 29 × 86400. The product 24 * 60 * 60 * i is computed as
        // an int but stays far below the int limit for any day index.
        int dayInMonth = DateUtils.daysInMonth(String.valueOf(time));

        for (int i = 0; i < dayInMonth; i++) {
            monthDates.add(String.valueOf(startTime + 24 * 60 * 60 * i));
            monthDateLabels.add(String.valueOf(startTime + 24 * 60 * 60 * i));
        }

        for (int i = 0; i < monthDates.size(); i++) {
            String startTime2 = monthDates.get(i);
            String endTime2 = String.valueOf(Long.parseLong(monthDates.get(i)) + 24 * 60 * 60);
            // Each day's window is [day start, day start + 86400]. An empty day records "0" for
            // both score and time, and any other day adds the scale-0 means of its records to both
            // lists.
            List<BrushDataBean> weekData = BrushDataRepository.getInstance().findByUserTitleAndDateRange(userId, brushHeadId, startTime2, endTime2);

            if (weekData.isEmpty()) {
                monthScores.add("0");
                monthDurations.add("0");
            } else {
                String total = "0";
                String subTotal = "0";
                for (BrushDataBean bean : weekData) {
                    total = BigDecimalUtils.addStrings(bean.getScore(), total);
                    subTotal = BigDecimalUtils.addStrings(bean.getTime(), subTotal);
                }
                total = BigDecimalUtils.divideStrings(total, weekData.size() + "", 0);
                subTotal = BigDecimalUtils.divideStrings(subTotal, weekData.size() + "", 0);
                monthScores.add(total);
                monthDurations.add(subTotal);
            }
        }

        // The score chart gets monthDates and the duration chart gets monthDateLabels, and the two
        // lists hold the same values.
        updateMonthScoreChart(monthDates, monthScores);
        updateMonthDurationChart(monthDateLabels, monthDurations);
    }

    /**
     * Styles the weekly time-of-day scatter chart. The right axis covers one day, 0 to 86400
     * seconds, in steps of 14400 (four hours) and labels a value as hours and minutes: 50400
     * becomes 14:00 and 45000 becomes 12:30.
     */
    public final void setupScatterChart() {
        ScatterChart chart = binding.scatterChart;

        // 基础样式
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setExtraTopOffset(40f);

        chart.getDescription().setEnabled(false);

        // X轴（横坐标）配置
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));

        xAxis.setLabelCount(7, false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Y轴（右侧）配置
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(24 * 60 * 60f);
        rightAxis.setGranularity(4 * 60 * 60f);
        rightAxis.setGridColor(ContextCompat.getColor(getBaseActivity(), R.color.color_0c253c));
        rightAxis.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white_40));
        rightAxis.setValueFormatter(new ValueLabelFormatter() {
            @Override
            public String formatValue(float value) {
                // Zero is returned directly as 00:00 without going through rounding and parsing.
                if (value == 0F) return "00:00";
                int time = Integer.parseInt(BigDecimalUtils.setScaleString(value + "", 0));
                return String.format("%02d:%02d", time / 3600, (time % 3600) / 60);
            }
        });
        // Y轴（左侧）配置
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(false);

        // 图例配置
        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.EMPTY);
    }

    /**
     * Plots one column per day of the week: index i takes every time of day from beans[i]. A day
     * with three brushings gets three points, and a day with none gets a single point at 0, whose
     * value label reads 00:00.
     */
    public final void updateScatterChart(List<String> dates, List<ScatterBean> beans) {
        binding.scatterChart.getXAxis().setValueFormatter(new ValueLabelFormatter() {
            @Override
            public String formatValue(float value) {
                int index = (int) value;
                if (dates.size() > index && index >= 0)
                    return DateUtils.formatMonthDay(dates.get(index));
                return "";
            }
        });

        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            List<String> times = beans.get(i).getTimeList();
            if (times.isEmpty()) {
                entries.add(new Entry(i, 0));
            } else {
                for (int j = 0; j < times.size(); j++) {
                    // The times of day are the strings that secondsIntoDay produced in
                    // refreshWeek, parsed as floats for the y value.
                    entries.add(new Entry(i, Float.valueOf(times.get(j))));
                }
            }
        }

        if (binding.scatterChart.getData() != null &&
                binding.scatterChart.getData().getDataSetCount() > 0) {
            // An existing data set only gets new entries; its single color and circle shape were
            // set when it was first built.
            ScatterSeries set1 = (ScatterSeries) binding.scatterChart.getData().getDataSetByIndex(0);
            set1.setEntries(entries);
            binding.scatterChart.getData().notifyDataChanged();
            binding.scatterChart.notifyDataSetChanged();
        } else {
            ScatterSeries dataSet2 = new ScatterSeries(entries, "");
            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));
            dataSet2.setColors(colors);

            dataSet2.setScatterShape(ScatterChart.ScatterShape.CIRCLE);

            dataSet2.setAxisDependency(YAxis.AxisDependency.RIGHT);
            dataSet2.setValueTextSize(9f);
            dataSet2.setValueTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_2d62ea));
            dataSet2.setValueFormatter(new ValueLabelFormatter() {
                @Override
                public String formatValue(float value) {
                    if (value == 0F) return "00:00";
                    int time = Integer.parseInt(BigDecimalUtils.setScaleString(value + "", 0));
                    return String.format("%02d:%02d", time / 3600, (time % 3600) / 60);
                }
            });

            ScatterSeriesData data = new ScatterSeriesData(dataSet2);
            binding.scatterChart.setData(data);
        }
        binding.scatterChart.invalidate(); // 刷新
        binding.scatterChart.getLegend().setForm(Legend.LegendForm.EMPTY);
    }

    /**
     * Redraws the week panel for the week containing startTime, with bounds from
     * DateUtils.startOfWeek and endOfWeek, and compares it with the week before. Besides the two
     * range queries it runs one query per day, nine in total.
     */
    public final void refreshWeek(long startTime) {
        long startTime2 = DateUtils.startOfWeek(startTime + "");
        long endTime2 = DateUtils.endOfWeek(startTime + "");

        String startString = String.valueOf(startTime2);
        String endString = String.valueOf(endTime2);

        // The previous week is the same window shifted back 7 × 86400 = 604800 seconds.
        long startTime3 = startTime2 - 7 * 24 * 60 * 60;
        long endTime3 = endTime2 - 7 * 24 * 60 * 60;
        String startString3 = String.valueOf(startTime3);
        String endString3 = String.valueOf(endTime3);


        List<BrushDataBean> weekDataList = BrushDataRepository.getInstance().findByUserTitleAndDateRange(userId, brushHeadId, startString, endString);

        List<BrushDataBean> lastWeekDataList = BrushDataRepository.getInstance().findByUserTitleAndDateRange(userId, brushHeadId, startString3, endString3);

        String downLeftSum = "0";
        String downSum = "0";
        String downRightSum = "0";
        String upLeftSum = "0";
        String upSum = "0";
        String upRightSum = "0";
        String weekRateScore = "0";
        String weekRateDur = "0";
        // Accumulates the same way refreshMonth does: score and time sums for the averages, and
        // six region sums from formatNodeScores read in the same field order.
        for (BrushDataBean bean : weekDataList) {
            weekRateScore = BigDecimalUtils.addStrings(weekRateScore, bean.getScore());
            weekRateDur = BigDecimalUtils.addStrings(weekRateDur, bean.getTime());

            String areaScore = BrushUtils.formatNodeScores(bean.getArea());
            String[] areaScoreStates = areaScore.split("\\+");

            upLeftSum = BigDecimalUtils.addStrings(upLeftSum, areaScoreStates[0]);
            upSum = BigDecimalUtils.addStrings(upSum, areaScoreStates[1]);
            upRightSum = BigDecimalUtils.addStrings(upRightSum, areaScoreStates[2]);
            downLeftSum = BigDecimalUtils.addStrings(downLeftSum, areaScoreStates[3]);
            downSum = BigDecimalUtils.addStrings(downSum, areaScoreStates[4]);
            downRightSum = BigDecimalUtils.addStrings(downRightSum, areaScoreStates[5]);
        }

        String lastWeekScoreCount = "0";
        for (BrushDataBean bean : lastWeekDataList) {
            lastWeekScoreCount = BigDecimalUtils.addStrings(lastWeekScoreCount, bean.getScore());
        }

        // Per-region means at scale 2, then their plain mean for the coverage figure; the
        // arithmetic matches the month panel.
        String upLeftNum = BigDecimalUtils.divideStrings(upLeftSum, weekDataList.size() + "", 2);
        String upNum = BigDecimalUtils.divideStrings(upSum, weekDataList.size() + "", 2);
        String upRightNum = BigDecimalUtils.divideStrings(upRightSum, weekDataList.size() + "", 2);
        String downLeftNum = BigDecimalUtils.divideStrings(downLeftSum, weekDataList.size() + "", 2);
        String downNum = BigDecimalUtils.divideStrings(downSum, weekDataList.size() + "", 2);
        String downRightNum = BigDecimalUtils.divideStrings(downRightSum, weekDataList.size() + "", 2);

        String centerNum = BigDecimalUtils.addStrings(upLeftNum, upNum);
        centerNum = BigDecimalUtils.addStrings(centerNum, upRightNum);
        centerNum = BigDecimalUtils.addStrings(centerNum, downLeftNum);
        centerNum = BigDecimalUtils.addStrings(centerNum, downNum);
        centerNum = BigDecimalUtils.addStrings(centerNum, downRightNum);
        centerNum = BigDecimalUtils.divideStrings(centerNum, "6", 2);

        BrushUtils.setDataLevelImages(upLeftNum, upNum, upRightNum, downLeftNum, downNum, downRightNum,
                binding.ivWeekUpLeft, binding.ivWeekUp, binding.ivWeekUpRight,
                binding.ivWeekDownLeft, binding.ivWeekDown, binding.ivWeekDownRight);

        // Week quadrant listeners follow the month pattern and share quadrantPopup with it, so
        // opening a week quadrant dismisses a month popup that is still showing.
        binding.vWeekUpLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.ivWeekUpLeftCheck.getVisibility() == View.GONE) {
                    binding.ivWeekUpLeftCheck.setVisibility(View.VISIBLE);
                } else {
                    binding.ivWeekUpLeftCheck.setVisibility(View.GONE);
                    return;
                }
                if (quadrantPopup != null && quadrantPopup.isShowing()) {
                    quadrantPopup.dismiss();
                }
                quadrantPopup = new CoveragePopup(getBaseActivity(),
                        BigDecimalUtils.multiplyStrings(upLeftNum, "100") + "%",
                        "Upper Left Quadrant");
                quadrantPopup.setPopupGravity(Gravity.TOP | Gravity.LEFT);
                quadrantPopup.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR);
                quadrantPopup.showPopupWindow(binding.vWeekUpLeft);
                quadrantPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (binding.ivWeekUpLeftCheck.getVisibility() == View.VISIBLE)
                            binding.ivWeekUpLeftCheck.setVisibility(View.GONE);
                    }
                });
            }
        });
        binding.vWeekUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.ivWeekUpCheck.getVisibility() == View.GONE) {
                    binding.ivWeekUpCheck.setVisibility(View.VISIBLE);
                } else {
                    binding.ivWeekUpCheck.setVisibility(View.GONE);
                    return;
                }
                if (quadrantPopup != null && quadrantPopup.isShowing()) {
                    quadrantPopup.dismiss();
                }
                quadrantPopup = new CoveragePopup(getBaseActivity(),
                        BigDecimalUtils.multiplyStrings(upNum, "100") + "%",
                        "Upper Quadrant");
                quadrantPopup.setPopupGravity(Gravity.TOP | Gravity.LEFT);
                quadrantPopup.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR);
                quadrantPopup.showPopupWindow(binding.vWeekUp);
                quadrantPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (binding.ivWeekUpCheck.getVisibility() == View.VISIBLE)
                            binding.ivWeekUpCheck.setVisibility(View.GONE);
                    }
                });
            }
        });
        binding.vWeekUpRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.ivWeekUpRightCheck.getVisibility() == View.GONE) {
                    binding.ivWeekUpRightCheck.setVisibility(View.VISIBLE);
                } else {
                    binding.ivWeekUpRightCheck.setVisibility(View.GONE);
                    return;
                }
                if (quadrantPopup != null && quadrantPopup.isShowing()) {
                    quadrantPopup.dismiss();
                }
                quadrantPopup = new CoveragePopup(getBaseActivity(),
                        BigDecimalUtils.multiplyStrings(upRightNum, "100") + "%",
                        "Upper Right Quadrant");
                quadrantPopup.setPopupGravity(Gravity.TOP | Gravity.RIGHT);
                quadrantPopup.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR);
                quadrantPopup.showPopupWindow(binding.vWeekUpRight);
                quadrantPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (binding.ivWeekUpRightCheck.getVisibility() == View.VISIBLE)
                            binding.ivWeekUpRightCheck.setVisibility(View.GONE);
                    }
                });
            }
        });
        binding.vWeekDownLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.ivWeekDownLeftCheck.getVisibility() == View.GONE) {
                    binding.ivWeekDownLeftCheck.setVisibility(View.VISIBLE);
                } else {
                    binding.ivWeekDownLeftCheck.setVisibility(View.GONE);
                    return;
                }
                if (quadrantPopup != null && quadrantPopup.isShowing()) {
                    quadrantPopup.dismiss();
                }
                quadrantPopup = new CoveragePopup(getBaseActivity(),
                        BigDecimalUtils.multiplyStrings(downLeftNum, "100") + "%",
                        "Lower Left Quadrant");
                quadrantPopup.setPopupGravity(Gravity.BOTTOM | Gravity.LEFT);
                quadrantPopup.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR);
                quadrantPopup.showPopupWindow(binding.vWeekDownLeft);
                quadrantPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (binding.ivWeekDownLeftCheck.getVisibility() == View.VISIBLE)
                            binding.ivWeekDownLeftCheck.setVisibility(View.GONE);
                    }
                });
            }
        });
        binding.vWeekDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.ivWeekDownCheck.getVisibility() == View.GONE) {
                    binding.ivWeekDownCheck.setVisibility(View.VISIBLE);
                } else {
                    binding.ivWeekDownCheck.setVisibility(View.GONE);
                    return;
                }
                if (quadrantPopup != null && quadrantPopup.isShowing()) {
                    quadrantPopup.dismiss();
                }
                quadrantPopup = new CoveragePopup(getBaseActivity(),
                        BigDecimalUtils.multiplyStrings(downNum, "100") + "%",
                        "Lower Quadrant");
                quadrantPopup.setPopupGravity(Gravity.BOTTOM | Gravity.LEFT);
                quadrantPopup.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR);
                quadrantPopup.showPopupWindow(binding.vWeekDown);
                quadrantPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (binding.ivWeekDownCheck.getVisibility() == View.VISIBLE)
                            binding.ivWeekDownCheck.setVisibility(View.GONE);
                    }
                });
            }
        });
        binding.vWeekDownRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.ivWeekDownRightCheck.getVisibility() == View.GONE) {
                    binding.ivWeekDownRightCheck.setVisibility(View.VISIBLE);
                } else {
                    binding.ivWeekDownRightCheck.setVisibility(View.GONE);
                    return;
                }
                if (quadrantPopup != null && quadrantPopup.isShowing()) {
                    quadrantPopup.dismiss();
                }
                quadrantPopup = new CoveragePopup(getBaseActivity(),
                        BigDecimalUtils.multiplyStrings(downRightNum, "100") + "%",
                        "Lower Right Quadrant");
                quadrantPopup.setPopupGravity(Gravity.BOTTOM | Gravity.RIGHT);
                quadrantPopup.setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR);
                quadrantPopup.showPopupWindow(binding.vWeekDownRight);
                quadrantPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (binding.ivWeekDownRightCheck.getVisibility() == View.VISIBLE)
                            binding.ivWeekDownRightCheck.setVisibility(View.GONE);
                    }
                });
            }
        });

        // Week averages at scale 0 and the change against last week's average: current over
        // previous at scale 2, minus one. An average of 85 against 85 gives 1.00 - 1 = 0, which
        // takes the up styling.
        String weekScore = BigDecimalUtils.divideStrings(weekRateScore, weekDataList.size() + "", 0);
        String weekDur = BigDecimalUtils.divideStrings(weekRateDur, weekDataList.size() + "", 0);

        String weekRate = BigDecimalUtils.divideStrings(weekScore, BigDecimalUtils.divideStrings(lastWeekScoreCount, lastWeekDataList.size() + "", 0), 2);
        weekRate = BigDecimalUtils.subtractStrings(weekRate, "1");


        if (BigDecimalUtils.isGreaterOrEqual(weekRate, "0")) {
            binding.llWeekScoreStates.setBackgroundResource(R.drawable.conner_1afa29_10_10);
            binding.ivWeekScoreStates.setImageResource(R.mipmap.up_ico);
            binding.tvWeekRateScore.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_1afa29));
            binding.tvWeekDateType.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_1afa29));
        } else {
            binding.llWeekScoreStates.setBackgroundResource(R.drawable.conner_cb2a2a_10_20);
            binding.ivWeekScoreStates.setImageResource(R.mipmap.down_ico);
            binding.tvWeekRateScore.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_cb2a2a));
            binding.tvWeekDateType.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_cb2a2a));
        }

        binding.tvWeekScoreAverage.setText(weekScore);
        binding.tvWeekRateScore.setText(BigDecimalUtils.multiplyStrings(weekRate, "100") + "%");
        binding.tvWeekBrushDur.setText(DateUtils.formatDuration(Integer.parseInt(weekDur)));

        binding.tvWeekCoverage.setText(BigDecimalUtils.multiplyStrings(centerNum, "100") + "%");
        // tvWeekTotalTime shows the number of records in the week, not a duration.
        binding.tvWeekTotalTime.setText(weekDataList.size() + "");
        // The date range label is built from the raw cursor passed in, not from the snapped week
        // start.
        binding.tvWeekDay.setText(DateUtils.formatDateRange(startTime + ""));

        if (lastWeekDataList.isEmpty()) {
            binding.llWeekScoreStates.setVisibility(View.GONE);
        } else {
            binding.llWeekScoreStates.setVisibility(View.VISIBLE);
        }

        weekDates.clear();
        weekScores.clear();
        weekDateLabels.clear();
        weekDurations.clear();
        weekScatterLabels.clear();
        weekScatterBeans.clear();
        // Seven day starts from the snapped week start, written into all three label lists: a week
        // start W gives W, W + 86400, …, W + 518400.
        for (int i = 0; i < 7; i++) {
            weekDates.add(String.valueOf(startTime2 + 24 * 60 * 60 * i));
            weekDateLabels.add(String.valueOf(startTime2 + 24 * 60 * 60 * i));
            weekScatterLabels.add(String.valueOf(startTime2 + 24 * 60 * 60 * i));
        }

        for (int i = 0; i < weekDates.size(); i++) {
            // A new timeList is made for each day and handed to that day's ScatterBean. An empty
            // day gets its own empty list instead, which updateScatterChart turns into one point
            // at 0.
            List<String> timeList = new ArrayList<>();
            String dayStartString = weekDates.get(i);
            String dayEndString = String.valueOf(Long.parseLong(weekDates.get(i)) + 24 * 60 * 60);
            List<BrushDataBean> weekData = BrushDataRepository.getInstance().findByUserTitleAndDateRange(userId, brushHeadId, dayStartString, dayEndString);

            if (weekData.isEmpty()) {
                weekScores.add("0");
                weekDurations.add("0");
                weekScatterBeans.add(new ScatterBean(dayStartString, new ArrayList<>()));
            } else {
                String total = "0";
                String subTotal = "0";
                for (BrushDataBean bean : weekData) {
                    total = BigDecimalUtils.addStrings(bean.getScore(), total);
                    subTotal = BigDecimalUtils.addStrings(bean.getTime(), subTotal);
                    // secondsIntoDay converts each record's date to its time of day, which becomes
                    // the y value of its scatter point.
                    timeList.add(DateUtils.secondsIntoDay(bean.getDate()));
                }
                total = BigDecimalUtils.divideStrings(total, weekData.size() + "", 0);
                subTotal = BigDecimalUtils.divideStrings(subTotal, weekData.size() + "", 0);
                weekScores.add(total);
                weekDurations.add(subTotal);
                weekScatterBeans.add(new ScatterBean(dayStartString, timeList));
            }

        }
        // The three week charts are redrawn from lists that line up by index: scores, durations
        // and per-day lists of times.
        updateWeekScoreBars(weekDates, weekScores);
        updateWeekDurationBars(weekDateLabels, weekDurations);
        updateScatterChart(weekScatterLabels, weekScatterBeans);
    }

}
