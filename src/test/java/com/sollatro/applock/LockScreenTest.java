/*
 * Robolectric tests of LockScreen opened for one locked package. Each test loads AppLockManager,
 * grants everything setup needs with PIN 1234, changes AppSettings where it needs to and builds
 * the screen. It then drives the screen by pressing keys through ProtectionTest.press, drawing on
 * the pattern view or firing fake fingerprint results. Outcomes are read from whether the screen
 * finishes, whether AppLockManager reports the package unlocked and the TIME_ERROR failure count
 * in PreferenceHelper. The fake camera torch, toasts and view state are also checked.
 */
package com.sollatro.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.andrognito.patternlockview.PatternLockView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.sollatro.applock.activity.LockScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.helpers.AppSettings;
import app.intrusion.saver.PreferenceHelper;
import app.manager.AppLockManager;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private static final String LOCKED = "com.example.bank";
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        AppLockManager.INSTANCE.load();
        Grants.all("1234");
    }

    @Test
    public void rightPinUnlocksTheAppAndClearsTheFailureCount() {
        // Starts at one failure so the test can see a correct PIN reset the count to 0.
        PreferenceHelper.putInt("TIME_ERROR", 1);
        LockScreen screen = open();

        // X erases the 5 and leaves 1234. The screen stays open until DONE, because quick unlock
        // is not turned on in this test.
        ProtectionTest.press(screen, "5", "X", "1", "2", "3", "4");
        assertFalse(screen.isFinishing());
        ProtectionTest.press(screen, "DONE");

        assertTrue(screen.isFinishing());
        assertTrue(AppLockManager.INSTANCE.isUnlocked(LOCKED));
        // Uses -1 as the default so that a missing key would not pass as 0.
        assertEquals(0, PreferenceHelper.getInt("TIME_ERROR", -1));
    }

    @Test
    public void wrongPinShakesClearsAndCountsUpToThePhotoTurn() {
        LockScreen screen = open();
        TextView entered = screen.findViewById(R.id.lockscreen_pin_indicator);
        View content = (View) entered.getParent();

        // A single digit then DONE leaves the dot shown and adds no failure, so an entry this
        // short is neither cleared nor counted.
        ProtectionTest.press(screen, "9", "DONE");
        assertEquals("•", entered.getText().toString());
        assertEquals(0, PreferenceHelper.getInt("TIME_ERROR", 0));

        List<Float> shake = new ArrayList<>();
        // Samples the horizontal offset before each frame to catch the shake animation.
        content.getViewTreeObserver().addOnPreDrawListener(() -> shake.add(content.getTranslationX()));
        ProtectionTest.press(screen, "9", "DONE");
        shadowOf(Looper.getMainLooper()).idle();
        // The extremes are checked within 10 of plus and minus 25, because only per-frame samples
        // are seen.
        assertEquals(25f, Collections.max(shake), 10f); // sampled once a frame
        assertEquals(-25f, Collections.min(shake), 10f);
        assertEquals(0f, content.getTranslationX(), 0f);
        assertEquals("", entered.getText().toString());
        assertEquals(1, PreferenceHelper.getInt("TIME_ERROR", 0));
        assertFalse(screen.isFinishing());
        assertFalse(AppLockManager.INSTANCE.isUnlocked(LOCKED));

        // With two failures stored, one more wrong entry brings the count back to 0.
        PreferenceHelper.putInt("TIME_ERROR", 2);
        ProtectionTest.press(screen, "9", "9", "DONE");
        assertEquals(0, PreferenceHelper.getInt("TIME_ERROR", -1));
    }

    @Test
    public void quickUnlockOpensOnTheLastDigit() {
        // With quick unlock on, the fourth digit matches the PIN and finishes the screen without
        // DONE.
        AppSettings.INSTANCE.setQuickUnlock(true);
        LockScreen screen = open();
        ProtectionTest.press(screen, "1", "2", "3", "4");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void drawnPatternUnlocksAndAWrongOneCounts() {
        AppSettings.INSTANCE.setLockType("pattern");
        // Pattern "123" is the top row. The stored pattern numbers dots from 1 while draw numbers
        // them from 0, so the pattern is drawn as 0, 1, 2.
        AppSettings.INSTANCE.setPattern("123");
        Intent intent = new Intent(app, LockScreen.class).putExtra("packageName", LOCKED);
        // Left and come back to twice: one wrong draw still counts once.
        LockScreen screen = Robolectric.buildActivity(LockScreen.class, intent).setup()
                .pause().resume().pause().resume().get();
        // Pattern mode hides the keypad.
        assertEquals(View.GONE, screen.findViewById(R.id.lockscreen_key_container).getVisibility());
        PatternLockView pattern = screen.findViewById(R.id.lockscreen_pattern_view);

        // The left column, dots 0, 3 and 6, is the wrong draw.
        draw(pattern, 0, 3, 6);
        assertEquals(1, PreferenceHelper.getInt("TIME_ERROR", 0));
        assertFalse(screen.isFinishing());
        draw(pattern, 0, 1, 2);
        assertTrue(screen.isFinishing());
        assertTrue(AppLockManager.INSTANCE.isUnlocked(LOCKED));
    }

    @Test
    public void flashOnWrongEntryBlinksTheTorchOnce() {
        AppSettings.INSTANCE.setFlashlight(true);
        CameraManager cameras = app.getSystemService(CameraManager.class);
        // The fake camera is marked as having a flash and is added under id "0".
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(back)).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", back);
        LockScreen screen = open();

        // Two digits then DONE is a counted wrong PIN, which turns the torch on.
        ProtectionTest.press(screen, "9", "9", "DONE");
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        // Within one second of looper time, the torch is off again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void fingerprintIsOfferedOnlyWhenOnAndEnrolled() {
        AppSettings.INSTANCE.setFingerprint(true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        // Hardware alone is not enough: with no enrolled fingerprint, the indicator is INVISIBLE.
        assertEquals(View.INVISIBLE, open().findViewById(R.id.lockscreen_fingerprint_indicator).getVisibility());

        sensor.setDefaultFingerprints(1);
        LockScreen screen = open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lockscreen_fingerprint_indicator).getVisibility());
        // A failed read counts like a wrong PIN, and a later success still unlocks.
        sensor.authenticationFails();
        assertEquals(1, PreferenceHelper.getInt("TIME_ERROR", 0));
        sensor.authenticationSucceeds();
        assertTrue(screen.isFinishing());
        assertTrue(AppLockManager.INSTANCE.isUnlocked(LOCKED));
    }

    @Test
    public void displayOptionsChangeTheKeysAndTheScreen() {
        // All five display options are turned on before the screen is built, so they apply from
        // the start.
        AppSettings.INSTANCE.setHideClick(true);
        AppSettings.INSTANCE.setRearrangeKey(true);
        AppSettings.INSTANCE.setLightKey(true);
        AppSettings.INSTANCE.setDarkLockscreen(true);
        AppSettings.INSTANCE.setCover(true);
        LockScreen screen = open();
        shadowOf(Looper.getMainLooper()).idle();

        GridLayout keys = screen.findViewById(R.id.lockscreen_key_container);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < keys.getChildCount(); i++) {
            Button key = (Button) keys.getChildAt(i);
            labels.add(key.getText().toString());
            // The fill tint and the alpha are checked on every key, not just one.
            assertEquals(0x00FFFFFF, fill(key).getTintList().getDefaultColor());
            assertEquals(0.1f, key.getAlpha(), 0.001f);
        }
        // DONE and X keep their places at 9 and 11 while the digits are shuffled. Sorting then
        // shows that the same twelve labels are all present.
        assertEquals("DONE", labels.get(9));
        assertEquals("X", labels.get(11));
        assertNotEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "DONE", "0", "X"), labels);
        labels.sort(null);
        assertEquals(Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "DONE", "X"), labels);

        // The dark lock screen setting shows as a window brightness of 0.05.
        assertEquals(0.05f, screen.getWindow().getAttributes().screenBrightness, 0.001f);
        View cover = screen.findViewById(R.id.lockscreen_cover_layout);
        assertEquals(View.VISIBLE, cover.getVisibility());
        // A long press on the cover hides it.
        cover.performLongClick();
        assertEquals(View.GONE, cover.getVisibility());
    }

    @Test
    public void withoutALockTypeItSaysSoAndCloses() {
        // With no lock type set, the screen shows an error toast and closes instead of asking for
        // input.
        AppSettings.INSTANCE.setLockType(null);
        LockScreen screen = open();
        assertEquals(app.getString(R.string.error_lockscreen_no_password), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    /**
     * Builds the screen through create, start and resume for the locked package.
     */
    private LockScreen open() {
        Intent intent = new Intent(app, LockScreen.class).putExtra("packageName", LOCKED);
        return Robolectric.buildActivity(LockScreen.class, intent).setup().get();
    }

    /** The MaterialButton's own background, under its ripple, inset and stroke. */
    private static MaterialShapeDrawable fill(Button key) {
        InsetDrawable inset = (InsetDrawable) ((RippleDrawable) key.getBackground()).getDrawable(0);
        // The casts throw ClassCastException if the button's background is layered differently.
        return (MaterialShapeDrawable) ((LayerDrawable) inset.getDrawable()).getDrawable(1);
    }

    /** Drags a finger over the dots numbered 0 to 8, row by row. */
    private static void draw(PatternLockView view, int... dots) {
        // One down time is shared by every event of the gesture, and event times are 10 ms apart.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            // The first dot is DOWN, the last is UP and the others are MOVE, so a single dot sends
            // only DOWN.
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == dots.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Dot numbers map to the centre of their cell. Dot 5 is column 5 % 3 = 2 and row 5 / 3
            // = 1, so x is 2.5 thirds of the width and y is 1.5 thirds of the height.
            float x = (dots[i] % 3 + 0.5f) * view.getWidth() / 3;
            float y = (dots[i] / 3 + 0.5f) * view.getHeight() / 3;
            MotionEvent event = MotionEvent.obtain(down, down + i * 10L, action, x, y, 0);
            // Positions depend on the view already having its laid-out width and height from
            // setup.
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
