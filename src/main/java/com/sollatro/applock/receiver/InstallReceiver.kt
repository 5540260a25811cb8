/*
 * Posts a notification offering to protect a package named in an incoming broadcast's data URI. It
 * does so only while the protection-notification setting is on and the package is not flagged true
 * under "Apps". Tapping the notification opens AddAppActivity with the package name as an extra.
 * On Android O and later the channel is registered on every receipt, before notify is called.
 */
package com.sollatro.applock.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.sollatro.applock.R
import com.sollatro.applock.activity.AddAppActivity
import app.helpers.AppSettings
import app.helpers.AppUtils
import app.helpers.PrefsHelper
import java.util.Date

class InstallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The URI's scheme-specific part is used as the package name; an intent without data
        // throws here because of the !!.
        val targetPackageName = intent.data!!.schemeSpecificPart
        // False is the lookup default, so a package never stored counts as unprotected and still
        // triggers the notification.
        if (AppSettings.protectionNotification && !PrefsHelper.INSTANCE.getBoolean(targetPackageName, "Apps", false)) {
            val viewAppIntent = Intent(context, AddAppActivity::class.java)
            viewAppIntent.putExtra("packageName", targetPackageName)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The PendingIntent's request code is the package name's hash, so each package gets
            // its own PendingIntent. FLAG_UPDATE_CURRENT then refreshes that package's extra.
            // Auto-cancel removes the notification once tapped.
            val notificationBuilder = NotificationCompat.Builder(context, "Applock_appadd")
                    .setSmallIcon(R.drawable.ic_round_lock_24px)
                    .setContentTitle(context.getString(R.string.notification_protection_title))
                    .setContentText(String.format(context.getString(R.string.notification_protection_message), AppUtils.INSTANCE.getAppLabel(targetPackageName)))
                    .setContentIntent(PendingIntent.getActivity(context, targetPackageName.hashCode(), viewAppIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                    .setOngoing(false)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            // Channels exist only from API 26, and the channel id must match the one given to the
            // builder for the notification to be posted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel("Applock_appadd", context.getString(R.string.notification_protection_title), NotificationManager.IMPORTANCE_DEFAULT)
                notificationChannel.description = context.getString(R.string.notification_protection_description)
                notificationManager.createNotificationChannel(notificationChannel)
            }
            // Seconds since epoch as a per-install notification id
            notificationManager.notify((Date().time / 1000L % Int.MAX_VALUE).toInt(), notificationBuilder.build())
        }
    }
}
