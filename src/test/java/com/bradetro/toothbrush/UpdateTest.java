package com.bradetro.toothbrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.clj.fastble.sim.SimBrush;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        StandIns.stop();
    }

    @Test
    public void aForcedFirmwareIsDownloadedSentAndInstalledAndTheCardsEntryGoes() {
        // Arguments are platform, version, forced flag, file URL, MD5 and notes; the URL and MD5
        // are left as "-" here.
        BackendServer.publishVersion("Firmware", "1.1.0", true, "-", "-", "Longer battery life");
        SimBrush brush = Journeys.mainWithBrush(app, "ota@example.com", ID, "My brush");
        // A forced firmware puts the update entry on the card without any tap.
        assertNotNull(app.find("llUpdate"));
        app.tap("tv_right");
        assertEquals("New version: V1.1.0", app.text("tvVersion"));
        assertEquals("Current version: V1.0.0", app.text("tv_present"));
        app.tap("tvUpdate");
        // The stages follow on the app's clock: sending after 1 second, installing after 4
        // seconds, done after 9 seconds.
        app.waitMs(1000);
        assertEquals("Sending data", app.text("tv_state"));
        app.waitMs(3000);
        assertEquals("Installing…", app.text("tv_state"));
        app.waitMs(5000);
        assertEquals("Current version: V1.1.0", app.text("tv_present"));
        assertEquals("Update complete", app.text("tv_ota_state"));
        app.tap("tvBack");
        // Once the brush reports 1.1.0, the card no longer offers the update.
        assertNull(app.find("llUpdate"));
    }

    @Test
    public void noUpdateStartsOnALowChargeAndAFirmwareFileWhoseMd5DiffersIsNotSent() {
        // The MD5 given here does not match the file served, so the check after the download must
        // fail.
        BackendServer.publishVersion("Firmware", "1.1.0", false, "-", "0123456789abcdef0123456789abcdef", "Longer battery life");
        SimBrush brush = Journeys.mainWithBrush(app, "md5@example.com", ID, "My brush");
        app.tap("ivCancel");
        brush.setBattery(20);
        // Lets the new battery level reach the app before the update is tried.
        app.waitMs(500);
        app.tap("llUpdate");
        app.tap("tvUpdate");
        // At 20% the update is refused, and no sending state appears; 21% passes the check.
        assertEquals("Low battery: charge your toothbrush above 20% before updating", app.latestToast());
        assertNull(app.find("tv_state"));
        app.back();
        brush.setBattery(21);
        app.waitMs(500);
        app.tap("llUpdate");
        app.tap("tvUpdate");
        app.waitMs(3000);
        // After the download, the mismatching checksum stops the transfer, and the brush keeps
        // 1.0.0.
        assertEquals("The firmware file is damaged, please try again", app.latestToast());
        assertNull(app.find("tv_state"));
        assertEquals("Current version: V1.0.0", app.text("tv_present"));
    }

    @Test
    public void aNewerAppIsOfferedFromSettingsDownloadedAndHandedToTheInstaller() {
        Journeys.logIn(app, "app@example.com");
        app.tap("tvLater");
        app.waitMs(2000);
        app.tap("ivPersonInfo");
        app.tap("ivSetting");
        // Counted first, so that exactly one toast can be proven for the check with nothing
        // published.
        int toasts = ShadowToast.shownToastCount();
        app.tap("tvVersion");
        app.waitMs(500);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Newest Version", app.latestToast());
        BackendServer.publishVersion("Android", "1.1.0", false, "-", "-", "Faster start");
        app.tap("tvVersion");
        app.waitMs(500);
        // With a newer version published, the same tap opens the dialog with its notes.
        assertEquals("Faster start", app.text("tv_content"));
        app.tap("versionchecklib_version_dialog_commit");
        // the download runs on the updater's own thread, in real time
        for (int i = 0; i < 200 && app.foreignIntents.isEmpty(); i++) app.waitMs(100);
        assertEquals(1, app.foreignIntents.size());
        // The APK is handed over as ACTION_VIEW on a content URI from the app's file provider, and
        // the string ends with the file name and the package MIME type.
        assertTrue(app.foreignIntents.get(0), app.foreignIntents.get(0).startsWith(Intent.ACTION_VIEW + " content://com.bradetro.toothbrush.fileprovider/"));
        assertTrue(app.foreignIntents.get(0).endsWith("update.apk application/vnd.android.package-archive"));
    }

    @Test
    public void aFailedAppDownloadCanBeLeftOnlyWhenTheUpdateIsOptional() {
        String missing = StandIns.backendUrl.replace("/api/", "/files/none.apk");
        BackendServer.publishVersion("Android", "1.1.0", false, missing, "-", "Faster start");
        Journeys.logIn(app, "fail@example.com");
        app.tap("tvLater");
        app.waitMs(2000);
        // After login, the optional version is offered at once, without going to settings.
        app.tap("versionchecklib_version_dialog_commit");
        assertNotNull(app.await("versionchecklib_failed_dialog_retry", 5000));
        // An optional update lets the failure dialog be cancelled.
        app.tap("versionchecklib_failed_dialog_cancel");
        assertNull(app.find("versionchecklib_failed_dialog_retry"));

        BackendServer.publishVersion("Android", "1.2.0", true, missing, "-", "Must have");
        app.tap("ivPersonInfo");
        app.tap("ivSetting");
        app.tap("tvVersion");
        app.waitMs(500);
        // A forced update has no cancel button on the offer or on the failure dialog, only retry.
        assertNull(app.find("versionchecklib_version_dialog_cancel"));
        app.tap("versionchecklib_version_dialog_commit");
        assertNotNull(app.await("versionchecklib_failed_dialog_retry", 5000));
        assertNull(app.find("versionchecklib_failed_dialog_cancel"));
    }
}
