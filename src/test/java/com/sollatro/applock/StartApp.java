/*
 * Launches whichever activity the package manager reports as the launch entry, draws its window
 * into a PNG and prints its visible texts, so the first screen can be inspected without a device.
 * The launcher class is resolved from the manifest at run time and driven through Robolectric's
 * full lifecycle. The main looper is then idled so posted work lands before the decor view is
 * drawn and its view tree is walked for text. Nothing is asserted; the output is the file and the
 * printed lines.
 */
package com.sollatro.applock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does and shows what it shows: the screen as
 * target/screens/start.png and its texts on standard output. Run with `mvn test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name comes from the launch intent, so a change of launcher in the manifest
        // needs no change here; asSubclass fails at once if that class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Without idling, work the activity posts during setup would not have run, and the picture
        // could miss it.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        // Setup has laid out the decor view, so its width and height are the screen size; native
        // graphics mode makes the draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screens/start.png");
        // mkdirs creates target/screens on the first run; its result is ignored, so a folder that
        // already exists is fine.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + launcher.getSimpleName() + " written to " + png.getPath());
        printTexts(screen);
    }

    /**
     * Prints non-empty texts depth-first in child order; a view that is not VISIBLE returns before
     * its children, so an invisible or gone subtree prints nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
