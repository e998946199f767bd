/*
 * Stand-in for the ImagePicker library (com.github.dhaval2404.imagepicker), which no package
 * registry serves here. Own code written from the app's calls: gets an image from the camera app
 * or a gallery app, lets the user crop it when asked (through the crop screen of the
 * com.theartofdev.edmodo.cropper stand-in), scales it into the size bounds, compresses it as JPEG
 * under the size limit, saves it in the app's pictures folder and returns its path under
 * ImagePicker.EXTRA_FILE_PATH with RESULT_OK.
 */
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePickerActivity extends Activity {

    private static final int SOURCE_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent source;
        if (getIntent().getBooleanExtra(ImagePicker.EXTRA_CAMERA_ONLY, false)) {
            source = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            source = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        }
        try {
            startActivityForResult(source, SOURCE_REQUEST);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No app can provide an image", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri image = null;
        if (resultCode == RESULT_OK && requestCode == SOURCE_REQUEST) {
            image = CropImage.getPickImageResultUri(this, data);
            if (image != null && getIntent().getBooleanExtra(ImagePicker.EXTRA_CROP, false)) {
                CropImage.activity(image).start(this);
                return;
            }
        } else if (resultCode == RESULT_OK && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            image = result == null ? null : result.getUri();
        }
        if (image == null) {
            setResult(RESULT_CANCELED);
        } else {
            try {
                File file = save(image);
                setResult(RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_FILE_PATH, file.getAbsolutePath()));
            } catch (IOException e) {
                Toast.makeText(this, "The image could not be read", Toast.LENGTH_SHORT).show();
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }

    private File save(Uri image) throws IOException {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(image)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Not an image: " + image);
        }
        int maxWidth = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0);
        int maxHeight = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0);
        if (maxWidth > 0 && maxHeight > 0 && (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight)) {
            float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        long maxBytes = getIntent().getIntExtra(ImagePicker.EXTRA_MAX_SIZE_KB, 0) * 1024L;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 95;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (maxBytes > 0 && bytes.size() > maxBytes && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        }
        return file;
    }
}
