/*
 * Tests the intruder photo screens: the list in IntruderImageActivity, the full-image screen with
 * its delete and share, and how TakePhotoViewModel loads stored photos. Each test first saves
 * photos through a TakePhotoViewModel; savePhoto writes files under app directories and keeps
 * AutoPhoto entries under the Hawk key "BITMAP". Loading results reach the main looper from
 * elsewhere, so await polls with short sleeps while idling the looper until its condition holds.
 * setUp creates every content provider the manifest declares before any test runs.
 */
package com.sollatro.applock.intrusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.orhanobut.hawk.Hawk;
import com.sollatro.applock.R;
import com.sollatro.applock.activity.intrusion.activity.IntruderImageActivity;
import com.sollatro.applock.activity.intrusion.activity.IntrusionAlertActivity;
import com.sollatro.applock.activity.intrusion.activity.ShowFullImageScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.intrusion.model.AutoPhoto;
import app.intrusion.model.PhotoImage;
import app.intrusion.photo.TakePhotoViewModel;

@RunWith(RobolectricTestRunner.class)
public class IntruderPhotosTest {
    /**
     * Application context, set in setUp and used for files, strings and the content resolver.
     */
    private Application app;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // The device creates the content providers the app's manifest declares (Picasso's among
        // them) before the app starts; Robolectric leaves that to the test.
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider class named in the manifest is built and attached with its
            // ProviderInfo; an unknown class name makes setUp fail with ClassNotFoundException.
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }

    /** Photos an earlier run of the lock screen saved, oldest first. */
    private List<AutoPhoto> saved(int count) {
        TakePhotoViewModel earlierRun = new TakePhotoViewModel(app);
        for (int i = 0; i < count; i++) {
            // Tiny 4×4 bitmaps keep the files small while still giving real images to decode.
            earlierRun.savePhoto(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), app);
        }
        // Reads back the list savePhoto kept in Hawk, or an empty list when nothing is stored.
        return Hawk.get("BITMAP", new ArrayList<AutoPhoto>());
    }

    /** Lets background work finish and its results reach the main thread. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds, each a 10 ms sleep plus 50 ms of looper time, gives about 2 s of real
        // time and 10 s of simulated time; the final assert fails the test if the condition never
        // holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    private static IntruderImageActivity photoList(int expected) throws InterruptedException {
        IntruderImageActivity activity = Robolectric.setupActivity(IntruderImageActivity.class);
        RecyclerView list = activity.findViewById(R.id.photo_list);
        await(() -> list.getAdapter().getItemCount() == expected);
        // RecyclerView creates item views only when laid out; a fixed 1000×2000 px measure and
        // layout makes its children exist, so tests can touch them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return activity;
    }

    private File file(AutoPhoto photo) {
        return new File(app.getDir(photo.getDirectoryName(), Context.MODE_PRIVATE), photo.getFileName());
    }

    @Test
    public void photosShowNewestFirstAndATapOpensTheOneTapped() throws InterruptedException {
        List<AutoPhoto> photos = saved(2);
        IntruderImageActivity activity = photoList(2);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.photo_list).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
        RecyclerView list = activity.findViewById(R.id.photo_list);
        View item = list.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and point make a tap.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A finger on the middle of the photo, which its card covers.
            item.dispatchTouchEvent(MotionEvent.obtain(now, now, action, item.getWidth() / 2f, item.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowFullImageScreen.class.getName(), opened.getComponent().getClassName());
        // Index 1 is the later save; the list shows newest first, so the first child holds that
        // photo, and its names and URL come through as extras.
        AutoPhoto newest = photos.get(1);
        assertEquals(newest.getFileName(), opened.getStringExtra("fileName"));
        assertEquals(newest.getDirectoryName(), opened.getStringExtra("dirName"));
        assertEquals(newest.getFileUrl(), opened.getStringExtra("obj"));
    }

    @Test
    public void storedPhotosAreReadBeforeTheMainThreadGetsThem() throws InterruptedException {
        List<AutoPhoto> photos = saved(2);
        shadowOf(Looper.getMainLooper()).idle();
        TakePhotoViewModel viewModel = new TakePhotoViewModel(app);
        List<PhotoImage> shown = new ArrayList<>();
        viewModel.getPhotos().observeForever(shown::add);

        viewModel.loadSavedPhotos(app);
        // internalGetSize counts the messages posted to Robolectric's paused main queue that have
        // not yet run.
        ShadowPausedMessageQueue main = Shadow.extract(Looper.getMainLooper().getQueue());
        // Waits up to about 2 s of real time for both results to be posted, without idling, so
        // neither has been delivered yet.
        for (int i = 0; i < 200 && main.internalGetSize() < 2; i++) {
            Thread.sleep(10);
        }
        // Once both photos wait for the main thread, their files are no longer needed.
        for (AutoPhoto photo : photos) {
            // If decoding were left until delivery on the main thread, the deleted files would
            // yield no bitmap, and the non-null checks below would fail.
            assertTrue(file(photo).delete());
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, shown.size());
        for (PhotoImage photo : shown) {
            assertNotNull(photo.getBitmap());
        }
    }

    @Test
    public void withoutPhotosTheEmptyViewShows() {
        IntruderImageActivity activity = Robolectric.setupActivity(IntruderImageActivity.class);
        // With no photos saved, one idle is enough for the empty result to show.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void deleteAllEmptiesTheListAndShowsTheEmptyView() throws InterruptedException {
        List<AutoPhoto> photos = saved(2);
        IntruderImageActivity activity = photoList(2);

        activity.findViewById(R.id.delete_all_button).performClick();
        // Confirming with the dialog's yes button should clear the adapter, the Hawk list and the
        // stored files.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.photo_list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.delete_all_button).getVisibility());
        assertEquals(0, Hawk.get("BITMAP", new ArrayList<AutoPhoto>()).size());
        assertFalse(file(photos.get(0)).exists());
    }

    private Intent fullImage(AutoPhoto photo) {
        // Builds the same three extras the list sends: "obj" with the file URL, "dirName" and
        // "fileName".
        return new Intent(app, ShowFullImageScreen.class).putExtra("obj", photo.getFileUrl())
                .putExtra("dirName", photo.getDirectoryName()).putExtra("fileName", photo.getFileName());
    }

    @Test
    public void theFullImageDeleteRemovesTheFileAndReturnsToTheAlertScreen() {
        AutoPhoto photo = saved(1).get(0);
        ShowFullImageScreen screen = Robolectric.buildActivity(ShowFullImageScreen.class, fullImage(photo)).setup().get();

        screen.findViewById(R.id.delbtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cnfrm_del_btn).performClick();

        // Confirming the delete removes the file, starts IntrusionAlertActivity and finishes this
        // screen.
        assertFalse(file(photo).exists());
        assertEquals(IntrusionAlertActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shareSendsTheShownPhotoThroughAChooser() throws InterruptedException {
        AutoPhoto photo = saved(1).get(0);
        ShowFullImageScreen screen = Robolectric.buildActivity(ShowFullImageScreen.class, fullImage(photo)).setup().get();
        ImageView image = screen.findViewById(R.id.intruderimage);
        // The image loads asynchronously; sharing needs the photo on screen, so the test waits for
        // a drawable first.
        await(() -> image.getDrawable() != null);
        assertEquals(app.getString(R.string.intruder_image),
                ((TextView) screen.findViewById(R.id.activity_name)).getText().toString());

        // The device's media store, where the shared copy is written.
        Uri copy = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(copy, written);

        screen.findViewById(R.id.sharebtn).performClick();

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(copy, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // A non-empty stream shows the photo's bytes reached the shared copy.
        assertTrue(written.size() > 0);
    }
}
