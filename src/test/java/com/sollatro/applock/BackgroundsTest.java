/*
 * Robolectric test of the theme picker. It reaches BackgroundsActivity from the theme button in
 * MainActivity's settings and checks that the list holds every ThemeRegistry entry with the first
 * one checked. It then taps the third entry and waits for the check mark to move. Finally it opens
 * LockScreen and compares its background colors with the chosen theme's gradient.
 */
package com.sollatro.applock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.sollatro.applock.activity.LockScreen;
import com.sollatro.applock.activity.MainActivity;
import com.sollatro.applock.activity.background.AppLockerPreferences;
import com.sollatro.applock.activity.background.BackgroundsActivity;
import com.sollatro.applock.activity.background.GradientItemViewState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import theme.ThemeRegistry;

@RunWith(RobolectricTestRunner.class)
public class BackgroundsTest {
    private static RecyclerView list(BackgroundsActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerViewBackgrounds);
        // Measured and laid out by hand at 480 by 4000 pixels, so that every theme row becomes an
        // attached child the helpers can read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** Positions whose check mark (the item's overlay) shows. */
    private static List<Integer> checked(RecyclerView list) {
        List<Integer> checked = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            // Child 1 of the item root is the overlay, so this depends on the order of children in
            // the item layout.
            if (((ViewGroup) item).getChildAt(1).getVisibility() == View.VISIBLE) {
                // Records the adapter position, which need not equal the child index.
                checked.add(list.getChildAdapterPosition(item));
            }
        }
        return checked;
    }

    /** Waits for the adapter's list difference, computed off the main thread, to be applied. */
    private static RecyclerView afterUpdate(BackgroundsActivity activity, List<Integer> expected) throws InterruptedException {
        RecyclerView list = list(activity);
        // Up to 50 tries, 20 ms apart, about one second, laying the list out again each time. The
        // last list is returned even when it never matched, so the caller's assertion reports the
        // difference.
        for (int i = 0; i < 50 && !checked(list).equals(expected); i++) {
            Thread.sleep(20);
            list = list(activity);
        }
        return list;
    }

    private static BackgroundsActivity open(Intent intent) {
        return Robolectric.buildActivity(BackgroundsActivity.class, intent).setup().get();
    }

    @Test
    public void themeButtonOpensTheListAndTheChosenGradientShowsOnTheLockScreen() throws Exception {
        Grants.all("1234");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Opens settings, then runs pending fragment transactions so the theme button exists
        // before it is clicked.
        main.settings(null);
        main.getSupportFragmentManager().executePendingTransactions();
        // Clears the activities started so far, so the next one read is the one the theme button
        // started.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.settings_theme_button).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BackgroundsActivity.class.getName(), next.getComponent().getClassName());

        BackgroundsActivity activity = open(next);
        RecyclerView list = list(activity);
        List<GradientItemViewState> themes = ThemeRegistry.getThemes();
        assertEquals(themes.size(), list.getAdapter().getItemCount());
        // Before any tap, position 0 is the checked one.
        assertEquals(List.of(0), checked(list));

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(List.of(2), checked(afterUpdate(activity, List.of(2))));
        // The choice is stored as the theme's id.
        assertEquals(themes.get(2).getId(), new AppLockerPreferences(activity).currentTheme());

        Intent lock = new Intent(ApplicationProvider.getApplicationContext(), LockScreen.class)
                .putExtra("packageName", "com.android.settings");
        LockScreen lockScreen = Robolectric.buildActivity(LockScreen.class, lock).setup().get();
        // The lock screen's layout root, whose background holds the gradient.
        View content = ((ViewGroup) lockScreen.findViewById(android.R.id.content)).getChildAt(0);
        GradientDrawable shown = (GradientDrawable) content.getBackground();
        GradientDrawable chosen = (GradientDrawable) themes.get(2).getGradientDrawable(lockScreen);
        // Compares the color arrays, because the two drawables need not be the same object.
        assertArrayEquals(chosen.getColors(), shown.getColors());
    }
}
