package app.preload;

import com.bumptech.glide.load.DataSource;

/**
 * Chooses a callback per load. Returning the shared no-op callback means no action for that load.
 */
public interface PreloadFactory {
    /**
     * Returns a {@link PreloadCallback} for the given {@link DataSource} and request flag.
     *
     * @param source               The {@link DataSource} the load retrieves data from.
     * @param isPlaceholderRequest The flag of this request.
     * @return A {@link PreloadCallback} for this request.
     */

    PreloadCallback create(DataSource source, boolean isPlaceholderRequest);
}
