/*
 * Stand-in for the WheelPicker library (com.aigestudio.wheelpicker), which no package registry
 * serves here. Own code written from the app's calls: a vertical wheel of items. Drag or fling it,
 * or tap an item above or below the middle; it settles with one item between the indicator lines
 * and then reports that item to its OnItemSelectedListener. "Current" is the item under the
 * indicator at any moment, "selected" the one the wheel last settled on (or was set to).
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ITEMS = 7;
    private static final int IDLE = 0;
    private static final int FLING = 1;
    private static final int SNAP = 2;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint();
    private final OverScroller scroller;
    private final int itemHeight;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    private List data = new ArrayList();
    private boolean atmospheric;
    private boolean cyclic;
    private boolean curved;
    private int itemTextColor = 0xFF888888;
    private int selectedItemTextColor = Color.BLACK;
    private float offset;
    private int selectedPosition;
    private int currentPosition;
    private int mode = IDLE;
    private VelocityTracker velocityTracker;
    private float downY;
    private float lastY;
    private boolean dragging;
    private OnItemSelectedListener listener;
    private final Runnable stepper = new Runnable() {
        @Override
        public void run() {
            step();
        }
    };

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        indicatorPaint.setColor(0xFFCCCCCC);
        indicatorPaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        itemHeight = (int) (textSize * 2.2f);
        scroller = new OverScroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFling = config.getScaledMinimumFlingVelocity();
        maxFling = config.getScaledMaximumFlingVelocity();
    }

    public void setData(List data) {
        // A null list is taken here as an empty wheel; the public WheelPicker library instead
        // throws a NullPointerException when setData is given null.
        this.data = data == null ? new ArrayList() : data;
        if (selectedPosition >= this.data.size()) {
            selectedPosition = 0;
        }
        scroller.forceFinished(true);
        mode = IDLE;
        offset = selectedPosition * itemHeight;
        currentPosition = selectedPosition;
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    public void setAtmospheric(boolean atmospheric) {
        this.atmospheric = atmospheric;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        this.selectedItemTextColor = color;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** The item under the indicator now, also while the wheel moves. */
    public int getCurrentItemPosition() {
        return currentPosition;
    }

    /** The item the wheel last settled on or was set to. */
    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    /** Turns the wheel to the item at once, without telling the listener. */
    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) {
            return;
        }
        position = Math.max(0, Math.min(data.size() - 1, position));
        scroller.forceFinished(true);
        mode = IDLE;
        selectedPosition = position;
        currentPosition = position;
        offset = position * itemHeight;
        invalidate();
    }

    private int nearestRaw() {
        return Math.round(offset / itemHeight);
    }

    private int normalize(int raw) {
        int n = data.size();
        if (n == 0) {
            return 0;
        }
        return cyclic ? ((raw % n) + n) % n : Math.max(0, Math.min(n - 1, raw));
    }

    private void clampOffset() {
        if (!cyclic) {
            offset = Math.max(0, Math.min(offset, Math.max(0, data.size() - 1) * itemHeight));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = textPaint.measureText("0000");
        for (Object item : data) {
            textWidth = Math.max(textWidth, textPaint.measureText(String.valueOf(item)));
        }
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight() + itemHeight;
        int height = VISIBLE_ITEMS * itemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        float halfSpan = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int n = data.size();
        if (n > 0 && halfSpan > 0) {
            int nearest = normalize(nearestRaw());
            int first = (int) Math.floor((offset - halfSpan) / itemHeight) - 1;
            int last = (int) Math.ceil((offset + halfSpan) / itemHeight) + 1;
            float textMiddle = (textPaint.ascent() + textPaint.descent()) / 2;
            for (int i = first; i <= last; i++) {
                if (!cyclic && (i < 0 || i >= n)) {
                    continue;
                }
                int index = normalize(i);
                float dy = i * itemHeight - offset;
                float ratio = dy / (halfSpan + itemHeight / 2f);
                if (Math.abs(ratio) >= 1) {
                    continue;
                }
                float y = centerY + dy;
                float scale = 1;
                if (curved) {
                    double angle = ratio * Math.PI / 2;
                    y = centerY + (float) Math.sin(angle) * halfSpan;
                    scale = (float) Math.cos(angle);
                }
                textPaint.setColor(index == nearest ? selectedItemTextColor : itemTextColor);
                if (atmospheric) {
                    textPaint.setAlpha((int) (255 * Math.max(0.15f, 1 - Math.abs(ratio))));
                }
                canvas.save();
                canvas.scale(1, scale, centerX, y);
                canvas.drawText(String.valueOf(data.get(index)), centerX, y - textMiddle, textPaint);
                canvas.restore();
            }
        }
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2f, getWidth() - getPaddingRight(),
                centerY - itemHeight / 2f, indicatorPaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2f, getWidth() - getPaddingRight(),
                centerY + itemHeight / 2f, indicatorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                mode = IDLE;
                downY = y;
                lastY = y;
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    offset -= y - lastY;
                    clampOffset();
                    currentPosition = normalize(nearestRaw());
                    invalidate();
                }
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFling);
                    float velocity = velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFling) {
                        int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                        int max = cyclic ? Integer.MAX_VALUE / 2 : Math.max(0, data.size() - 1) * itemHeight;
                        scroller.fling(0, Math.round(offset), 0, (int) -velocity, 0, 0, min, max);
                        mode = FLING;
                        removeCallbacks(stepper);
                        postOnAnimation(stepper);
                    } else {
                        snapTo(nearestRaw());
                    }
                } else {
                    float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
                    snapTo(nearestRaw() + Math.round((y - centerY) / itemHeight));
                }
                releaseTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                snapTo(nearestRaw());
                releaseTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void snapTo(int raw) {
        if (!cyclic) {
            raw = normalize(raw);
        }
        int from = Math.round(offset);
        scroller.startScroll(0, from, 0, raw * itemHeight - from, 250);
        mode = SNAP;
        removeCallbacks(stepper);
        postOnAnimation(stepper);
    }

    private void step() {
        if (mode == IDLE) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            clampOffset();
            currentPosition = normalize(nearestRaw());
            invalidate();
            postOnAnimation(stepper);
        } else if (mode == FLING) {
            snapTo(nearestRaw());
        } else {
            mode = IDLE;
            selectedPosition = normalize(nearestRaw());
            currentPosition = selectedPosition;
            offset = selectedPosition * itemHeight;
            invalidate();
            if (listener != null) {
                listener.onItemSelected(this, data.get(selectedPosition), selectedPosition);
            }
        }
    }
}
