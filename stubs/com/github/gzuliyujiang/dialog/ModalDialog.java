// Stand-in for AndroidPicker's modal dialog (not served): a dialog with a cancel / title / ok bar, a divider
// line and a body supplied by the subclass; ok hands over to onOk() and closes, cancel just closes.
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ModalDialog extends Dialog {
    private final LinearLayout root;
    private final TextView cancelView;
    private final TextView titleView;
    private final TextView okView;
    private final View dividerView;

    public ModalDialog(Activity activity) {
        super(activity);
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        cancelView = new TextView(activity);
        titleView = new TextView(activity);
        okView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        for (TextView tv : new TextView[]{cancelView, titleView, okView}) {
            tv.setPadding(32, 32, 32, 32);
        }
        bar.addView(cancelView);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(okView);
        dividerView = new View(activity);
        root.addView(bar);
        root.addView(dividerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        root.addView(createBody(activity));
        setContentView(root);
        cancelView.setId(com.bradetro.toothbrush.R.id.dialog_modal_cancel);
        okView.setId(com.bradetro.toothbrush.R.id.dialog_modal_ok);
        cancelView.setOnClickListener(v -> dismiss());
        okView.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
    }

    protected abstract View createBody(Activity activity);

    protected abstract void onOk();

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getOkView() {
        return okView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public View getDividerView() {
        return dividerView;
    }
}
