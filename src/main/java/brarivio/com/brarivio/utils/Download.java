/*
 * Parcelable holder of three progress counters. writeToParcel and the Parcel constructor must
 * handle the ints in the same order (progress, currentFileSize, totalFileSize), or values land in
 * the wrong fields. Android uses CREATOR to rebuild an instance from a Parcel.
 */
package brarivio.com.brarivio.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Progress of one file download, sent by DownloadService in the "message_progress" broadcast
 * under "download".
 */
public class Download implements Parcelable {

    private int progress;
    private int currentFileSize;
    private int totalFileSize;

    public Download() {
    }

    /**
     * Used through CREATOR. Reordering these reads without changing writeToParcel would swap the
     * values between fields.
     */
    protected Download(Parcel in) {
        progress = in.readInt();
        currentFileSize = in.readInt();
        totalFileSize = in.readInt();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCurrentFileSize() {
        return currentFileSize;
    }

    public void setCurrentFileSize(int currentFileSize) {
        this.currentFileSize = currentFileSize;
    }

    public int getTotalFileSize() {
        return totalFileSize;
    }

    public void setTotalFileSize(int totalFileSize) {
        this.totalFileSize = totalFileSize;
    }

    @Override
    public int describeContents() {
        // 0 states that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(progress);
        dest.writeInt(currentFileSize);
        dest.writeInt(totalFileSize);
    }

    public static final Creator<Download> CREATOR = new Creator<Download>() {
        @Override
        public Download createFromParcel(Parcel in) {
            return new Download(in);
        }

        @Override
        public Download[] newArray(int size) {
            // The returned array has all slots null. The Parcel code fills them in with
            // createFromParcel.
            return new Download[size];
        }
    };
}
