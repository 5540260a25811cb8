/*
 * Stand-in for the pattern lock library com.andrognito.patternlockview, which no registry serves:
 * a grid of dots that a finger joins into a pattern, reported to its listeners.
 */
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {
    /**
     * The real library takes the dot count from its dotCount attribute; this stub always uses a 3
     * by 3 grid and reads no attribute for it.
     */
    private static final int DOT_COUNT = 3;

    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final List<Dot> pattern = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean inStealthMode;
    private boolean tactileFeedbackEnabled = true;
    private float fingerX;
    private float fingerY;

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.GRAY);
        pathPaint.setColor(Color.WHITE);
        pathPaint.setStrokeWidth(12f);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getDotCount() {
        return DOT_COUNT;
    }

    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    public boolean isTactileFeedbackEnabled() {
        return tactileFeedbackEnabled;
    }

    public void setTactileFeedbackEnabled(boolean tactileFeedbackEnabled) {
        this.tactileFeedbackEnabled = tactileFeedbackEnabled;
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void clearPattern() {
        pattern.clear();
        invalidate();
        for (PatternLockViewListener listener : listeners) {
            listener.onCleared();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                for (PatternLockViewListener listener : listeners) {
                    listener.onStarted();
                }
                addDotUnderFinger();
                break;
            case MotionEvent.ACTION_MOVE:
                addDotUnderFinger();
                break;
            case MotionEvent.ACTION_UP:
                addDotUnderFinger();
                List<Dot> drawn = new ArrayList<>(pattern);
                for (PatternLockViewListener listener : listeners) {
                    listener.onComplete(drawn);
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    /** Adds the dot under the finger, if it is within a third of a cell of its centre. */
    private void addDotUnderFinger() {
        float cellWidth = getWidth() / (float) DOT_COUNT;
        float cellHeight = getHeight() / (float) DOT_COUNT;
        if (cellWidth <= 0 || cellHeight <= 0) {
            return;
        }
        // Only the dot under the finger is added. Unlike the real view, this stub does not fill in
        // a dot that is skipped over between two dots that are not adjacent.
        int column = (int) (fingerX / cellWidth);
        int row = (int) (fingerY / cellHeight);
        if (row < 0 || row >= DOT_COUNT || column < 0 || column >= DOT_COUNT) {
            return;
        }
        float radius = Math.min(cellWidth, cellHeight) / 3f;
        if (Math.hypot(fingerX - centerX(column), fingerY - centerY(row)) > radius) {
            return;
        }
        Dot dot = new Dot(row, column);
        if (pattern.contains(dot)) {
            return;
        }
        pattern.add(dot);
        if (tactileFeedbackEnabled) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        List<Dot> progress = new ArrayList<>(pattern);
        for (PatternLockViewListener listener : listeners) {
            listener.onProgress(progress);
        }
    }

    private float centerX(int column) {
        return (column + 0.5f) * getWidth() / DOT_COUNT;
    }

    private float centerY(int row) {
        return (row + 0.5f) * getHeight() / DOT_COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dotRadius = Math.min(getWidth(), getHeight()) / (DOT_COUNT * 8f);
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                canvas.drawCircle(centerX(column), centerY(row), dotRadius, dotPaint);
            }
        }
        if (inStealthMode) {
            return;
        }
        for (int i = 1; i < pattern.size(); i++) {
            Dot from = pattern.get(i - 1);
            Dot to = pattern.get(i);
            canvas.drawLine(centerX(from.getColumn()), centerY(from.getRow()),
                    centerX(to.getColumn()), centerY(to.getRow()), pathPaint);
        }
        for (Dot dot : pattern) {
            canvas.drawCircle(centerX(dot.getColumn()), centerY(dot.getRow()), dotRadius * 1.5f, pathPaint);
        }
    }

    /** One dot of the grid, by row and column from 0. */
    public static class Dot {
        private final int row;
        private final int column;

        public Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Dot && ((Dot) other).row == row && ((Dot) other).column == column;
        }

        @Override
        public int hashCode() {
            return row * DOT_COUNT + column;
        }
    }
}
