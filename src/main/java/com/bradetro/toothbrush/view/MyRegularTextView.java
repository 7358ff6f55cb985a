/*
 * Sets AppHolder.oxygenTypeface once the base constructor has read the XML attributes, so this
 * typeface wins over any the layout chose.
 */
package com.bradetro.toothbrush.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import util.AppHolder;

/**
 * Text in the app's regular font (Oxygen Regular).
 */
public class MyRegularTextView extends AppCompatTextView {

    public MyRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(AppHolder.oxygenTypeface);
    }
}
