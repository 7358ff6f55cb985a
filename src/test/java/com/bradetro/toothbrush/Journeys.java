package com.bradetro.toothbrush;

import backend.BackendServer;

/** Steps several tests share, taken through the app's own screens as a user would. */
public final class Journeys {
    /**
     * Holds only static steps, so it is never instantiated.
     */
    private Journeys() {
    }

    /** From a fresh start: skips the guide, asks for a code for the e-mail and enters the code the backend sent. */
    public static void logIn(AppDriver app, String email) {
        app.start();
        app.tap("tv_jump");
        app.type("ed_email", email);
        app.tap("tv_next");
        // await returns null if ed_code does not appear within 5 s. The failure message then
        // describes whatever screen is on top.
        if (app.await("ed_code", 5000) == null) throw new AssertionError("no code screen: " + app.describeTop());
        app.type("ed_code", BackendServer.lastCode(email));
        // Waits up to 5 s for the code screen to close. If it stays open there is no failure here,
        // and callers check the top activity themselves.
        for (int i = 0; i < 50 && app.top().getClass().getSimpleName().equals("VerifyCodeActivity"); i++) app.waitMs(100);
    }

    /** From a fresh start: logs in and creates the e-mail wallet, up to its status screen once the wallet is the account's. */
    public static void logInWithEmailWallet(AppDriver app, String email) {
        logIn(app, email);
        app.tap("tvCreate");
        app.type("etEmail", email);
        app.tap("tvNext");
        app.awaitTop(com.bradetro.toothbrush.ui.activity.CreatingStatusActivity.class);
        String me;
        try {
            // walletOf throws a checked exception, so it is rethrown as an assertion failure.
            me = StandIns.walletOf(email);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        for (int i = 0; i < 300 && !me.equals(util.PrefsManager.getInstance().getString("user_address")); i++) app.waitMs(100);
    }

    /** From the wallet's status screen: on to the home screen and its account centre. */
    public static void openAccountCentre(AppDriver app) {
        app.tap("tvNext");
        app.await("ivPersonInfo", 5000);
        app.tap("ivPersonInfo");
        app.awaitTop(com.bradetro.toothbrush.ui.activity.PersonActivity.class);
    }

    /** Logs in with a brush bound to the account and in range, opens the main screen (3 s: connected, status read). */
    public static com.clj.fastble.sim.SimBrush mainWithBrush(AppDriver app, String email, String deviceId, String name) {
        logIn(app, email);
        // The brush is bound to the account only after login, just before tvLater leads to the
        // main screen that connects to it.
        StandIns.addBoundBrush(email, deviceId, name);
        app.tap("tvLater");
        app.waitMs(3000);
        // Returns the simulated brush registered under this device id.
        return com.clj.fastble.sim.SimBrushes.get(deviceId);
    }

    /** One brushing session: the brush's live packets, then its record saved and acknowledged (6 s). */
    public static void brushOnce(AppDriver app, com.clj.fastble.sim.SimBrush brush) {
        brush.pressButton();
        // No check is made here; the 6 s wait covers the live packets, the save and the
        // acknowledgement.
        app.waitMs(6000);
    }
}
