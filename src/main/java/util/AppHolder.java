/*
 * The first use of this class looks up the running Application by reflection and loads two
 * typefaces from its assets into static fields shared across the app.
 * AppGlobals.getInitialApplication is tried first, and a null result is turned into an exception
 * so that ActivityThread.currentApplication is tried instead.
 */
package util;

import android.app.Application;
import android.graphics.Typeface;

import java.lang.reflect.Method;

public abstract class AppHolder {

    public static Application app = null;

    public static Typeface dinTypeface = null;
    public static Typeface oxygenTypeface = null;

    static {

        try {
            Class atClass = Class.forName("android.app.AppGlobals");
            Method method = atClass.getMethod("getInitialApplication");
            app = (Application) method.invoke(null);
            if (app == null) {
                throw new IllegalStateException("Static initialization of Applications must be on main thread.");
            }
        } catch (final Exception e) {
            System.out.println("Failed to get current application from AppGlobals." + e.getMessage());
            try {
                Class atClass = Class.forName("android.app.ActivityThread");
                Method method = atClass.getMethod("currentApplication");
                app = (Application) method.invoke(null);
            } catch (final Exception ex) {
                System.out.println("Failed to get current application from ActivityThread." + ex.getMessage());
            }
        } finally {

            // finally runs after either lookup path, so the fonts are loaded from whichever
            // Application was found.
            dinTypeface = Typeface.createFromAsset(app.getAssets(), "fonts/DIN-Medium.otf");
            oxygenTypeface = Typeface.createFromAsset(app.getAssets(), "fonts/Oxygen-Regular.ttf");
        }
    }


}
