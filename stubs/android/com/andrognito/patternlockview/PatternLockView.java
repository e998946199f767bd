/*
 * Stand-in for the PatternLockView library (com.andrognito.patternlockview), which no package
 * registry serves here. Own code written from the app's calls: a 3 x 3 grid of dots. Touching and
 * dragging joins the dots passed over (a dot skipped on a straight line between two is joined
 * too, each dot once); the drawn pattern stays shown until it is cleared or a new one is begun.
 */
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {

    /**
     * The grid is fixed at 3 x 3 in this stub, while the library takes its size from the dotCount
     * XML attribute, with 3 as the default.
     */
    private static final int DOT_COUNT = 3;

    /** One dot of the grid. */
    public static class Dot {

        private final int row;
        private final int column;

        Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    private final Dot[][] dots = new Dot[DOT_COUNT][DOT_COUNT];
    private final boolean[][] used = new boolean[DOT_COUNT][DOT_COUNT];
    private final List<Dot> pattern = new ArrayList<>();
    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private boolean drawing;
    private float fingerX;
    private float fingerY;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        for (int r = 0; r < DOT_COUNT; r++) {
            for (int c = 0; c < DOT_COUNT; c++) {
                dots[r][c] = new Dot(r, c);
            }
        }
        // Colours, dot sizes and path width are fixed values here; attrs reach only View, while
        // the library reads these from XML attributes.
        linePaint.setColor(0xFF2196F3);
        linePaint.setStrokeWidth(4 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getDotCount() {
        return DOT_COUNT;
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    /** The dots of the pattern, in the order drawn. */
    public List<Dot> getPattern() {
        return new ArrayList<>(pattern);
    }

    public void clearPattern() {
        resetPattern();
        invalidate();
        for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
            listener.onCleared();
        }
    }

    private void resetPattern() {
        pattern.clear();
        for (boolean[] row : used) {
            java.util.Arrays.fill(row, false);
        }
        drawing = false;
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) DOT_COUNT;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) DOT_COUNT;
    }

    private float centerX(int column) {
        return getPaddingLeft() + (column + 0.5f) * cellWidth();
    }

    private float centerY(int row) {
        return getPaddingTop() + (row + 0.5f) * cellHeight();
    }

    private float dotRadius() {
        return Math.min(cellWidth(), cellHeight()) / 8;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (280 * density);
        int width = resolveSize(size, widthMeasureSpec);
        int height = resolveSize(size, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = Math.min(width, height);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 1; i < pattern.size(); i++) {
            Dot a = pattern.get(i - 1);
            Dot b = pattern.get(i);
            canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), linePaint);
        }
        if (drawing && !pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), fingerX, fingerY, linePaint);
        }
        float radius = dotRadius();
        for (int r = 0; r < DOT_COUNT; r++) {
            for (int c = 0; c < DOT_COUNT; c++) {
                dotPaint.setColor(used[r][c] ? 0xFF2196F3 : 0xFF9E9E9E);
                canvas.drawCircle(centerX(c), centerY(r), used[r][c] ? radius * 1.5f : radius, dotPaint);
            }
        }
    }

    /** The dot whose touch area holds the point, or null. */
    private Dot hit(float x, float y) {
        float reach = Math.min(cellWidth(), cellHeight()) * 0.35f;
        for (int r = 0; r < DOT_COUNT; r++) {
            for (int c = 0; c < DOT_COUNT; c++) {
                if (Math.hypot(x - centerX(c), y - centerY(r)) <= reach) {
                    return dots[r][c];
                }
            }
        }
        return null;
    }

    private void add(Dot dot) {
        if (!pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            int dr = dot.row - last.row;
            int dc = dot.column - last.column;
            // a dot straight between the last one and this one is passed over: join it first
            if (Math.abs(dr) % 2 == 0 && Math.abs(dc) % 2 == 0 && (dr != 0 || dc != 0)) {
                int mr = last.row + dr / 2;
                int mc = last.column + dc / 2;
                if (!used[mr][mc]) {
                    used[mr][mc] = true;
                    pattern.add(dots[mr][mc]);
                }
            }
        }
        used[dot.row][dot.column] = true;
        pattern.add(dot);
        List<Dot> progress = getPattern();
        for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
            listener.onProgress(progress);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                resetPattern();
                drawing = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
                    listener.onStarted();
                }
                // fall through: the first touch can land on a dot
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    Dot dot = hit(event.getHistoricalX(i), event.getHistoricalY(i));
                    if (dot != null && !used[dot.row][dot.column]) {
                        add(dot);
                    }
                }
                Dot dot = hit(fingerX, fingerY);
                if (dot != null && !used[dot.row][dot.column]) {
                    add(dot);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                drawing = false;
                invalidate();
                if (pattern.isEmpty()) {
                    clearPattern();
                } else {
                    List<Dot> complete = getPattern();
                    for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
                        listener.onComplete(complete);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                return true;
            default:
                return true;
        }
    }
}
