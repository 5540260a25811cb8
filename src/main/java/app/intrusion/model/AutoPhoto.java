/*
 * Immutable record for one stored photo: a directory name, file name, time string and file URL,
 * all required non-null by the constructor. Equality, hashing and the text form cover all four
 * fields, so two records with identical strings compare equal and hash alike. That lets them serve
 * as keys in sets and maps.
 */
package app.intrusion.model;

import kotlin.jvm.internal.Intrinsics;

public final class AutoPhoto {
    private final String directoryName;
    private final String fileName;
    private final String time;
    private final String fileUrl;

    /**
     * Each argument is checked before any field is assigned, and a null throws at once, so no
     * instance ever holds a null field.
     */
    public AutoPhoto(String directoryName, String fileName, String time, String fileUrl) {
        Intrinsics.checkNotNullParameter(directoryName, "directoryName");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(fileUrl, "fileUrl");
        this.directoryName = directoryName;
        this.fileName = fileName;
        this.time = time;
        this.fileUrl = fileUrl;
    }

    public final String getDirectoryName() {
        return this.directoryName;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getFileUrl() {
        return this.fileUrl;
    }

    public final String getTime() {
        return this.time;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoPhoto)) {
            return false;
        }
        AutoPhoto autoPhoto = (AutoPhoto) obj;
        // Compares the fields in declaration order and stops at the first mismatch;
        // Intrinsics.areEqual is a null-tolerant equals.
        if (!Intrinsics.areEqual(this.directoryName, autoPhoto.directoryName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, autoPhoto.fileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, autoPhoto.time)) {
            return false;
        }
        return Intrinsics.areEqual(this.fileUrl, autoPhoto.fileUrl);
    }

    public int hashCode() {
        // Folds the four field hashes as ((dir*31 + file)*31 + time)*31 + url, matching the fields
        // that equals compares; for example hashes 1, 2, 3, 4 give ((31+2)*31+3)*31+4 = 31810.
        return this.fileUrl.hashCode() + ((this.time.hashCode() + ((this.fileName.hashCode() + (this.directoryName.hashCode() * 31)) * 31)) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AutoPhoto(directoryName=");
        sb.append(this.directoryName);
        sb.append(", fileName=");
        sb.append(this.fileName);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", fileUrl=");
        sb.append(this.fileUrl);
        sb.append(')');
        return sb.toString();
    }
}
