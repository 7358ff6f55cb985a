/*
 * Converts dp to whole pixels using the screen density, rounding half up: 1.5 dp at density 3
 * gives 5.
 */
package util;

import android.content.Context;

public abstract class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
