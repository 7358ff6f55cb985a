/*
 * All state lives in the inner Adapter. Its setters only store values and return the adapter for
 * chaining, and notifyDataSetChanged throws away every child and rebuilds the whole grid. Each
 * month is a title row followed by week rows of seven equal-weight cells starting on Sunday. Dates
 * are compared as local-midnight millis from dayOf, so time of day never matters. A tap on an
 * enabled day goes to onDayClick, which updates the selection, rebuilds, and then reports to the
 * listener.
 */
package com.bradetro.toothbrush.view.calendarpicker.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import calendar.OnDateSelectListener;

/**
 * Month-by-month calendar from the earliest to the latest allowed day, oldest month first. Days in
 * the selected range are highlighted; days outside the allowed range cannot be tapped. Settings go
 * through {@link #getAdapter()} and take effect on {@link Adapter#notifyDataSetChanged()}.
 */
public class CalendarView extends LinearLayout {
    private static final int SELECTED_COLOR = 0xFF2D62EA;
    private final Adapter adapter = new Adapter();

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public class Adapter {
        private boolean singleSelect;
        private boolean showToday;
        private String startText = "";
        private String endText = "";
        private Date selectStart;
        private Date selectEnd;
        /**
         * By default every day is allowed, from the epoch up to the moment the adapter is created.
         */
        private Date minDate = new Date(0);
        private Date maxDate = new Date();
        private OnDateSelectListener listener;
        /**
         * First tap of a range still being picked; null when no range is half-picked.
         */
        private Date pendingStart;

        public Adapter setSingleSelect(boolean singleSelect) {
            this.singleSelect = singleSelect;
            return this;
        }

        public Adapter setShowToday(boolean showToday) {
            this.showToday = showToday;
            return this;
        }

        public Adapter setRangeText(String startText, String endText) {
            this.startText = startText;
            this.endText = endText;
            return this;
        }

        public Adapter setSelectedRange(Date start, Date end) {
            selectStart = start;
            selectEnd = end;
            return this;
        }

        public Adapter setDateRange(Date min, Date max) {
            minDate = min;
            maxDate = max;
            return this;
        }

        public void setOnDateSelectListener(OnDateSelectListener listener) {
            this.listener = listener;
        }

        public void notifyDataSetChanged() {
            removeAllViews();
            Calendar month = dayOf(minDate);
            // The walk starts on the first of minDate's month, so days of that month before
            // minDate still appear, but disabled.
            month.set(Calendar.DAY_OF_MONTH, 1);
            long first = dayOf(minDate).getTimeInMillis(), last = dayOf(maxDate).getTimeInMillis();
            long today = dayOf(new Date()).getTimeInMillis();
            // -1 marks an unset bound of the selection.
            long from = selectStart == null ? -1 : dayOf(selectStart).getTimeInMillis();
            long to = selectEnd == null ? -1 : dayOf(selectEnd).getTimeInMillis();
            // Month titles are always in English, whatever the device locale.
            SimpleDateFormat title = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);
            // Continues while the first of the month is on or before maxDate's day, so maxDate's
            // month is included.
            while (month.getTimeInMillis() <= last) {
                addView(cell(title.format(month.getTime()), Color.WHITE));
                LinearLayout week = null;
                // lead counts blank cells before day 1: a month starting on Wednesday gives 4 - 1
                // = 3.
                int lead = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
                int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
                // Indexes run across blanks and days, so every seventh index starts a new row; a
                // 31-day month with lead 3 fills 34 cells in five rows.
                for (int i = 0; i < lead + days; i++) {
                    if (i % 7 == 0) {
                        week = new LinearLayout(getContext());
                        addView(week);
                    }
                    if (i < lead) {
                        week.addView(cell("", 0), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                        continue;
                    }
                    // Each day gets its own clone so the click lambda captures that day's date and
                    // not the shared month calendar.
                    Calendar day = (Calendar) month.clone();
                    day.set(Calendar.DAY_OF_MONTH, i - lead + 1);
                    long t = day.getTimeInMillis();
                    // Both bounds are inclusive and midnight-normalised, so minDate's and
                    // maxDate's own days can be tapped.
                    boolean enabled = t >= first && t <= last;
                    String label = String.valueOf(i - lead + 1);
                    // A day at a range end gets its caption on a second line; a single-day
                    // selection puts both captions on the same day.
                    if (t == from && !TextUtils.isEmpty(startText)) label += "\n" + startText;
                    if (t == to && !TextUtils.isEmpty(endText)) label += "\n" + endText;
                    TextView tv = cell(label, enabled ? Color.WHITE : Color.GRAY);
                    // The highlight includes both ends, so a one-day selection still shows.
                    if (t >= from && t <= to) tv.setBackgroundColor(SELECTED_COLOR);
                    if (showToday && t == today) tv.setTypeface(null, Typeface.BOLD);
                    if (enabled) tv.setOnClickListener(v -> onDayClick(day.getTime()));
                    week.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                }
                // Blank cells pad the last week to seven so its days keep the same width as full
                // rows.
                if (week != null) {
                    while (week.getChildCount() < 7) {
                        week.addView(cell("", 0), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                    }
                }
                month.add(Calendar.MONTH, 1);
            }
        }

        /**
         * Range mode takes two taps. The first tap, or any tap earlier than it, becomes the
         * pending start and shows as a one-day selection. A tap on or after it completes the range
         * and notifies: tapping the 10th, then the 5th, then the 12th gives the 5th to the 12th.
         */
        private void onDayClick(Date date) {
            if (singleSelect) {
                // Single mode reports on every tap and leaves pendingStart as it is.
                selectStart = selectEnd = date;
                // The grid is rebuilt before the listener is called, so the listener already sees
                // the new highlight.
                notifyDataSetChanged();
                if (listener != null) listener.onDateSelect(date);
            } else if (pendingStart == null || date.before(pendingStart)) {
                pendingStart = date;
                selectStart = selectEnd = date;
                notifyDataSetChanged();
            } else {
                // Tapping the pending day again is not before it, so it completes a one-day range.
                selectStart = pendingStart;
                selectEnd = date;
                pendingStart = null;
                notifyDataSetChanged();
                if (listener != null) listener.onDateRangeSelect(selectStart, selectEnd);
            }
        }

        private TextView cell(String text, int color) {
            TextView tv = new TextView(getContext());
            tv.setText(text);
            tv.setTextColor(color);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 16, 0, 16);
            return tv;
        }

        private Calendar dayOf(Date date) {
            // Calendar.getInstance uses the device's default time zone, so every comparison is
            // between local days.
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            return c;
        }
    }
}
