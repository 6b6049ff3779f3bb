package com.sylalin.gesturelockscreen.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * A 3 by 3 grid of dots numbered 0 to 8 row by row. A drag through the dots builds the pattern;
 * lifting the finger hands it to OnPatternListener.onComplete, and the drawing is cleared unless
 * onComplete returns true.
 */
public class PatternLockView extends View {
    /** Receives a pattern as the list of dot numbers in drawing order. */
    public interface OnPatternListener {
        void onStarted();

        void onProgress(ArrayList<Integer> progressPattern);

        boolean onComplete(ArrayList<Integer> pattern);
    }

    private final ArrayList<Integer> pattern = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable dotDrawable;
    private OnPatternListener listener;
    /** When true the line through the chosen dots is not drawn. */
    public boolean inVisible;
    /** When true the view only shows the dots (a preview) and takes no drawing. */
    public boolean isPreviewMode;

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        linePaint.setColor(Color.WHITE);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    /** Draws each dot with the drawable {@code dotRes} and the line in {@code color}. */
    public void setPatternStyle(int dotRes, int color) {
        dotDrawable = ContextCompat.getDrawable(getContext(), dotRes);
        linePaint.setColor(color);
        invalidate();
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float center(int index) {
        return cellSize() * (index + 0.5f);
    }

    /** The dot under (x, y), or -1 when the point is outside every dot. */
    private int dotAt(float x, float y) {
        float size = cellSize();
        if (size <= 0) return -1;
        int column = (int) (x / size);
        int row = (int) (y / size);
        if (column < 0 || column > 2 || row < 0 || row > 2) return -1;
        float dx = x - center(column);
        float dy = y - center(row);
        return dx * dx + dy * dy <= (size / 3) * (size / 3) ? row * 3 + column : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isPreviewMode) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                if (listener != null) listener.onStarted();
                addDot(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                addDot(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                addDot(event.getX(), event.getY());
                boolean keep = !pattern.isEmpty() && listener != null && listener.onComplete(new ArrayList<>(pattern));
                if (!keep) pattern.clear();
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void addDot(float x, float y) {
        int dot = dotAt(x, y);
        if (dot < 0 || pattern.contains(dot)) return;
        pattern.add(dot);
        if (listener != null) listener.onProgress(new ArrayList<>(pattern));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = cellSize() / 6;
        for (int i = 0; i < 9; i++) {
            float cx = center(i % 3), cy = center(i / 3);
            if (dotDrawable != null) {
                dotDrawable.setBounds((int) (cx - radius), (int) (cy - radius), (int) (cx + radius), (int) (cy + radius));
                dotDrawable.draw(canvas);
            } else {
                canvas.drawCircle(cx, cy, radius, linePaint);
            }
        }
        if (inVisible) return;
        for (int i = 1; i < pattern.size(); i++) {
            int from = pattern.get(i - 1), to = pattern.get(i);
            canvas.drawLine(center(from % 3), center(from / 3), center(to % 3), center(to / 3), linePaint);
        }
    }
}
