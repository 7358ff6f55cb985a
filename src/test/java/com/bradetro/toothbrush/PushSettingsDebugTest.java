/*
 * Tests push routing, settings, logout and login again, and the hidden debug tools. It uses
 * BackendServer to send pushes and OneSignal to open them. main() logs in and waits past the point
 * where the push user id is set, so pushes can reach the account. tapPush opens a push by its id
 * and lets the app settle, as a tap would. The tests check the activity on top, the outside links
 * that were started, the id returned when a push kind is switched off, and what the debug screens
 * report about a SimBrush.
 */
package com.bradetro.toothbrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bradetro.toothbrush.ui.activity.DeleteIdActivity;
import com.bradetro.toothbrush.ui.activity.LoginRegisterActivity;
import com.bradetro.toothbrush.ui.activity.MainActivityS;
import com.bradetro.toothbrush.ui.activity.debug.DebugNotificationActivity;
import com.bradetro.toothbrush.ui.activity.debug.DebugTotalActivity;
import com.clj.fastble.sim.SimBrush;
import com.onesignal.OneSignal;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import util.LogManager;
import util.PrefsManager;

/** Pushes routed to their screens, settings and about, logout and back, and the hidden debug tools. */
@RunWith(RobolectricTestRunner.class)
public class PushSettingsDebugTest {

    @Before
    public void setUp() throws Exception {
        PrefsManager.instances.clear();
        StandIns.start();
    }

    @After
    public void tearDown() {
        StandIns.stop();
    }

    /** Logged in, on the main screen after the push user id is set (3 s); returns the account's id. */
    private static String main(AppDriver app, String email) {
        Journeys.logIn(app, email);
        app.tap("tvLater");
        app.waitMs(4000);
        // Pushes are addressed to this user id from the preferences.
        return PrefsManager.getInstance().getString("user_id");
    }

    private static void tapPush(AppDriver app, int id) {
        // Opens the notification with this id, as a tap on it would.
        OneSignal.open(id);
        app.settle();
    }

    @Test
    public void pushOpensItsScreenUnlessItsKindIsSwitchedOffAndTheDebugPushArrives() {
        AppDriver app = new AppDriver();
        String user = main(app, "push@example.com");
        // Each pair is a push kind and the simple name of the activity expected on top. A back
        // after each one returns to the main screen.
        String[][] routes = {{"Brush_Calculation", "RewardActivity"}, {"Active_Week_Reward", "NodeActivity"},
                {"Coupon_Expiration", "MyCouponActivity"}};
        for (String[] route : routes) {
            tapPush(app, BackendServer.push(user, route[0], Collections.emptyMap()));
            assertEquals(route[1], app.top().getClass().getSimpleName());
            app.back();
        }
        // a push without the field its kind reads opens nothing
        tapPush(app, BackendServer.push(user, "Wallet_Transfer", Collections.emptyMap()));
        assertEquals("MainActivityS", app.top().getClass().getSimpleName());
        tapPush(app, BackendServer.push(user, "Wallet_Transfer", Map.of("record_id", "42")));
        // The push's record_id arrives as the TransferDetailId extra.
        assertEquals("42", app.top().getIntent().getStringExtra("TransferDetailId"));
        app.back();

        app.tap("ivPersonInfo");
        app.tap("ivSetting");
        app.tap("llNotification");
        // After swBEarn is toggled, push returns -1 for Brush_Calculation, while Continuous_Reward
        // still gets a positive notification id.
        app.tap("swBEarn");
        assertEquals(-1, BackendServer.push(user, "Brush_Calculation", Collections.emptyMap()));
        assertTrue(BackendServer.push(user, "Continuous_Reward", Collections.emptyMap()) > 0);

        // The debug notification screen is started here directly by an intent.
        app.top().startActivity(new Intent(app.top(), DebugNotificationActivity.class));
        app.settle();
        app.type("edRecordId", "77");
        app.tap("tvType");
        // The wheel is set to position 6 and confirmed; the push this builds opens a transfer
        // detail carrying the typed id 77.
        app.seek("wheel_picker_option_wheel", 6);
        app.tap("dialog_modal_ok");
        // Records the newest notification id, then polls every 100 ms for up to about 2 s until a
        // newer one appears.
        int before = OneSignal.newest();
        app.tap("tvTransfer");
        for (int i = 0; i < 20 && OneSignal.newest() == before; i++) app.waitMs(100);
        tapPush(app, OneSignal.newest());
        assertEquals("77", app.top().getIntent().getStringExtra("TransferDetailId"));
    }

    @Test
    public void settingsAboutPushSettingsLogoutAndBackInWithOnePushRoute() {
        AppDriver app = new AppDriver();
        main(app, "settings@example.com");
        app.tap("ivPersonInfo");
        app.tap("ivSetting");
        assertEquals("V 1.0.0", app.text("tvVersion"));
        app.tap("llTelegram");
        app.tap("llAboutUs");
        app.tap("llVisitWebSite");
        // foreignIntents records the intents started for other apps, each as its action followed
        // by its data.
        assertEquals(List.of("android.intent.action.VIEW https://t.me/acme_chat", "android.intent.action.VIEW https://brand.example"),
                app.foreignIntents);
        app.tap("tvDeleteId");
        assertEquals(DeleteIdActivity.class, app.top().getClass());
        app.back();
        app.back();
        app.tap("llNotification");
        assertEquals("Enabled", app.text("tvNotificationStatus"));
        app.back();

        app.tap("llLogOut");
        // tv_right confirms the logout, which leaves LoginRegisterActivity on top.
        app.tap("tv_right");
        assertEquals(LoginRegisterActivity.class, app.top().getClass());
        app.type("ed_email", "settings@example.com");
        app.tap("tv_next");
        assertNotNull(app.await("ed_code", 5000));
        // lastCode is the code the backend sent to this e-mail address.
        app.type("ed_code", BackendServer.lastCode("settings@example.com"));
        assertNotNull(app.await("tvLater", 5000));
        app.tap("tvLater");
        assertEquals(MainActivityS.class, app.top().getClass());
        app.waitMs(4000);
        // the main screen of the first login is gone: one tap opens one screen
        tapPush(app, BackendServer.push(PrefsManager.getInstance().getString("user_id"), "Brush_Calculation", Collections.emptyMap()));
        // app.opened counts every activity opened. Exactly one RewardActivity shows that a single
        // tap opened a single screen.
        assertEquals(1, Collections.frequency(app.opened, "RewardActivity"));
    }

    @Test
    public void hiddenRouteToDebugToolsScansShowsTheBrushChecksItsKeyAndStartsLogs() {
        AppDriver app = new AppDriver();
        main(app, "debug@example.com");
        // This brush is in range but bound to no one, which is why the check below reports it as
        // Bindable.
        SimBrush brush = StandIns.addBrush("DBG0BRUSH00001", "Sink");
        app.tap("ivPersonInfo");
        app.tap("ivSetting");
        app.tap("llAboutUs");
        // Eleven taps on the logo open the hidden entry, and the text typed there leads on to
        // DebugTotalActivity.
        for (int i = 0; i < 11; i++) app.tap("ivLogo");
        app.type("ed_content", "m123456");
        app.tap("tv_next");
        assertEquals(DebugTotalActivity.class, app.top().getClass());

        app.tap("tvDownLoadLog");
        // Starting log capture sets logcatWriter and creates exactly one file in the log
        // directory.
        assertNotNull(LogManager.getInstance(app.top()).logcatWriter);
        assertEquals(1, new File(LogManager.getLogDir()).list().length);

        app.tap("tvScan");
        app.tap("tvScan");
        app.waitMs(3000);
        assertEquals("SN: DBG0BRUSH00001", app.text("tvDeviceId"));
        app.tapItem("rvDevices", 0);
        app.waitMs(3000);
        assertEquals("Connected", app.text("tvStatus"));
        assertEquals("Version: 1.0.0", app.text("tvVersion"));
        assertEquals("Reseted: YES", app.text("tvReset"));
        app.tap("tvCheck");
        app.waitMs(1000);
        assertEquals("Bindable", app.text("tvContent"));
        app.tap("tv_right");
        app.waitMs(1000);
        // tvPub shows a JSON object with the device id under "d" and the brush's public key, in
        // hex, under "p".
        assertEquals("{\"d\":\"DBG0BRUSH00001\",\"p\":\"" + brush.getPublicKeyHex() + "\"}", app.text("tvPub"));
    }
}
