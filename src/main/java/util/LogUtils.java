/*
 * Logs messages under a tag that names the caller's file, line and method.
 */
package util;

import android.util.Log;

public abstract class LogUtils {

    public static void logError(String str) {
        // Index 0 of a fresh stack trace is this method and index 1 is its caller, giving a tag
        // such as "[Main.java | 42 | onCreate()]".
        StackTraceElement element = new Exception().getStackTrace()[1];
        Log.e("[" + element.getFileName() + " | " + element.getLineNumber() + " | " + element.getMethodName() + "()]", str);

    }

    public static void logInfo(String str) {
        StackTraceElement element = new Exception().getStackTrace()[1];
        Log.i("[" + element.getFileName() + " | " + element.getLineNumber() + " | " + element.getMethodName() + "()]", str);
    }
}
