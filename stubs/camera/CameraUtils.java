/* Stand-in for the hidden-camera library the lock screen calls (no registry serves it): CameraUtils. */
package camera;

import android.content.Context;
import android.content.pm.PackageManager;

public final class CameraUtils {
    public static boolean hasFrontCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
    }

    private CameraUtils() {
    }
}
