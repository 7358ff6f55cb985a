package com.bradetro.toothbrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.bradetro.toothbrush.ui.activity.LoginNewStatusActivity;
import com.bradetro.toothbrush.ui.activity.MainActivityS;
import com.bradetro.toothbrush.ui.activity.VerifyCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import util.PrefsManager;

/** Log in / sign up with an e-mail code against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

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
    public void codeLogsInToWalletStatusThenLaterOpensMain() {
        AppDriver app = new AppDriver();
        Journeys.logIn(app, "new.user@example.com");
        assertEquals(LoginNewStatusActivity.class, app.top().getClass());
        assertFalse(PrefsManager.getInstance().getString("user_token").isEmpty());
        assertEquals("new.user@example.com", PrefsManager.getInstance().getString("user_email"));

        app.tap("tvLater");
        assertEquals(MainActivityS.class, app.top().getClass());
    }

    @Test
    public void wrongCodeIsRefusedAndEmptyEmailLeavesNextDisabled() {
        AppDriver app = new AppDriver();
        app.start();
        app.tap("tv_jump");
        assertFalse(app.find("tv_next").isEnabled());
        app.type("ed_email", "someone@example.com");
        app.tap("tv_next");
        assertNotNull(app.await("ed_code", 5000));
        String right = BackendServer.lastCode("someone@example.com");
        app.type("ed_code", right.equals("000000") ? "111111" : "000000");
        app.waitMs(1000);
        assertEquals(VerifyCodeActivity.class, app.top().getClass());
        assertEquals("", PrefsManager.getInstance().getString("user_token"));
    }
}
