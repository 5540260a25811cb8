/* Stand-in for the hidden-camera library the lock screen calls (no registry serves it): CameraView. */
package camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * A camera preview, meant to be laid out at 1x1 so it is not seen, that takes pictures on request
 * and hands them decoded to its CameraCallback.
 */
@SuppressWarnings("deprecation")
public final class CameraView extends SurfaceView implements SurfaceHolder.Callback {
    public static final int ERROR_CAMERA_OPEN_FAILED = 1122;
    public static final int ERROR_IMAGE_WRITE_FAILED = 3136;

    private final CameraCallback callback;
    private Camera camera;
    private boolean surfaceReady;
    private boolean previewing;

    public CameraView(Context context, CameraCallback callback) {
        super(context);
        this.callback = callback;
        getHolder().addCallback(this);
    }

    /** Opens the camera config asks for; the preview starts once the surface exists. */
    public void start(CameraConfig config) {
        release();
        try {
            camera = Camera.open(findCamera(config.getFacing()));
        } catch (RuntimeException e) {
            camera = null;
            callback.onError(ERROR_CAMERA_OPEN_FAILED);
            return;
        }
        startPreview();
    }

    public boolean isReady() {
        return camera != null && previewing;
    }

    public void takePicture() {
        previewing = false;
        camera.takePicture(null, null, (data, taken) -> {
            Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap == null) {
                callback.onError(ERROR_IMAGE_WRITE_FAILED);
            } else {
                callback.onPhotoTaken(bitmap);
            }
            startPreview();
        });
    }

    public void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        previewing = false;
    }

    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                return id;
            }
        }
        throw new RuntimeException("No camera facing " + facing);
    }

    private void startPreview() {
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
            previewing = true;
        } catch (Exception e) {
            callback.onError(ERROR_CAMERA_OPEN_FAILED);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        release();
    }
}
