/*
 * Checks runtime permissions and asks for them only when at least one in the list is not yet
 * granted.
 */
package app.intrusion.saver;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionHelper {
    /**
     * Returns true only if every listed permission is granted, so an empty list yields true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions)
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        return true;
    }

    public static void requestPermissions(Activity activity, String... permissions) {
        if (!hasPermissions(activity, permissions)) {
            // Requests the whole list, not just the denied entries, under request code 111, which
            // the activity's permission result callback receives.
            ActivityCompat.requestPermissions(activity, permissions, 111);
        }
    }
}
