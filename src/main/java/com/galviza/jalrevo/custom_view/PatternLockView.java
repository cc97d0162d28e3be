package com.galviza.jalrevo.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.theme.ColorRes2;

/**
 * 图案锁：3x3 的点阵，手指划过的点依次连接，抬起手指时以点的编号(1-9，按行从左到右)回调 UnlockListener。
 */
public class PatternLockView extends View {
    private static final int SIZE = 3;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> selected = new ArrayList<>();
    private final int idleColor;
    private final int activeColor;
    private float touchX;
    private float touchY;
    private boolean drawing;
    private UnlockListener unlockListener;

    public interface UnlockListener {
        /**
         * The dots drawn, in order, numbered 1 to 9.
         */
        void drawOver(int[] numbers);
    }

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PatternLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        idleColor = ContextCompat.getColor(context, ColorRes2.ppColorDividerLine);
        activeColor = ContextCompat.getColor(context, ColorRes2.ppColorPrimary);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(activeColor);
    }

    public void setUnlockListener(UnlockListener listener) {
        this.unlockListener = listener;
    }

    private float cellSize() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / (float) SIZE;
    }

    private float centerX(int index) {
        float cell = cellSize();
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - cell * SIZE) / 2f;
        return left + cell * (index % SIZE) + cell / 2f;
    }

    private float centerY(int index) {
        float cell = cellSize();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - cell * SIZE) / 2f;
        return top + cell * (index / SIZE) + cell / 2f;
    }

    private int hitDot(float x, float y) {
        float radius = cellSize() / 3f;
        for (int i = 0; i < SIZE * SIZE; i++) {
            float dx = x - centerX(i);
            float dy = y - centerY(i);
            if (dx * dx + dy * dy <= radius * radius) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selected.clear();
                drawing = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                addHit();
                break;
            case MotionEvent.ACTION_MOVE:
                addHit();
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                if (!selected.isEmpty() && unlockListener != null) {
                    int[] numbers = new int[selected.size()];
                    for (int i = 0; i < numbers.length; i++) {
                        numbers[i] = selected.get(i) + 1;
                    }
                    unlockListener.drawOver(numbers);
                }
                selected.clear();
                break;
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                selected.clear();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void addHit() {
        int dot = hitDot(touchX, touchY);
        if (dot >= 0 && !selected.contains(dot)) {
            selected.add(dot);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellSize();
        linePaint.setStrokeWidth(cell / 16f);
        for (int i = 1; i < selected.size(); i++) {
            canvas.drawLine(centerX(selected.get(i - 1)), centerY(selected.get(i - 1)),
                    centerX(selected.get(i)), centerY(selected.get(i)), linePaint);
        }
        if (drawing && !selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, linePaint);
        }
        for (int i = 0; i < SIZE * SIZE; i++) {
            dotPaint.setColor(selected.contains(i) ? activeColor : idleColor);
            canvas.drawCircle(centerX(i), centerY(i), cell / 8f, dotPaint);
        }
    }
}
