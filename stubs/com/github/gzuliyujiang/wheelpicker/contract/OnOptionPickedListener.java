// Stand-in for AndroidPicker's option listener (not served): the item confirmed with ok and its index.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
