package com.bradetro.toothbrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.clj.fastble.sim.SimBrush;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import util.PrefsManager;

/** The brush's firmware update from its home card, and the app's own update. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    static final String ID = "OT12CD34EF56GH";
    final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        PrefsManager.instances.clear();
        StandIns.start();
    }

    @After
    public void tearDown() {
        app.close();
        StandIns.stop();
    }

    @Test
    public void aForcedFirmwareIsDownloadedSentAndInstalledAndTheCardsEntryGoes() {
        BackendServer.publishVersion("Firmware", "1.1.0", true, "-", "-", "Longer battery life");
        SimBrush brush = Journeys.mainWithBrush(app, "ota@example.com", ID, "My brush");
        assertNotNull(app.find("llUpdate"));
        app.tap("tv_right");
        assertEquals("New version: V1.1.0", app.text("tvVersion"));
        assertEquals("Current version: V1.0.0", app.text("tv_present"));
        app.tap("tvUpdate");
        System.out.println(app.screen());
        app.waitMs(1000);
        System.out.println(app.screen());
        app.waitMs(3000);
        System.out.println(app.screen());
        app.waitMs(5000);
        System.out.println(app.screen());
        assertTrue(brush.isConnected());
        assertEquals("Update complete", app.text("tv_ota_state"));
        app.tap("tvBack");
        assertNull(app.find("llUpdate"));
    }
}
