/*
 * Runs the PIN lock screen against a fake front camera and checks that repeated wrong PINs with
 * the intrusion alert on save one intruder photo. The photo is checked both as a file and as an
 * AutoPhoto entry in Hawk, and the photo list screen must then show it. The @Before method
 * registers camera 0 as front facing, reports the front camera feature, grants the camera
 * permission and sets PIN 1234, so that the lock screen's hidden CameraView can open a camera.
 * lockScreen then starts the activity and fires the surface callbacks, since the camera preview
 * waits for them before it starts.
 */
package com.sollatro.applock.intrusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.orhanobut.hawk.Hawk;
import com.sollatro.applock.R;
import com.sollatro.applock.activity.LockScreen;
import com.sollatro.applock.activity.intrusion.activity.IntruderImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.helpers.AppSettings;
import app.intrusion.model.AutoPhoto;
import app.intrusion.saver.PreferenceHelper;
import camera.CameraView;

@RunWith(RobolectricTestRunner.class)
public class LockScreenPhotoTest {
    private Application app;

    @Before
    public void frontCameraAndPin() {
        app = ApplicationProvider.getApplicationContext();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // CameraView picks the first camera id whose facing matches, so this makes id 0 the front
        // camera it opens.
        ShadowCamera.addCameraInfo(0, front);
        // CameraUtils.hasFrontCamera reads exactly this feature flag.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AppSettings.INSTANCE.setLockType("pin");
        AppSettings.INSTANCE.setPin("1234");
    }

    /** Starts the lock screen and lets its hidden camera preview's surface appear (the device's part). */
    private static LockScreen lockScreen() {
        LockScreen screen = Robolectric.setupActivity(LockScreen.class);
        CameraView camera = find((ViewGroup) screen.getWindow().getDecorView());
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(camera)).getFakeSurfaceHolder();
        // Robolectric never creates a real surface, so the test calls surfaceCreated itself. The
        // callbacks are copied first so that a callback which adds or removes callbacks cannot
        // disturb the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        return screen;
    }

    private static CameraView find(ViewGroup group) {
        // Depth-first search of the view tree that returns the first CameraView found, or null if
        // there is none.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            CameraView found = child instanceof CameraView ? (CameraView) child
                    : child instanceof ViewGroup ? find((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void wrongPin(LockScreen screen) {
        // Entering 9, 8 and OK submits "98", which never matches the PIN 1234 set up above.
        screen.findViewById(R.id.lockscreen_key_9).performClick();
        screen.findViewById(R.id.lockscreen_key_8).performClick();
        screen.findViewById(R.id.lockscreen_key_ok).performClick();
    }

    private static List<AutoPhoto> stored() {
        // An empty list stands for nothing stored yet under "BITMAP".
        return Hawk.get("BITMAP", new ArrayList<AutoPhoto>());
    }

    @Test
    public void theThirdWrongPinPhotographsTheIntruderAndTheListShowsIt() throws InterruptedException {
        PreferenceHelper.putBoolean("ON_INTRUSION", true);
        LockScreen screen = lockScreen();

        wrongPin(screen);
        wrongPin(screen);
        // After two misses nothing has been photographed yet, but the error count has reached 2.
        assertEquals(0, stored().size());
        assertEquals(2, PreferenceHelper.getInt("TIME_ERROR", 0));

        wrongPin(screen);
        assertEquals(1, stored().size());
        AutoPhoto photo = stored().get(0);
        // The photo must also exist on disk, in the private app directory named by the entry, and
        // the error count must be back to zero after it is taken.
        assertTrue(new File(app.getDir(photo.getDirectoryName(), Context.MODE_PRIVATE), photo.getFileName()).exists());
        assertEquals(0, PreferenceHelper.getInt("TIME_ERROR", 0));

        IntruderImageActivity list = Robolectric.setupActivity(IntruderImageActivity.class);
        RecyclerView shown = list.findViewById(R.id.photo_list);
        // The test waits for the adapter to report an item, then sleeps briefly and idles the main
        // looper so that posted work runs. It finally checks that the count is exactly one rather
        // than merely nonzero.
        IntruderPhotosTest.await(() -> shown.getAdapter().getItemCount() > 0);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown.getAdapter().getItemCount());
    }
}
