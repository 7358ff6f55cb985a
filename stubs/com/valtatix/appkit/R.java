// Stand-in for Reown AppKit's resource class (not served): its check icon, taken from the app's drawables.
package com.valtatix.appkit;

public final class R {
    public static final class drawable {
        public static final int ic_check = com.bradetro.toothbrush.R.drawable.ic_icon;
    }
}
