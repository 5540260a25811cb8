package app.helpers;

import com.sollatro.applock.Applock;
import com.sollatro.applock.service.ProtectorService;

import k3.b_2;

public final class ServiceToggle {
    public static final ServiceToggle INSTANCE = new ServiceToggle();

    public final void setProtectorEnabled(boolean enabled) {
        // Any exception is printed and swallowed. The activated flag is set only when both service
        // calls before it succeed.
        try {
            if (enabled) {
                b_2.b().c(Applock.holder.context()).g(ProtectorService.class);
                b_2.b().c(Applock.holder.context()).e();
                PermissionChecks.INSTANCE.setActivated(true);
            } else {
                b_2.b().c(Applock.holder.context()).i(ProtectorService.class);
                b_2.b().c(Applock.holder.context()).h();
                PermissionChecks.INSTANCE.setActivated(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private ServiceToggle() {
    }
}
