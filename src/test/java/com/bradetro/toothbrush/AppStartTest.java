/*
 * Drives the app from a cold start with AppDriver, which records each activity it opens in opened
 * and the app-clock time of each in openedAt. One test follows a first start from the splash to
 * the guide, skips to login, then checks that a second start with the same saved preferences skips
 * the guide. The other test pages through the guide by tapping each page view.
 */
package com.bradetro.toothbrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bradetro.toothbrush.ui.activity.GuideViewActivity;
import com.bradetro.toothbrush.ui.activity.LoginRegisterActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.PrefsManager;

/** First start: splash, the three-page guide, the e-mail login; a second start goes straight to login. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void freshInstall() {
        // Empties PrefsManager.instances so every test begins as a fresh install, with nothing
        // saved by an earlier test.
        PrefsManager.instances.clear();
    }

    @Test
    public void firstStartShowsGuideThenLoginAndSecondStartSkipsGuide() {
        AppDriver app = new AppDriver();
        app.start();
        // Robolectric runs the splash's one-second fade while the splash is being shown, on the app's clock
        assertEquals(List.of("SplashActivity", "GuideViewActivity"), app.opened);
        // The guide must open at least 1000 ms after the splash, so the fade actually ran rather
        // than being skipped.
        assertTrue(app.openedAt.get(1) - app.openedAt.get(0) >= 1000);
        assertEquals(GuideViewActivity.class, app.top().getClass());

        app.tap("tv_jump");
        assertEquals(LoginRegisterActivity.class, app.top().getClass());
        assertNotNull(app.find("ed_email"));
        assertNotNull(app.find("tv_next"));

        // Preferences are not cleared between the two drivers, so this second start sees what the
        // first one saved and goes straight to login.
        AppDriver again = new AppDriver();
        again.start();
        assertEquals(List.of("SplashActivity", "LoginRegisterActivity"), again.opened);
        assertEquals(LoginRegisterActivity.class, again.top().getClass());
    }

    @Test
    public void guidePagesAdvanceByTapUntilTheLastOpensLogin() {
        AppDriver app = new AppDriver();
        app.start();
        GuideViewActivity guide = (GuideViewActivity) app.top();
        guide.pageViews.get(0).performClick();
        // settle() lets the pager move before its position is read; the tap on the third and last
        // page opens login instead of turning the page.
        app.settle();
        assertEquals(1, guide.viewPager.getCurrentItem());
        guide.pageViews.get(1).performClick();
        guide.pageViews.get(2).performClick();
        app.settle();
        assertEquals(LoginRegisterActivity.class, app.top().getClass());
    }
}
