// Stand-in for warkiz's IndicatorSeekBar (not served): a seek bar showing a level; its range comes from
// android:max in the layout.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Extends AppCompatSeekBar in this stub, unlike the library's IndicatorSeekBar, which extends
 * View.
 */
public class IndicatorSeekBar extends AppCompatSeekBar {

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
