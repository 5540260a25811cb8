package com.sollatro.applock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sollatro.applock.service.ProtectorService;

import app.helpers.PermissionChecks;

import util.j_2;

import n4.d_2;

import services.ServiceLauncher;

/**
 * Starts ProtectorService only when both permission checks pass. Any exception is printed and
 * swallowed, so a failed start never escapes the broadcast.
 */
public final class LockRestarterBroadcastReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        j_2.e(context, "context");
        j_2.e(intent, "intent");
        try {
            PermissionChecks permissionChecks = PermissionChecks.INSTANCE;
            if (permissionChecks.isFullyPermitted() && permissionChecks.isActivated()) {
                // A missing or unrecognised type extra does nothing.
                String stringExtra = intent.getStringExtra("type");
                if (d_2.d(stringExtra, "lockservice")) {
                    ServiceLauncher.getInstance().with(context).startService(ProtectorService.class);
                } else if (d_2.d(stringExtra, "startlockserviceFromAM")) {
                    // This path starts the service only if it is not running, but schedules a
                    // restart on every broadcast.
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
