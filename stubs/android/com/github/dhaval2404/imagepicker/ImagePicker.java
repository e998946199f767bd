/*
 * Stand-in for the ImagePicker library (com.github.dhaval2404.imagepicker), which no package
 * registry serves here. Own code written from the app's calls: a builder, reached through its
 * Kotlin-style Companion, that starts ImagePickerActivity for result (REQUEST_CODE) with the
 * chosen source, crop and size limits.
 */
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {

    public static final int REQUEST_CODE = 2404;
    /** The result's extra holding the picked image's absolute path. */
    public static final String EXTRA_FILE_PATH = "extra.file_path";

    static final String EXTRA_CAMERA_ONLY = "extra.camera_only";
    static final String EXTRA_CROP = "extra.crop";
    static final String EXTRA_MAX_SIZE_KB = "extra.max_size_kb";
    static final String EXTRA_MAX_WIDTH = "extra.max_width";
    static final String EXTRA_MAX_HEIGHT = "extra.max_height";

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public Builder with(Activity activity) {
            return new Builder(activity);
        }
    }

    public static final class Builder {

        private final Activity activity;
        private final Intent intent;

        private Builder(Activity activity) {
            this.activity = activity;
            this.intent = new Intent(activity, ImagePickerActivity.class);
        }

        /** Lets the user crop the picked image. */
        public Builder crop() {
            intent.putExtra(EXTRA_CROP, true);
            return this;
        }

        /** Compresses the result to at most this many kilobytes. */
        public Builder compress(int maxSizeKb) {
            intent.putExtra(EXTRA_MAX_SIZE_KB, maxSizeKb);
            return this;
        }

        /** Scales the result down to fit these pixel bounds. */
        public Builder maxResultSize(int width, int height) {
            intent.putExtra(EXTRA_MAX_WIDTH, width);
            intent.putExtra(EXTRA_MAX_HEIGHT, height);
            return this;
        }

        /** Takes the image with the camera instead of choosing it from the gallery. */
        public Builder cameraOnly() {
            intent.putExtra(EXTRA_CAMERA_ONLY, true);
            return this;
        }

        public void start() {
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
