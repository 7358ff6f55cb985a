/*
 * A Coil Target that can also hand back a Drawable through getDrawable.
 */
package image.target;

import android.graphics.drawable.Drawable;

import coil.target.Target;

public interface DrawableTarget  extends Target {

    public Drawable getDrawable();
}
