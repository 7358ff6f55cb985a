/*
 * Robolectric tests of the main screen reached after logging in and tapping tvLater, with StandIns
 * providing the backend and simulated brushes. One test checks the layout without bound brushes,
 * another closes the screen while the brush list answer is still unhandled, and a third binds a
 * brush on the backend, starts the app again, and checks the connection, the status card and the
 * tab switching.
 */
package com.bradetro.toothbrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.bradetro.toothbrush.ui.activity.MainActivityS;
import com.clj.fastble.sim.SimBrush;
import com.clj.fastble.sim.SimBrushes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.PrefsManager;

/** The main screen: bind prompt without brushes; a later start connects the bound brushes; the three tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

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
    public void withoutBrushesHomeOffersBindingAndNoTabs() {
        AppDriver app = new AppDriver();
        Journeys.logIn(app, "new.user@example.com");
        // tvLater skips the prompt shown after login and leads to the main screen.
        app.tap("tvLater");
        app.waitMs(2000);
        assertEquals(MainActivityS.class, app.top().getClass());
        assertNotNull(app.find("llNoBle"));
        assertEquals("Bind a toothbrush", app.text("tvBind"));
        // With no bound brush, the status card and the tab bar are absent while the buy entry
        // stays.
        assertNull(app.find("rl_ble_status"));
        assertNull(app.find("ll_tab"));
        assertNotNull(app.find("fl_buy"));
    }

    @Test
    public void closingTheMainScreenJustAfterItsBrushListArrivesIsQuiet() throws Exception {
        AppDriver app = new AppDriver();
        Journeys.logIn(app, "quick@example.com");
        app.tap("tvLater");
        // A real-time sleep lets the answer arrive on its own thread while the app's clock does
        // not move, so its handling is still queued when finish() runs.
        Thread.sleep(2000); // the brush list's answer comes back while the app's clock stands still
        app.top().finish();
        app.settle(); // the answer is handled, then the screen closes
        app.waitMs(500);
        // Passes when the answer and the close are handled without a crash and the main screen is
        // gone.
        assertTrue(app.top() == null || !(app.top() instanceof MainActivityS));
    }

    @Test
    public void laterStartConnectsTheBoundBrushAndTabsSwitch() {
        // A throwaway driver creates the account, so the brush can be bound to it on the backend
        // before the app starts again.
        Journeys.logIn(new AppDriver(), "later@example.com");
        StandIns.addBoundBrush("later@example.com", "LT00BRUSH00001", "Bathroom");
        SimBrush brush = SimBrushes.get("LT00BRUSH00001");
        // Battery 37 is expected back as "37%" on the card.
        brush.setBattery(37);

        AppDriver app = new AppDriver();
        app.start();
        assertNotNull(app.await("tvLater", 5000));
        app.tap("tvLater");
        app.waitMs(5000);
        // scan record bytes 31-44 matched the bound brush; it answered the challenge and stays connected
        assertTrue(brush.isConnected());
        assertEquals("37%", app.text("tv_progress"));
        assertEquals("Clean", app.text("tv_mode"));
        assertNotNull(app.find("llConnecting"));
        assertNull(app.find("tvDisconnect"));

        // Tab taps map to pager pages: ll_auction is 1, ll_object is 2, ll_home is 0.
        ViewPager tabs = (ViewPager) app.find("viewPager");
        app.tap("ll_auction");
        assertEquals(1, tabs.getCurrentItem());
        app.tap("ll_object");
        assertEquals(2, tabs.getCurrentItem());
        app.tap("ll_home");
        assertEquals(0, tabs.getCurrentItem());
    }
}
