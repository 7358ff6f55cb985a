/*
 * Supplies a shared callback that does nothing and returns false from onPreload. It also supplies
 * a factory that hands out that same instance whatever source or flag it is given.
 */
package app.preload;

import com.bumptech.glide.load.DataSource;

public class NoOpPreloadCallback implements app.preload.PreloadCallback {
    /**
     * Both statics are created when the class loads, so getInstance and getFactory need no
     * locking.
     */
    public static final NoOpPreloadCallback instance = new NoOpPreloadCallback();
    public static final app.preload.PreloadFactory factory = new NoOpPreloadFactory();

    public static app.preload.PreloadCallback getInstance() {
        return instance;
    }

    public static app.preload.PreloadFactory getFactory() {
        return factory;
    }

    @Override
    public boolean onPreload(Object model, app.preload.PreloadCallback.PreloadTarget target) {
        return false;
    }

    public static class NoOpPreloadFactory implements app.preload.PreloadFactory {

        @Override
        public app.preload.PreloadCallback create(DataSource source, boolean preloadable) {
            return instance;
        }
    }
}
