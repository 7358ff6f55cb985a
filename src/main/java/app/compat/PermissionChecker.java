/*
 * Decides whether a given pid and uid may use a permission in two stages: first the platform
 * permission check, then the app op mapped to that permission. When no package name is given, the
 * first package of the uid is used. checkCallingPermission runs the same check for this process
 * itself.
 */
package app.compat;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import androidx.core.util.ObjectsCompat;
import androidx.core.app.AppOpsManagerCompat;

public abstract class PermissionChecker {


    public static int checkOp(Context context, String permission, int pid, int uid, String packageName) {

        String op;

        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return -1;
        }


        // Permissions that have no app op are decided by the permission check alone, and reaching
        // this point counts as granted.
        if ((op = AppOpsManagerCompat.permissionToOp(permission)) == null) {

            return 0;
        }

        // Fall back to the first package of the uid
        if (packageName == null) {
            final String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
            if (packageNames == null || packageNames.length <= 0) {
                return -1;
            }
            packageName = packageNames[0];
        }

        int callerUid = Process.myUid();
        String callerPkg = context.getPackageName();

        boolean authorized;
        // When the uid and package are this app's own, checkOrNoteProxyOp is used; otherwise the
        // op is noted as a proxy op for packageName.
        if (callerUid == uid && ObjectsCompat.equals(callerPkg, packageName)) {
            authorized = AppOpsManagerCompat.checkOrNoteProxyOp(context, uid, op, packageName) == AppOpsManager.MODE_ALLOWED;
        } else {
            authorized = AppOpsManagerCompat.noteProxyOp(context, op, packageName) == AppOpsManager.MODE_ALLOWED;
        }

        // 0 = granted, -1 = denied, -2 = denied by the app op
        return authorized ? 0 : -2;
    }

    public static int checkCallingPermission(Context context, String permission) {
        // Passes this process's own pid, uid and package name, so checkOp always takes its
        // same-app branch.
        return checkOp(context, permission, Process.myPid(), Process.myUid(), context.getPackageName());
    }
}
