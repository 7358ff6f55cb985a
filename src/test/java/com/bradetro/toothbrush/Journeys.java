package com.bradetro.toothbrush;

import backend.BackendServer;

/** Steps several tests share, taken through the app's own screens as a user would. */
public final class Journeys {
    private Journeys() {
    }

    /** From a fresh start: skips the guide, asks for a code for the e-mail and enters the code the backend sent. */
    public static void logIn(AppDriver app, String email) {
        app.start();
        app.tap("tv_jump");
        app.type("ed_email", email);
        app.tap("tv_next");
        if (app.await("ed_code", 5000) == null) throw new AssertionError("no code screen: " + app.describeTop());
        app.type("ed_code", BackendServer.lastCode(email));
        for (int i = 0; i < 50 && app.top().getClass().getSimpleName().equals("VerifyCodeActivity"); i++) app.waitMs(100);
    }

    /** Logs in with a brush bound to the account and in range, opens the main screen (3 s: connected, status read). */
    public static com.clj.fastble.sim.SimBrush mainWithBrush(AppDriver app, String email, String deviceId, String name) {
        logIn(app, email);
        StandIns.addBoundBrush(email, deviceId, name);
        app.tap("tvLater");
        app.waitMs(3000);
        return com.clj.fastble.sim.SimBrushes.get(deviceId);
    }

    /** One brushing session: the brush's live packets, then its record saved and acknowledged (6 s). */
    public static void brushOnce(AppDriver app, com.clj.fastble.sim.SimBrush brush) {
        brush.pressButton();
        app.waitMs(6000);
    }
}
