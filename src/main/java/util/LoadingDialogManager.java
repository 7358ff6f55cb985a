/*
 * Process-wide holder of one loading dialog. showDialog creates and shows a dialog unless one is
 * already on screen. dismissDialog closes it and drops the reference, so the next showDialog
 * builds a fresh one.
 */
package util;

import android.content.Context;
import android.content.DialogInterface;

import com.bradetro.toothbrush.R;
import com.bradetro.toothbrush.view.LoadingDialog;

public class LoadingDialogManager {

    public static LoadingDialogManager instance;
    public LoadingDialog dialog;

    /**
     * Double-checked locking creates the single instance on the first call.
     */
    public static LoadingDialogManager getInstance() {
        if (instance == null) {
            synchronized (LoadingDialogManager.class) {
                if (instance == null) {
                    instance = new LoadingDialogManager();
                }
            }
        }
        return instance;
    }

    public void dismissDialog() {
        try {
            if (this.dialog != null) {
                this.dialog.dismiss();
                this.dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDialog(Context context) {
        // A dialog dismissed with the back key is still referenced but no longer showing, so it is
        // replaced here rather than reused.
        if (this.dialog == null || !this.dialog.isShowing()) {
            this.dialog = new LoadingDialog(context, R.style.dialog);
            this.dialog.setCancelable(true);
            // The back key dismisses the dialog, but a tap outside it does not.
            this.dialog.setCanceledOnTouchOutside(false);
            if (!this.dialog.isShowing()) {
                this.dialog.show();
                this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                    }
                });
            }
        }
    }
}
