/*
 * Draws a laid-out view into an ARGB bitmap and writes bitmaps as PNG files under the cache. It
 * returns FileProvider content URIs that ShareHelper.shareImage can send. The other capture and
 * save methods are aliases.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Poster helpers: draw a view into a bitmap and store it in the cache "share" folder, served to
 * other apps through the app's FileProvider.
 */
public abstract class StringUtils {

    public static Bitmap captureView(View view) {
        // The view must be laid out, because a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap captureViewBitmap(View view) {
        return captureView(view);
    }

    public static Bitmap viewToBitmap(View view) {
        return captureView(view);
    }

    /**
     * Returns null when the file cannot be written.
     */
    public static Uri saveBitmap(Context context, Bitmap bitmap) {
        File dir = new File(context.getCacheDir(), "share");
        dir.mkdirs();
        // Each file is named by the current millisecond time, so earlier posters stay in the
        // folder.
        File file = new File(dir, "poster_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        // The authority is the package name plus ".fileprovider". It must match a provider
        // declared in the manifest whose paths cover the cache "share" folder.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static Uri saveBitmapToUri(Context context, Bitmap bitmap) {
        return saveBitmap(context, bitmap);
    }

    public static Uri saveBitmapToCache(Context context, Bitmap bitmap) {
        return saveBitmap(context, bitmap);
    }

    public static boolean isBlankString(String s) {
        return s == null || s.trim().isEmpty();
    }
}
