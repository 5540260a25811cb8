package com.sollatro.applock.activity;

import android.app.Activity;
import android.os.Bundle;

import app.helpers.PrefsHelper;

/**
 * Opened from the new-app notification: locks the app named by the "packageName" extra and
 * closes.
 */
public final class AddAppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String packageName = getIntent().getStringExtra("packageName");
        if (packageName != null) {
            PrefsHelper.INSTANCE.putValue(packageName, "Apps", true);
        }
        finish();
    }
}
