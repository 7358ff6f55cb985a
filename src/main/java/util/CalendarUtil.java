/*
 * Builds month and weekday labels, lists a month's days up to the present for a day strip, and
 * shows a styled date-picker dialog. Months are 1-based throughout, and weekdays follow
 * Calendar.DAY_OF_WEEK, where 1 is Sunday. addDaysOfMonth also records the highlighted day's index
 * in the shared selectedIndex.
 */
package util;

import android.app.Activity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.bean.WeekDayBean;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import java.util.Calendar;
import java.util.List;

public abstract class CalendarUtil {

    /**
     * Zero-based position of the day that the last addDaysOfMonth call flagged as current; it is
     * left unchanged when no listed day matches.
     */
    public static int selectedIndex;

    /**
     * Any value outside 1 to 12, including 0, gives "".
     */
    public static String getMonthAbbr(int month) {
        if (month == 1) {
            return "Jan";
        } else if (month == 2) {
            return "Feb";
        } else if (month == 3) {
            return "Mar";
        } else if (month == 4) {
            return "Apr";
        } else if (month == 5) {
            return "May";
        } else if (month == 6) {
            return "Jun";
        } else if (month == 7) {
            return "Jul";
        } else if (month == 8) {
            return "Aug";
        } else if (month == 9) {
            return "Sep";
        } else if (month == 10) {
            return "Oct";
        } else if (month == 11) {
            return "Nov";
        } else if (month == 12) {
            return "Dec";
        } else {
            return "";
        }
    }

    public static String getWeekdayAbbr(int weekday) {
        if (weekday == 1) {
            return "Sun";
        } else if (weekday == 2) {
            return "Mon";
        } else if (weekday == 3) {
            return "Tue";
        } else if (weekday == 4) {
            return "Wed";
        } else if (weekday == 5) {
            return "Thur";
        } else if (weekday == 6) {
            return "Fir";
        } else if (weekday == 7) {
            return "Sat";
        } else {
            return "";
        }
    }

    /**
     * Month abbreviation, a comma and two spaces, then the year, all read from today's date.
     */
    public static String currentMonthYear() {
        return getMonthAbbr(DateEntity.today().getMonth()) + ",  " + DateEntity.today().getYear();
    }

    public static List<WeekDayBean> addCurrentMonthDays(List<WeekDayBean> dayList) {
        return addDaysOfMonth(dayList, DateEntity.today().getYear(), DateEntity.today().getMonth(), DateEntity.today().getDay());
    }

    /**
     * Appends one entry for each day of the month whose moment is not later than now, so the
     * current month stops at today, past months are complete, and future months add nothing. The
     * stored index is day - 1, which matches list positions only when dayList starts empty.
     */
    public static List<WeekDayBean> addDaysOfMonth(List<WeekDayBean> dayList, int year, int month, int currentDay) {
        int totalDays = getDaysInMonth(year, month);
        for (int day = 1; day <= totalDays; day++) {
            // A new Calendar holds the current time of day, and set() changes only the date, so
            // today's entry compares a time taken just before System.currentTimeMillis() and is
            // kept.
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month - 1, day);
            String weekday = getWeekdayAbbr(calendar.get(Calendar.DAY_OF_WEEK));
            if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                if (day == currentDay) {
                    // Only the entry equal to currentDay is flagged, and its index replaces
                    // selectedIndex.
                    selectedIndex = day - 1;
                    dayList.add(new WeekDayBean(weekday, day + "", year + "", month + "", day - 1, true));
                } else {
                    dayList.add(new WeekDayBean(weekday, day + "", year + "", month + "", day - 1, false));
                }
            }
        }

        return dayList;
    }

    /**
     * Uses the Gregorian leap rule: divisible by 4 and not by 100, or divisible by 400, so a
     * century year not divisible by 400 gets 28 days in February. Months outside 1 to 12 give 0,
     * which makes addDaysOfMonth add nothing.
     */
    public static int getDaysInMonth(int year, int month) {
        int days = 31;
        boolean isLeapYear = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            case 2:
                days = isLeapYear ? 29 : 28;
                break;
            default:
                days = 0; // 错误处理，无效的月份
                break;
        }


        return days;
    }

    /**
     * Shows a date picker styled with the app's color resources, its range running from a fixed
     * earliest date to a fixed latest one with today preselected; the picked date is delivered to
     * cb.
     */
    public static void showDatePicker(Activity activity, OnDatePickedListener cb) {
        DatePicker dialog = new DatePicker(activity);
        dialog.setTitle("Date Select");
        dialog.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_bg));
        TextView c = dialog.getCancelView();
        c.setTextColor(ContextCompat.getColor(activity, R.color.white));
        c.setText("Cancel");
        TextView ok = dialog.getOkView();
        ok.setTextColor(ContextCompat.getColor(activity, R.color.white));
        ok.setText("Ok");
        dialog.getTitleView().setTextColor(ContextCompat.getColor(activity, R.color.white));
        dialog.getDividerView().setBackgroundColor(ContextCompat.getColor(activity, R.color.white_20));
        DateWheelLayout picker = dialog.getWheelLayout();
        picker.setDateMode(1);
        //选择器可选择的最小日期、最大日期、当前选中的日期
        picker.setRange(DateEntity.target(2024, 1, 1),
                DateEntity.target(2199, 12, 31), DateEntity.today());
        picker.setCurtainColor(ContextCompat.getColor(activity, R.color.white_20));
        picker.setTextColor(ContextCompat.getColor(activity, R.color.white));//年月日文字
        picker.setSelectedTextColor(ContextCompat.getColor(activity, R.color.white));
        picker.setIndicatorColor(ContextCompat.getColor(activity, R.color.white_20));//底线
        dialog.setOnDatePickedListener(cb);
        dialog.show();
    }

}
