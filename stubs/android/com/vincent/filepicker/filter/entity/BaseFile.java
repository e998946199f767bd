/*
 * Stand-in for the MultiTypeFilePicker library (com.vincent.filepicker), which no package registry
 * serves here. Own code written from the app's calls: a picked file (name, path, size), handed
 * back to the caller as a Parcelable in the result list.
 */
package com.vincent.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseFile implements Parcelable {

    private final String name;
    private final String path;
    private final long size;

    protected BaseFile(String name, String path, long size) {
        this.name = name;
        this.path = path;
        this.size = size;
    }

    protected BaseFile(Parcel in) {
        this(in.readString(), in.readString(), in.readLong());
    }

    public String getName() {
        return name;
    }

    /** The absolute path of the file. */
    public String getPath() {
        return path;
    }

    /** The size in bytes. */
    public long getSize() {
        return size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(size);
    }
}
