package camera;

import android.graphics.Bitmap;

/** Receives what a CameraView takes. */
public interface CameraCallback {
    void onPhotoTaken(Bitmap bitmap);

    void onError(int code);
}
