/*
 * Hides the soft keyboard for the window that a given view belongs to.
 */
package util;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public abstract class KeyboardUtils {
    public static void hideKeyboard(Context context, View view) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                IBinder windowToken = view.getWindowToken();
                // A view that is not attached has no window token, so nothing is hidden. Any
                // failure, such as a null context or view, is swallowed.
                if (windowToken != null) {
                    inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
