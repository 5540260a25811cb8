/*
 * Broadcast receiver that starts ProtectorService, but only when the app is both fully permitted
 * and activated. The intent's type extra picks the path. One value always starts the service. The
 * other starts it only if it is not running and then schedules another restart. Any exception
 * thrown inside the try is printed and dropped, so it does not escape onReceive.
 */
package com.sollatro.applock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sollatro.applock.service.ProtectorService;

import app.helpers.PermissionChecks;

import kotlin.jvm.internal.Intrinsics;

import services.ServiceLauncher;

public final class LockRestarterBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        try {
            PermissionChecks permissionChecks = PermissionChecks.INSTANCE;
            if (permissionChecks.isFullyPermitted() && permissionChecks.isActivated()) {
                String type = intent.getStringExtra("type");
                if (Intrinsics.areEqual(type, "lockservice")) {
                    ServiceLauncher.getInstance().with(context).startService(ProtectorService.class);
                } else if (Intrinsics.areEqual(type, "startlockserviceFromAM")) {
                    if (!ServiceLauncher.getInstance().with(context).isServiceRunning(ProtectorService.class)) {
                        ServiceLauncher.getInstance().with(context).startService(ProtectorService.class);
                    }
                    ServiceLauncher.getInstance().with(context).scheduleRestart();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
