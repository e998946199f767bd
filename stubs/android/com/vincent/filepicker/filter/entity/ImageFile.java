/*
 * Stand-in for the MultiTypeFilePicker library (com.vincent.filepicker), which no package registry
 * serves here. Own code written from the app's calls: a picked image. Its name is the file's name
 * without the extension (the callers add ".png").
 */
package com.vincent.filepicker.filter.entity;

import android.os.Parcel;

import java.io.File;

public class ImageFile extends BaseFile {

    public ImageFile(File file) {
        super(stripExtension(file.getName()), file.getAbsolutePath());
    }

    protected ImageFile(Parcel in) {
        super(in);
    }

    private static String stripExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static final Creator<ImageFile> CREATOR = new Creator<ImageFile>() {
        @Override
        public ImageFile createFromParcel(Parcel in) {
            return new ImageFile(in);
        }

        @Override
        public ImageFile[] newArray(int size) {
            return new ImageFile[size];
        }
    };
}
