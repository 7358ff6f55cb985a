// Stand-in for the app-update library (renamed packages; not served). The dialog's views with ids
// versionchecklib_version_dialog_commit / _cancel start the download / close it.
package updatedialog;

import android.app.Dialog;
import android.content.Context;

import updatebuilder.UpdateInfo;

public interface PromptDialogFactory {
    Dialog createPromptDialog(Context context, UpdateInfo info);
}
