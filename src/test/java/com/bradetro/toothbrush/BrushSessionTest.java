package com.bradetro.toothbrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bradetro.toothbrush.bean.BrushDataBean;
import com.bradetro.toothbrush.ui.activity.MainActivityS;
import com.clj.fastble.sim.SimBrush;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import util.BrushDataRepository;
import util.ByteUtils;
import util.MainHandler;
import util.PrefsManager;

/** Brushing with a connected brush: score popup, home card, the stored record and its upload. */
@RunWith(RobolectricTestRunner.class)
public class BrushSessionTest {
    /**
     * ID is the brush's device id, and its ASCII bytes also end the signed data checked below.
     */
    static final String EMAIL = "brusher@example.com", ID = "AB12CD34EF56GH";
    final AppDriver app = new AppDriver();
    /**
     * This is the same singleton the app writes to, so records saved while brushing are visible
     * here.
     */
    final BrushDataRepository repo = BrushDataRepository.getInstance();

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
    public void twoSessionsShowTheirScoreAreStoredAcknowledgedAndUploadedOnce() {
        // Taken in seconds, like the record's date, so that the date can be bounded from both
        // sides further down.
        long before = System.currentTimeMillis() / 1000;
        SimBrush brush = Journeys.mainWithBrush(app, EMAIL, ID, "My brush");
        app.tap("ivCancel");
        List<String> expected = new ArrayList<>();
        // Each pass adds exactly one row, and the newest one is expected at index n - 1.
        for (int n = 1; n <= 2; n++) {
            Journeys.brushOnce(app, brush);
            List<BrushDataBean> rows = repo.getAllBrushData();
            assertEquals(n, rows.size());
            BrushDataBean r = rows.get(n - 1);
            // The backend is expected to hold one entry per session, written as score + "x1", in
            // brushing order.
            expected.add(r.getScore() + "x1");
            assertEquals(r.getScore(), app.text("tv_score"));
            // 120 seconds of brushing shows as 02:00 on the popup; tv_next then leads to the home
            // card.
            assertEquals("02:00", app.text("tv_time"));
            app.tap("tv_next");
            assertEquals(r.getScore(), app.text("tv_score"));
            assertEquals(r.getCoverage() + "%", app.text("tv_coverage"));
            assertEquals("Last brushed: " + util.DateUtils.formatTimeAndDate(r.getDate()), app.text("tv_data"));

            // the record as the brush made it: zone bits -> coverage -> score; the signed bytes and signature
            int coverage = r.getArea().replace("0", "").length() * 100 / 16;
            // Coverage counts every character other than '0' in the 16-zone string; with 12 such
            // zones it is 12 * 100 / 16 = 75, and the score is min(100, 75 * 8 / 10 + 20) = 80.
            assertEquals(coverage + "", r.getCoverage());
            assertEquals(Math.min(100, coverage * 8 / 10 + 20) + "", r.getScore());
            assertEquals("120", r.getTime());
            assertEquals("01", r.getMode());
            assertEquals("02", r.getIntensity());
            assertEquals(ID, r.getDeviceId());
            long date = Long.parseLong(r.getDate());
            assertTrue(date >= before && date <= System.currentTimeMillis() / 1000);
            // The data to sign is the score as two hex digits, the date as eight hex digits, then
            // the hex of the ID's ASCII bytes; a score of 80 starts it with "50", and the whole is
            // 2 + 8 + 28 = 38 characters.
            assertEquals(String.format("%02x%08x", Integer.parseInt(r.getScore()), date)
                    + ByteUtils.toHexString(ID.getBytes(StandardCharsets.US_ASCII)), r.getWaitSignData().toLowerCase());
            assertEquals(128, r.getSignData().length());
        }
        // The brush holds no unacknowledged records, so both were acknowledged.
        assertEquals(0, brush.getUnacknowledgedCount());

        // Polls for up to 40 seconds of app time until both sessions arrive, then waits 31 seconds
        // more, so that a later upload tick would have sent a duplicate that the equality check
        // would catch.
        for (int i = 0; i < 40 && BackendServer.sessions(ID).size() < 2; i++) app.waitMs(1000);
        app.waitMs(31000);
        assertEquals(expected, BackendServer.sessions(ID));
        assertTrue(repo.findByUpdateState("0").isEmpty());
    }

    @Test
    public void aRecordSavedWhileAnUploadIsOnItsWayStaysUnsent() throws Exception {
        SimBrush brush = Journeys.mainWithBrush(app, EMAIL, ID, "My brush");
        app.tap("ivCancel");
        // the main screen's upload tick, run here by hand so that a record can be saved while the request is out
        Field field = MainActivityS.class.getDeclaredField("uploadRunnable");
        field.setAccessible(true);
        Runnable tick = (Runnable) field.get(app.top());
        // Unscheduled so the tick runs only when called by hand.
        MainHandler.getInstance().removeCallback(tick);
        Journeys.brushOnce(app, brush);
        tick.run();
        // Removed again, which drops any reposting the run made, so no second upload picks up the
        // row saved next.
        MainHandler.getInstance().removeCallback(tick);
        repo.saveOrUpdate(row("1700000000"));
        for (int i = 0; i < 40 && BackendServer.sessions(ID).isEmpty(); i++) app.waitMs(1000);
        app.waitMs(1000);
        assertEquals(1, BackendServer.sessions(ID).size());
        // The row saved while the request was out is still unsent, because marking after the
        // upload covered only what was sent.
        assertEquals(1, repo.findByUpdateState("0").size());
        assertEquals("1700000000", repo.findByUpdateState("0").get(0).getDate());
    }

    @Test
    public void aResentRecordStaysOneRowAndMarkingLeavesNothingUnsent() {
        repo.saveOrUpdate(row("1700000000"));
        // Saving the same date again updates the row instead of adding one, so two distinct dates
        // give two rows.
        repo.saveOrUpdate(row("1700000000"));
        repo.saveOrUpdate(row("1700000600"));
        assertEquals(2, repo.getAllBrushData().size());
        // Returns how many rows it marked: 2 here.
        assertEquals(2, repo.markAllAsUpdated());
        assertTrue(repo.findByUpdateState("0").isEmpty());
        repo.saveOrUpdate(row("1700001200"));
        assertEquals(1, repo.findByUpdateState("0").size());
        // All three distinct dates remain for user u1 and title 7, whether sent or not.
        assertEquals(3, repo.findByUserAndTitle("u1", "7").size());
    }

    /**
     * Only the date varies; user, title, device, score 80 and time 120 are fixed, so rows with the
     * same date are duplicates.
     */
    static BrushDataBean row(String date) {
        BrushDataBean b = new BrushDataBean();
        b.setUserId("u1");
        b.setTitleId("7");
        b.setDeviceId(ID);
        b.setDate(date);
        b.setScore("80");
        b.setTime("120");
        return b;
    }
}
