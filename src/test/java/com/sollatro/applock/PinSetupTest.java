/*
 * Checks PIN setup in PinActivity, where the PIN is typed into two fields. The OK button appears
 * only when both fields hold the same 4 to 12 digits. Tapping OK stores lock type "pin" and the
 * PIN, then finishes the activity. The title passed in the intent is shown as the previous-screen
 * title.
 */
package com.sollatro.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.sollatro.applock.activity.PinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.helpers.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class PinSetupTest {
    /**
     * The "title" extra is what appears in the previous-title indicator.
     */
    private static PinActivity open() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PinActivity.class)
                .putExtra("title", "Setup");
        return Robolectric.buildActivity(PinActivity.class, intent).setup().get();
    }

    /** Types both fields and answers whether OK is offered. */
    private static boolean okShownFor(PinActivity activity, String first, String second) {
        ((EditText) activity.findViewById(R.id.pin_input_1)).setText(first);
        ((EditText) activity.findViewById(R.id.pin_input_2)).setText(second);
        // Visibility is read straight after setText, so the activity must react to each text
        // change without any looper idling.
        return activity.findViewById(R.id.pin_ok_button).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aPinEnteredTwiceIsStoredAsTheLock() {
        PinActivity activity = open();
        assertEquals("Setup", ((TextView) activity.findViewById(R.id.previous_title_indicator)).getText().toString());
        // A fresh install has no lock type set before the first PIN is saved.
        assertNull(AppSettings.INSTANCE.getLockType());

        assertTrue(okShownFor(activity, "4826", "4826"));
        activity.findViewById(R.id.pin_ok_button).performClick();

        assertEquals("pin", AppSettings.INSTANCE.getLockType());
        assertEquals("4826", AppSettings.INSTANCE.getPin());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void okIsOfferedOnlyForFourToTwelveDigitsEqualTwice() {
        PinActivity activity = open();
        // Three digits is below the minimum of four.
        assertEquals(false, okShownFor(activity, "123", "123"));
        assertEquals(true, okShownFor(activity, "1234", "1234"));
        assertEquals(false, okShownFor(activity, "1234", "1235"));
        // Fields of different lengths never match, even when one starts with the other.
        assertEquals(false, okShownFor(activity, "12345", "1234"));
        // Twelve digits is the longest length checked and is still accepted.
        assertEquals(true, okShownFor(activity, "123456789012", "123456789012"));
    }
}
