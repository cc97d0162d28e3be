package com.galviza.jalrevo.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.theme.ColorRes2;
import indicator.listener.PatternDot;

/**
 * 图案锁的小预览：3x3 点阵，已画过的点(编号 1-9)高亮。
 */
public class PatternLockResultView extends View {
    private static final int SIZE = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean[] marked = new boolean[SIZE * SIZE];
    private final int idleColor;
    private final int activeColor;

    /** The view's size, cell size and dot radius as the layout listener (DialogLayoutListener kind 6) last measured them. */
    public int width;
    public int height;
    public float cellWidth;
    public float cellHeight;
    public float radius;
    /** The nine dot centres, row by row, placed by the layout listener; null until the first layout. */
    public final PatternDot[] dots = new PatternDot[SIZE * SIZE];

    public PatternLockResultView(Context context) {
        this(context, null);
    }

    public PatternLockResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PatternLockResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        idleColor = ContextCompat.getColor(context, ColorRes2.ppColorDividerLine);
        activeColor = ContextCompat.getColor(context, ColorRes2.ppColorPrimary);
    }

    /**
     * Marks the dots of a drawn pattern; numbers outside 1 to 9 are ignored.
     */
    public void setNumbers(int[] numbers) {
        reset();
        if (numbers != null) {
            for (int number : numbers) {
                if (number >= 1 && number <= SIZE * SIZE) {
                    marked[number - 1] = true;
                }
            }
        }
        invalidate();
    }

    public void reset() {
        for (int i = 0; i < marked.length; i++) {
            marked[i] = false;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / (float) SIZE;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - cell * SIZE) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - cell * SIZE) / 2f;
        for (int i = 0; i < SIZE * SIZE; i++) {
            paint.setColor(marked[i] ? activeColor : idleColor);
            PatternDot dot = dots[i];
            if (dot != null && dot.x >= 0 && dot.y >= 0 && radius > 0) {
                canvas.drawCircle(dot.x, dot.y, radius, paint);
                continue;
            }
            canvas.drawCircle(left + cell * (i % SIZE) + cell / 2f, top + cell * (i / SIZE) + cell / 2f, cell / 4f, paint);
        }
    }
}
