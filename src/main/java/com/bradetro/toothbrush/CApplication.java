/*
 * Runs once per process in onCreate. It builds the shared disk response cache, the local database,
 * the file helpers, the push service and the reCAPTCHA client. It then exposes them through static
 * fields, so any class can reach them without a Context.
 */
package com.bradetro.toothbrush;

import android.app.Application;
import android.content.Context;

import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.onesignal.OneSignal;
import com.zchu.rxcache.RxCache;

import org.litepal.LitePal;

import java.io.File;

import util.FileUtils;

/**
 * The application: holds the app-wide response cache and verification client, and starts the
 * local database and push service.
 */
public class CApplication extends Application {

    // Keys issued for this app by the reCAPTCHA and OneSignal consoles.
    private static final String RECAPTCHA_SITE_KEY = "recaptcha-site-key";
    private static final String ONESIGNAL_APP_ID = "onesignal-app-id";

    public static CApplication instance;
    public static RxCache rxCache;
    /** Null until the client has been fetched. */
    public static RecaptchaTasksClient recaptchaClient;

    /**
     * Static access for code written against the Kotlin companion.
     */
    public static final class Companion {
        public static Context getContext() {
            return instance;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so Companion.getContext and anything that reads instance
        // (ApiServiceFactory.getUserAgent does) work from here on; before onCreate they see null.
        instance = this;
        rxCache = new RxCache.Builder().diskDir(new File(getCacheDir(), "rxcache")).build();
        LitePal.initialize(this);
        FileUtils.init(this, getString(R.string.app_name));
        OneSignal.initWithContext(this, ONESIGNAL_APP_ID);
        // The client arrives asynchronously and only on success; until then, and for good if the
        // fetch fails, recaptchaClient stays null, so callers must check it.
        Recaptcha.fetchTasksClient(this, RECAPTCHA_SITE_KEY).addOnSuccessListener(client -> recaptchaClient = client);
    }
}
