/*
 * Checks the notice posted when a package is installed while the protection service is running.
 * The notice names the new app by its label and carries an immutable tap intent. The intent opens
 * AddAppActivity, which marks that same app as locked and finishes. No notice is posted when the
 * setting is off or the app is already locked. setUp registers two fake packages, and install
 * delivers ACTION_PACKAGE_ADDED to a freshly created service.
 */
package com.sollatro.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.sollatro.applock.activity.AddAppActivity;
import com.sollatro.applock.service.ProtectorService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import app.helpers.AppSettings;
import app.helpers.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class NewAppNoticeTest {
    private static final String INSTALLED = "com.example.chat";
    private static final String NEXT = "com.example.game";
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * The shadow records every posted notification, so its size counts the notices.
     */
    private final ShadowNotificationManager notices =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    @Before
    public void setUp() {
        // Each package gets a label ("Chat" or "Game"), so the notice text can be checked for the
        // app's label rather than its package name.
        for (String packageName : new String[] {INSTALLED, NEXT}) {
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = packageName;
            info.applicationInfo.nonLocalizedLabel = packageName.equals(INSTALLED) ? "Chat" : "Game";
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    @Test
    public void installNoticeOffersToLockTheNewAppAndItsTapLocksIt() throws Exception {
        AppSettings.INSTANCE.setProtectionNotification(true);
        install(INSTALLED);

        assertEquals(1, notices.size());
        Notification notice = notices.getAllNotifications().get(0);
        assertTrue(notice.extras.getString(Notification.EXTRA_TEXT).contains("Chat"));
        assertTrue(shadowOf(notice.contentIntent).isImmutable());
        // A second install happens before the first notice is tapped, so the tap must lock the app
        // named in its own intent, not the most recent install.
        install(NEXT);
        notice.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        AddAppActivity activity = Robolectric.buildActivity(AddAppActivity.class, tap).setup().get();

        assertTrue(activity.isFinishing());
        // A true "Apps" entry under a package name marks that app as locked.
        assertTrue(PrefsHelper.INSTANCE.getBoolean(INSTALLED, "Apps", false));
        assertFalse(PrefsHelper.INSTANCE.getBoolean(NEXT, "Apps", false));
    }

    @Test
    public void noNoticeWhenTheSettingIsOffOrTheAppIsLocked() {
        // Without enabling the protection notification setting, an install posts nothing.
        install(INSTALLED);
        assertEquals(0, notices.size());

        AppSettings.INSTANCE.setProtectionNotification(true);
        // With the setting on but the app already marked locked, the install still posts nothing.
        PrefsHelper.INSTANCE.putValue(INSTALLED, "Apps", true);
        install(INSTALLED);
        assertEquals(0, notices.size());
    }

    /** The system's broadcast, heard while the protection service runs. */
    private void install(String packageName) {
        // The service is only created, never started, and it is destroyed after the broadcast, so
        // each call works with its own service instance.
        ServiceController<ProtectorService> service = Robolectric.buildService(ProtectorService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
        // Draining the main looper delivers the queued broadcast before the service is destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        service.destroy();
    }
}
