/*
 * Chooses the preload callback for a request. It returns a shared no-op when data comes from the
 * memory cache or the request is not a placeholder request. Otherwise it returns one
 * ViewPreloadCallback, created on first use and reused for every later request to this factory.
 */
package app.preload;

import com.bumptech.glide.load.DataSource;

public class DefaultPreloadFactory implements app.preload.PreloadFactory {
    public final app.preload.ViewPreloadCallback.ViewCallback target;
    public app.preload.ViewPreloadCallback callback;

    public DefaultPreloadFactory(app.preload.ViewPreloadCallback.ViewCallback target) {
        this.target = target;
    }

    @Override
    public app.preload.PreloadCallback create(DataSource source, boolean isPlaceholderRequest) {
        if (source == DataSource.MEMORY_CACHE || !isPlaceholderRequest) {
            return app.preload.NoOpPreloadCallback.getInstance();
        }
        if (callback == null) {
            callback = new app.preload.ViewPreloadCallback(target);
        }
        return callback;
    }
}
