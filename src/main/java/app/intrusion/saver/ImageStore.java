/*
 * Saves and loads a single PNG bitmap in an app-private directory that the mutable directory and
 * file-name fields select. Callers set both names first and then call saveBitmap or loadBitmap,
 * and both methods resolve their target through getStorageFile. Failures are printed and
 * swallowed: a failed save gives no signal, and a failed load returns null. The tag is stored and
 * returned but plays no part in the file operations.
 */
package app.intrusion.saver;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageStore {
    private final Context appContext;
    private String directory;
    private String fileName;
    private String tag;

    /**
     * All three names start as empty strings, so set the directory and file name before saving or
     * loading.
     */
    public ImageStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.appContext = context;
        this.directory = "";
        this.fileName = "";
        this.tag = "";
    }

    /**
     * Context.getDir gives a private directory named after the directory field. The exists check
     * and mkdirs cover the case where that directory is absent, and the result joins it with
     * fileName.
     */
    private final File getStorageFile() {
        File dir = this.appContext.getDir(this.directory, Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(dir, "context.getDir(directory\u2026me, Context.MODE_PRIVATE)");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, this.fileName);
    }

    public final String getDirectory() {
        return this.directory;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getTag() {
        return this.tag;
    }

    /**
     * Returns null when the file cannot be opened, and BitmapFactory.decodeStream also returns
     * null for data it cannot decode. The finally block closes the stream on every path.
     */
    public final Bitmap loadBitmap() {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(getStorageFile());
            return BitmapFactory.decodeStream(fileInputStream);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        }
    }

    public final void saveBitmap(Bitmap bitmapImage) {
        Intrinsics.checkNotNullParameter(bitmapImage, "bitmapImage");
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(getStorageFile());
            // PNG is lossless, so the quality value 100 has no effect; a FileOutputStream opened
            // this way overwrites any existing file at the path.
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        }
    }

    public final void setDirectory(String directory) {
        Intrinsics.checkNotNullParameter(directory, "<set-?>");
        this.directory = directory;
    }

    public final void setFileName(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "<set-?>");
        this.fileName = fileName;
    }

    public final void setTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "<set-?>");
        this.tag = tag;
    }
}
