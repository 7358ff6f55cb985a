// Stand-in for AndroidPicker's OptionPicker (not served): a modal dialog with one wheel of items that
// reports the chosen item when ok is tapped.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

import java.util.List;

public class OptionPicker extends ModalDialog {
    private NumberPicker wheel;
    private List<?> data;
    private OnOptionPickedListener listener;

    public OptionPicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBody(Activity activity) {
        wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setId(com.bradetro.toothbrush.R.id.wheel_picker_option_wheel);
        return wheel;
    }

    public void setData(List<?> data) {
        this.data = data;
        String[] labels = new String[data.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(data.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, labels.length - 1));
        wheel.setDisplayedValues(labels.length == 0 ? null : labels);
    }

    @Override
    protected void onOk() {
        if (listener != null && data != null && !data.isEmpty()) {
            listener.onOptionPicked(wheel.getValue(), data.get(wheel.getValue()));
        }
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        this.listener = listener;
    }
}
