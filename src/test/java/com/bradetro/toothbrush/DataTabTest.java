/*
 * Checks the Data tab of the app: the overview, day, week and month views built from stored
 * brushing records, and choosing another date through the calendar screen. The first test brushes
 * twice through the app, then reads each view, switches to a month with no sessions and checks the
 * empty states and labels, and finally steps the month arrows from a late day in the month. The
 * second test writes records at chosen times just inside and outside day, week and month edges,
 * and checks DateUtils' window bounds against repository range queries. The tab and pick helpers
 * drive the page the way a finger would.
 */
package com.bradetro.toothbrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.toothbrush.bean.BrushDataBean;
import com.clj.fastble.sim.SimBrush;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.time.temporal.WeekFields;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.BrushDataRepository;
import util.DateUtils;
import util.PrefsManager;

/** The Data tab: a day's sessions, the week and month views, and choosing a date. */
@RunWith(RobolectricTestRunner.class)
public class DataTabTest {
    final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        PrefsManager.instances.clear();
        StandIns.start();
    }

    @After
    public void tearDown() {
        StandIns.stop();
    }

    @Test
    public void todayShowsBothSessionsAndAnEmptyDayShowsTheEmptyState() {
        SimBrush brush = Journeys.mainWithBrush(app, "data@example.com", "AB12CD34EF56GH", "My brush");
        app.tap("ivCancel");
        for (int n = 0; n < 2; n++) {
            Journeys.brushOnce(app, brush);
            app.tap("tv_next");
        }
        List<BrushDataBean> rows = BrushDataRepository.getInstance().getAllBrushData();
        // Rounds the mean half up. For example, scores 80 and 75 give 155 / 2.0 = 77.5, which
        // shows as "78".
        String avg = String.valueOf(Math.round((Integer.parseInt(rows.get(0).getScore()) + Integer.parseInt(rows.get(1).getScore())) / 2.0));

        app.tap("ll_auction"); // first shown after the sessions: the page loads them now
        assertEquals("2", app.text("tvOverBrushCount"));
        assertEquals(avg, app.text("tvOverScoreAverage"));
        tab(R.id.tvDay);
        assertEquals("2", app.text("tvDayBrushCount"));
        // Opens the date selector and picks today, which returns to the page showing today's day
        // view.
        app.tap("ivSelect");
        app.tap("tvToday");
        tab(R.id.tvDay);
        assertEquals("2", app.text("tvDayBrushCount"));
        assertEquals("2m 00s", app.text("tvDayBrushTime"));
        // The day list holds both of today's sessions, and the detail under it starts on the first
        // one.
        assertEquals(2, ((RecyclerView) app.find("rvDayData")).getAdapter().getItemCount());
        assertEquals(rows.get(0).getScore(), app.text("tv_score"));
        app.waitMs(100);
        app.tapItem("rvDayData", 1);
        // Tapping the second row switches the detail to that session's score.
        assertEquals(rows.get(1).getScore(), app.text("tv_score"));
        tab(R.id.tvWeek);
        // Expected to read 2, the number of sessions stored this week.
        assertEquals("2", app.text("tvWeekTotalTime"));
        assertEquals(avg, app.text("tvWeekScoreAverage"));
        app.tap("vWeekUpLeft");
        assertEquals("Upper Left Quadrant", app.text("tvArrow"));
        BigDecimal sum = BigDecimal.ZERO; // upper left = zones 0, 2, 4 of each session, averaged
        // Each zone character is a digit, so subtracting 3 * '0' gives the zone count. For example
        // "1", "0", "1" gives 2 / 3 = 0.67 at two decimals.
        for (BrushDataBean r : rows) sum = sum.add(BigDecimal.valueOf(r.getArea().charAt(0) + r.getArea().charAt(2) + r.getArea().charAt(4) - 3 * '0').divide(BigDecimal.valueOf(3), 2, RoundingMode.HALF_UP));
        // Continuing the example, sessions at 0.67 and 1.00 sum to 1.67. Half of that rounds
        // HALF_UP to 0.84, which becomes 84.00 and is shown as "84%". For 100.00, toPlainString
        // keeps "100" after stripTrailingZeros.
        assertEquals(sum.divide(BigDecimal.valueOf(2), 2, RoundingMode.HALF_UP).movePointRight(2).stripTrailingZeros().toPlainString() + "%", app.text("tvCoverage"));
        tab(R.id.tvMonth);
        assertEquals(avg, app.text("tvMonthScoreAverage"));
        // The month label is an English short month name, a comma and the year.
        assertEquals(DateTimeFormatter.ofPattern("MMM, yyyy", Locale.ENGLISH).format(LocalDate.now()), app.text("tvMonthDay"));

        // Day 10 of the previous month exists in every month, and that month has no sessions.
        LocalDate other = LocalDate.now().minusMonths(1).withDayOfMonth(10);
        app.tap("tvMonthDay");
        pick(other);
        assertEquals(DateTimeFormatter.ofPattern("MMM, yyyy", Locale.ENGLISH).format(other), app.text("tvMonthDay"));
        // A month with no sessions shows its average as "0".
        assertEquals("0", app.text("tvMonthScoreAverage"));
        tab(R.id.tvDay);
        assertEquals("0", app.text("tvDayBrushCount"));
        // With no sessions on the chosen day, the detail panel is not in the view tree at all.
        assertNull(app.find("llDayDetail"));
        tab(R.id.tvWeek);
        assertEquals("0", app.text("tvWeekTotalTime"));
        // The week label runs from the locale's first day of the week, on or before the chosen
        // day, to six days later, both as MM/dd.
        LocalDate sunday = other.with(TemporalAdjusters.previousOrSame(WeekFields.of(Locale.getDefault()).getFirstDayOfWeek()));
        DateTimeFormatter md = DateTimeFormatter.ofPattern("MM/dd");
        assertEquals(md.format(sunday) + " - " + md.format(sunday.plusDays(6)), app.text("tvWeekDay"));

        // the month arrows step one month, also from a month's last days
        LocalDate jan30 = LocalDate.now().withMonth(1).withDayOfMonth(30);
        if (jan30.isAfter(LocalDate.now())) jan30 = jan30.minusYears(1);
        tab(R.id.tvMonth);
        app.tap("tvMonthDay");
        pick(jan30);
        app.tap("ivMonthRight");
        // From that day the right arrow must land in February of the same year.
        assertEquals("Feb, " + jan30.getYear(), app.text("tvMonthDay"));
    }

    /** Taps a tab of the Data page (the day strip's and session list's rows reuse the ids tvDay and tvWeek). */
    void tab(int id) {
        ((View) app.find("tvOverView").getParent()).findViewById(id).performClick();
        // Lets the click's work run before the caller reads the page.
        app.settle();
    }

    /** Taps the day in SelectDateActivity's calendar, under its month's title, as a finger does. */
    void pick(LocalDate d) {
        // The calendar is a flat list of children: a TextView title for each month, followed by
        // row groups of day TextViews.
        ViewGroup cal = (ViewGroup) app.find("calendarPicker");
        assertNotNull(cal);
        String title = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH).format(d);
        boolean inMonth = false;
        for (int i = 0; i < cal.getChildCount(); i++) {
            View v = cal.getChildAt(i);
            if (v instanceof TextView) {
                // Every title resets the flag, so only the rows between the matching title and the
                // next title are searched.
                inMonth = ((TextView) v).getText().toString().equals(title);
            } else if (inMonth) {
                for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) {
                    TextView day = (TextView) ((ViewGroup) v).getChildAt(j);
                    // Days are matched by their shown number, and the first match in the month is
                    // tapped.
                    if (day.getText().toString().equals(String.valueOf(d.getDayOfMonth()))) {
                        app.tap(day, d.toString());
                        return;
                    }
                }
            }
        }
        // Reached when the month's title or the day is not in the calendar.
        throw new AssertionError("no day " + d + " in the calendar");
    }

    @Test
    public void dayWeekAndMonthWindowsHoldTheirOwnRecords() {
        BrushDataRepository repo = BrushDataRepository.getInstance();
        ZoneId zone = ZoneId.systemDefault();
        LocalDateTime wed = LocalDateTime.of(2024, 2, 28, 12, 0);
        // Six records: Wednesday noon, Tuesday noon, 00:30 on the Sunday, 23:30 on the Saturday
        // before it, 00:30 on the next month's first day and 23:30 on the previous month's last
        // day.
        for (LocalDateTime t : new LocalDateTime[]{wed, wed.minusDays(1), LocalDateTime.of(2024, 2, 25, 0, 30),
                LocalDateTime.of(2024, 2, 24, 23, 30), LocalDateTime.of(2024, 3, 1, 0, 30), LocalDateTime.of(2024, 1, 31, 23, 30)}) {
            repo.saveOrUpdate(BrushSessionTest.row(String.valueOf(t.atZone(zone).toEpochSecond())));
        }
        String at = String.valueOf(wed.atZone(zone).toEpochSecond());
        // Only the Wednesday record lies within its own day.
        assertEquals(1, range(repo, DateUtils.startOfDaySeconds(at), DateUtils.endOfDaySeconds(at)));
        LocalDate weekStart = wed.toLocalDate().with(TemporalAdjusters.previousOrSame(WeekFields.of(Locale.getDefault()).getFirstDayOfWeek()));
        assertEquals(weekStart.atStartOfDay(zone).toEpochSecond(), DateUtils.startOfWeek(at));
        // With a Sunday start the week holds Sunday 00:30, Tuesday, Wednesday and the next month's
        // 00:30 record, which is 4. With a Monday start the Sunday record falls out, which is 3.
        assertEquals(weekStart.getDayOfWeek() == DayOfWeek.SUNDAY ? 4 : 3, range(repo, DateUtils.startOfWeek(at), DateUtils.endOfWeek(at)));
        // The end bound is inclusive: one second before the next month starts.
        assertEquals(LocalDate.of(2024, 3, 1).atStartOfDay(zone).toEpochSecond() - 1, DateUtils.endOfMonth(at));
        // A leap-year February.
        assertEquals(29, DateUtils.daysInMonth(at));
        // February holds the Tuesday, Wednesday, Sunday and Saturday records. The two records 30
        // minutes past either edge fall outside.
        assertEquals(4, range(repo, DateUtils.startOfMonth(at), DateUtils.endOfMonth(at)));
        // The previous month holds only its 23:30 record on the last day.
        assertEquals(1, range(repo, DateUtils.startOfLastMonth(at), DateUtils.endOfLastMonth(at)));
    }

    /**
     * Counts the rows of the user and title that BrushSessionTest.row writes. The bounds are
     * passed as decimal epoch-second strings.
     */
    static int range(BrushDataRepository repo, long from, long to) {
        return repo.findByUserTitleAndDateRange("u1", "7", String.valueOf(from), String.valueOf(to)).size();
    }
}
