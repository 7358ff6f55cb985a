/*
 * Tests brushing modes against a SimBrush: choosing a mode from the device tab, editing user mode
 * 2, and reordering and hiding modes in the manage list. Each result is checked both on the brush
 * and in BrushUtils' mode list cache for that device. connected() is the shared start: log in,
 * bind the brush, and poll until its mode list arrives. page() turns the Banner to a mode by its
 * title so the buttons on that page can be clicked. The last test feeds mode list packets straight
 * into BrushUtils, with no UI at all.
 */
package com.bradetro.toothbrush;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.toothbrush.bean.BrushModeBean;
import com.bradetro.toothbrush.ui.activity.BrushModeChangeActivity;
import com.bradetro.toothbrush.ui.activity.BrushModeManageActivity;
import com.bradetro.toothbrush.ui.activity.BrushModeSelectActivity;
import com.bradetro.toothbrush.ui.activity.MainActivityS;
import com.clj.fastble.sim.SimBrush;
import com.clj.fastble.sim.SimBrushes;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import touch.ItemTouchHelperAdapter;
import util.BrushUtils;
import util.PrefsManager;

/** Choosing, editing and arranging the brushing modes of a connected brush. */
@RunWith(RobolectricTestRunner.class)
public class ModesTest {
    /**
     * ID serves both as the SimBrushes serial and as the key of the mode cache.
     */
    static final String EMAIL = "modes@example.com", ID = "AB12CD34EF56GH";
    AppDriver app = new AppDriver();
    /**
     * Each UI test sets this from connected(); the packet test leaves it unset.
     */
    SimBrush brush;

    @Before
    public void setUp() throws Exception {
        PrefsManager.instances.clear();
        // brushModeCache is static. Clearing it stops a list from an earlier test from ending
        // connected()'s poll at once.
        BrushUtils.brushModeCache.clear();
        StandIns.start();
    }

    @After
    public void tearDown() {
        StandIns.stop();
    }

    /** Logged in with a bound brush in range; the app connects it and reads its status. */
    static SimBrush connected(AppDriver app) {
        Journeys.logIn(app, EMAIL);
        StandIns.addBoundBrush(EMAIL, ID, "Brush 1");
        app.tap("tvLater");
        SimBrush b = SimBrushes.get(ID);
        // Polls every 100 ms, at most 100 times (about 10 s), and stops as soon as the brush's
        // mode list is cached.
        for (int i = 0; i < 100 && BrushUtils.getBrushModeList(ID) == null; i++) app.waitMs(100);
        assertNotNull("no mode list from the brush", BrushUtils.getBrushModeList(ID));
        // The extra 500 ms lets the screens catch up after the list arrives.
        app.waitMs(500);
        return b;
    }

    /** Swipes the mode banner to the page with this title; returns the page. */
    static View page(AppDriver app, String title) {
        // Waits 1.5 s for the banner to be built before reading its adapter.
        app.waitMs(1500);
        Banner banner = (Banner) app.find("banner");
        BannerAdapter<?, ?> adapter = (BannerAdapter<?, ?>) banner.getAdapter();
        int page = -1;
        // Real banner positions run from 1 to getRealCount(). If titles repeat, the last match
        // wins. If nothing matches, page stays -1 and the lines below fail.
        for (int i = 1; i <= adapter.getRealCount(); i++) if (((BrushModeBean) adapter.getRealData(i)).getTitle().equals(title)) page = i;
        // Passing false skips the smooth scroll, so the page is current at once.
        banner.setCurrentItem(page, false);
        app.waitMs(100);
        // The ViewPager2's first child is its inner RecyclerView, so the holder at the banner
        // position is the page on screen. The tv_title check confirms that the right page was
        // reached.
        View shown = ((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(page).itemView;
        assertEquals(title, ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        return shown;
    }

    static void tapOnPage(AppDriver app, String title, int viewId) {
        page(app, title).findViewById(viewId).performClick();
        // Settling lets the click's work finish before the caller asserts.
        app.settle();
    }

    @Test
    public void useAnotherModeFromTheDeviceTab() {
        brush = connected(app);
        assertEquals("Clean", app.text("tv_mode"));
        app.tap("ll_object");
        app.tap("llMode");
        assertEquals(BrushModeSelectActivity.class, app.top().getClass());
        // The select banner offers eight modes.
        assertEquals(8, ((Banner) app.find("banner")).getAdapter().getRealCount());
        tapOnPage(app, "White+", R.id.tv_next);
        app.waitMs(500);
        // Using White+ sends mode 3 to the brush, and its button then reads "Use Now".
        assertEquals(3, brush.getMode());
        assertEquals("Use Now", ((TextView) page(app, "White+").findViewById(R.id.tv_next)).getText().toString());
        app.tap("iv_back");
        assertEquals(MainActivityS.class, app.top().getClass());
        // Back on the main screen, both the home label and the device tab's label show the chosen
        // mode.
        assertEquals("White+", app.text("tv_mode"));
        assertEquals("White+", app.text("tvMode"));
    }

    @Test
    public void userMode2IsEditedAndTimeIsHeldAtTheMinimum() {
        brush = connected(app);
        app.tap("ll_mode");
        tapOnPage(app, "User mode 2", R.id.tvDetail);
        assertEquals(BrushModeChangeActivity.class, app.top().getClass());
        // The editor opens user mode 2 at two minutes.
        assertEquals("Time: 02:00", app.text("tv_time"));
        ((SeekBar) app.find("sk_speed")).setProgress(4);
        ((SeekBar) app.find("sk_intensity")).setProgress(2);
        ((SeekBar) app.find("sk_time")).setProgress(30);
        // Time progress 30 shows 00:45, which is the minimum the test's name says time is held at.
        assertEquals("Time: 00:45", app.text("tv_time"));
        app.tap("rl_sync");
        app.waitMs(2000);
        // getUserMode(2) answers in the order time in seconds, speed, intensity. So 45, 4 and 2
        // match the time label and the two other seek bars.
        assertArrayEquals(new int[] {45, 4, 2}, brush.getUserMode(2));
        assertEquals(BrushModeSelectActivity.class, app.top().getClass());
        // the brush's answer updates the mode: opened again, the editor shows what the brush holds
        tapOnPage(app, "User mode 2", R.id.tvDetail);
        assertEquals("Speed: 4", app.text("tv_speed"));
        assertEquals("Time: 00:45", app.text("tv_time"));
    }

    @Test
    public void reorderedAndHiddenModesGoToTheBrush() {
        brush = connected(app);
        app.tap("ll_mode");
        app.waitMs(1500);
        app.tap("ivManage");
        assertEquals(BrushModeManageActivity.class, app.top().getClass());
        RecyclerView list = (RecyclerView) app.find("rvMode");
        // The manage list holds 11 modes, more than the 8 pages the select banner showed.
        assertEquals(11, list.getAdapter().getItemCount());
        app.tapItem("rvMode", 10); // scrolled to the last rows and back: reused rows keep each mode's check
        app.tapItem("rvMode", 0);
        ((ItemTouchHelperAdapter) list.getAdapter()).moveItem(0, 1);
        app.settle();
        int gumCare = -1;
        // Only rows that are laid out have holders, and null ones are skipped. If Gum Care is not
        // on screen, gumCare stays -1 and the lookup below fails.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && ((TextView) h.itemView.findViewById(R.id.tvMode)).getText().toString().equals("Gum Care")) gumCare = i;
        }
        list.findViewHolderForAdapterPosition(gumCare).itemView.findViewById(R.id.cbMode).performClick();
        app.tap("tvSave");
        app.waitMs(2500);
        // The brush receives one byte per shown mode, in saved order; 2 and 1 lead because rows 0
        // and 1 were swapped.
        assertArrayEquals(new byte[] {2, 1, 3, 5, 7, 8, 9}, brush.getModes());
        assertEquals(MainActivityS.class, app.top().getClass());
        List<String> ids = new ArrayList<>();
        // The id's characters from index 8 onward are the mode number, such as "02", matching the
        // bytes the brush received.
        for (Object m : BrushUtils.getBrushModeList(ID)) ids.add(((BrushModeBean) m).getId().substring(8));
        assertEquals(List.of("02", "01", "03", "05", "07", "08", "09"), ids);
    }

    @Test
    public void aDraggedRowsCheckboxChangesTheModeItShows() {
        brush = connected(app);
        app.tap("ll_mode");
        app.waitMs(1500);
        app.tap("ivManage");
        // After dragging 0 onto 1, the holder at position 1 is the moved row. Its checkbox must
        // hide the mode it shows now.
        app.drag("rvMode", 0, 1);
        RecyclerView list = (RecyclerView) app.find("rvMode");
        String stays = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvMode)).getText().toString();
        View moved = list.findViewHolderForAdapterPosition(1).itemView;
        String hidden = ((TextView) moved.findViewById(R.id.tvMode)).getText().toString();
        moved.findViewById(R.id.cbMode).performClick();
        app.tap("tvSave");
        app.waitMs(2500);
        List<String> titles = new ArrayList<>();
        for (Object m : BrushUtils.getBrushModeList(ID)) titles.add(((BrushModeBean) m).getTitle());
        // The first saved title is the row the drag left at position 0.
        assertEquals(stays, titles.get(0));
        assertFalse(titles.contains(hidden));
    }

    /** 0x71 lists one byte per mode, led by the command byte; the app keeps the brush's order and the checked mode. */
    @Test
    public void modeListPacketKeepsOrderAndTheCheckedMode() {
        // The packet holds four mode bytes after the command byte, and the four titles come back
        // in the same order.
        BrushUtils.updateBrushModeList("X", "71090a0102");
        List<String> titles = new ArrayList<>();
        for (Object m : BrushUtils.getBrushModeList("X")) titles.add(((BrushModeBean) m).getTitle());
        assertEquals(List.of("User mode 3", "Smoky", "Clean", "Sensitive"), titles);
        ((BrushModeBean) BrushUtils.getBrushModeList("X").get(1)).setCheck(true);
        ((BrushModeBean) BrushUtils.getBrushModeList("X").get(2)).setCheck(false);
        // This packet lists Smoky then Clean. The asserts show that the check follows the mode to
        // its new index 0, rather than staying at index 1.
        BrushUtils.updateBrushModeList("X", "710a01");
        assertEquals(true, ((BrushModeBean) BrushUtils.getBrushModeList("X").get(0)).isCheck());
        assertEquals(false, ((BrushModeBean) BrushUtils.getBrushModeList("X").get(1)).isCheck());
    }
}
