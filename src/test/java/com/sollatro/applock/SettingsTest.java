/*
 * Drives the settings tab of MainActivity and checks each control's stored setting and look.
 * Checked state is judged by the bright or dark title colour of each button. setUp opens the tab
 * after Grants.all("1234") and clears any activity starts from launch, so later
 * getNextStartedActivity calls see only what a test's taps start. The helpers tap and confirm
 * dialogs, idling the main looper each time. The tests cover the simple toggles, the flash and
 * fingerprint checks, the lock-delay menu, the device-admin flow and the buttons that open other
 * screens.
 */
package com.sollatro.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sollatro.applock.activity.MainActivity;
import com.sollatro.applock.activity.PatternActivity;
import com.sollatro.applock.activity.PinActivity;
import com.sollatro.applock.activity.background.BackgroundsActivity;
import com.sollatro.applock.activity.intrusion.activity.IntrusionAlertActivity;
import com.sollatro.applock.fragment.SettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.helpers.AppSettings;
import app.manager.AppLockManager;

/** The settings screen, MainActivity's third tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static final AppSettings SETTINGS = AppSettings.INSTANCE;
    private MainActivity activity;

    @Before
    public void open() {
        Grants.all("1234");
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.main_tab_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Activities started during launch, such as a lock screen, would otherwise be returned by
        // the first getNextStartedActivity in a test.
        shadowOf(activity).clearNextStartedActivities();
    }

    private void tap(int button) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checked buttons draw their texts bright, unchecked ones dark. */
    private boolean looksChecked(int button) {
        int colour = ((TextView) activity.findViewById(button).findViewById(R.id.view_check_button_title))
                .getCurrentTextColor();
        // Only the two known colours are allowed, so an unexpected colour fails here instead of
        // reading as unchecked.
        assertTrue(colour == activity.getColor(R.color.text_bright_color)
                || colour == activity.getColor(R.color.text_dark_color));
        return colour == activity.getColor(R.color.text_bright_color);
    }

    private String description(int button) {
        return ((TextView) activity.findViewById(button).findViewById(R.id.view_check_button_description))
                .getText().toString();
    }

    /**
     * The positive button of the latest dialog is clicked, and the looper is drained so its action
     * runs.
     */
    private void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachToggleFlipsItsSettingAndLook() {
        // Insertion order is kept, so the toggles are tried in a fixed order; each one starts off.
        Map<Integer, BooleanSupplier> toggles = new LinkedHashMap<>();
        toggles.put(R.id.settings_pin_additional_settings_click_haptic_button, SETTINGS::getClickHaptic);
        toggles.put(R.id.settings_pin_additional_settings_hide_click_button, SETTINGS::getHideClick);
        toggles.put(R.id.settings_pin_additional_settings_quick_unlock_button, SETTINGS::getQuickUnlock);
        toggles.put(R.id.settings_pin_additional_settings_rearrange_key_button, SETTINGS::getRearrangeKey);
        toggles.put(R.id.settings_pin_additional_settings_light_key_button, SETTINGS::getLightKey);
        toggles.put(R.id.settings_pattern_additional_settings_draw_haptic_button, SETTINGS::getDrawHaptic);
        toggles.put(R.id.settings_pattern_additional_settings_hide_draw_button, SETTINGS::getHideDraw);
        toggles.put(R.id.settings_pattern_additional_settings_light_dot_button, SETTINGS::getLightDot);
        toggles.put(R.id.settings_security_dark_lockscreen_button, SETTINGS::getDarkLockscreen);
        toggles.put(R.id.settings_security_cover_button, SETTINGS::getCover);
        toggles.put(R.id.settings_convenience_protection_notification_button, SETTINGS::getProtectionNotification);

        for (Map.Entry<Integer, BooleanSupplier> toggle : toggles.entrySet()) {
            // The resource entry name labels each assertion, so a failure names the toggle
            // involved.
            String name = activity.getResources().getResourceEntryName(toggle.getKey());
            tap(toggle.getKey());
            assertTrue(name, toggle.getValue().getAsBoolean());
            assertTrue(name, looksChecked(toggle.getKey()));
            tap(toggle.getKey());
            assertFalse(name, toggle.getValue().getAsBoolean());
            assertFalse(name, looksChecked(toggle.getKey()));
        }
    }

    @Test
    public void lockTypeShowsItsOwnExtraSettings() {
        // With the PIN lock in place, the PIN option looks checked and only the PIN extra settings
        // are visible.
        assertTrue(looksChecked(R.id.settings_lock_type_pin));
        assertFalse(looksChecked(R.id.settings_lock_type_pattern));
        assertEquals(android.view.View.VISIBLE,
                activity.findViewById(R.id.settings_pin_additional_settings_container).getVisibility());
        assertEquals(android.view.View.GONE,
                activity.findViewById(R.id.settings_pattern_additional_settings_container).getVisibility());
    }

    @Test
    public void flashlightNeedsAFlash() {
        int button = R.id.settings_security_watch_fail_button;
        // Without the camera-flash feature, the tap shows a toast and leaves the flashlight
        // setting off.
        tap(button);
        assertFalse(SETTINGS.getFlashlight());
        assertEquals(activity.getString(R.string.error_flash_not_supported), ShadowToast.getTextOfLatestToast());

        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        tap(button);
        assertTrue(SETTINGS.getFlashlight());
        assertTrue(looksChecked(button));
    }

    @Test
    public void fingerprintNeedsHardwareAFingerAndALockType() {
        int button = R.id.settings_lock_type_fingerprint;
        // Shadow.extract exposes the fingerprint shadow so hardware and enrolment can be switched
        // per step.
        ShadowFingerprintManager fingerprints =
                Shadow.extract(activity.getSystemService(Context.FINGERPRINT_SERVICE));

        // The refusals come in order: no hardware, then no enrolled finger, then no lock type;
        // each step fixes one and expects the next message.
        fingerprints.setIsHardwareDetected(false);
        tap(button);
        assertEquals(activity.getString(R.string.error_fingerprint_no_hardware), ShadowToast.getTextOfLatestToast());

        fingerprints.setIsHardwareDetected(true);
        fingerprints.setHasEnrolledFingerprints(false);
        tap(button);
        assertEquals(activity.getString(R.string.error_fingerprint_not_enrolled), ShadowToast.getTextOfLatestToast());

        fingerprints.setHasEnrolledFingerprints(true);
        // Clearing the lock type makes the fingerprint option refuse even though the hardware and
        // a finger are present.
        SETTINGS.setLockType(null);
        tap(button);
        assertEquals(activity.getString(R.string.error_fingerprint_no_password), ShadowToast.getTextOfLatestToast());
        assertFalse(SETTINGS.getFingerprint());
        assertFalse(looksChecked(button));

        SETTINGS.setLockType("pin");
        tap(button);
        assertTrue(SETTINGS.getFingerprint());
        assertTrue(looksChecked(button));
    }

    @Test
    public void lockDelayMenuStoresTheSecondsOfTheChosenTitle() {
        int button = R.id.settings_convenience_lock_delay_button;
        // Menu item i maps to seconds[i]; item 2, for example, stores 30.
        int[] seconds = {0, 15, 30, 60, 900, 1800};
        AppLockManager.INSTANCE.load();
        // The value 3600 lasts longer than any menu choice, so the delay changes in the loop must
        // end that unlock, as checked after the loop.
        AppLockManager.INSTANCE.lock("org.example.maps", 3600);
        // Items are chosen from last to first, so the final choice is item 0: zero seconds, shown
        // as "none" and unchecked.
        for (int i = seconds.length - 1; i >= 0; i--) {
            tap(button);
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            Menu menu = popup.getMenu();
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
            assertEquals(menu.getItem(i).getTitle().toString(), seconds[i], SETTINGS.getLockDelay());
        }
        assertFalse("a shorter delay cuts running unlocks", AppLockManager.INSTANCE.isUnlocked("org.example.maps"));
        assertEquals(activity.getString(R.string.common_none), description(button));
        assertFalse(looksChecked(button));

        tap(button);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(2));
        // Item 2 gives a description of "30" followed by the seconds word, and a nonzero delay
        // looks checked.
        assertEquals("30" + activity.getString(R.string.common_seconds), description(button));
        assertTrue(looksChecked(button));
    }

    @Test
    public void preventUninstallAsksForDeviceAdminAndReleasesIt() throws Exception {
        int button = R.id.settings_security_prevent_uninstall_button;
        // The admin component is SettingsFragment.DeviceAdminHelper, which must be declared as a
        // receiver guarded by BIND_DEVICE_ADMIN.
        ComponentName admin = new ComponentName(activity, SettingsFragment.DeviceAdminHelper.class);
        DevicePolicyManager policies = (DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE);

        // When the app is not an admin, the confirmed dialog starts the system's add-device-admin
        // screen for that component.
        tap(button);
        confirmDialog();
        Intent grant = shadowOf(activity).getNextStartedActivity();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, grant.getAction());
        assertEquals(admin, grant.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
        assertEquals(android.Manifest.permission.BIND_DEVICE_ADMIN,
                activity.getPackageManager().getReceiverInfo(admin, 0).permission);

        // Once the app is an active admin, the confirmed dialog removes it without starting any
        // screen.
        shadowOf(policies).setActiveAdmin(admin);
        tap(button);
        confirmDialog();
        assertFalse(policies.isAdminActive(admin));
        assertFalse(looksChecked(button));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void buttonsOpenLockTypeIntrusionAndThemeScreens() {
        // Each button opens its screen and passes the settings name as the "title" extra.
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(R.id.settings_lock_type_pin, PinActivity.class);
        screens.put(R.id.settings_lock_type_pattern, PatternActivity.class);
        screens.put(R.id.settings_security_intrusion_alert_button, IntrusionAlertActivity.class);
        screens.put(R.id.settings_theme_button, BackgroundsActivity.class);
        for (Map.Entry<Integer, Class<?>> screen : screens.entrySet()) {
            tap(screen.getKey());
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(screen.getValue().getName(), opened.getComponent().getClassName());
            assertEquals(activity.getString(R.string.name_settings), opened.getStringExtra("title"));
        }
    }
}
