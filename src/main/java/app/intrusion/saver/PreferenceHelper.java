/*
 * Static wrapper over one private SharedPreferences file named after the package. init must run
 * before any getter or setter, because they all dereference the static field and it stays null
 * until then.
 */
package app.intrusion.saver;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    private static SharedPreferences preferences;

    private static SharedPreferences.Editor getEditor() {
        return preferences.edit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * apply writes to disk asynchronously, while a read made straight afterwards already sees the
     * new value in memory.
     */
    public static void putBoolean(String key, boolean value) {
        getEditor().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        getEditor().putInt(key, value).apply();
    }
}
