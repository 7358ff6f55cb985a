/*
 * Checks the smart brushing questionnaire on a connected simulated brush: each answer makes the
 * screen show a new recommended mode, and confirming writes that mode to the brush. The fixed
 * waits give each answer's request time to return before tvMode is read.
 */
package com.bradetro.toothbrush;

import static org.junit.Assert.assertEquals;

import com.bradetro.toothbrush.ui.activity.SmartBrushActivity;
import com.clj.fastble.sim.SimBrush;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import util.BrushUtils;
import util.PrefsManager;

/** The smart brushing questionnaire: the backend recommends a preset and confirming puts it on the brush. */
@RunWith(RobolectricTestRunner.class)
public class SmartBrushTest {
    AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        PrefsManager.instances.clear();
        // Cleared so no mode cached by an earlier test is reused.
        BrushUtils.brushModeCache.clear();
        StandIns.start();
    }

    @After
    public void tearDown() {
        StandIns.stop();
    }

    @Test
    public void answersGiveARecommendedModeAndConfirmWritesIt() {
        SimBrush brush = ModesTest.connected(app);
        app.tap("ll_object");
        app.tap("llSmartBrush");
        assertEquals(SmartBrushActivity.class, app.top().getClass());
        app.waitMs(1000);
        assertEquals("Clean", app.text("tvMode"));
        app.tapItem("rvType", 3);
        app.waitMs(1000);
        assertEquals("Sensitive", app.text("tvMode"));
        app.tap("llPer");
        app.waitMs(1000);
        assertEquals("Gum Care", app.text("tvMode"));
        assertEquals("Based on your dental and oral information, plus brushing goals, it is recommended for you to use Gum Care .", app.text("tvContent"));
        app.tap("tvConfirm");
        app.waitMs(500);
        // Read from the simulated brush itself, so it proves the write reached the device, not
        // just the screen.
        assertEquals(4, brush.getMode());
        assertEquals("success", ShadowToast.getTextOfLatestToast().toString());
    }
}
