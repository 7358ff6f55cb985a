/*
 * Binds a brush head to a connected brush, first through a scanned code and then through a typed
 * one. A scanned code the backend catalogue does not list still opens the head detail screen, but
 * confirming it gives an "Unknown brush head" toast and the backend records no head. A typed code
 * that is in the catalogue shows its name, and confirming it stores the head against the brush in
 * BackendServer, returns to the main screen and later shows on the device card.
 */
package com.bradetro.toothbrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bradetro.toothbrush.ui.activity.HeadDetailActivity;
import com.bradetro.toothbrush.ui.activity.MainActivityS;
import com.bradetro.toothbrush.ui.activity.ReplaceHeadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import util.BrushUtils;
import util.PrefsManager;

/** Binding a brush head by its code: its catalogue entry shows, binding reaches the backend and the device card. */
@RunWith(RobolectricTestRunner.class)
public class HeadBindTest {
    static final String ID = "AB12CD34EF56GH", HEAD = "HD12CD34EF56GH";
    AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        PrefsManager.instances.clear();
        // Clears the static brush mode cache so that modes from an earlier test are not reused.
        BrushUtils.brushModeCache.clear();
        StandIns.start();
    }

    @After
    public void tearDown() {
        StandIns.stop();
    }

    @Test
    public void typedCodeBindsTheHeadAndAnUnknownScannedOneIsRefused() {
        ModesTest.connected(app);
        // Puts the head's code in the backend catalogue before the bind screens look it up.
        BackendServer.addGoods(HEAD, "Soft head", "head", "Soft", "soft.png");
        app.tap("ll_object");
        // Before any head is bound, the head label reads "null" after the colon.
        assertEquals("Brushing number：null", app.text("tvHeadId"));
        app.tap("tvBindHead");
        assertEquals(ReplaceHeadActivity.class, app.top().getClass());
        // a package code the catalogue does not know, held to the camera
        QRCodeView.presentCode("NOPE0000000000");
        app.settle();
        assertEquals(HeadDetailActivity.class, app.top().getClass());
        app.waitMs(1000);
        app.tap("tvNext");
        app.waitMs(1000);
        assertEquals("Unknown brush head: NOPE0000000000", ShadowToast.getTextOfLatestToast().toString());
        // The refused head leaves the brush with no head in the backend.
        assertNull(BackendServer.headOf(ID));
        // Goes back to the bind screen to try the typed-code path.
        app.back();

        app.tap("tv_entry");
        app.type("ed_code", HEAD);
        app.tap("tv_next");
        app.waitMs(1000);
        assertEquals("Soft head", app.text("tvName"));
        app.tap("tvNext");
        app.waitMs(1000);
        assertEquals(HEAD, BackendServer.headOf(ID));
        assertEquals(MainActivityS.class, app.top().getClass());
        // Gives the device card 5 s to load the newly bound head.
        app.waitMs(5000);
        assertEquals("Brushing number：" + HEAD, app.text("tvHeadId"));
    }
}
