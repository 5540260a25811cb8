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
