package app.preload;

import android.view.View;

/**
 * Called with the request model. ViewPreloadCallback passes the target's view on only when it is
 * non-null.
 */
public interface PreloadCallback {
    /**
     * @param model  The model object of the request.
     * @param target The target through which the current target View may be accessed, if there
     *               is one.
     */
    boolean onPreload(Object model, PreloadTarget target);

    /**
     * Gives access to the View of a target.
     */
    interface PreloadTarget {
        /**
         * Returns the target View, or null if there is none.
         */
        View getView();
    }
}
