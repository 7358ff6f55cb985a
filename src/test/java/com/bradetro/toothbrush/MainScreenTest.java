package com.bradetro.toothbrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.bradetro.toothbrush.ui.activity.MainActivityS;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.PrefsManager;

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
    public void explore() {
        AppDriver app = new AppDriver();
        Journeys.logIn(app, "new.user@example.com");
        app.tap("tvLater");
        app.waitMs(3000);
        System.out.println(app.screen());
        assertEquals(MainActivityS.class, app.top().getClass());
    }
}
