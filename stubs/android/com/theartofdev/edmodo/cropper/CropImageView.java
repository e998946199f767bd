/*
 * Stand-in for the Android-Image-Cropper library (com.theartofdev.edmodo.cropper), which no
 * package registry serves here. Own code written from the app's calls: shows the image fitted in
 * the view with a crop window over it. Dragging inside the window moves it, dragging an edge or a
 * corner resizes it, and with multi-touch on two fingers scale it; getCroppedImage cuts the window
 * out of the image.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class CropImageView extends View {

    private static final int LEFT = 1;
    private static final int TOP = 2;
    private static final int RIGHT = 4;
    private static final int BOTTOM = 8;
    private static final int MOVE = 16;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF imageRect = new RectF();
    private final RectF crop = new RectF();
    private final float touchSlop;
    private final float minSize;
    private final ScaleGestureDetector scaler;
    private Bitmap bitmap;
    private boolean multiTouch;
    private int dragMode;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        minSize = 40 * density;
        shadePaint.setColor(0xAA000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float f = detector.getScaleFactor();
                float cx = crop.centerX();
                float cy = crop.centerY();
                float hw = Math.max(minSize, crop.width() * f) / 2;
                float hh = Math.max(minSize, crop.height() * f) / 2;
                crop.set(cx - hw, cy - hh, cx + hw, cy + hh);
                clampCrop();
                invalidate();
                return true;
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage();
        invalidate();
    }

    public void setMultiTouchEnabled(boolean multiTouchEnabled) {
        this.multiTouch = multiTouchEnabled;
    }

    /** The part of the image under the crop window, at the image's own resolution. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        if (imageRect.isEmpty()) {
            return bitmap;
        }
        float scale = bitmap.getWidth() / imageRect.width();
        int x = clamp(Math.round((crop.left - imageRect.left) * scale), 0, bitmap.getWidth() - 1);
        int y = clamp(Math.round((crop.top - imageRect.top) * scale), 0, bitmap.getHeight() - 1);
        int w = clamp(Math.round(crop.width() * scale), 1, bitmap.getWidth() - x);
        int h = clamp(Math.round(crop.height() * scale), 1, bitmap.getHeight() - y);
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    /** Fits the image in the view and starts the window at its middle, inset by a tenth. */
    private void layoutImage() {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || w <= 0 || h <= 0) {
            imageRect.setEmpty();
            return;
        }
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        float iw = bitmap.getWidth() * scale;
        float ih = bitmap.getHeight() * scale;
        float left = getPaddingLeft() + (w - iw) / 2;
        float top = getPaddingTop() + (h - ih) / 2;
        imageRect.set(left, top, left + iw, top + ih);
        crop.set(imageRect);
        crop.inset(iw / 10, ih / 10);
    }

    private void clampCrop() {
        if (crop.width() > imageRect.width()) {
            crop.left = imageRect.left;
            crop.right = imageRect.right;
        }
        if (crop.height() > imageRect.height()) {
            crop.top = imageRect.top;
            crop.bottom = imageRect.bottom;
        }
        crop.offset(Math.max(0, imageRect.left - crop.left) - Math.max(0, crop.right - imageRect.right),
                Math.max(0, imageRect.top - crop.top) - Math.max(0, crop.bottom - imageRect.bottom));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || imageRect.isEmpty()) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, crop.top, shadePaint);
        canvas.drawRect(imageRect.left, crop.bottom, imageRect.right, imageRect.bottom, shadePaint);
        canvas.drawRect(imageRect.left, crop.top, crop.left, crop.bottom, shadePaint);
        canvas.drawRect(crop.right, crop.top, imageRect.right, crop.bottom, shadePaint);
        canvas.drawRect(crop, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || imageRect.isEmpty()) {
            return false;
        }
        if (multiTouch) {
            scaler.onTouchEvent(event);
            if (scaler.isInProgress() || event.getPointerCount() > 1) {
                dragMode = 0;
                return true;
            }
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = 0;
                boolean inY = y > crop.top - touchSlop && y < crop.bottom + touchSlop;
                boolean inX = x > crop.left - touchSlop && x < crop.right + touchSlop;
                if (inY && Math.abs(x - crop.left) < touchSlop) {
                    dragMode |= LEFT;
                } else if (inY && Math.abs(x - crop.right) < touchSlop) {
                    dragMode |= RIGHT;
                }
                if (inX && Math.abs(y - crop.top) < touchSlop) {
                    dragMode |= TOP;
                } else if (inX && Math.abs(y - crop.bottom) < touchSlop) {
                    dragMode |= BOTTOM;
                }
                if (dragMode == 0 && crop.contains(x, y)) {
                    dragMode = MOVE;
                }
                lastX = x;
                lastY = y;
                getParent().requestDisallowInterceptTouchEvent(dragMode != 0);
                return dragMode != 0;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;
                lastX = x;
                lastY = y;
                if (dragMode == MOVE) {
                    crop.offset(dx, dy);
                } else {
                    if ((dragMode & LEFT) != 0) {
                        crop.left = Math.max(imageRect.left, Math.min(crop.left + dx, crop.right - minSize));
                    }
                    if ((dragMode & RIGHT) != 0) {
                        crop.right = Math.min(imageRect.right, Math.max(crop.right + dx, crop.left + minSize));
                    }
                    if ((dragMode & TOP) != 0) {
                        crop.top = Math.max(imageRect.top, Math.min(crop.top + dy, crop.bottom - minSize));
                    }
                    if ((dragMode & BOTTOM) != 0) {
                        crop.bottom = Math.min(imageRect.bottom, Math.max(crop.bottom + dy, crop.top + minSize));
                    }
                }
                clampCrop();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = 0;
                return true;
            default:
                return true;
        }
    }
}
