/*
 * Tests the setup wizard that MainActivity shows in PermissionsFragment until four things are in
 * place: the lock type, usage access, the overlay permission and the battery exemption. Grants set
 * the device state, pause() and resume() make the wizard read it again, and each check button's
 * state is read from its title colour. Once all four look checked, the start button appears.
 * Pressing it activates protection, starts ProtectorService and switches to AppsFragment. The
 * other tests follow each button to the screen or dialog it opens, including the lock-type choice
 * and the battery dialog in TV mode.
 */
package com.sollatro.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sollatro.applock.activity.LockScreen;
import com.sollatro.applock.activity.MainActivity;
import com.sollatro.applock.activity.PatternActivity;
import com.sollatro.applock.activity.PinActivity;
import com.sollatro.applock.service.ProtectorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.helpers.AppSettings;
import app.helpers.PermissionChecks;
import app.screen.AppsFragment;
import app.screen.PermissionsFragment;

@RunWith(RobolectricTestRunner.class)
public class WizardTest {
    /** A check button shows its checked look with bright title text. */
    private static boolean looksChecked(MainActivity activity, int buttonId) {
        // The title id repeats inside every check button, so it is looked up within the given
        // button rather than the whole activity.
        TextView title = activity.findViewById(buttonId).findViewById(R.id.view_check_button_title);
        return title.getCurrentTextColor() == ContextCompat.getColor(activity, R.color.text_bright_color);
    }

    /**
     * The four flags follow the wizard's buttons in order: lock type, usage stats, overlay,
     * battery.
     */
    private static void assertChecks(MainActivity activity, boolean lock, boolean usage, boolean overlay, boolean battery) {
        assertEquals(lock, looksChecked(activity, R.id.wizard_essential_password_button));
        assertEquals(usage, looksChecked(activity, R.id.wizard_essential_usage_stats_permission_button));
        assertEquals(overlay, looksChecked(activity, R.id.wizard_essential_overlay_permission_button));
        assertEquals(battery, looksChecked(activity, R.id.wizard_disable_battery_permission_button));
    }

    @Test
    public void checksFollowTheGrantsAndStartTurnsProtectionOnAndGoesHome() {
        Grants.usageAccess(false);
        Grants.overlay(true);
        Grants.batteryExemption(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof PermissionsFragment);
        // Overlay granted before a lock type is chosen: no lock screen, which would close at once.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Implicit intents, such as a system permission request, have no component; the null
            // guard keeps them from throwing.
            assertFalse(LockScreen.class.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName()));
        }
        assertChecks(activity, false, false, true, false);
        View start = activity.findViewById(R.id.wizard_start_button);
        assertEquals(View.GONE, start.getVisibility());

        // Three of four granted in system settings: still no start button on return.
        AppSettings.INSTANCE.setLockType("pin");
        Grants.usageAccess(true);
        // Pause and resume repeat a return from system settings; the checks show the new grants
        // only after that resume.
        controller.pause().resume();
        assertChecks(activity, true, true, true, false);
        assertEquals(View.GONE, start.getVisibility());

        Grants.batteryExemption(true);
        controller.pause().resume();
        assertChecks(activity, true, true, true, true);
        // With three of four checks the start button stayed GONE above; only with all four is it
        // VISIBLE.
        assertEquals(View.VISIBLE, start.getVisibility());

        start.performClick();
        assertTrue(PermissionChecks.INSTANCE.isActivated());
        assertEquals(ProtectorService.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        // The switch to AppsFragment is still pending after the click; executing it lets
        // findFragmentById see the new fragment.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof AppsFragment);
    }

    @Test
    public void lockTypeDialogOpensPinOrPatternSetupWithTheWizardTitle() {
        Grants.batteryExemption(false);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        String wizardTitle = activity.getString(R.string.name_wizard);
        // The dialog item index picks the screen: item 0 opens PinActivity and item 1 opens
        // PatternActivity, and both receive the wizard name as the "title" extra.
        Class<?>[] screens = {PinActivity.class, PatternActivity.class};
        for (int item = 0; item < screens.length; item++) {
            // The dialog is opened again on each pass, so each item is chosen from a new dialog.
            activity.findViewById(R.id.wizard_essential_password_button).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(dialog).clickOnItem(item);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[item].getName(), next.getComponent().getClassName());
            assertEquals(wizardTitle, next.getStringExtra("title"));
        }
    }

    @Test
    public void permissionButtonsOpenTheirSystemScreens() {
        Grants.batteryExemption(false);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Startup requests runtime permissions through the system screen; reading that intent here
        // leaves the queue for the button clicks.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.wizard_essential_usage_stats_permission_button).performClick();
        Intent usage = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, usage.getAction());
        // The usage and battery requests point at this package through a package: data URI, so the
        // system opens the app's own entry.
        assertEquals("package:com.sollatro.applock", usage.getDataString());

        activity.findViewById(R.id.wizard_essential_overlay_permission_button).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());

        // The battery dialog offers its settings shortcut only in the normal UI mode (not on a TV).
        UiModeManager uiMode = (UiModeManager) activity.getSystemService(Context.UI_MODE_SERVICE);
        // In TV mode the battery dialog hides its positive button; back in normal mode the button
        // shows and opens the exemption request.
        shadowOf(uiMode).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        activity.findViewById(R.id.wizard_disable_battery_permission_button).performClick();
        androidx.appcompat.app.AlertDialog battery = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, battery.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        battery.dismiss();
        shadowOf(uiMode).setCurrentModeType(Configuration.UI_MODE_TYPE_NORMAL);
        activity.findViewById(R.id.wizard_disable_battery_permission_button).performClick();
        battery = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        battery.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idled so work posted by the button runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent exemption = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, exemption.getAction());
        assertEquals("package:com.sollatro.applock", exemption.getDataString());
    }
}
