/*
 * Every formatter goes through format, which builds a new English SimpleDateFormat for each call,
 * so no formatter is shared between threads. Inputs in seconds become milliseconds in
 * formatSeconds or calendarOf. Each day, week or month bound starts from startOfDay on a Calendar
 * in the device zone. Bounds are returned as epoch seconds and are inclusive at both ends.
 */
package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers. Brushing data and pickers use epoch seconds (often as strings) in the device's
 * time zone; server dates are ISO-8601 strings and are shown in UTC.
 */
public abstract class DateUtils {

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private static String format(String pattern, long millis, TimeZone zone) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        sdf.setTimeZone(zone);
        return sdf.format(new Date(millis));
    }

    private static String formatSeconds(String pattern, String seconds) {
        // Long.parseLong throws NumberFormatException on null or non-numeric text, and this holds
        // for every method that takes seconds as a string.
        return format(pattern, Long.parseLong(seconds) * 1000, TimeZone.getDefault());
    }

    private static Calendar calendarOf(String seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Long.parseLong(seconds) * 1000);
        return c;
    }

    /**
     * Changes and returns the same Calendar, so callers can chain on it.
     */
    private static Calendar startOfDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** Last second of the day that starts at c. */
    private static long endSeconds(Calendar c) {
        // A day counts as 86,400 seconds, so a day starting at s ends at s + 86399.
        return c.getTimeInMillis() / 1000 + 24 * 60 * 60 - 1;
    }

    /** Accepts "yyyy-MM-ddTHH:mm:ss" with optional fraction and zone; no zone means UTC. */
    public static long parseIsoMillis(String iso) {
        // For example, "2021-03-04T05:06:07.123+0800" loses ".123", gets "+08:00" and parses as
        // given. "2021-03-04T05:06:07" gets "Z" and is read as UTC.
        String s = iso.trim().replaceFirst("\\.\\d+", "").replaceFirst("([+-]\\d\\d)(\\d\\d)$", "$1:$2");
        if (!s.matches(".*(Z|[+-]\\d\\d:\\d\\d)$")) {
            s = s + "Z";
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ENGLISH).parse(s).getTime();
        } catch (ParseException e) {
            // Unparseable text becomes an IllegalArgumentException that carries the input. Null
            // input throws NullPointerException at trim.
            throw new IllegalArgumentException(iso, e);
        }
    }

    public static String formatIsoToMinutes(String iso) {
        return format("yyyy-MM-dd HH:mm", parseIsoMillis(iso), UTC);
    }

    public static String formatIsoToSeconds(String iso) {
        return format("yyyy-MM-dd HH:mm:ss", parseIsoMillis(iso), UTC);
    }

    public static String formatIsoToMonthDay(String iso) {
        return format("MMM d", parseIsoMillis(iso), UTC);
    }

    public static String formatIsoToMonthDayTime(String iso) {
        return format("MM-dd HH:mm", parseIsoMillis(iso), UTC);
    }

    /** A missing date formats as "--", as the record adapters show one. */
    public static String formatDate(String iso) {
        return iso == null ? "--" : format("yyyy-MM-dd", parseIsoMillis(iso), UTC);
    }

    /** "2020-01-02" becomes "Jan 02, 2020". */
    public static String formatDateString(String date) {
        // The date gets a midnight time, is read as UTC and is printed in UTC, so the day never
        // shifts with the device zone.
        return format("MMM dd, yyyy", parseIsoMillis(date + "T00:00:00"), UTC);
    }

    public static String formatDateFromSeconds(long seconds) {
        return formatSeconds("yyyy-MM-dd HH:mm", String.valueOf(seconds));
    }

    public static String formatTimeAndDate(String seconds) {
        return formatSeconds("HH:mm yyyy-MM-dd", seconds);
    }

    public static String formatTimeAmPm(long seconds) {
        return formatSeconds("hh:mm a", String.valueOf(seconds));
    }

    public static String formatMonthDay(String seconds) {
        return formatSeconds("MM/dd", seconds);
    }

    public static String formatMonthYear(String seconds) {
        return formatSeconds("MMM, yyyy", seconds);
    }

    /** Day of month without padding, the form the week-day strip uses. */
    public static String formatTimeOfDay(String seconds) {
        return formatSeconds("d", seconds);
    }

    /** The week containing the time, as "MM/dd - MM/dd". */
    public static String formatDateRange(String seconds) {
        // Both ends are formatted in the device zone. The end is the week's last second, so it
        // prints the seventh day.
        return formatSeconds("MM/dd", String.valueOf(startOfWeek(seconds))) + " - "
                + formatSeconds("MM/dd", String.valueOf(endOfWeek(seconds)));
    }

    public static String formatToday() {
        return format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis(), TimeZone.getDefault());
    }

    public static String todayDateString() {
        return format("yyyy-MM-dd", System.currentTimeMillis(), TimeZone.getDefault());
    }

    public static String nowGmt8Timestamp() {
        // Uses a fixed GMT+8 clock, independent of the device zone, and prints fourteen digits
        // from year to second with no separators.
        return format("yyyyMMddHHmmss", System.currentTimeMillis(), TimeZone.getTimeZone("GMT+8"));
    }

    /** Seconds as "2m 05s". */
    public static String formatDuration(int seconds) {
        return String.format(Locale.ENGLISH, "%dm %02ds", seconds / 60, seconds % 60);
    }

    /** Seconds as "02:05". */
    public static String formatClock(int seconds) {
        // Minutes are not wrapped into hours, so 3600 gives "60:00".
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Seconds since the start of its day, as text. */
    public static String secondsIntoDay(String seconds) {
        // For 14:30 local time the result is "52200".
        return String.valueOf(Long.parseLong(seconds) - startOfDaySeconds(seconds));
    }

    public static long todayStartSeconds() {
        return startOfDay(Calendar.getInstance()).getTimeInMillis() / 1000;
    }

    public static long endOfToday() {
        return endSeconds(startOfDay(Calendar.getInstance()));
    }

    public static long endOfSevenDaysAgo() {
        // Subtracts 604,800 seconds, which gives the last second of the day seven days before
        // today.
        return endOfToday() - 7 * 24 * 60 * 60;
    }

    public static long endOfTwoWeeksAgo() {
        return endOfToday() - 14 * 24 * 60 * 60;
    }

    /** month is 0-based. */
    public static long dayStartMillis(int year, int month, int day) {
        // set keeps the zeroed time of day from startOfDay. Month 0 is January, and Calendar is
        // lenient, so an out-of-range day such as (y, 1, 30) rolls into March.
        Calendar c = startOfDay(Calendar.getInstance());
        c.set(year, month, day);
        return c.getTimeInMillis();
    }

    public static long dayEndMillis(int year, int month, int day) {
        // One day minus one second, in milliseconds: the day's last whole second.
        return dayStartMillis(year, month, day) + 24 * 60 * 60 * 1000L - 1000;
    }

    public static long startOfDaySeconds(String seconds) {
        return startOfDay(calendarOf(seconds)).getTimeInMillis() / 1000;
    }

    public static long endOfDaySeconds(String seconds) {
        return endSeconds(startOfDay(calendarOf(seconds)));
    }

    public static long startOfWeek(String seconds) {
        Calendar c = startOfDay(calendarOf(seconds));
        // The first day of the week comes from the default locale, Sunday in some and Monday in
        // others. Setting DAY_OF_WEEK moves within the same week.
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        return c.getTimeInMillis() / 1000;
    }

    public static long endOfWeek(String seconds) {
        // Adds 604,799 seconds to the week's start, which gives the last second of its seventh
        // day.
        return startOfWeek(seconds) + 7 * 24 * 60 * 60 - 1;
    }

    public static long startOfMonth(String seconds) {
        Calendar c = startOfDay(calendarOf(seconds));
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis() / 1000;
    }

    public static long endOfMonth(String seconds) {
        Calendar c = startOfDay(calendarOf(seconds));
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Setting the 1st before adding a month avoids clamping on short months. Any day therefore
        // yields the 1st of the next month, and one second less ends the current month.
        c.add(Calendar.MONTH, 1);
        return c.getTimeInMillis() / 1000 - 1;
    }

    public static long startOfLastMonth(String seconds) {
        // One second before this month's start lies in last month, and startOfMonth of that second
        // gives last month's first second.
        return startOfMonth(String.valueOf(startOfMonth(seconds) - 1));
    }

    public static long endOfLastMonth(String seconds) {
        return startOfMonth(seconds) - 1;
    }

    public static int daysInMonth(String seconds) {
        // getActualMaximum counts the real length of the month, for example 29 for a leap
        // February.
        return calendarOf(seconds).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int getYear(String seconds) {
        return calendarOf(seconds).get(Calendar.YEAR);
    }

    /** 0-based. */
    public static int getMonth(String seconds) {
        return calendarOf(seconds).get(Calendar.MONTH);
    }

    public static int getDayOfMonth(String seconds) {
        return calendarOf(seconds).get(Calendar.DAY_OF_MONTH);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 0-based. */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }
}
