/*
 * Builds a dialog in the given theme whose only content is a ProgressBar created in code, so no
 * layout file is needed.
 */
package com.bradetro.toothbrush.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Dialog showing a spinning progress indicator while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(new ProgressBar(context));
    }
}
