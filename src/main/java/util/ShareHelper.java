/*
 * Each method wraps an ACTION_SEND intent in a chooser titled by the caller and starts it from the
 * given context.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the system share sheet for a text, a link or an image.
 */
public abstract class ShareHelper {

    public static void share(Context context, String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, title));
    }

    public static void shareLink(Context context, String url, String title) {
        // A link is shared as plain text.
        share(context, url, title);
    }

    public static void shareImage(Context context, Uri uri, String title, String text) {
        // The read grant lets the chosen app open the content URI, such as one returned by
        // StringUtils.saveBitmap.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_TEXT, text)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, title));
    }
}
