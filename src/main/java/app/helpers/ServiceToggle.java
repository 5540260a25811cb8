/*
 * Starts or stops ProtectorService through ServiceLauncher, schedules or cancels its restart, then
 * records the state with PermissionChecks.setActivated.
 */
package app.helpers;

import com.sollatro.applock.Applock;
import com.sollatro.applock.service.ProtectorService;

import services.ServiceLauncher;

public final class ServiceToggle {
    public static final ServiceToggle INSTANCE = new ServiceToggle();

    public final void setProtectorEnabled(boolean enabled) {
        try {
            if (enabled) {
                ServiceLauncher.getInstance().with(Applock.holder.context()).startService(ProtectorService.class);
                ServiceLauncher.getInstance().with(Applock.holder.context()).scheduleRestart();
                PermissionChecks.INSTANCE.setActivated(true);
            } else {
                ServiceLauncher.getInstance().with(Applock.holder.context()).stopService(ProtectorService.class);
                ServiceLauncher.getInstance().with(Applock.holder.context()).cancelRestart();
                PermissionChecks.INSTANCE.setActivated(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private ServiceToggle() {
    }
}
