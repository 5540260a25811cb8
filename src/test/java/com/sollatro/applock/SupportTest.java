/*
 * Exercises the support tab of MainActivity. One card starts and stops ProtectorService; link
 * cards fire share, rate, mail, privacy and FAQ intents; the mode card switches night mode and
 * restarts the main screen. open() runs before each test: it grants everything, opens the
 * activity, clicks the tab and clears earlier started activities, so tap() sees only what the card
 * started. followSystemMode resets the process-wide default night mode after each test, so the
 * dark switch does not leak into later tests.
 */
package com.sollatro.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.test.core.app.ApplicationProvider;

import com.sollatro.applock.activity.MainActivity;
import com.sollatro.applock.activity.faq.Faq;
import com.sollatro.applock.service.ProtectorService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.helpers.PermissionChecks;

/** The support screen, MainActivity's middle tab. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    /**
     * Set afresh by open() before each test.
     */
    private MainActivity activity;

    @Before
    public void open() {
        Grants.all("1234");
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.main_tab_apps).performClick();
        // Idling lets work posted by the tab click run before tests look up the card views.
        shadowOf(Looper.getMainLooper()).idle();
        // Without this, tap() would first return activities started while opening rather than the
        // one its own click started.
        shadowOf(activity).clearNextStartedActivities();
    }

    @After
    public void followSystemMode() {
        // setDefaultNightMode is static and outlives the activity, so a test that switched to dark
        // would otherwise start the next test in night mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Clicks the card, runs what the click posted, and returns the next started-activity intent
     * recorded for the activity, or null if none.
     */
    private Intent tap(int card) {
        activity.findViewById(card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private String stateText() {
        return ((TextView) activity.findViewById(R.id.home_activator_state_text)).getText().toString();
    }

    /**
     * Reads the default colour of the card's background colour list, which the test compares with
     * the positive and negative colours.
     */
    private int cardColour() {
        return ((CardView) activity.findViewById(R.id.home_activator_background))
                .getCardBackgroundColor().getDefaultColor();
    }

    @Test
    public void protectionCardTurnsTheServiceOnAndOff() {
        Application app = ApplicationProvider.getApplicationContext();
        assertEquals(activity.getString(R.string.alert_service_off), stateText());

        // The first tap sets the activated flag, starts the service and turns text and colour to
        // the on state; the second tap reverses all of these and stops the service.
        tap(R.id.home_activator_background);
        assertTrue(PermissionChecks.INSTANCE.isActivated());
        assertEquals(ProtectorService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(activity.getString(R.string.alert_service_on), stateText());
        assertEquals(activity.getColor(R.color.positive_color), cardColour());

        tap(R.id.home_activator_background);
        assertFalse(PermissionChecks.INSTANCE.isActivated());
        assertEquals(ProtectorService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(activity.getString(R.string.alert_service_off), stateText());
        assertEquals(activity.getColor(R.color.negative_color), cardColour());
    }

    @Test
    public void linkCardsOpenShareRateSupportPrivacyAndFaq() {
        Intent share = tap(R.id.home_more_info);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must begin with an https link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://"));
        assertEquals(Intent.ACTION_VIEW, tap(R.id.home_rate_us).getAction());
        Intent support = tap(R.id.home_more_support);
        assertEquals(Intent.ACTION_SENDTO, support.getAction());
        assertEquals("mailto", support.getData().getScheme());
        Intent privacy = tap(R.id.home_privacy);
        // The privacy intent carries a selector with the browser category, so a browser app
        // handles the link.
        assertTrue(privacy.getSelector().hasCategory(Intent.CATEGORY_APP_BROWSER));
        assertEquals("https", privacy.getData().getScheme());
        Intent faq = tap(R.id.home_faq);
        assertEquals(Faq.class.getName(), faq.getComponent().getClassName());
        assertEquals(activity.getString(R.string.name_support), faq.getStringExtra("title"));
    }

    /**
     * The first child of the content frame is the inflated layout root; the cast expects its
     * background to be a plain ColorDrawable and fails otherwise.
     */
    private static int background(MainActivity shown) {
        View screen = ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        return ((ColorDrawable) screen.getBackground()).getColor();
    }

    @Test
    public void modeCardSwitchesToDarkAndRestartsTheMainScreen() {
        TextView mode = activity.findViewById(R.id.mode);
        assertEquals(activity.getString(R.string.dark_mode), mode.getText().toString());
        int dayBackground = background(activity);

        // Not idled: AppCompat's recreation of every MainActivity it still holds is left queued.
        activity.findViewById(R.id.ui_mode).performClick();
        // The click also restarts MainActivity itself with NEW_TASK and CLEAR_TASK, so the task is
        // replaced rather than one activity being recreated.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());

        // Only create() is run on the restart intent; the new instance inflates under the night
        // default, so its root background should differ from the day value read earlier.
        MainActivity night = Robolectric.buildActivity(MainActivity.class, restart).create().get();
        assertNotEquals(dayBackground, background(night));
    }
}
