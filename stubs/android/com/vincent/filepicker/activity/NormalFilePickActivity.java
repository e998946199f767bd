/*
 * Stand-in for the MultiTypeFilePicker library (com.vincent.filepicker), which no package registry
 * serves here. Own code written from the app's calls: picks up to "MaxNumber" documents whose name
 * ends in one of the "Suffix" extensions (any file when none is given) and returns them as
 * NormalFile items under "ResultPickFILE".
 */
package com.vincent.filepicker.activity;

import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.vincent.filepicker.filter.entity.NormalFile;

import java.io.File;

public class NormalFilePickActivity extends BaseFilePickActivity {

    @Override
    protected String title() {
        return "Files";
    }

    @Override
    protected String resultKey() {
        return "ResultPickFILE";
    }

    @Override
    protected boolean accepts(File file) {
        String[] suffixes = getIntent().getStringArrayExtra("Suffix");
        return suffixes == null || suffixes.length == 0 || hasSuffix(file, suffixes);
    }

    @Override
    protected Uri mediaUri() {
        return MediaStore.Files.getContentUri("external");
    }

    @Override
    protected String readPermission() {
        return "android.permission.READ_EXTERNAL_STORAGE";
    }

    @Override
    protected Parcelable toResult(File file) {
        return new NormalFile(file);
    }
}
