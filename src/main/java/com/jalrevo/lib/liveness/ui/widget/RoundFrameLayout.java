/*
 * Clips every child to a rounded rectangle inside the padding, with a corner radius of half the
 * padded width, so square content becomes a circle. The path is rebuilt on each size change and
 * applied to each child as it draws.
 */
package com.jalrevo.lib.liveness.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundFrameLayout extends FrameLayout {

    public final Path clipPath = new Path();

    public RoundFrameLayout(@NonNull Context context) {
        super(context);
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        RectF rect = new RectF();
        rect.left = getPaddingLeft();
        rect.top = getPaddingTop();
        rect.right = w - getPaddingRight();
        rect.bottom = h - getPaddingBottom();
        // For a 200 by 200 view with no padding the radius is 100, giving a circle. A 200 by 300
        // view gives a pill shape with semicircular top and bottom.
        float radius = (rect.right - rect.left) / 2;
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The clip applies only to children, so the layout's own background, drawn before them, is
        // not clipped.
        canvas.clipPath(clipPath);
        return super.drawChild(canvas, child, drawingTime);
    }
}
