/*
 * Exercises the protection service end to end. Simulated foreground events for a locked package
 * make the service's own thread start LockScreen, which honours the lock delay after an unlock.
 * The tests also cover dropping the app's own unlock when the main screen is destroyed, the
 * restart receiver, the protection toggle with its restart alarm, and rescheduling on task
 * removal. UsageService serialises usage queries against the test's event inserts, because the
 * service reads them from another thread.
 */
package com.sollatro.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.GridLayout;

import androidx.test.core.app.ApplicationProvider;

import com.sollatro.applock.activity.LockScreen;
import com.sollatro.applock.activity.MainActivity;
import com.sollatro.applock.receiver.LockRestarterBroadcastReceiver;
import com.sollatro.applock.service.ProtectorService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowUsageStatsManager;

import app.helpers.AppSettings;
import app.helpers.PermissionChecks;
import app.helpers.PrefsHelper;
import app.helpers.ServiceToggle;
import app.manager.AppLockManager;

/**
 * Every test runs with UsageService in place of the stock usage-stats shadow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProtectionTest.UsageService.class)
public class ProtectionTest {
    private static final String LOCKED = "com.example.bank";
    private static final String HOME = "com.example.launcher";
    private final Application app = ApplicationProvider.getApplicationContext();
    private final ShadowAlarmManager alarms =
            shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private ServiceController<ProtectorService> service;

    @Before
    public void setUp() {
        AppLockManager.INSTANCE.load();
        // The tests later type 1, 2, 3, 4 on the lock screen, matching the PIN passed here.
        Grants.all("1234");
        // LOCKED is marked locked for every test; HOME never is.
        PrefsHelper.INSTANCE.putValue(LOCKED, "Apps", true);
    }

    @After
    public void tearDown() {
        if (service != null) service.destroy();
    }

    @Test
    public void lockedAppInFrontBringsUpTheLockScreenAndRelocksAfterTheDelay() throws Exception {
        // The app's own package is marked locked too, yet bringing it to the front must not raise
        // the lock screen from the service.
        PrefsHelper.INSTANCE.putValue(app.getPackageName(), "Apps", true);
        // A 2-second lock delay: after unlocking, leaving and returning within 2 s stays unlocked.
        AppSettings.INSTANCE.setLockDelay(2);
        // startCommand must put the service in the foreground, which the notification check
        // confirms.
        service = Robolectric.buildService(ProtectorService.class).create().startCommand(0, 1);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());

        toFront(app.getPackageName());
        assertNull(awaitLockScreen());
        toFront(LOCKED);
        Intent lock = awaitLockScreen();
        assertEquals(LockScreen.class.getName(), lock.getComponent().getClassName());
        assertEquals(LOCKED, lock.getStringExtra("packageName"));
        LockScreen screen = Robolectric.buildActivity(LockScreen.class, lock).setup().get();
        // Typing the PIN and pressing DONE unlocks and closes the lock screen.
        press(screen, "1", "2", "3", "4", "DONE");
        assertTrue(screen.isFinishing());

        // Leaving for HOME and coming back at once stays inside the 2 s delay, so no lock screen
        // appears.
        toFront(HOME);
        assertNull(awaitLockScreen());
        toFront(LOCKED);
        assertNull(awaitLockScreen());
        toFront(HOME);
        assertNull(awaitLockScreen());
        // 2100 ms exceeds the 2000 ms delay, so the next return to LOCKED must lock again.
        Thread.sleep(2100);
        toFront(LOCKED);
        assertNotNull(awaitLockScreen());
    }

    @Test
    public void closingTheMainScreenDropsTheAppsOwnUnlock() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Opening the main screen asks for the lock screen first.
        Intent lock = shadowOf(main.get()).getNextStartedActivity();
        press(Robolectric.buildActivity(LockScreen.class, lock).setup().get(), "1", "2", "3", "4", "DONE");
        // A pause and resume keeps the unlock, so no second lock screen is started.
        main.pause().resume();
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        // Destroying the main screen drops the app's own unlock, so a new instance asks for the
        // PIN again.
        main.pause().stop().destroy();
        MainActivity reopened = Robolectric.setupActivity(MainActivity.class);
        assertEquals(LockScreen.class.getName(),
                shadowOf(reopened).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void restartReceiverStartsTheServiceOnlyWhenPermittedAndActivated() {
        Intent restart = new Intent(app, LockRestarterBroadcastReceiver.class).putExtra("type", "lockservice");
        // Before protection is activated, the restart broadcast starts nothing.
        app.sendBroadcast(restart);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());

        PermissionChecks.INSTANCE.setActivated(true);
        // Activated but without the overlay grant, the receiver still starts nothing.
        Grants.overlay(false);
        app.sendBroadcast(restart);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());

        Grants.overlay(true);
        app.sendBroadcast(restart);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ProtectorService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void protectionToggleStartsAndSchedulesThenStopsAndCancels() throws Exception {
        // Turning protection on marks it activated, starts the service and schedules one alarm.
        ServiceToggle.INSTANCE.setProtectorEnabled(true);
        assertTrue(PermissionChecks.INSTANCE.isActivated());
        assertEquals(ProtectorService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // getNextScheduledAlarm removes the alarm it returns, so an empty peek proves exactly one
        // was scheduled.
        assertNull(alarms.peekNextScheduledAlarm());

        // Firing the alarm restarts the service and schedules the next alarm.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ProtectorService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNotNull(alarms.peekNextScheduledAlarm());

        // Turning protection off clears activation, stops the service and cancels the pending
        // alarm.
        ServiceToggle.INSTANCE.setProtectorEnabled(false);
        assertFalse(PermissionChecks.INSTANCE.isActivated());
        assertEquals(ProtectorService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void removedTaskSchedulesARestartOnlyWhenActivated() {
        service = Robolectric.buildService(ProtectorService.class).create();
        // The null intent is accepted; with protection not activated, no restart alarm is set.
        service.get().onTaskRemoved(null);
        assertNull(alarms.peekNextScheduledAlarm());

        PermissionChecks.INSTANCE.setActivated(true);
        service.get().onTaskRemoved(null);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The restart alarm's pending intent targets ProtectorService.
        assertEquals(ProtectorService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    /**
     * For each label, every key whose text equals it is clicked; a label with no matching key is
     * passed over.
     */
    static void press(LockScreen screen, String... labels) {
        GridLayout keys = screen.findViewById(R.id.lockscreen_key_container);
        for (String label : labels) {
            for (int i = 0; i < keys.getChildCount(); i++) {
                Button key = (Button) keys.getChildAt(i);
                if (key.getText().toString().equals(label)) key.performClick();
            }
        }
    }

    private void toFront(String packageName) throws InterruptedException {
        // The short sleep keeps each event's timestamp later than the previous one, so the newest
        // foreground event is unambiguous.
        Thread.sleep(5);
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // Inserts take the same class lock as queryEvents, so the service thread never reads the
        // event map mid-update.
        synchronized (UsageService.class) {
            shadowOf(usage).addEvent(packageName, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        }
    }

    /** The device's usage service answers one caller at a time; the shadow's event map does not. */
    @Implements(UsageStatsManager.class)
    public static class UsageService extends ShadowUsageStatsManager {
        @Implementation
        @Override
        protected UsageEvents queryEvents(long beginTime, long endTime) {
            synchronized (UsageService.class) {
                return super.queryEvents(beginTime, endTime);
            }
        }
    }

    /** The service's thread starts the lock screen a moment after the event. */
    private Intent awaitLockScreen() throws InterruptedException {
        // Polls for up to about 300 ms in 10 ms steps; null means no activity was started in that
        // window.
        for (int i = 0; i < 30; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(10);
        }
        return null;
    }
}
