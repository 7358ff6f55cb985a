/*
 * applyStatusBar runs the two steps in order. First the window draws under a transparent status
 * bar, then the light-status-bar flag is cleared, which gives light icons.
 */
package util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Status bar helpers: content drawn under a transparent status bar, with light or dark icons.
 */
public abstract class WindowHelper {

    public static void setFitsSystemWindows(Activity activity, boolean fits) {
        // The first child of android.R.id.content is the activity's own layout root. Before
        // setContentView it is null, and then nothing changes.
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(fits);
        }
    }

    public static void setTranslucentStatus(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The new flags are ORed onto the current ones, so other system UI settings survive.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Dark mode gives dark status bar icons, for light screens.
     */
    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void applyStatusBar(Activity activity) {
        setTranslucentStatus(activity);
        setStatusBarDarkMode(activity, false);
    }
}
