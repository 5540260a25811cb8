/*
 * Checks which screen MainActivity shows on its first start. While the battery exemption is
 * withheld, it shows PermissionsFragment with the wizard title. With every grant in place, it
 * shows AppsFragment and starts LockScreen. The second test also recreates the activity and checks
 * that the content container then holds exactly one child.
 */
package com.sollatro.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sollatro.applock.activity.LockScreen;
import com.sollatro.applock.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.screen.PermissionsFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void cleanInstallShowsTheSetupWizard() {
        Grants.batteryExemption(false);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
        assertTrue(shown instanceof PermissionsFragment);
        TextView title = activity.findViewById(R.id.title_indicator);
        assertEquals(activity.getString(R.string.name_wizard), title.getText().toString());
    }

    @Test
    public void fullyPermittedShowsTheAppsAndLocksTheAppItself() {
        Grants.all("1234");

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
        assertTrue(shown instanceof app.screen.AppsFragment);
        // The first activity started by a fully permitted MainActivity is the app's own
        // LockScreen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LockScreen.class.getName(), next.getComponent().getClassName());

        // Rotated, or the night mode changed: still one screen.
        activity.settings(null);
        // recreate runs the destroy-and-create cycle that a rotation or night-mode change causes;
        // a child count of 1 shows the restored fragment was not added a second time next to a new
        // one.
        controller.recreate();
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.main_content)).getChildCount());
    }
}
