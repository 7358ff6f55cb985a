/*
 * Checks brush management with two brushes bound to one account. Each brush also gets one brushing
 * record in the local BrushDataRepository. The test drags rows in HeadDataManageActivity, saves,
 * and then compares the backend's brush order and the home title strip. It reads the strip through
 * reflection on the adapter's private list. A second round deletes the row under the finger after
 * an unsaved drag, then checks the backend, the local records and the strip. The other test taps a
 * title in the strip and expects the home ViewPager to follow it.
 */
package com.bradetro.toothbrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradetro.toothbrush.bean.BrushDataBean;
import com.bradetro.toothbrush.bean.HomeHeadBean;
import com.bradetro.toothbrush.ui.activity.HeadDataManageActivity;
import com.bradetro.toothbrush.ui.activity.MainActivityS;
import com.bradetro.toothbrush.ui.activity.fragment.HomeFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import touch.ItemTouchHelperAdapter;
import util.BrushDataRepository;
import util.PrefsManager;

/** Managing two brushes: the new order goes to the backend and the tabs; a deleted brush (the row tapped, after a drag too) leaves the backend and the phone. */
@RunWith(RobolectricTestRunner.class)
public class ManageBrushesTest {
    static final String EMAIL = "two.brushes@example.com";
    /**
     * JUnit makes a new instance for each test method, so each test gets its own driver.
     */
    AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        PrefsManager.instances.clear();
        StandIns.start();
    }

    @After
    public void tearDown() {
        StandIns.stop();
    }

    /**
     * Stores one brushing record for this user, title and device, so that deleting a brush has
     * local data to remove. The field values only need to be plausible, because the test counts
     * rows per user and title and not their contents.
     */
    static void brushedOnce(String userId, String titleId, String deviceId) {
        BrushDataBean row = new BrushDataBean();
        row.setDeviceId(deviceId);
        row.setUserId(userId);
        row.setTitleId(titleId);
        // The date is Unix seconds written as a string: current milliseconds divided by 1000.
        row.setDate(String.valueOf(System.currentTimeMillis() / 1000));
        row.setScore("90");
        row.setTime("120");
        row.setMode("01");
        row.setIntensity("02");
        row.setCoverage("100");
        row.setArea("1111111111111111");
        row.setIsUpdate("1");
        BrushDataRepository.getInstance().saveOrUpdate(row);
    }

    /** The brush names in the home screen's title strip, in order. */
    static List<String> tabs(AppDriver app) throws ReflectiveOperationException {
        // mDatas is MultiItemTypeAdapter's private list. Reading it gives the names in adapter
        // order, whether or not their rows are laid out. If the field is renamed, this throws
        // NoSuchFieldException.
        java.lang.reflect.Field data = MultiItemTypeAdapter.class.getDeclaredField("mDatas");
        data.setAccessible(true);
        List<String> names = new ArrayList<>();
        // Every element is cast to HomeHeadBean, so any other type throws ClassCastException.
        for (Object b : (List<?>) data.get(((RecyclerView) app.find("rv_title")).getAdapter())) names.add(((HomeHeadBean) b).getName());
        return names;
    }

    @Test
    public void reorderedBrushesAreSavedAndADeletedOneIsGoneEverywhere() throws Exception {
        Journeys.logIn(app, EMAIL);
        // addBoundBrush returns the binding's title id. one and two are later compared with the
        // order on the backend.
        String one = StandIns.addBoundBrush(EMAIL, "AB12CD34EF56GH", "Brush 1");
        String two = StandIns.addBoundBrush(EMAIL, "ZX98CD34EF56GH", "Brush 2");
        // The records written by brushedOnce are keyed by this user id, and it is only present
        // after login.
        String userId = PrefsManager.getInstance().getString("user_id");
        app.tap("tvLater");
        app.waitMs(3000);
        brushedOnce(userId, one, "AB12CD34EF56GH");
        brushedOnce(userId, two, "ZX98CD34EF56GH");
        assertEquals(List.of("Brush 1", "Brush 2"), tabs(app));
        app.tap("ivAdd");
        app.tap("tvManage");
        assertEquals(HeadDataManageActivity.class, app.top().getClass());
        app.waitMs(1000);
        // Save starts disabled and only becomes tappable once the order has changed.
        assertFalse(app.find("tvSave").isEnabled());
        // Dragging row 0 onto row 1 swaps the brushes. After saving, the backend lists two before
        // one and the app is back on MainActivityS.
        app.drag("rvMode", 0, 1);
        app.tap("tvSave");
        app.waitMs(2000);
        assertEquals(List.of(two, one), BackendServer.brushes(EMAIL));
        assertEquals(MainActivityS.class, app.top().getClass());
        app.waitMs(3000);
        assertEquals(List.of("Brush 2", "Brush 1"), tabs(app));

        app.tap("ivAdd");
        app.tap("tvManage");
        app.waitMs(1000);
        app.drag("rvMode", 0, 1); // not saved: the rows are moved, not bound again; the delete takes the row where it is now
        ((RecyclerView) app.find("rvMode")).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivDelete).performClick();
        app.settle();
        // tv_right confirms the delete, but it starts disabled, so the test waits 4 s before
        // tapping it.
        assertFalse(app.find("tv_right").isEnabled());
        app.waitMs(4000);
        app.tap("tv_right");
        app.waitMs(2000);
        assertEquals(List.of(one), BackendServer.brushes(EMAIL));
        // Only the deleted title's records go: two's list is empty, while one keeps its single
        // row.
        assertTrue(BrushDataRepository.getInstance().findByUserAndTitle(userId, two).isEmpty());
        assertEquals(1, BrushDataRepository.getInstance().findByUserAndTitle(userId, one).size());
        assertEquals(1, ((RecyclerView) app.find("rvMode")).getAdapter().getItemCount());
        // After leaving the management screen, one more tv_right tap comes before the strip is
        // read with only Brush 1 left.
        app.tap("iv_back");
        app.tap("tv_right");
        app.waitMs(3000);
        assertEquals(List.of("Brush 1"), tabs(app));
    }

    @Test
    public void titleStripShowsBothBrushesAndATitleSwitchesToItsBrush() {
        Journeys.logIn(app, EMAIL);
        StandIns.addBoundBrush(EMAIL, "AB12CD34EF56GH", "Brush 1");
        StandIns.addBoundBrush(EMAIL, "ZX98CD34EF56GH", "Brush 2");
        app.tap("tvLater");
        app.waitMs(3000);
        // Picks the HomeFragment's view from the activity's fragments. If there is none, home
        // stays null and the next line throws.
        View home = null;
        for (Fragment f : ((MainActivityS) app.top()).getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) home = f.getView();
        // a finger on the second title of the home strip
        ((RecyclerView) home.findViewById(R.id.rv_title)).findViewHolderForAdapterPosition(1).itemView.performClick();
        app.settle();
        // This is the home fragment's own view_pager, not the main screen's bottom pager.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
