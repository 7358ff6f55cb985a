// Stand-in for AndroidPicker's DateWheelLayout (not served): year, month and day wheels kept inside a range.
// Date mode 1 shows year and month only; any other mode shows all three.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private final Paint paint = new Paint();
    private DateEntity start = DateEntity.target(1970, 1, 1);
    private DateEntity end = DateEntity.target(2100, 12, 31);
    private int curtainColor;
    private int indicatorColor;

    public DateWheelLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
        NumberPicker.OnValueChangeListener relimit = (picker, oldVal, newVal) -> applyLimits();
        yearWheel.setOnValueChangedListener(relimit);
        monthWheel.setOnValueChangedListener(relimit);
        setRange(start, end, DateEntity.today());
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setSelectionDividerHeight(0);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void setDateMode(int mode) {
        dayWheel.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
    }

    public void setRange(DateEntity start, DateEntity end, DateEntity selected) {
        this.start = start;
        this.end = end;
        yearWheel.setMinValue(start.getYear());
        yearWheel.setMaxValue(end.getYear());
        yearWheel.setValue(selected.getYear());
        applyLimits();
        monthWheel.setValue(selected.getMonth());
        applyLimits();
        dayWheel.setValue(selected.getDay());
    }

    private void applyLimits() {
        int year = yearWheel.getValue();
        monthWheel.setMinValue(year == start.getYear() ? start.getMonth() : 1);
        monthWheel.setMaxValue(year == end.getYear() ? end.getMonth() : 12);
        int month = monthWheel.getValue();
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        boolean first = year == start.getYear() && month == start.getMonth();
        boolean last = year == end.getYear() && month == end.getMonth();
        dayWheel.setMinValue(first ? start.getDay() : 1);
        dayWheel.setMaxValue(last ? end.getDay() : c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }

    public void setCurtainColor(int color) {
        curtainColor = color;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        for (NumberPicker wheel : new NumberPicker[]{yearWheel, monthWheel, dayWheel}) {
            wheel.setTextColor(color);
        }
    }

    public void setSelectedTextColor(int color) {
        for (NumberPicker wheel : new NumberPicker[]{yearWheel, monthWheel, dayWheel}) {
            for (int i = 0; i < wheel.getChildCount(); i++) {
                if (wheel.getChildAt(i) instanceof EditText) {
                    ((EditText) wheel.getChildAt(i)).setTextColor(color);
                }
            }
        }
    }

    // The middle third of the wheels holds the selected row: the curtain fills it, the indicator lines bound it.
    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(curtainColor);
        canvas.drawRect(0, getHeight() / 3f, getWidth(), getHeight() * 2 / 3f, paint);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        paint.setColor(indicatorColor);
        canvas.drawRect(0, getHeight() / 3f - 1, getWidth(), getHeight() / 3f + 1, paint);
        canvas.drawRect(0, getHeight() * 2 / 3f - 1, getWidth(), getHeight() * 2 / 3f + 1, paint);
    }
}
