// Stand-in for the app-update library (renamed packages; not served). The dialog's views with ids
// versionchecklib_failed_dialog_retry / _cancel download again / close it.
package updatedialog;

import android.app.Dialog;
import android.content.Context;

import updatebuilder.UpdateInfo;

public interface FailDialogFactory {
    Dialog createFailDialog(Context context, UpdateInfo info);
}
