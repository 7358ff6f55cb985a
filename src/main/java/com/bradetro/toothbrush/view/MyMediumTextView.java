/*
 * Applies the shared typeface AppHolder.dinTypeface right after the base constructor, so this font
 * replaces any typeface the XML attributes set.
 */
package com.bradetro.toothbrush.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import util.AppHolder;

/**
 * Text in the app's medium font (DIN Medium).
 */
public class MyMediumTextView extends AppCompatTextView {

    public MyMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(AppHolder.dinTypeface);
    }
}
