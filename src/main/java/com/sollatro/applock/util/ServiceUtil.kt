/*
 * Starts or stops ProtectorService through the application context and records the request with
 * PermissionChecks.setActivated.
 */
package com.sollatro.applock.util

import android.content.Intent
import android.os.Build
import app.helpers.PermissionChecks
import com.sollatro.applock.Applock
import com.sollatro.applock.service.ProtectorService

object ServiceUtil {
    fun runService(activate: Boolean) {
        try {
            if (activate) {
                // From Android O, startForegroundService is used, which obliges the service to
                // call startForeground shortly after starting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Applock.context.startForegroundService(Intent(Applock.context, ProtectorService::class.java))
                } else {
                    Applock.context.startService(Intent(Applock.context, ProtectorService::class.java))
                }
                PermissionChecks.setActivated(true)
            } else {
                Applock.context.stopService(Intent(Applock.context, ProtectorService::class.java))
                PermissionChecks.setActivated(false)
            }
        } catch (ex: Exception) {
            // Failures are only logged; setActivated is skipped because it follows the call that
            // threw.
            ex.printStackTrace()
        }
    }
}
