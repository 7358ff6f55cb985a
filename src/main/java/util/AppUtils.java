/*
 * Version and first-launch checks built on the default PrefsManager store and the installed
 * package's info.
 */
package util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

public abstract class AppUtils {

    /**
     * Compares only the first two dot-separated parts of the stored "version_io" with the
     * installed versionName: "1.2.0" against "1.2.5" counts as unchanged, and "1.2" against "1.3"
     * as changed. A missing stored value counts as changed, and either string with fewer than two
     * parts throws.
     */
    public static boolean isVersionChanged(Context context) {
        String versioon_io  = PrefsManager.getDefault().getString("version_io","");
        if (versioon_io.isEmpty()){
            return true;
        }
        String[] customVersion = versioon_io.split("\\.");
        String[] systemVersion = AppUtils.getVersionName(context).split("\\.");
        if (!customVersion[0].equals(systemVersion[0])) {
            return true;
        }

        if (!customVersion[1].equals(systemVersion[1])) {
            return true;
        }

        return false;
    }

    /**
     * True only on the app's very first start; kept under its own key because the splash clears
     * "version_io" on every launch.
     */
    public static boolean isFirstLaunch(Context context) {
        // The flag is set on every call, so only the first call after install or a data reset sees
        // true.
        boolean first = !PrefsManager.getInstance().getBoolean("app_launched");
        PrefsManager.getInstance().putBoolean("app_launched", true);
        return first;
    }

    /**
     * Returns 1 only when version1 is greater at the first differing part, and 0 otherwise,
     * including when either string is empty. Parts compare as integers, so "v1.10" against "1.9"
     * gives 1. Only version1 has 'v' or 'V' removed, parts beyond the shorter length are ignored
     * ("1.2.1" against "1.2" gives 0), and a non-numeric part throws NumberFormatException.
     */
    public static int compareVersion(String version1, String version2) {
        if (TextUtils.isEmpty(version1)){
            return 0;
        }

        if (TextUtils.isEmpty(version2)){
            return 0;
        }

        // 移除可能存在的 "v" 或 "V"
        version1 = version1.replace("v", "").replace("V", "");
        String[] v1Parts = version1.split("\\.");
        String[] v2Parts = version2.split("\\.");
        int[] v1 = new int[v1Parts.length];
        int[] v2 = new int[v2Parts.length];
        for (int i = 0; i < v1Parts.length; i++) {
            v1[i] = Integer.parseInt(v1Parts[i]);
        }
        for (int i = 0; i < v2Parts.length; i++) {
            v2[i] = Integer.parseInt(v2Parts[i]);
        }


        int minLength = Math.min(v1.length, v2.length);
        for (int i = 0; i < minLength; i++) {
            if (v1[i] > v2[i]) {
                return 1;
            } else if (v1[i] < v2[i]) {
                return 0;
            }
        }
        return 0;
    }

    public static int getVersionCode(Context context) {

        // 999 is what is returned if the package lookup fails.
        int v = 999;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            v = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }


    public static String getVersionName(Context context) {

        // "" is what is returned if the package lookup fails.
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /** Where the app updater saves the downloaded APK: update.apk in the app's cache folder. */
    public static updatebuilder.DownloadConfig getDownloadConfig(Context context) {
        return new updatebuilder.DownloadConfig(context.getCacheDir().getPath(), "update.apk");
    }
}
