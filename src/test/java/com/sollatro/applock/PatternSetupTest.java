/*
 * Checks pattern setup in PatternActivity by drawing strokes on the 3×3 PatternLockView with
 * synthetic touch events. A valid pattern reveals OK, and tapping it moves to a confirmation step.
 * A matching second stroke stores the lock type "pattern" and the dot sequence as a digit string,
 * then finishes the activity. A single dot is refused, and a mismatched confirmation returns to
 * the first step.
 */
package com.sollatro.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.andrognito.patternlockview.PatternLockView;
import com.sollatro.applock.activity.PatternActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.helpers.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class PatternSetupTest {
    /**
     * setup() runs the activity through layout, so the pattern view has real dimensions for draw
     * to divide.
     */
    private static PatternActivity open() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PatternActivity.class)
                .putExtra("title", "Setup");
        return Robolectric.buildActivity(PatternActivity.class, intent).setup().get();
    }

    /** Draws a finger stroke through the given dots (numbered 1–9 row by row) of the grid. */
    private static void draw(PatternActivity activity, int... dots) {
        PatternLockView view = activity.findViewById(R.id.pattern_pattern_view);
        // Cell sizes come from the laid-out view; a zero width would put every point at the
        // origin, which is why the first test checks the width first.
        float cellWidth = view.getWidth() / 3f;
        float cellHeight = view.getHeight() / 3f;
        long downTime = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Dot n sits in column (n−1)%3 and row (n−1)/3, offset by half a cell to hit its
            // centre; for dot 6 that is column 2.5 and row 1.5 cell widths and heights, the middle
            // of the right edge.
            float x = ((dots[i] - 1) % 3 + 0.5f) * cellWidth;
            float y = ((dots[i] - 1) / 3 + 0.5f) * cellHeight;
            // Every event shares one downTime and advances by one millisecond, so the view reads
            // them as one continuous gesture.
            view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + i, action, x, y, 0));
            if (i == dots.length - 1) {
                // The UP at the last point ends the stroke, which is when the view reports the
                // finished pattern.
                view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    private static boolean okShown(PatternActivity activity) {
        return activity.findViewById(R.id.pattern_ok_button).getVisibility() == View.VISIBLE;
    }

    private static String state(PatternActivity activity) {
        return ((TextView) activity.findViewById(R.id.pattern_state_indicator)).getText().toString();
    }

    @Test
    public void aPatternDrawnAndConfirmedIsStoredAsTheLock() {
        PatternActivity activity = open();
        assertTrue(activity.findViewById(R.id.pattern_pattern_view).getWidth() > 0);

        // The stroke 1, 5, 9, 6 is stored later as the string "1596".
        draw(activity, 1, 5, 9, 6);
        assertTrue(okShown(activity));
        activity.findViewById(R.id.pattern_ok_button).performClick();
        // The first OK only switches the state line to the confirmation prompt; nothing is stored
        // yet.
        assertEquals(activity.getString(R.string.alert_confirm_new_pattern), state(activity));
        draw(activity, 1, 5, 9, 6);
        assertTrue(okShown(activity));
        activity.findViewById(R.id.pattern_ok_button).performClick();

        assertEquals("pattern", AppSettings.INSTANCE.getLockType());
        assertEquals("1596", AppSettings.INSTANCE.getPattern());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSingleDotIsRefusedAndAMismatchedConfirmationStartsOver() {
        PatternActivity activity = open();
        // One dot is too short, so OK stays hidden and the invalid-pattern message shows.
        draw(activity, 4);
        assertEquals(false, okShown(activity));
        assertEquals(activity.getString(R.string.error_pattern_invalid), state(activity));

        draw(activity, 1, 2, 3);
        activity.findViewById(R.id.pattern_ok_button).performClick();
        // The same dots in reverse order count as a different pattern, so the confirmation fails.
        draw(activity, 3, 2, 1);
        assertEquals(false, okShown(activity));
        assertEquals(activity.getString(R.string.error_pattern_incorrect), state(activity));

        // Back at the first step: the next stroke is a new pattern, not a confirmation.
        draw(activity, 7, 8);
        // The floating button reading "next" again shows the screen is back at the first step.
        assertEquals(activity.getString(R.string.common_next),
                ((TextView) activity.findViewById(R.id.view_floating_button_text)).getText().toString());
        activity.findViewById(R.id.pattern_ok_button).performClick();
        draw(activity, 7, 8);
        activity.findViewById(R.id.pattern_ok_button).performClick();
        assertEquals("78", AppSettings.INSTANCE.getPattern());
    }
}
