// Stand-in for AndroidPicker's date listener (not served): the day confirmed with ok, month counted from 1.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
