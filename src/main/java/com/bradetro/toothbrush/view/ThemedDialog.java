/*
 * Inflates the given layout into the dialog at construction, so callers can find its views with
 * findViewById right away.
 */
package com.bradetro.toothbrush.view;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog in the given theme showing the given layout.
 */
public class ThemedDialog extends Dialog {

    public ThemedDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
