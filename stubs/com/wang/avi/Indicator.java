// Stand-in for AVLoadingIndicatorView (com.wang.avi): base of the animated indicator drawables.
package com.wang.avi;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A drawable that owns its animators: subclasses build them in onCreateAnimators (each update
 * writes a field and calls postInvalidate) and draw from those fields in draw(Canvas, Paint).
 */
public abstract class Indicator extends Drawable implements Animatable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable invalidateTask = this::invalidateSelf;
    private List<ValueAnimator> animators;
    private int alpha = 255;
    private boolean pendingStart;

    protected Indicator() {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract ArrayList<ValueAnimator> onCreateAnimators();

    public void setColor(int color) {
        paint.setColor(color);
    }

    /** Safe from any thread: the redraw is requested on the main thread. */
    public void postInvalidate() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidateSelf();
        } else {
            mainHandler.post(invalidateTask);
        }
    }

    protected int getWidth() {
        return getBounds().width();
    }

    protected int getHeight() {
        return getBounds().height();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int save = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        paint.setAlpha(alpha);
        draw(canvas, paint);
        canvas.restoreToCount(save);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (pendingStart && !bounds.isEmpty()) {
            pendingStart = false;
            start();
        }
    }

    /** Animators are built on the first start with non-empty bounds, since they depend on the size. */
    @Override
    public void start() {
        if (getBounds().isEmpty()) {
            pendingStart = true;
            return;
        }
        if (animators == null) {
            animators = onCreateAnimators();
        }
        if (isRunning()) {
            return;
        }
        for (ValueAnimator animator : animators) {
            animator.start();
        }
        invalidateSelf();
    }

    @Override
    public void stop() {
        pendingStart = false;
        if (animators == null) {
            return;
        }
        for (ValueAnimator animator : animators) {
            if (animator.isStarted()) {
                animator.end();
            }
        }
    }

    @Override
    public boolean isRunning() {
        if (animators == null) {
            return false;
        }
        for (ValueAnimator animator : animators) {
            if (animator.isRunning()) {
                return true;
            }
        }
        return false;
    }
}
