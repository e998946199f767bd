/*
 * Stand-in for the MultiTypeFilePicker library (com.vincent.filepicker), which no package registry
 * serves here. Own code written from the app's calls: a picked document. Its name is the file's
 * whole name, extension kept (the callers test it for ".pdf").
 */
package com.vincent.filepicker.filter.entity;

import android.os.Parcel;

import java.io.File;

public class NormalFile extends BaseFile {

    public NormalFile(File file) {
        super(file.getName(), file.getAbsolutePath());
    }

    protected NormalFile(Parcel in) {
        super(in);
    }

    public static final Creator<NormalFile> CREATOR = new Creator<NormalFile>() {
        @Override
        public NormalFile createFromParcel(Parcel in) {
            return new NormalFile(in);
        }

        @Override
        public NormalFile[] newArray(int size) {
            return new NormalFile[size];
        }
    };
}
