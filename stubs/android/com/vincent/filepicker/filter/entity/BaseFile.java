/*
 * Stand-in for the MultiTypeFilePicker library (com.vincent.filepicker), which no package registry
 * serves here. Own code written from the app's calls: a picked file (name and path), handed
 * back to the caller as a Parcelable in the result list.
 */
package com.vincent.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseFile implements Parcelable {

    private final String name;
    private final String path;

    protected BaseFile(String name, String path) {
        this.name = name;
        this.path = path;
    }

    protected BaseFile(Parcel in) {
        this(in.readString(), in.readString());
    }

    public String getName() {
        return name;
    }

    /** The absolute path of the file. */
    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
    }
}
