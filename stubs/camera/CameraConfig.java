/* Stand-in for the hidden-camera library the lock screen calls (no registry serves it): CameraConfig. */
package camera;

import android.content.Context;

/** Which camera a CameraView opens and the picture it takes. */
public final class CameraConfig {
    private Context context;
    private int facing;
    private int windowType;
    private int width;
    private int height;
    private int format;

    public CameraConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    /** 0 back camera, 1 front camera, as android.hardware.Camera.CameraInfo numbers them. */
    public CameraConfig setFacing(int facing) {
        this.facing = facing;
        return this;
    }

    public CameraConfig setWindowType(int windowType) {
        this.windowType = windowType;
        return this;
    }

    public CameraConfig setWidth(int width) {
        this.width = width;
        return this;
    }

    public CameraConfig setHeight(int height) {
        this.height = height;
        return this;
    }

    /** The picture format: 0 JPEG. */
    public CameraConfig setFormat(int format) {
        this.format = format;
        return this;
    }

    public CameraConfig build() {
        if (context == null) {
            throw new IllegalStateException("CameraConfig needs a context");
        }
        return this;
    }

    public int getFacing() {
        return facing;
    }
}
