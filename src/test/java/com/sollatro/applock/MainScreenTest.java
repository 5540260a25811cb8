/*
 * Checks the main screen's bottom tabs, which swap the fragment in the main content area, change
 * the title text and light only the chosen tab. Each test signs in through Grants.all("1234")
 * before launching MainActivity. The tap helper clicks a tab and returns the fragment that is then
 * shown. The litTabs helper lets the tab fades finish before it reads each tab's opacity.
 */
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.screen.AppsFragment;
import app.screen.SettingsFragment2;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity activity;

    /**
     * The main looper is drained so the fragment transaction queued by the click commits before
     * the content area is read.
     */
    private Fragment tap(int tab) {
        activity.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    /** The tabs shown lit (full opacity) once their fades have run. */
    private List<Integer> litTabs() {
        // Half a second of looper time lets the alpha animations end, so the exact comparison with
        // 1f reads only fully faded-in tabs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<Integer> lit = new ArrayList<>();
        for (int tab : new int[] {R.id.main_tab_home, R.id.main_tab_apps, R.id.main_tab_settings}) {
            if (activity.findViewById(tab).getAlpha() == 1f) lit.add(tab);
        }
        return lit;
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.title_indicator)).getText().toString();
    }

    @Test
    public void tabsSwitchScreenAndTitle() {
        Grants.all("1234");
        activity = Robolectric.setupActivity(MainActivity.class);

        // Right after launch only the home tab is lit.
        assertEquals(List.of(R.id.main_tab_home), litTabs());
        assertTrue(tap(R.id.main_tab_settings) instanceof SettingsFragment);
        assertEquals(activity.getString(R.string.name_settings), title());
        assertEquals(List.of(R.id.main_tab_settings), litTabs());
        // The apps tab shows SettingsFragment2 under the support title, and the home tab shows
        // AppsFragment under the app name.
        assertTrue(tap(R.id.main_tab_apps) instanceof SettingsFragment2);
        assertEquals(activity.getString(R.string.name_support), title());
        assertEquals(List.of(R.id.main_tab_apps), litTabs());
        assertTrue(tap(R.id.main_tab_home) instanceof AppsFragment);
        assertEquals(activity.getString(R.string.app_name), title());
        assertEquals(List.of(R.id.main_tab_home), litTabs());
    }

    @Test
    public void tappingTheShownTabKeepsItsScreen() {
        Grants.all("1234");
        activity = Robolectric.setupActivity(MainActivity.class);

        Fragment settings = tap(R.id.main_tab_settings);
        // assertSame shows that tapping the tab already shown keeps the same fragment instance
        // rather than building a new one.
        assertSame(settings, tap(R.id.main_tab_settings));
    }
}
