/*
 * Runs as a sticky foreground service that watches usage events for apps coming to the foreground,
 * and starts the lock screen when a flagged app appears that is not unlocked. onStartCommand posts
 * the ongoing notification, which sets the running flag, and then starts one background thread
 * whose loop runs while that flag stays set. On each app switch the loop reloads lock state
 * through AppLockManager, relocks the app being left with the configured delay, and checks the new
 * app's flag in the "Apps" preferences. onDestroy clears the flag and broadcasts to a restarter
 * receiver, and onTaskRemoved schedules a one-shot alarm to start the service again.
 */
package com.sollatro.applock.service

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.helpers.AppSettings
import app.helpers.PermissionChecks
import app.helpers.PrefsHelper
import app.helpers.StringResources
import app.manager.AppLockManager
import com.sollatro.applock.Applock
import com.sollatro.applock.R
import com.sollatro.applock.activity.LockScreen
import com.sollatro.applock.receiver.InstallReceiver
import com.sollatro.applock.receiver.LockRestarterBroadcastReceiver
import java.util.Timer

class ProtectorService : Service() {

    private val timer = Timer()
    private var scanning = false
    // Written on the main thread, read by the monitor thread.
    @Volatile private var running = false
    /**
     * Set in onTaskRemoved from the permission and activation checks, and decides whether the
     * restart alarm is scheduled.
     */
    private var restartPending = false
    /**
     * Set once by startMonitoring and not cleared here, so later start commands on the same
     * instance keep the existing thread instead of starting another.
     */
    private var monitorThread: Thread? = null

    /**
     * Lazy, so the system service is fetched on first use, which is inside the monitor thread.
     */
    private val usageStatsManager: UsageStatsManager by lazy {
        getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
    }

    // From Android 8 on, a manifest receiver no longer hears of installs: the new-app notice
    // listens while protection runs.
    private val installReceiver = InstallReceiver()

    override fun onCreate() {
        super.onCreate()
        // Package broadcasts carry a package: data URI, so without addDataScheme("package") the
        // filter would match none of them; onDestroy unregisters it.
        registerReceiver(installReceiver, IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply { addDataScheme("package") })
    }

    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onDestroy() {
        try {
            // Clear the activation flag before the restart broadcast so the restart request
            // happens with the service marked inactive.
            PermissionChecks.setActivated(false)
            unregisterReceiver(installReceiver)
            // Clears running, so the loop ends after its current pass, removes the notification
            // and calls stopSelf.
            updateForeground(false)
            scanning = false
            timer.cancel()
            sendBroadcast(Intent(this, LockRestarterBroadcastReceiver::class.java).apply {
                putExtra("type", "lockservice")
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // This must come first: it sets running, and without it the loop in startMonitoring
            // would exit at once.
            updateForeground(true)
            startMonitoring()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // START_STICKY lets the system recreate the service after a kill, possibly with a null
        // intent, which this method ignores.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        try {
            scanning = false
            timer.cancel()
            PermissionChecks.apply {
                restartPending = isFullyPermitted() && isActivated()
            }
            if (restartPending) {
                val restartIntent = Intent(applicationContext, ProtectorService::class.java)
                restartIntent.setPackage(packageName)
                val restartServicePendingIntent = PendingIntent.getService(
                    applicationContext, 1495, restartIntent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
                val alarmManager = applicationContext.getSystemService(ALARM_SERVICE) as AlarmManager
                // The indexed set calls AlarmManager.set with a non-wakeup ELAPSED_REALTIME alarm
                // 1500 ms ahead, e.g. elapsedRealtime 100000 gives 101500; if the device sleeps it
                // fires on the next wake.
                alarmManager[AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1500] =
                    restartServicePendingIntent
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateForeground(foreground: Boolean) {
        try {
            if (foreground) {
                // The channel id "Applock" must match the channel created below, or on API 26 and
                // later the notification is not shown.
                val builder = NotificationCompat.Builder(this, "Applock")
                    .setSmallIcon(R.drawable.ic_round_lock_24px)
                    .setContentTitle(StringResources.INSTANCE.getResourceString(R.string.app_name))
                    .setContentText(StringResources.INSTANCE.getResourceString(R.string.alert_service_on))
                    .setColor(ContextCompat.getColor(this, R.color.color_accent))
                    .setOngoing(true)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(
                        "Applock",
                        StringResources.INSTANCE.getResourceString(R.string.app_name),
                        NotificationManager.IMPORTANCE_MIN
                    )
                    channel.description =
                        StringResources.INSTANCE.getResourceString(R.string.notification_service_description)
                    (this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
                        .createNotificationChannel(channel)
                }
                val notification = builder.build()
                // startForeground needs a non-zero notification id, here 1.
                startForeground(1, notification)
                // Set only after startForeground succeeds, so if posting throws, running stays
                // false and the loop does not run.
                running = true
            } else {
                running = false
                // STOP_FOREGROUND_REMOVE also removes the notification.
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startMonitoring() {
        try {
            // Makes repeated onStartCommand calls start at most one thread.
            if (monitorThread != null) return

            // Last handled app, current foreground app and the latest scanned foreground event
            var lastApp = ""
            var currentApp = ""
            // These locals are captured by the thread's lambda and, once it starts, only that
            // thread reads or writes them.
            var lastTimestamp = 0L
            var latestApp = ""
            var latestTimestamp = 0L

            monitorThread = Thread {
                // The flag is checked once per pass, so clearing it stops the loop only after the
                // current pass ends.
                while (running) {
                    // Query app usage events over the last 5 seconds
                    val now = System.currentTimeMillis()
                    // The window overlaps between passes, e.g. now 10000 queries 5000 to 10000;
                    // the timestamp check below keeps events already handled from counting twice.
                    val events: UsageEvents = usageStatsManager.queryEvents(now - 5000, now)
                    // One Event object is refilled by each getNextEvent call.
                    val event = UsageEvents.Event()

                    // Find the latest MOVE_TO_FOREGROUND event newer than the last handled one
                    while (events.hasNextEvent()) {
                        events.getNextEvent(event)
                        val eventType = event.eventType
                        val eventName = event.packageName
                        val eventTime = event.timeStamp

                        // The last match wins, e.g. with lastTimestamp 6000, A at 7000 and then B
                        // at 9000 leave latestApp B and latestTimestamp 9000; an event at exactly
                        // 6000 is skipped.
                        if (eventType == UsageEvents.Event.MOVE_TO_FOREGROUND && eventTime > lastTimestamp) {
                            latestApp = eventName
                            latestTimestamp = eventTime
                        }
                    }

                    if (latestTimestamp > lastTimestamp) {
                        // The same app came to the foreground again, so it is handled once more
                        if (latestApp == currentApp) {
                            // This package name never equals another app's name, so the switch
                            // block below runs again for the same app.
                            lastApp = packageName
                        }
                        currentApp = latestApp
                        lastTimestamp = latestTimestamp
                    }

                    // lastApp starts empty, so the first app detected always takes this branch.
                    if (currentApp != lastApp) {
                        AppLockManager.load()
                        // The app being left, if unlocked, is saved and then relocked with
                        // AppSettings.lockDelay.
                        if (AppLockManager.isUnlocked(lastApp)) {
                            AppLockManager.save()
                            AppLockManager.lock(lastApp, AppSettings.lockDelay)
                        }
                        if (AppLockManager.isUnlocked(currentApp)) {
                            AppLockManager.unlock(currentApp)
                        }
                        // The lock screen starts only if the app's key in "Apps" is true, it is
                        // not unlocked, and it is not this app, so the lock screen never locks
                        // itself.
                        if (PrefsHelper.INSTANCE.getBoolean(currentApp, "Apps", false)
                            && !AppLockManager.isUnlocked(currentApp)
                            && currentApp != packageName
                        ) {
                            startLockScreen(currentApp)
                        }
                        // Marks the switch as handled, so later passes skip this block until a
                        // newer foreground event arrives.
                        lastApp = currentApp
                    }
                }
            }
            monitorThread!!.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startLockScreen(packageName: String) {
        try {
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; the
            // target package goes in the "packageName" extra.
            val intent = Intent(Applock.context, LockScreen::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            intent.putExtra("packageName", packageName)
            Applock.context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
