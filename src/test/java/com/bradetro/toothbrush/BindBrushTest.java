/*
 * Exercises binding a brush over BLE, checking the brush's owner and the server's stored bindings
 * as well as the screens. Each test logs in through Journeys, leaves the home screen's prompt for
 * the bind screen, and then uses AppDriver to wait for scanned brushes, the progress view and the
 * result page. SimBrushes provides the brushes in range and BackendServer holds the account
 * records. Preferences are cleared and StandIns.start runs before each test, and StandIns.stop
 * runs after it.
 */
package com.bradetro.toothbrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bradetro.toothbrush.ui.activity.ConnectBleActivity;
import com.bradetro.toothbrush.ui.activity.ConnectBleStatusActivity;
import com.bradetro.toothbrush.ui.activity.MainActivityS;
import com.clj.fastble.sim.SimBrush;
import com.clj.fastble.sim.SimBrushes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;
import util.PrefsManager;

/** Binding a new toothbrush over BLE from the home screen's bind prompt. */
@RunWith(RobolectricTestRunner.class)
public class BindBrushTest {

    @Before
    public void setUp() throws Exception {
        PrefsManager.instances.clear();
        StandIns.start();
    }

    @After
    public void tearDown() {
        StandIns.stop();
    }

    /**
     * Logs in with the given e-mail, taps tvLater and then, one second later, tvBind; it fails
     * unless the scan screen ends up on top.
     */
    private static AppDriver openBindScreen(String email) {
        AppDriver app = new AppDriver();
        Journeys.logIn(app, email);
        app.tap("tvLater");
        app.waitMs(1000);
        app.tap("tvBind");
        assertEquals(ConnectBleActivity.class, app.top().getClass());
        return app;
    }

    /** Taps the listed brush and waits for the bound-brush page. */
    private static void bindListed(AppDriver app) {
        // The scanned brush must be listed within 5 s. After the tap the progress view shows, and
        // the result page must appear within 10 s.
        assertNotNull(app.await("llBg", 5000));
        app.tap("llBg");
        assertNotNull(app.find("pb"));
        assertNotNull(app.await("tvOk", 10000));
        assertEquals(ConnectBleStatusActivity.class, app.top().getClass());
        app.waitMs(1000);
    }

    @Test
    public void newBrushIsBoundAndShownConnectedOnHome() {
        SimBrush brush = StandIns.addBrush("AB12CD34EF56GH", "Brush 1");
        // This battery value of 64 is what the home screen later shows as 64%.
        brush.setBattery(64);
        AppDriver app = openBindScreen("binder@example.com");
        assertTrue(app.text("tvNext").startsWith("OK"));
        assertNotNull(app.await("llBg", 5000));
        // Half a second lets the listed row fill in before its serial and model text are read.
        app.waitMs(500);
        assertEquals("SN: AB12CD34EF56GH", app.text("tvDeviceId"));
        assertEquals("Model: Brush 1", app.text("tvModelName"));
        bindListed(app);

        // the 7C answer carried the whole account id; the brush's signed 0x7c proof was accepted
        assertEquals(PrefsManager.getInstance().getString("user_id"), brush.getOwner());
        assertEquals(1, BackendServer.brushes("binder@example.com").size());
        assertEquals("SN: AB12CD34EF56GH", app.text("tvDeviceId"));
        assertEquals("Skip", app.text("tvRight"));

        app.tap("tvOk");
        // Six seconds covers the move to home and the reconnect, after which the brush reports
        // connected and its battery and mode appear.
        app.waitMs(6000);
        assertEquals(MainActivityS.class, app.top().getClass());
        assertTrue(brush.isConnected());
        assertEquals("64%", app.text("tv_progress"));
        assertEquals("Clean", app.text("tv_mode"));
        assertNull(app.find("llNoBle"));
        assertNotNull(app.find("ll_tab"));
    }

    @Test
    public void bindTheBackendRefusesClosesTheProgressAndSaysWhy() {
        // in range and in the catalogue, but its key was never registered: the backend can't verify its proof
        SimBrushes.add("UN00BRUSH00001", "C0:FF:EE:00:02:01", "Unknown");
        BackendServer.addGoods("UN00BRUSH00001", "brush", "handle", "Unknown", "");
        AppDriver app = openBindScreen("refused@example.com");
        assertNotNull(app.await("llBg", 5000));
        app.tap("llBg");
        // After 5 s the bind has failed: the app stays on the scan screen, the progress view is
        // gone, tvTip gives the reason, and no binding is stored.
        app.waitMs(5000);
        assertEquals(ConnectBleActivity.class, app.top().getClass());
        assertNull(app.find("pb"));
        assertEquals("The brush's signature could not be verified", app.text("tvTip"));
        assertEquals(0, BackendServer.brushes("refused@example.com").size());
    }

    @Test
    public void noBrushFoundShowsRetry() {
        StandIns.addBrush("XX-NOT-A-BRUSH", "Odd"); // scan-record id (bytes 31-44) not alphanumeric: not a brush
        AppDriver app = openBindScreen("alone@example.com");
        // After 16 s with only the non-brush record in range, the not-found tip replaces the list.
        app.waitMs(16000);
        assertNotNull(app.find("tvNotFoundTip"));
        assertNull(app.find("rvBle"));

        StandIns.addBrush("NB00BRUSH00001", "Found later");
        // Once a real brush is in range, a retry hides the tip and lists that brush within 5 s.
        app.tap("tvRetry");
        assertNull(app.find("tvNotFoundTip"));
        assertNotNull(app.await("llBg", 5000));
    }

    @Test
    public void brushOfAnotherAccountIsNotOfferedUntilItsHolderResetsIt() {
        StandIns.addBoundBrush("owner@example.com", "OW00BRUSH00001", "Their brush");
        AppDriver app = openBindScreen("taker@example.com");
        // A brush still owned by another account is not listed, even after 16 s; only the retry
        // button shows.
        app.waitMs(16000);
        assertNull(app.find("llBg"));
        assertNotNull(app.find("tvRetry"));

        // a long press clears the brush; it now asks for an account on connect, and the bind moves it here
        SimBrushes.get("OW00BRUSH00001").reset();
        app.tap("tvRetry");
        bindListed(app);
        assertEquals(1, BackendServer.brushes("taker@example.com").size());
        // The brush now records the current login's user_id as its owner.
        assertEquals(PrefsManager.getInstance().getString("user_id"), SimBrushes.get("OW00BRUSH00001").getOwner());
    }
}
