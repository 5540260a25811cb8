/*
 * Drives the intrusion alert settings screen under Robolectric and checks both what it shows and
 * what it writes through PreferenceHelper. The switchOn helper turns the switch on and plays the
 * user's answer to the camera permission prompt, and the two switch tests build on it. The bold
 * helper reads which of the on and off labels is emphasised. The third test steps the attempts
 * counter down past its floor and back up, checking the label text and the stored TIME_TAKE_PHOTO
 * value after each step.
 */
package com.sollatro.applock.intrusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.sollatro.applock.R;
import com.sollatro.applock.activity.intrusion.activity.IntruderImageActivity;
import com.sollatro.applock.activity.intrusion.activity.IntrusionAlertActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.intrusion.saver.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class IntrusionAlertTest {
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    /** Turns the switch on and answers the camera permission request as the user would. */
    private static IntrusionAlertActivity switchOn(boolean grant) {
        // Robolectric records permission requests without answering them, so the helper checks the
        // request code and then calls onRequestPermissionsResult itself with the matching grant or
        // denial.
        IntrusionAlertActivity activity = Robolectric.setupActivity(IntrusionAlertActivity.class);
        activity.findViewById(R.id.intrusion_switch).performClick();
        assertEquals(111, shadowOf(activity).getLastRequestedPermission().requestCode);
        if (grant) {
            // Granting in the shadow application keeps later permission checks in step with the
            // granted result delivered below; a denied run leaves the permission ungranted.
            shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(CAMERA);
        }
        activity.onRequestPermissionsResult(111, CAMERA,
                new int[] {grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        return activity;
    }

    private static boolean bold(IntrusionAlertActivity activity, int label) {
        Typeface typeface = ((TextView) activity.findViewById(label)).getTypeface();
        // A label with no typeface counts as not bold, and only the BOLD bit is tested, so
        // BOLD_ITALIC (3 & 1 = 1) also counts as bold.
        return typeface != null && (typeface.getStyle() & Typeface.BOLD) != 0;
    }

    @Test
    public void grantedSwitchTurnsTheAlertOnAndThePhotosButtonOpensThePhotos() {
        IntrusionAlertActivity activity = switchOn(true);

        assertTrue(((CompoundButton) activity.findViewById(R.id.intrusion_switch)).isChecked());
        // The default of false means this passes only if the activity stored true.
        assertTrue(PreferenceHelper.getBoolean("ON_INTRUSION", false));
        assertTrue(bold(activity, R.id.on_label));
        assertFalse(bold(activity, R.id.off_label));

        activity.findViewById(R.id.intruder_photos_button).performClick();
        // The shadow keeps the intent of the last started activity, so its component shows which
        // screen the button opened.
        assertEquals(IntruderImageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedCameraLeavesTheSwitchOff() {
        IntrusionAlertActivity activity = switchOn(false);

        assertFalse(((CompoundButton) activity.findViewById(R.id.intrusion_switch)).isChecked());
        // With a default of true, false here means a false value was actually written, not merely
        // that the key was missing.
        assertFalse(PreferenceHelper.getBoolean("ON_INTRUSION", true));
        assertTrue(bold(activity, R.id.off_label));
        assertFalse(bold(activity, R.id.on_label));
    }

    @Test
    public void attemptsNeverGoBelowOneAndPlusAddsOne() {
        IntrusionAlertActivity activity = Robolectric.setupActivity(IntrusionAlertActivity.class);
        TextView attempts = activity.findViewById(R.id.attempts_text);
        assertEquals("3", attempts.getText().toString());

        // Starting from 3, three presses go 3 to 2 to 1 and then stay at 1, which shows the lower
        // bound.
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.decrease_button).performClick();
        }
        assertEquals("1", attempts.getText().toString());
        // The default 3 differs from the expected 1, so this passes only if the clamped value was
        // saved.
        assertEquals(1, PreferenceHelper.getInt("TIME_TAKE_PHOTO", 3));

        // One press up from the floor of 1 gives 2, both on screen and in preferences.
        activity.findViewById(R.id.increase_button).performClick();
        assertEquals("2", attempts.getText().toString());
        assertEquals(2, PreferenceHelper.getInt("TIME_TAKE_PHOTO", 3));
    }
}
