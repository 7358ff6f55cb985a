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
}
