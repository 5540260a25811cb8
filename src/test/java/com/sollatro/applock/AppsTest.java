/*
 * Robolectric test of MainActivity's app list. Each test installs three fake packages, two with a
 * launcher activity and one without, grants the setup permissions with PIN 1234, opens the
 * activity and waits for the list to leave its loading state. The tests then read labels from the
 * attached rows. They check the order, tapping to lock and unlock, case-insensitive search and the
 * unselect-all confirmation, and read lock state back from the "Apps" preferences.
 */
package com.sollatro.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.sollatro.applock.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // every row on screen
public class AppsTest {
    private MainActivity activity;
    private RecyclerView list;

    /**
     * Only packages marked launchable get an activity with a MAIN and LAUNCHER filter. The list
     * test expects Daemon, installed without one, to be left out.
     */
    private static void install(String packageName, String label, boolean launchable) {
        PackageManager pm = ApplicationProvider.getApplicationContext().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(pm).installPackage(info);
        if (launchable) {
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            shadowOf(pm).addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(pm).addIntentFilterForActivity(main, filter);
        }
    }

    /** The list loads on IO, then is shown on the main thread. */
    private void awaitList() throws InterruptedException {
        View loading = activity.findViewById(R.id.apps_loading_layout);
        shadowOf(Looper.getMainLooper()).idle();
        // Polls at most 100 times, 20 ms apart, about two seconds in all, and runs queued
        // main-thread work each time. On timeout it just returns, and the test's own assertions
        // then fail.
        for (int i = 0; i < 100 && loading.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private List<String> shownLabels() {
        List<String> labels = new ArrayList<>();
        // Reads only attached children, so a row outside the laid-out area would be missing. The
        // tall screen qualifier keeps every row attached.
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.view_app_bundle_label)).getText().toString());
        }
        return labels;
    }

    private View row(String label) {
        // A label that is not shown gives index -1, and getChildAt then returns null.
        return list.getChildAt(shownLabels().indexOf(label));
    }

    /**
     * A package with no entry reads as false, the same as unlocked.
     */
    private static boolean stored(String packageName) {
        return ApplicationProvider.getApplicationContext()
                .getSharedPreferences("Apps", Context.MODE_PRIVATE).getBoolean(packageName, false);
    }

    @Before
    public void open() throws InterruptedException {
        Grants.all("1234");
        install("org.example.zebra", "Zebra", true);
        install("org.example.maps", "Maps", true);
        install("org.example.daemon", "Daemon", false);
        activity = Robolectric.setupActivity(MainActivity.class);
        list = activity.findViewById(R.id.apps_list);
        awaitList();
    }

    @Test
    public void listsLaunchableAppsWithSettingsAndPlayStoreFirst() {
        // Settings and Play Store come first, then the installed apps in label order, so Maps
        // comes before Zebra even though it was installed after it.
        assertEquals(List.of(activity.getString(R.string.name_default_settings),
                activity.getString(R.string.name_default_play_store), "Maps", "Zebra"), shownLabels());
    }

    @Test
    public void tapLocksAndUnlocksTheApp() {
        row("Maps").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stored("org.example.maps"));
        // When the app is unlocked the state mark is INVISIBLE rather than GONE, as the second
        // half of this test asserts.
        assertEquals(View.VISIBLE, row("Maps").findViewById(R.id.view_app_bundle_state).getVisibility());

        row("Maps").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(stored("org.example.maps"));
        assertEquals(View.INVISIBLE, row("Maps").findViewById(R.id.view_app_bundle_state).getVisibility());
    }

    @Test
    public void searchFiltersByLabelIgnoringCase() {
        ((EditText) activity.findViewById(R.id.apps_search_input)).setText("zeb");
        shadowOf(Looper.getMainLooper()).idle();
        // The lowercase query "zeb" matching "Zebra" is what shows that case is ignored.
        assertEquals(List.of("Zebra"), shownLabels());

        ((EditText) activity.findViewById(R.id.apps_search_input)).setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, shownLabels().size());
    }

    @Test
    public void unselectAllClearsEveryLockAndReloads() throws InterruptedException {
        // Both taps run before idling, so two locks are pending at once.
        row("Zebra").performClick();
        row("Maps").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View unselectAll = activity.findViewById(R.id.apps_toggle_button);
        assertEquals(View.VISIBLE, unselectAll.getVisibility());
        unselectAll.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the dialog's positive button is pressed, the list goes through its loading state
        // again, hence this second wait.
        awaitList();

        assertFalse(stored("org.example.zebra"));
        assertFalse(stored("org.example.maps"));
        assertEquals(View.INVISIBLE, row("Zebra").findViewById(R.id.view_app_bundle_state).getVisibility());
    }
}
