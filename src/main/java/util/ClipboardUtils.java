/*
 * Copies a string to the system clipboard as plain text and confirms with a custom success toast,
 * either echoing the copied text or just saying "Copied".
 */
package util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.bradetro.toothbrush.R;

public abstract class ClipboardUtils {
    /**
     * Returns true after copying and false when no clipboard service is returned; null or empty
     * input is copied as an empty string rather than rejected.
     */
    public static boolean copyToClipboard(Activity activity, String string,boolean showText) {
        ClipboardManager clipboard = null;
        if (TextUtils.isEmpty(string)) {
            string = "";
        }
        clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The clip label is empty; only the text is set.
            ClipData clip = ClipData.newPlainText("", string);
            clipboard.setPrimaryClip(clip);

            if(showText){
                ToastUtils.showCustomToast(activity, "Copied "+string, R.mipmap.toast_ico_success,1500);
            }else {
                ToastUtils.showCustomToast(activity, "Copied", R.mipmap.toast_ico_success,1500);
            }

            return true;
        }
        return false;
    }
}
