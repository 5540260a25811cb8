/*
 * Wraps private SharedPreferences files in the context held by Applock.holder: location picks the
 * file and name picks the key. Reads return the given default when the key is absent, writes go
 * through putValue and apply(), and clearPrefs empties one file.
 */
package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollatro.applock.Applock;

import kotlin.jvm.internal.Intrinsics;

public final class PrefsHelper {
    public static final PrefsHelper INSTANCE = new PrefsHelper();

    public final boolean getBoolean(String name, String location, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        // location names the preference file, which is created on first use.
        return Applock.holder.context().getSharedPreferences(location, Context.MODE_PRIVATE).getBoolean(name, defaultValue);
    }

    /**
     * SharedPreferences throws ClassCastException if the key holds a value of another type, such
     * as a string written by putValue.
     */
    public final int getInt(String name, String location, int defaultValue) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        return Applock.holder.context().getSharedPreferences(location, Context.MODE_PRIVATE).getInt(name, defaultValue);
    }

    public final String getString(String name, String location, String defaultValue) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        SharedPreferences preferences = Applock.holder.context().getSharedPreferences(location, Context.MODE_PRIVATE);
        String string = preferences.getString(name, defaultValue);
        // Maps a null result to the empty string so callers always get a non-null String.
        return string == null ? "" : string;
    }

    public final void putValue(String name, String location, Object data) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(data, "data");
        SharedPreferences.Editor editor = Applock.holder.context().getSharedPreferences(location, Context.MODE_PRIVATE).edit();
        // Only String, Integer, Float and Boolean are written; any other type, such as a Long,
        // leaves the editor empty and apply() saves nothing.
        if (data instanceof String) {
            editor.putString(name, (String)data);
        } else if (data instanceof Integer) {
            editor.putInt(name, ((Number)data).intValue());
        } else if (data instanceof Float) {
            editor.putFloat(name, ((Number)data).floatValue());
        } else if (data instanceof Boolean) {
            editor.putBoolean(name, ((Boolean)data).booleanValue());
        }

        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        editor.apply();
    }

    public final void clearPrefs(String location) {
        Intrinsics.checkNotNullParameter(location, "location");

        SharedPreferences.Editor editor = Applock.holder.context().getSharedPreferences(location, Context.MODE_PRIVATE).edit();
        // clear() removes every key of this file once applied, leaving other location files
        // untouched.
        editor.clear();
        editor.apply();
    }

    private PrefsHelper() {
    }
}
