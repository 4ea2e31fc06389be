package agriculture.technology.free.data;

import agriculture.technology.free.MyApp;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

@SuppressLint("ApplySharedPref")
public final class AppPreferences {
    private SharedPreferences preferences;
    private static SimpleArrayMap<String, AppPreferences> instances = new SimpleArrayMap<>();

    private AppPreferences(String str) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = MyApp.appContext.getSharedPreferences(str, 0);
    }

    public static AppPreferences getDefault() {
        return getInstance("");
    }

    /**
     * Instances are cached per resolved file name. Null or whitespace-only gives "<package>.data",
     * and "x" gives "<package>.x". So getDefault(), getInstance("  ") and getInstance("data") all
     * share one file.
     */
    public static AppPreferences getInstance(String str) {
        if (isBlank(str)) {
            str = MyApp.appContext.getPackageName().concat(".data");
        } else {
            str = MyApp.appContext.getPackageName().concat(".".concat(str));
        }
        AppPreferences appPreferences = instances.get(str);
        if (appPreferences == null) {
            appPreferences = new AppPreferences(str);
            instances.put(str, appPreferences);
        }
        return appPreferences;
    }

    /**
     * True for null, "" and strings made only of whitespace.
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

    public boolean getBoolean(@NonNull String str, boolean z) {
        return this.preferences.getBoolean(str, z);
    }

    /**
     * A missing key yields "", never null.
     */
    public String getString(@NonNull String str) {
        return getStringOrDefault(str, "");
    }

    public String getStringOrDefault(@NonNull String str, @NonNull String str2) {
        return this.preferences.getString(str, str2);
    }

    public void putString2(@NonNull String str, @NonNull String str2) {
        putStringCommit(str, str2, false);
    }

    /**
     * commit() writes to disk before returning, and its result is ignored. apply() updates memory
     * at once and writes in the background.
     */
    public void putStringCommit(@NonNull String str, @NonNull String str2, boolean z) {
        if (z) {
            this.preferences.edit().putString(str, str2).commit();
        } else {
            this.preferences.edit().putString(str, str2).apply();
        }
    }

    public void putBoolean2(@NonNull String str, boolean z) {
        putBooleanCommit(str, z, false);
    }

    public void putBooleanCommit(@NonNull String str, boolean z, boolean z2) {
        if (z2) {
            this.preferences.edit().putBoolean(str, z).commit();
        } else {
            this.preferences.edit().putBoolean(str, z).apply();
        }
    }
}
