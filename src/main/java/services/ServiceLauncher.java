/*
 * A process-wide singleton that holds one application context, set by with(). It uses that context
 * to start and stop services by class, to check whether a service class is among the running
 * services, and to set or cancel one wake-up alarm fifteen minutes ahead. with() must be called
 * before any other method, because each of them reads the context field, which starts null.
 */
package services;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.sollatro.applock.receiver.LockRestarterBroadcastReceiver;

/**
 * Starts and stops services and keeps the restart alarm, whose broadcast reaches
 * LockRestarterBroadcastReceiver with type "startlockserviceFromAM".
 */
public final class ServiceLauncher {
    private static final ServiceLauncher INSTANCE = new ServiceLauncher();
    private Context context;

    public static ServiceLauncher getInstance() {
        return INSTANCE;
    }

    public ServiceLauncher with(Context context) {
        // The application context is stored so that the singleton never holds on to an activity.
        // Each call replaces the stored context.
        this.context = context.getApplicationContext();
        return this;
    }

    public void startService(Class<? extends Service> service) {
        Intent intent = new Intent(context, service);
        // Android O and later only start a background app's service in the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A service started this way must call startForeground shortly afterwards, or the
            // system stops the app.
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public void stopService(Class<? extends Service> service) {
        context.stopService(new Intent(context, service));
    }

    public boolean isServiceRunning(Class<? extends Service> service) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** The receiver schedules the next alarm each time this one fires. */
    public void scheduleRestart() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // One inexact, non-repeating alarm on the clock that counts from boot, so wall-clock
        // changes do not move it. Calling again replaces the earlier alarm, because the
        // PendingIntent is the same.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_FIFTEEN_MINUTES, restartIntent());
    }

    public void cancelRestart() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Cancel finds the alarm because restartIntent rebuilds an equal PendingIntent, with the
        // same request code 0 and the same receiver. Extras are not part of that match.
        alarmManager.cancel(restartIntent());
    }

    private PendingIntent restartIntent() {
        Intent intent = new Intent(context, LockRestarterBroadcastReceiver.class)
                .putExtra("type", "startlockserviceFromAM");
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private ServiceLauncher() {
    }
}
