package util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import animation.ViewAnimation;
import request.ImageOptions;
import transform.RoundCornerTransform;

public abstract class ImageLoader {

    /**
     * Builds a view animator that fades alpha from 0 to 1 over the given milliseconds.
     */
    public static ViewAnimation.Animator createFadeTransition(int duration) {
        return new ViewAnimation.Animator() {
            @Override
            public void animate(View view) {
                ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f).setDuration(duration).start();
            }
        };
    }

    public static void loadBitmap(Context context, Bitmap bitmap, int radius, ImageView imageView) {
        // The corner radius is given in dp and converted to pixels; the image is resized to
        // 300x300 before rounding.
        ImageOptions option = (ImageOptions) ImageOptions.ofTransformation(new RoundCornerTransform(DensityUtils.dpToPx(context, radius))).resize(300, 300);
        com.bumptech.glide.b_2.u(context).t(bitmap).a(option).J0(com.bumptech.glide.a_2.f(createFadeTransition(500))).z0(imageView);
    }

    public static void loadResource(Context context, int drawableRes, int errorRes, ImageView imageView) {
        // errorRes is passed to three calls in the chain, so the same drawable serves each
        // fallback.
        com.bumptech.glide.b_2.u(context).u(drawableRes).i(errorRes).Z(errorRes).j(errorRes).J0(com.bumptech.glide.a_2.f(createFadeTransition(500))).z0(imageView);
    }

    public static void loadUrl(Context context, String url, int errorRes, ImageView imageView, boolean noCache) {
        // noCache is forwarded to the loader so callers can force a fresh fetch of the URL.
        com.bumptech.glide.b_2.u(context).v(url).h0(noCache).i(errorRes).Z(errorRes).j(errorRes).J0(com.bumptech.glide.a_2.f(createFadeTransition(500))).z0(imageView);
    }
}
