/*
 * The app's settings, kept in the APP_PREFERENCES shared preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefStore {
    public final SharedPreferences preferences;

    public PrefStore(Context context) {
        preferences = context.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean isFlagSet(String key) {
        return getBoolean(key);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public String get(String key) {
        return getString(key);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
