/*
 * Static helpers for the app's private working directories, recursive deletion and file hashing.
 * init must run before the others. It stores the Context that getFilesDirPath reads and builds
 * workDir, which getOtaDir extends. The directory fields are static, so every caller shares the
 * same paths.
 */
package util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class FileUtils {

    public static String filesDir;
    public static Boolean filesDirReady = false;
    public static String workDir;
    public static Context appContext;

    public static long timestamp = 0;

    /**
     * Sets workDir to filesDir plus appName with a trailing slash, e.g. ".../files/" and "demo"
     * give ".../files/demo/", then creates the directory if it is absent.
     */
    public static void init(Context context, String appName) {
        appContext = context;
        String filesDirPath = getFilesDirPath();
        if (filesDirPath != null) {
            workDir = filesDir + appName;
        }
        if (!workDir.endsWith("/")) {
            workDir += "/";
        }
        File otaDir = new File(workDir);
        if (!otaDir.exists()) {
            otaDir.mkdirs();
        }
    }

    /**
     * Queries appContext only on first use or when filesDir is null, then caches the result with a
     * trailing slash so names can be appended directly.
     */
    public static String getFilesDirPath() {
        if (!filesDirReady || filesDir == null) {
            filesDirReady = true;
            filesDir = appContext.getFilesDir().toString();
        }
        if (!filesDir.endsWith("/")) {
            filesDir = filesDir + "/";
        }
        return filesDir;
    }

    /**
     * Relies on init having left workDir ending in a slash, so the result is workDir plus "ota/",
     * created on demand.
     */
    public static String getOtaDir() {
        File otaDir = new File(workDir + "ota/");
        if (!otaDir.exists()) {
            otaDir.mkdirs();
        }
        return workDir + "ota/";
    }

    public static void deletePath(String filePath) {
        deleteRecursively(new File(filePath));
    }

    /**
     * Children are deleted before their directory because only an empty directory can be removed;
     * a missing path is a no-op.
     */
    public static void deleteRecursively(File file) {
        if (!file.exists())
            return;

        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File files[] = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteRecursively(files[i]);
            }
        }
        file.delete();
    }

    /**
     * Reads the file in 8 KB chunks into an MD5 digest and returns 32 lowercase hex characters,
     * two per byte, or null when the file cannot be read.
     */
    public static String fileMd5(String path) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            FileInputStream fileInputStream = new FileInputStream(path);
            byte[] buffer = new byte[8192];
            int len = 0;
            while ((len = fileInputStream.read(buffer)) != -1) {
                messageDigest.update(buffer, 0, len);
            }
            fileInputStream.close();
            byte[] bytes = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
