/*
 * Keeps its own stack of ActivityControllers as the app's back stack: open pushes one, and settle
 * pops finished ones and turns started intents into new activities or foreign records. Every
 * action changes state directly and then calls settle, so the stack, the looper and the latest
 * toast are current before the next step. Views are found by id name across all window roots,
 * topmost first. The waiting methods advance the main looper's clock in small steps and pause in
 * real time while the app's worker threads run.
 */
package com.bradetro.toothbrush;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Drives the app under Robolectric as a user would: starts the manifest's launcher activity, follows
 * every activity the app starts or finishes, finds views by their id names in all windows (activities,
 * dialogs, popups), taps, types, goes back, lets time pass, prints the screen and draws it to a PNG.
 * Used by the start command (LaunchApp) and by the tests.
 */
public final class AppDriver {
    /**
     * The last controller is the top activity. settle removes controllers whose activity has
     * finished or been destroyed, at any depth.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /** Each activity opened, with the app's clock (SystemClock.uptimeMillis) when it opened. */
    public final List<String> opened = new ArrayList<>();
    public final List<Long> openedAt = new ArrayList<>();
    /**
     * When true, opened activities, foreign intents and taps that click nothing are printed.
     */
    public boolean verbose;
    /** Intents for other apps (browser, share, settings, installer) the app started, as "ACTION [data] [text]". */
    public final List<String> foreignIntents = new ArrayList<>();
    /**
     * Text of the newest toast that settle has seen, kept after the toast itself is gone.
     */
    private CharSequence latestToast;
    /**
     * The toast objects read last, compared by identity, so settle reads the text again only when
     * a different toast view or Toast appears.
     */
    private Object latestCustomToast, latestSystemToast;
    /** Every driver made; StandIns.stop() closes them, so no screen of one test keeps listening in the next. */
    static final List<AppDriver> made = new ArrayList<>();

    {
        // Runs for every constructor, so no driver is left out of made.
        made.add(this);
    }

    /**
     * Providers are installed before the first activity is created, the order the system keeps.
     * settle then follows any activity the launcher activity starts at once, so the returned top
     * may be a later screen.
     */
    public Activity start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new AssertionError("no launcher activity in the manifest");
        installProviders();
        open(launch);
        settle();
        return top();
    }

    /**
     * Static, so a restart or a second driver on the same application does not create the
     * providers twice. A new application object gets its providers created again.
     */
    private static Application providersOf;

    /** Creates the manifest's content providers once per application, as the system does at process start. */
    private void installProviders() {
        if (providersOf == app) return;
        providersOf = app;
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            // providers is null when the manifest declares none.
            if (info.providers != null) for (ProviderInfo p : info.providers) {
                // create(p) hands the provider its ProviderInfo, including the authority it
                // answers to.
                Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new AssertionError("provider in the manifest not startable", e);
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Follows the system's lifecycle order: the old top is paused before the new activity is set
     * up, and it is stopped only after the new one has resumed. An old top that is already
     * finishing gets neither call, and settle destroys it.
     */
    private void open(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            // FLAG_ACTIVITY_CLEAR_TASK only marks every activity as finishing here. settle removes
            // them after the new activity is pushed.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> c : stack) c.get().finish();
            }
            if (previous != null && !previous.get().isFinishing()) previous.pause();
            opened.add(cls.getSimpleName());
            openedAt.add(SystemClock.uptimeMillis());
            if (verbose) System.out.println("opened " + cls.getSimpleName() + " at t=" + SystemClock.uptimeMillis() + " ms");
            // setup runs create, start, post-create and resume and makes the window visible, so
            // the new screen can be searched at once.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            stack.add(c);
            if (previous != null && !previous.get().isFinishing()) previous.stop();
        } catch (ClassNotFoundException e) {
            throw new AssertionError("started activity missing: " + intent.getComponent(), e);
        }
    }

    /** Runs the main looper, then follows started and finished activities until nothing changes. */
    public void settle() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            // Each call consumes one recorded start, so several intents fired together are handled
            // one per round, in order.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && isAppActivity(next)) {
                open(next);
                changed = true;
            } else if (next != null) {
                foreign(next);
                changed = true;
            }
            // Walks from the top down, so removing index i leaves the indices still to visit
            // unchanged.
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    // Read before the removal, because the activity underneath comes back only
                    // when the top one leaves.
                    boolean wasTop = i == stack.size() - 1;
                    // An activity the app has already destroyed is only dropped from the stack.
                    if (!c.get().isDestroyed()) c.pause().stop().destroy();
                    stack.remove(i);
                    if (wasTop && !stack.isEmpty()) {
                        ActivityController<? extends Activity> under = stack.get(stack.size() - 1);
                        // The activity underneath is restarted and resumed, as when the screen
                        // above it closes. One that is itself finishing is left for a later pass
                        // of this loop.
                        if (!under.get().isFinishing()) under.restart().start().resume();
                    }
                    changed = true;
                }
            }
            if (!changed) break;
        }
        // the latest toast: a system one, or the app's own centred toast popup (util.ToastUtils)
        View custom = find("tv_income");
        if (custom != null && custom != latestCustomToast) {
            latestCustomToast = custom;
            latestToast = ((TextView) custom).getText();
        }
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != latestSystemToast) {
            latestSystemToast = ShadowToast.getLatestToast();
            latestToast = ShadowToast.getTextOfLatestToast();
        }
    }

    private static boolean isAppActivity(Intent intent) {
        try {
            // The class is looked up on this test's class path. A class that is not found, or is
            // not an Activity, is treated as another app's.
            return Activity.class.isAssignableFrom(Class.forName(intent.getComponent().getClassName()));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * A chooser is unwrapped to the intent it carries. So ShareHelper.share(ctx, "hi", "t") is
     * recorded as android.intent.action.SEND text/plain "hi": the action, then the data, type and
     * text, each only when present.
     */
    private void foreign(Intent intent) {
        Intent shown = Intent.ACTION_CHOOSER.equals(intent.getAction()) && intent.getParcelableExtra(Intent.EXTRA_INTENT) != null
                ? (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        StringBuilder sb = new StringBuilder(String.valueOf(shown.getAction()));
        if (shown.getData() != null) sb.append(' ').append(shown.getData());
        if (shown.getType() != null) sb.append(' ').append(shown.getType());
        if (shown.getStringExtra(Intent.EXTRA_TEXT) != null) sb.append(" \"").append(shown.getStringExtra(Intent.EXTRA_TEXT)).append('"');
        foreignIntents.add(sb.toString());
        if (verbose) System.out.println("intent: " + sb);
    }

    /** The latest toast shown: a system toast or the app's toast popup. */
    public CharSequence latestToast() {
        return latestToast;
    }

    /** Lets ms of the app's time pass (main looper clock), with a little real time for its threads. */
    public void waitMs(long ms) {
        for (long t = 0; t < ms; t += 50) {
            try {
                Thread.sleep(10);
                // the clock holds while the app's worker threads are busy (network calls, database), up to 3 s
                for (long end = System.currentTimeMillis() + 3000; busyWorkers() && System.currentTimeMillis() < end; ) Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, ms - t)));
            settle();
        }
    }

    private static boolean busyWorkers() {
        // Climbs to the root thread group so that the threads of every group are seen.
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) root = root.getParent();
        // Leaves room for 16 more threads than counted, since threads may start between
        // activeCount and enumerate. enumerate returns how many slots it filled.
        Thread[] all = new Thread[root.activeCount() + 16];
        for (int i = root.enumerate(all) - 1; i >= 0; i--) {
            String n = all[i].getName();
            // Only RUNNABLE threads with these name prefixes count: Rx, DefaultDispatcher, OkHttp
            // apart from its TaskRunner, and executor pools named pool-. Waiting or sleeping
            // threads count as idle.
            if (all[i].getState() == Thread.State.RUNNABLE && (n.startsWith("Rx") || n.startsWith("DefaultDispatcher")
                    || (n.startsWith("OkHttp ") && !n.equals("OkHttp TaskRunner")) || n.startsWith("pool-"))) return true;
        }
        return false;
    }

    /** Waits (timeoutMs of app time, then up to 15 s more on a slow machine) until a shown view has the id name, for results of threads. */
    public View await(String idName, long timeoutMs) {
        // app time runs on up to timeoutMs; then, on a slow machine, at real speed while the app's threads are idle
        long realDeadline = System.currentTimeMillis() + timeoutMs + 15000;
        // t counts the app time passed in the first phase. The view is looked for again before
        // every further wait.
        for (long t = 0; ; ) {
            View v = find(idName);
            if (v != null) return v;
            if (t < timeoutMs) {
                waitMs(100);
                t += 100;
            } else if (System.currentTimeMillis() < realDeadline) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // Looper time moves only while no worker is running, so timeouts on the main
                // thread do not overtake a pending network or database result.
                if (!busyWorkers()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                settle();
            } else {
                return null;
            }
        }
    }

    /** Waits (up to 30 s of app time) until this activity is on top. */
    public void awaitTop(Class<? extends Activity> screen) {
        // Makes at most 300 waits of 100 ms. The class must match exactly, and a subclass does not
        // count.
        for (int i = 0; i < 300 && top().getClass() != screen; i++) waitMs(100);
        if (top().getClass() != screen) throw new AssertionError("expected " + screen.getName() + " on top, was " + describeTop());
    }

    /** Waits (up to 30 s of app time) until a shown view has this text: what a network answer writes into it. */
    public void awaitText(String idName, String text) {
        // The view must be shown and hold the text. The final check reads the text again, so a
        // view that is still missing fails through need's AssertionError rather than
        // ComparisonFailure.
        for (int i = 0; i < 300 && !(find(idName) != null && text.equals(text(idName))); i++) waitMs(100);
        if (!text.equals(text(idName))) throw new org.junit.ComparisonFailure(idName, text, text(idName));
    }

    /**
     * WindowManagerGlobal's mViews holds the root view of every window in the order they were
     * added, so the last one is the newest and on top. The list is copied so that windows opening
     * during a caller's loop do not disturb it.
     */
    @SuppressWarnings("unchecked")
    static List<View> windows() {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            return new ArrayList<>((List<View>) f.get(global));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown view with this id name, searched from the topmost window down. */
    public View find(String idName) {
        return find(v -> idName.equals(idName(v)));
    }

    /** The shown view that matches, searched from the topmost window down, the last shown one in each window first. */
    private static View find(Predicate<View> match) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            // in each window, first a view in its width (not on a pager's page beside the shown one), then any shown one
            View v = find(roots.get(i), match, true);
            if (v == null) v = find(roots.get(i), match, false);
            if (v != null) return v;
        }
        return null;
    }

    private static View find(View v, String idName) {
        // Has no width preference. Used inside a single row, for example to find the drag handle.
        return find(v, w -> idName.equals(idName(w)), false);
    }

    private static View find(View v, Predicate<View> match, boolean inWidth) {
        // A view that is not shown hides its whole subtree, so the subtree is skipped.
        if (!v.isShown()) return null;
        if (match.test(v) && (!inWidth || !besideWindow(v))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are tried last first, so among siblings the one added later, which is drawn
            // over the others, wins.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View r = find(g.getChildAt(i), match, inWidth);
                if (r != null) return r;
            }
        }
        return null;
    }

    private static boolean besideWindow(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // True when the view lies entirely left of the window or starts at its right edge. In a
        // window 1080 pixels wide, a page at x = 1080, or a 1080-wide page at x = -1080, is beside
        // it.
        return at[0] + v.getWidth() <= 0 || at[0] >= v.getRootView().getWidth();
    }

    private View need(String idName) {
        View v = find(idName);
        // The failure names the top activity, so a test shows on which screen the view was
        // missing.
        if (v == null) throw new AssertionError("no shown view " + idName + " on " + describeTop());
        return v;
    }

    /** Taps the shown view with this id name; a disabled one, or one out of a finger's reach, takes no click. */
    public void tap(String idName) {
        tap(need(idName), idName);
    }

    /** Taps this shown view (one found by more than its id), named so in what the step prints. */
    public void tap(View v, String name) {
        click(v, name);
        settle();
    }

    private void click(View v, String name) {
        if (!reach(v, name)) return;
        // performClick runs the click listener directly, with no touch events. A disabled view is
        // left untouched, since the framework ignores touches on it.
        if (v.isEnabled()) v.performClick();
        else if (verbose) System.out.println("tap: " + name + " is disabled, nothing clicked");
    }

    /**
     * Whether a finger reaches the view: one that lies outside its window is first brought into view through
     * its scrolling parents, as a swipe does; one that can't be brought into view is out of reach.
     */
    private boolean reach(View v, String name) {
        android.graphics.Rect shown = new android.graphics.Rect();
        if (v.getGlobalVisibleRect(shown) && shown.width() == v.getWidth() && shown.height() == v.getHeight()) return true;
        // requestRectangleOnScreen with immediate set to true asks each scrolling parent to bring
        // the whole view in without animation. The looper is then idled so the scroll is laid out.
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        // After scrolling, any visible part is enough, since a finger needs only a corner.
        if (v.getGlobalVisibleRect(shown)) return true;
        if (verbose) System.out.println("tap: " + name + " is outside its window, out of reach: nothing clicked");
        return false;
    }

    /** Taps row position of the shown list (RecyclerView) with this id name, scrolled to it first, as a finger would. */
    public void tapItem(String listIdName, int position) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder h = row((androidx.recyclerview.widget.RecyclerView) need(listIdName), position);
        if (h == null) throw new AssertionError("no row " + position + " in " + listIdName + " on " + describeTop());
        // The whole row is clicked through its item view. A button inside the row needs tap or
        // tapText instead.
        if (reach(h.itemView, listIdName + " row " + position)) h.itemView.performClick();
        settle();
    }

    /** The list's row at position, the list scrolled to it first when it is not laid out; null if there is none. */
    private static androidx.recyclerview.widget.RecyclerView.ViewHolder row(androidx.recyclerview.widget.RecyclerView rv, int position) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        // Only a position inside the adapter's count is scrolled to. An out-of-range position, or
        // a list with no adapter, gives null.
        if (h == null && position >= 0 && rv.getAdapter() != null && position < rv.getAdapter().getItemCount()) {
            rv.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            h = rv.findViewHolderForAdapterPosition(position);
        }
        return h;
    }

    /**
     * Drags row from to row to by its drag handle (id name "handle"): the list is scrolled to the row, a finger's
     * down on the handle starts the list's drag, the row passes its neighbours one by one as the list's
     * ItemTouchHelper moves it (the list scrolling along at its edge), and the finger is lifted.
     */
    public void drag(String listIdName, int from, int to) {
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) need(listIdName);
        androidx.recyclerview.widget.RecyclerView.ViewHolder h = row(rv, from);
        if (h == null || to < 0 || to >= rv.getAdapter().getItemCount()) throw new AssertionError("no rows " + from + ", " + to + " in " + listIdName);
        View handle = find(h.itemView, "handle");
        if (handle == null) throw new AssertionError("row " + from + " of " + listIdName + " has no shown drag handle");
        int[] rvAt = new int[2], at = new int[2];
        rv.getLocationOnScreen(rvAt);
        handle.getLocationOnScreen(at);
        // Touch coordinates are relative to the list, since the events are dispatched to it: the
        // handle's centre minus the list's screen position.
        float x = at[0] - rvAt[0] + handle.getWidth() / 2f, y = at[1] - rvAt[1] + handle.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Only this DOWN and the final UP go through the list's touch dispatch. The moves below go
        // straight to the callback.
        touch(rv, t, android.view.MotionEvent.ACTION_DOWN, x, y);
        androidx.recyclerview.widget.ItemTouchHelper.Callback callback = null;
        // ItemTouchHelper attaches itself as an item decoration, so it is found among them. Its
        // private mCallback field yields the callback that holds the app's move logic.
        for (int i = 0; i < rv.getItemDecorationCount() && callback == null; i++) {
            if (rv.getItemDecorationAt(i) instanceof androidx.recyclerview.widget.ItemTouchHelper) try {
                java.lang.reflect.Field f = androidx.recyclerview.widget.ItemTouchHelper.class.getDeclaredField("mCallback");
                f.setAccessible(true);
                callback = (androidx.recyclerview.widget.ItemTouchHelper.Callback) f.get(rv.getItemDecorationAt(i));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (callback == null) throw new AssertionError(listIdName + " has no drag helper");
        // d is +1 or -1. Dragging row 2 to row 0 calls onMove for 2 to 1 and then for 1 to 0, each
        // time with the same held holder, whose adapter position follows the moves.
        for (int p = from, d = Integer.signum(to - from); p != to; p += d) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder next = rv.findViewHolderForAdapterPosition(p + d);
            // a neighbour off the screen: the list scrolls along under the row held at its edge, as ItemTouchHelper scrolls it
            for (int i = 0; next == null && i < 10; i++) {
                // Scrolls half a row per try, for up to ten tries, so a neighbour up to five rows
                // beyond the edge can be reached.
                rv.scrollBy(0, d * h.itemView.getHeight() / 2);
                next = rv.findViewHolderForAdapterPosition(p + d);
            }
            if (next == null) throw new AssertionError("no row " + (p + d) + " in " + listIdName);
            // A false from onMove means the adapter refused the move, and the drag ends where the
            // row now stands.
            if (!callback.onMove(rv, h, next)) break;
            // as ItemTouchHelper after a move: the list keeps the dragged row where its neighbour was
            callback.onMoved(rv, h, p, next, p + d, next.itemView.getLeft(), next.itemView.getTop());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The UP uses the DOWN's time and position. The following 500 ms let the release animation
        // and clearView run.
        touch(rv, t, android.view.MotionEvent.ACTION_UP, x, y);
        waitMs(500);
    }

    private static void touch(View v, long downTime, int action, float x, float y) {
        // The event is recycled after dispatch, and idling the looper runs whatever its handlers
        // posted.
        android.view.MotionEvent e = android.view.MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets a seek bar to value as a user's drag does: start of touch, the change from the user, end of touch. */
    public void seek(String idName, int value) {
        if (need(idName) instanceof android.widget.NumberPicker) { // a wheel: turned to the value
            ((android.widget.NumberPicker) need(idName)).setValue(value);
            settle();
            return;
        }
        android.widget.SeekBar bar = (android.widget.SeekBar) need(idName);
        try {
            // Calls the SeekBar's private methods through reflection in the order a touch calls
            // them, so its listener sees a start, a change from the user and a stop.
            java.lang.reflect.Method start = android.widget.SeekBar.class.getDeclaredMethod("onStartTrackingTouch");
            java.lang.reflect.Method set = android.widget.ProgressBar.class.getDeclaredMethod("setProgressInternal", int.class, boolean.class, boolean.class);
            java.lang.reflect.Method stop = android.widget.SeekBar.class.getDeclaredMethod("onStopTrackingTouch");
            start.setAccessible(true);
            set.setAccessible(true);
            stop.setAccessible(true);
            start.invoke(bar);
            // The arguments are the value, fromUser set to true, and no animation.
            set.invoke(bar, value, true, false);
            stop.invoke(bar);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        settle();
    }

    /** The camera sees a QR code: it goes to the QR view that is scanning. */
    public void scan(String code) {
        cn.bingoogolapple.qrcode.core.QRCodeView.presentCode(code);
        settle();
    }

    /** The user reopens the app in the same process: every activity finishes, the launcher activity starts again. */
    public Activity restart() {
        // providersOf still names this application, so the providers are not created again.
        close();
        return start();
    }

    /**
     * Taps the clickable Compose element (in any window) showing exactly this text, else the last shown view whose
     * text it is (as find takes the last shown view of an id): the tap lands on it or its nearest clickable parent.
     */
    public void tapText(String text) {
        // Windows are searched in the order they were added, and the first Compose match is taken.
        SemanticsNode n = null;
        for (View root : windows()) if (n == null) n = composeNode(root, text);
        if (n != null) {
            // The node's OnClick action is invoked directly, with no reach check. The view
            // fallback below checks reach on the text view and then clicks its nearest clickable
            // ancestor.
            n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        } else {
            View v = find(w -> w instanceof TextView && text.contentEquals(((TextView) w).getText()));
            if (v == null) throw new AssertionError("no Compose element or shown view \"" + text + "\" on " + describeTop());
            View target = v;
            while (target != null && !target.isClickable()) target = target.getParent() instanceof View ? (View) target.getParent() : null;
            if (target != null) {
                if (reach(v, "\"" + text + "\"")) click(target, "\"" + text + "\"");
            } else if (verbose) System.out.println("tap: \"" + text + "\" is not clickable, nothing clicked");
        }
        settle();
    }

    private static SemanticsNode composeNode(View v, String text) {
        // The Compose host view exposes its semantics tree, and its Android children are not
        // searched.
        if (v instanceof ViewRootForTest) return composeNode(((ViewRootForTest) v).getSemanticsOwner().getRootSemanticsNode(), text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SemanticsNode r = composeNode(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    private static SemanticsNode composeNode(SemanticsNode n, String text) {
        SemanticsConfiguration c = n.getConfig();
        // A node needs both a click action and text. The text list is joined, so the parts
        // "Connect" and " wallet" match "Connect wallet".
        if (c.contains(SemanticsActions.INSTANCE.getOnClick()) && c.contains(SemanticsProperties.INSTANCE.getText())) {
            StringBuilder sb = new StringBuilder();
            for (AnnotatedString s : c.get(SemanticsProperties.INSTANCE.getText())) sb.append(s.getText());
            if (sb.toString().equals(text)) return n;
        }
        for (SemanticsNode k : n.getChildren()) {
            SemanticsNode r = composeNode(k, text);
            if (r != null) return r;
        }
        return null;
    }

    /** Finishes every open activity (so none keeps listening after a test). */
    public void close() {
        // Only marks the activities as finishing. settle then pauses, stops and destroys each one
        // and empties the stack, so top returns null afterwards.
        for (ActivityController<? extends Activity> c : stack) c.get().finish();
        settle();
    }

    public void type(String idName, String text) {
        ((TextView) need(idName)).setText(text);
        settle();
    }

    public void back() {
        top().onBackPressed();
        settle();
    }

    public String text(String idName) {
        return ((TextView) need(idName)).getText().toString();
    }

    /**
     * Returns the resource entry name: R.id.tvTitle gives "tvTitle". A view with no id, or with an
     * id missing from the resources, gives null.
     */
    static String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public String describeTop() {
        Activity a = top();
        return a == null ? "(no activity)" : a.getClass().getName();
    }

    /** The top activity's name, the latest toast, and the view trees of its window and those above it. */
    public String screen() {
        StringBuilder sb = new StringBuilder("screen: ").append(describeTop()).append('\n');
        CharSequence toast = latestToast;
        if (toast != null) sb.append("  latest toast: \"").append(toast).append("\"\n");
        // the top activity's window and the windows above it (dialogs, popups); those of the screens below are left out
        List<View> roots = windows();
        // The top activity's decor view marks where the dump starts. If it is not among the roots,
        // indexOf gives -1 and every window is printed.
        int from = top() == null ? 0 : Math.max(0, roots.indexOf(top().getWindow().getDecorView()));
        for (View root : roots.subList(from, roots.size())) dump(root, "  ", sb);
        return sb.toString();
    }

    private static void dump(View v, String indent, StringBuilder sb) {
        // Prints one line per view: the class, the #id name and the quoted text, then the
        // [hidden], [disabled] and [checked] or [unchecked] marks.
        sb.append(indent).append(v.getClass().getSimpleName());
        String id = idName(v);
        if (id != null) sb.append(" #").append(id);
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append(v.isShown() ? "" : " [hidden]").append(v.isEnabled() ? "" : " [disabled]");
        if (v instanceof Checkable) sb.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
        sb.append('\n');
        // A group that is not VISIBLE is printed without its children.
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", sb);
        }
    }

    /** Draws the topmost window into target/screenshots/name (needs @GraphicsMode(NATIVE)). */
    public File screenshot(String name) throws IOException {
        List<View> roots = windows();
        View root = top() != null ? top().getWindow().getDecorView() : roots.get(roots.size() - 1);
        // At least 1 pixel in each direction, since createBitmap rejects a zero size before
        // layout.
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        // Windows added after the activity's window, dialogs and popups included, are drawn over
        // it at their screen positions. Hidden windows are skipped.
        for (View r : roots.subList(Math.max(0, roots.indexOf(root)), roots.size())) {
            if (r == root || !r.isShown()) continue;
            int[] at = new int[2];
            r.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            r.draw(canvas);
            canvas.restore();
        }
        File dir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
        dir.mkdirs();
        File out = new File(dir, name);
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
