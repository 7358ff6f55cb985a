// Stand-in for the app-update library (renamed packages; not served): the dialog shown while the APK
// downloads; progress is a percentage.
package updatedialog;

import android.app.Dialog;
import android.content.Context;

import updatebuilder.UpdateInfo;

public interface DownloadDialogFactory {
    Dialog createDownloadDialog(Context context, int progress, UpdateInfo info);

    void updateProgress(Dialog dialog, int progress, UpdateInfo info);
}
