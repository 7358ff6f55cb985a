/*
 * Wraps SharedPreferences with one cached PrefsManager per file name, held in the static instances
 * map. getInstance creates a wrapper on the first request for a name and returns that same object
 * afterwards. Getters pass defaults straight through, and each put or remove has a variant that
 * chooses between synchronous commit and asynchronous apply.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.collection.SimpleArrayMap;

import com.bradetro.toothbrush.CApplication;

public final class PrefsManager {
    /**
     * Declared before sharedPreferences, so the map already exists when getDefault runs during
     * class initialization.
     */
    public static final SimpleArrayMap instances = new SimpleArrayMap();

    public SharedPreferences prefs;

    /**
     * Built during class initialization, so CApplication.Companion.getContext() must already
     * return a context when this class is first used.
     */
    public static final PrefsManager sharedPreferences = getDefault();

    public static PrefsManager getDefault() {
        return getInstance("", Context.MODE_PRIVATE);
    }

    public static PrefsManager getInstance() {
        return getDefault();
    }

    /**
     * Blank or null names share the "spUtils" file. The mode takes effect only on first creation;
     * a later call with another mode gets the cached instance.
     */
    public static PrefsManager getInstance(String prefName, int mode) {
        if (isBlank(prefName)) {
            prefName = "spUtils";
        }
        PrefsManager spUtils = (PrefsManager) instances.get(prefName);
        if (spUtils == null) {
            spUtils = new PrefsManager(prefName, mode);
            instances.put(prefName, spUtils);
        }
        return spUtils;
    }

    public PrefsManager(String prefName, int mode) {
        prefs = CApplication.Companion.getContext().getSharedPreferences(prefName, mode);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putLong(String key, long value) {
        putLong2(key, value, false);
    }

    /**
     * commit writes synchronously and its result is discarded, while apply updates memory at once
     * and writes to disk in the background; the other "2" variants follow the same rule.
     */
    public void putLong2(String key, long value, boolean isCommit) {
        if (isCommit) {
            prefs.edit().putLong(key, value).commit();
        } else {
            prefs.edit().putLong(key, value).apply();
        }
    }


    public void putString(String key, String value) {
        putString2(key, value, false);
    }

    public void putString2(String key, String value, boolean isCommit) {
        if (isCommit) {
            prefs.edit().putString(key, value).commit();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    public void putBoolean(String key, boolean value) {
        putBoolean2(key, value, false);
    }

    public void putBoolean2(String key, boolean value, boolean isCommit) {
        if (isCommit) {
            prefs.edit().putBoolean(key, value).commit();
        } else {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public void remove(String key) {
        remove2(key, false);
    }

    public void remove2(String key, boolean isCommit) {
        if (isCommit) {
            prefs.edit().remove(key).commit();
        } else {
            prefs.edit().remove(key).apply();
        }
    }

    /**
     * True for null, empty or whitespace-only text, as judged by Character.isWhitespace.
     */
    public static boolean isBlank(String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
