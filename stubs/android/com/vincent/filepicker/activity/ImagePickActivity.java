/*
 * Stand-in for the MultiTypeFilePicker library (com.vincent.filepicker), which no package registry
 * serves here. Own code written from the app's calls: picks up to "MaxNumber" images and returns
 * them as ImageFile items under "ResultPickImage". With "IsNeedCamera" a button takes a photo with
 * the camera app, saves it in the app's pictures folder and ticks it.
 */
package com.vincent.filepicker.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.LruCache;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImagePickActivity extends BaseFilePickActivity {

    private static final int CAMERA_REQUEST = 4002;

    private final LruCache<String, Bitmap> thumbs = new LruCache<>(120);
    private final ExecutorService thumbLoader = Executors.newSingleThreadExecutor();

    @Override
    protected String title() {
        return "Images";
    }

    @Override
    protected String resultKey() {
        return "ResultPickImage";
    }

    @Override
    protected boolean accepts(File file) {
        return hasSuffix(file, "jpg", "jpeg", "png", "gif", "bmp", "webp");
    }

    @Override
    protected Uri mediaUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected String readPermission() {
        return Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                : "android.permission.READ_EXTERNAL_STORAGE";
    }

    @Override
    protected Parcelable toResult(File file) {
        return new ImageFile(file);
    }

    @Override
    protected void addExtraControls(LinearLayout root) {
        if (getIntent().getBooleanExtra("IsNeedCamera", false)) {
            Button cameraBT = new Button(this);
            cameraBT.setText("Take photo");
            cameraBT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(ImagePickActivity.this, "No camera app", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            root.addView(cameraBT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK && data != null) {
            // The capture intent sets no EXTRA_OUTPUT, so the camera app returns only a small
            // preview Bitmap in the "data" extra, and that preview is what gets saved as the JPEG.
            // The library instead gives the camera a MediaStore entry it creates through
            // EXTRA_OUTPUT and gets the full-size photo.
            Bitmap photo = data.getParcelableExtra("data");
            if (photo == null) {
                return;
            }
            File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = getFilesDir();
            }
            dir.mkdirs();
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (IOException e) {
                Toast.makeText(this, "The photo could not be saved", Toast.LENGTH_SHORT).show();
                return;
            }
            addOwnFile(file);
        }
    }

    @Override
    protected ImageView makeIcon() {
        ImageView icon = new ImageView(this);
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        icon.setBackgroundColor(0xFFDDDDDD);
        return icon;
    }

    @Override
    protected void bindIcon(final ImageView icon, File file) {
        final String path = file.getAbsolutePath();
        icon.setTag(path);
        Bitmap cached = thumbs.get(path);
        icon.setImageBitmap(cached);
        if (cached != null) {
            return;
        }
        final int size = dp(48);
        thumbLoader.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap thumb = decodeThumb(path, size);
                if (thumb == null) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        thumbs.put(path, thumb);
                        if (path.equals(icon.getTag())) {
                            icon.setImageBitmap(thumb);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap decodeThumb(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    protected void onDestroy() {
        thumbLoader.shutdownNow();
        super.onDestroy();
    }
}
