/*
 * Wraps Glide requests that load a bitmap, drawable resource or URL into an ImageView. Each
 * request ends in the same 500 ms fade-in built by createFadeTransition.
 */
package util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.ViewPropertyTransition;

public abstract class ImageLoader {

    /**
     * Glide runs this animator when it delivers the image, fading the view's alpha from 0 to 1
     * over duration milliseconds.
     */
    public static ViewPropertyTransition.Animator createFadeTransition(int duration) {
        return new ViewPropertyTransition.Animator() {
            @Override
            public void animate(View view) {
                ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f).setDuration(duration).start();
            }
        };
    }

    public static void loadBitmap(Context context, Bitmap bitmap, int radius, ImageView imageView) {
        // The radius is passed through DensityUtils.dpToPx before rounding the corners, and the
        // bitmap is sized to 300 by 300 pixels before display.
        RequestOptions option = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dpToPx(context, radius))).override(300, 300);
        Glide.with(context).load(bitmap).apply(option).transition(GenericTransitionOptions.with(createFadeTransition(500))).into(imageView);
    }

    public static void loadResource(Context context, int drawableRes, int errorRes, ImageView imageView) {
        // errorRes serves three roles: the placeholder while loading, the image on error and the
        // fallback when the model is null.
        Glide.with(context).load(drawableRes).error(errorRes).placeholder(errorRes).fallback(errorRes).transition(GenericTransitionOptions.with(createFadeTransition(500))).into(imageView);
    }

    public static void loadUrl(Context context, String url, int errorRes, ImageView imageView, boolean noCache) {
        // noCache bypasses both the memory and disk caches, so the URL is fetched anew each time;
        // otherwise Glide chooses its disk strategy automatically.
        Glide.with(context).load(url).skipMemoryCache(noCache).diskCacheStrategy(noCache ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC).error(errorRes).placeholder(errorRes).fallback(errorRes).transition(GenericTransitionOptions.with(createFadeTransition(500))).into(imageView);
    }
}
