/*
 * Builds the marker's content in code as one white TextView on a translucent dark background. Each
 * refresh rewrites it as two lines: the date found at the entry's x index, then the rounded y
 * value.
 */
package com.bradetro.toothbrush.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.bradetro.toothbrush.view.charting.components.MarkerView;
import com.bradetro.toothbrush.view.charting.data.Entry;

import java.util.List;

import util.DateUtils;

/**
 * Chart marker showing the tapped point's date (from the list, by x index) and its value; type "dur"
 * marks the value as seconds, "score" leaves it bare.
 */
public class MyMarkerView extends MarkerView {
    private final TextView text;
    private final List<String> dates;
    private final String type;

    public MyMarkerView(Context context, int layoutResource, List<String> dates, String type) {
        super(context, layoutResource);
        this.dates = dates;
        this.type = type;
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setPadding(16, 8, 16, 8);
        setBackgroundColor(0xCC0C253C);
        addView(text);
    }

    @Override
    public void refreshContent(Entry entry) {
        // x is truncated to an int, so 2.9 reads date index 2; an index outside the list gives an
        // empty date line instead of an exception.
        int index = (int) entry.x;
        String date = index >= 0 && index < dates.size() ? DateUtils.formatMonthDay(dates.get(index)) : "";
        // Math.round drops the fraction, so 12.5 shows as 13 with no decimals.
        String value = String.valueOf(Math.round(entry.getY()));
        text.setText(date + "\n" + ("dur".equals(type) ? value + "s" : value));
    }
}
