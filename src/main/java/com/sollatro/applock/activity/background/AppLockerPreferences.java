package com.sollatro.applock.activity.background;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

import theme.ThemeRegistry;

/** Stores the lock screen background the user picked. */
public class AppLockerPreferences {
    private static final String KEY_THEME = "KEY_THEME";
    private final SharedPreferences preferences;

    @Inject
    public AppLockerPreferences(Context context) {
        preferences = context.getSharedPreferences("AppLockerPreferences", Context.MODE_PRIVATE);
    }

    /** The id of the chosen background; the first one until the user picks. */
    public String currentTheme() {
        return preferences.getString(KEY_THEME, ThemeRegistry.getThemes().get(0).getId());
    }

    public void setCurrentTheme(String id) {
        preferences.edit().putString(KEY_THEME, id).apply();
    }
}
