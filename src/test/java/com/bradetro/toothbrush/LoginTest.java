package com.bradetro.toothbrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bradetro.toothbrush.ui.activity.LoginNewStatusActivity;
import com.bradetro.toothbrush.ui.activity.MainActivityS;
import com.bradetro.toothbrush.ui.activity.VerifyCodeActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
        // A new account with no wallet lands on the wallet status screen.
        assertEquals(LoginNewStatusActivity.class, app.top().getClass());
        assertFalse(PrefsManager.getInstance().getString("user_token").isEmpty());
        assertEquals("new.user@example.com", PrefsManager.getInstance().getString("user_email"));

        app.tap("tvLater");
        assertEquals(MainActivityS.class, app.top().getClass());

        // a later start with the stored token: the splash reads user info and, with no address, goes to wallet status
        AppDriver again = new AppDriver();
        again.start();
        again.waitMs(2000);
        // opened lists the simple names of the activities shown, in order. The guide is absent
        // because the stored token is used.
        assertEquals(List.of("SplashActivity", "LoginNewStatusActivity"), again.opened);

        // with no user info in the cache (the system cleared it), the network's answer opens the next screen
        CApplication.rxCache.remove("personInfoCache");
        AppDriver third = new AppDriver();
        third.start();
        third.waitMs(2000);
        assertEquals(List.of("SplashActivity", "LoginNewStatusActivity"), third.opened);
    }

    @Test
    public void wrongCodeIsRefusedAndEmptyEmailLeavesNextDisabled() {
        AppDriver app = new AppDriver();
        app.start();
        app.tap("tv_jump");
        // Next stays disabled until an e-mail is typed.
        assertFalse(app.find("tv_next").isEnabled());
        app.type("ed_email", "someone@example.com");
        app.tap("tv_next");
        assertNotNull(app.await("ed_code", 5000));
        // Once the code is sent, the resend button is disabled and shows a countdown such as
        // "59s".
        assertFalse(app.find("bt_send").isEnabled());
        assertTrue(app.text("bt_send").matches("\\d+s"));
        String right = BackendServer.lastCode("someone@example.com");
        // Picks a code that is sure to differ from the one the backend issued.
        app.type("ed_code", right.equals("000000") ? "111111" : "000000");
        app.waitMs(1000);
        // The wrong code keeps the code screen open and stores no token.
        assertEquals(VerifyCodeActivity.class, app.top().getClass());
        assertEquals("", PrefsManager.getInstance().getString("user_token"));
    }

    @Test
    public void storedTokenTheBackendDoesNotKnowIsRefusedAndTheSplashStays() {
        PrefsManager.getInstance().putBoolean("app_launched", true);
        PrefsManager.getInstance().putString("user_token", "not-a-token");
        AppDriver app = new AppDriver();
        app.start();
        app.waitMs(2000);
        assertEquals(List.of("SplashActivity"), app.opened);
        // The refusal's toast carries the backend's 401 status.
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("401"));
    }
}
