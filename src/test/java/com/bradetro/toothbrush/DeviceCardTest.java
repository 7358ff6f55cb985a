/*
 * Opens the device tab with a bound, connected brush and checks its card: the name, the brushing
 * number with the device id, the mode and the head-binding entry. It then toggles the switch and
 * checks that the simulated brush follows it. Finally it renames the brush, first with an empty
 * name that is refused, then with a real name that must appear on the card and the title.
 */
package com.bradetro.toothbrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.clj.fastble.sim.SimBrush;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import util.PrefsManager;

/** The device tab's card: the brush's name and number, its switch, renaming it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceCardTest {
    static final String ID = "AB12CD34EF56GH";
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
    public void theCardShowsTheBrushItsSwitchReachesTheBrushAndARenameReachesTheTitle() {
        SimBrush brush = Journeys.mainWithBrush(app, "card@example.com", ID, "My brush");
        app.tap("ivCancel");
        app.tap("ll_object");
        assertEquals("My brush", app.text("tvName"));
        // The label uses a full-width colon, exactly as the screen shows it.
        assertEquals("Brushing number：" + ID, app.text("tvNo"));
        assertEquals("Clean", app.text("tvMode"));
        assertNotNull(app.find("tvBindHead"));

        // The brush starts switched on. Each tap is given 500 ms to reach the simulated brush, so
        // the first tap turns it off and the second turns it back on.
        app.tap("swView");
        app.waitMs(500);
        assertFalse(brush.isSwitchOn());
        app.tap("swView");
        app.waitMs(500);
        assertTrue(brush.isSwitchOn());

        app.tap("ivEdit");
        // An empty name is refused with a toast, and the card keeps the old name.
        app.type("ed_name", "");
        app.tap("tv_next");
        assertEquals("Not Empty", ShadowToast.getTextOfLatestToast());
        app.type("ed_name", "Bathroom brush");
        app.tap("tv_next");
        // Gives the rename 3 s to reach both the card and the title. tvData must then start with
        // today's ISO date.
        app.waitMs(3000);
        assertEquals("Bathroom brush", app.text("tvName"));
        assertEquals("Bathroom brush", app.text("tvTitle"));
        assertTrue(app.text("tvData").startsWith(LocalDate.now().toString()));
    }
}
