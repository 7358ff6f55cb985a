/*
 * Offers two routes: the platform Toast through showSystemToast, and ToastPopup through
 * showCustomToast. The other methods fix the duration and the icon.
 */
package util;

import android.content.Context;
import android.widget.Toast;

import com.bradetro.toothbrush.R;

import popup.ToastPopup;

/**
 * System toasts, and the centred ToastPopup with an optional icon (-1 shows none) that stays for
 * the given milliseconds.
 */
public abstract class ToastUtils {

    public static void showSystemToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void showShortToast(Context context, String message) {
        // LENGTH_SHORT is the platform's duration constant, not a number of milliseconds.
        showSystemToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showCustomToast(Context context, String message, int iconRes, int duration) {
        new ToastPopup(context, message, iconRes, duration).showPopupWindow();
    }

    public static void showToast(Context context, String message) {
        // Custom toasts last 1500 ms. showToast passes -1 for no icon, and showSuccessToast passes
        // the success icon.
        showCustomToast(context, message, -1, 1500);
    }

    public static void showSuccessToast(Context context, String message) {
        showCustomToast(context, message, R.mipmap.toast_ico_success, 1500);
    }
}
