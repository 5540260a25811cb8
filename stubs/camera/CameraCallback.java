/* Stand-in for the hidden-camera library the lock screen calls (no registry serves it): CameraCallback. */
package camera;

import android.graphics.Bitmap;

/** Receives what a CameraView takes. */
public interface CameraCallback {
    void onPhotoTaken(Bitmap bitmap);

    void onError(int code);
}
