/*
 * Passes the target's View to a ViewCallback when the target has one, and returns false from
 * onPreload in every case.
 */
package app.preload;

import android.view.View;

public class ViewPreloadCallback implements PreloadCallback {
    public final ViewCallback target;

    public ViewPreloadCallback(ViewCallback target) {
        this.target = target;
    }

    @Override
    public boolean onPreload(final Object callback , final PreloadTarget target) {
        if(target.getView() != null){
            // this.target is the stored ViewCallback; the parameter named target hides it.
            this.target.onReady(target.getView());
        }
        return false;
    }

    public interface ViewCallback{

        void onReady(View view);
    }
}
