/*
 * Immutable record that pairs an optional decoded Bitmap with the time, path, directory name and
 * file name of its image. Only the bitmap may be null; the four strings are checked in the
 * constructor. Equality and hashing cover all five fields, with the bitmap compared through
 * Bitmap's own equals. Two records therefore match only when their bitmaps are equal under that
 * check or both are null.
 */
package app.intrusion.model;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoImage {
    private final Bitmap bitmap;
    private final String dirName;
    private final String fileName;
    private final String path;
    private final String time;

    /**
     * The bitmap is left unchecked and may be null, while each string argument throws on null
     * before any field is set.
     */
    public PhotoImage(Bitmap bitmap, String time, String path, String dirName, String fileName) {
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(dirName, "dirName");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.bitmap = bitmap;
        this.time = time;
        this.path = path;
        this.dirName = dirName;
        this.fileName = fileName;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final String getDirName() {
        return this.dirName;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getTime() {
        return this.time;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoImage)) {
            return false;
        }
        PhotoImage photoImage = (PhotoImage) obj;
        if (!Intrinsics.areEqual(this.bitmap, photoImage.bitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, photoImage.time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, photoImage.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dirName, photoImage.dirName)) {
            return false;
        }
        return Intrinsics.areEqual(this.fileName, photoImage.fileName);
    }

    public int hashCode() {
        Bitmap bitmap = this.bitmap;
        // Uses the same 31-multiplier fold in the field order of equals, with a null bitmap
        // counting as 0; for example a null bitmap and string hashes 1, 2, 3, 4 give
        // ((0*31+1)*31+2)*31+3)*31+4 = 31810.
        return this.fileName.hashCode() + ((this.dirName.hashCode() + ((this.path.hashCode() + ((this.time.hashCode() + ((bitmap == null ? 0 : bitmap.hashCode()) * 31)) * 31)) * 31)) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PhotoImage(bitmap=");
        sb.append(this.bitmap);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", path=");
        sb.append(this.path);
        sb.append(", dirName=");
        sb.append(this.dirName);
        sb.append(", fileName=");
        sb.append(this.fileName);
        sb.append(')');
        return sb.toString();
    }
}
