package com.sollatro.applock;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.PowerManager;
import android.os.Process;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;

import app.helpers.AppSettings;
import app.helpers.PermissionChecks;

/** What the user grants in system settings during setup, set the way the device would. */
public final class Grants {
    public static void usageAccess(boolean granted) {
        Context context = ApplicationProvider.getApplicationContext();
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    public static void overlay(boolean granted) {
        ShadowSettings.setCanDrawOverlays(granted);
    }

    /** PermissionChecks keeps the PowerManager it first saw, so the exemption is set on that one. */
    public static void batteryExemption(boolean granted) {
        try {
            Field field = PermissionChecks.class.getDeclaredField("powerManager");
            field.setAccessible(true);
            shadowOf((PowerManager) field.get(PermissionChecks.INSTANCE))
                    .setIgnoringBatteryOptimizations("com.sollatro.applock", granted);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Everything the wizard asks for, with a PIN as the lock. */
    public static void all(String pin) {
        AppSettings.INSTANCE.setLockType("pin");
        AppSettings.INSTANCE.setPin(pin);
        usageAccess(true);
        overlay(true);
        batteryExemption(true);
    }

    private Grants() {
    }
}
