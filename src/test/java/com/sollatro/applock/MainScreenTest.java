package com.sollatro.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sollatro.applock.activity.MainActivity;
import com.sollatro.applock.fragment.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.screen.AppsFragment;
import app.screen.SettingsFragment2;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity activity;

    private Fragment tap(int tab) {
        activity.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.title_indicator)).getText().toString();
    }

    @Test
    public void tabsSwitchScreenAndTitle() {
        Grants.all("1234");
        activity = Robolectric.setupActivity(MainActivity.class);

        assertTrue(tap(R.id.main_tab_settings) instanceof SettingsFragment);
        assertEquals(activity.getString(R.string.name_settings), title());
        assertTrue(tap(R.id.main_tab_apps) instanceof SettingsFragment2);
        assertEquals(activity.getString(R.string.name_support), title());
        assertTrue(tap(R.id.main_tab_home) instanceof AppsFragment);
        assertEquals(activity.getString(R.string.app_name), title());
    }

    @Test
    public void tappingTheShownTabKeepsItsScreen() {
        Grants.all("1234");
        activity = Robolectric.setupActivity(MainActivity.class);

        Fragment settings = tap(R.id.main_tab_settings);
        assertSame(settings, tap(R.id.main_tab_settings));
    }
}
