/*
 * Caches one wrapper per preference-file name around Android SharedPreferences, which are opened
 * in private mode from the application context. Callers get a wrapper through getDefault or
 * getInstance, which builds the file name from the package name. They then read and write string
 * and boolean values. Writes go through apply by default, or commit when asked.
 */
package agriculture.technology.free.data;

import agriculture.technology.free.MyApp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

@SuppressLint("ApplySharedPref")
public final class AppPreferences {
    private SharedPreferences preferences;
    /**
     * Keyed by the full derived file name, so repeated lookups for the same name return the same
     * wrapper. Lookups and insertions are not synchronized.
     */
    private static SimpleArrayMap<String, AppPreferences> instances = new SimpleArrayMap<>();

    private AppPreferences(String name) {
        this.preferences = MyApp.appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static AppPreferences getDefault() {
        return getInstance("");
    }

    /**
     * Blank or null names map to "<package>.data", and any other name maps to "<package>.<name>".
     * For example, "user" opens "<package>.user", while "" and "  " both open "<package>.data".
     */
    public static AppPreferences getInstance(String name) {
        if (isBlank(name)) {
            name = MyApp.appContext.getPackageName().concat(".data");
        } else {
            name = MyApp.appContext.getPackageName().concat(".".concat(name));
        }
        AppPreferences appPreferences = instances.get(name);
        if (appPreferences == null) {
            appPreferences = new AppPreferences(name);
            instances.put(name, appPreferences);
        }
        return appPreferences;
    }

    /**
     * Null, empty and whitespace-only strings all count as blank.
     */
    private static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return this.preferences.getBoolean(key, defaultValue);
    }

    public String getString(@NonNull String key) {
        // Returns "" when the key is absent, so callers cannot tell a missing key from a stored
        // empty string.
        return getStringOrDefault(key, "");
    }

    public String getStringOrDefault(@NonNull String key, @NonNull String defaultValue) {
        return this.preferences.getString(key, defaultValue);
    }

    public void putString(@NonNull String key, @NonNull String value) {
        putStringCommit(key, value, false);
    }

    /**
     * commit writes to disk synchronously before returning. apply updates memory at once and
     * persists in the background, so the value is readable immediately either way.
     */
    public void putStringCommit(@NonNull String key, @NonNull String value, boolean commit) {
        if (commit) {
            this.preferences.edit().putString(key, value).commit();
        } else {
            this.preferences.edit().putString(key, value).apply();
        }
    }

    public void putBoolean(@NonNull String key, boolean value) {
        putBooleanCommit(key, value, false);
    }

    public void putBooleanCommit(@NonNull String key, boolean value, boolean commit) {
        if (commit) {
            this.preferences.edit().putBoolean(key, value).commit();
        } else {
            this.preferences.edit().putBoolean(key, value).apply();
        }
    }
}
