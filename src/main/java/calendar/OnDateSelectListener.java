/*
 * One callback per selection mode; a tap calls only one of the two methods.
 */
package calendar;

import java.util.Date;

/**
 * Told which day was tapped in single-select mode, or which two days close a range otherwise.
 */
public interface OnDateSelectListener {
    void onDateSelect(Date date);

    void onDateRangeSelect(Date start, Date end);
}
