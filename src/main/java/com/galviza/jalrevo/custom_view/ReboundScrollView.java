/*
 * Lets the single content child of a NestedScrollView be dragged past the top or bottom once
 * scrolling has been clamped at that edge, then springs it back on release. onLayout records the
 * child's laid-out bounds, and onOverScrolled records which edge was hit last. dispatchTouchEvent
 * moves the child with layout() during a drag, and on up or cancel it starts an overshoot
 * ValueAnimator from the current top back to the recorded top. ReboundScrollAnimation receives
 * that animator's updates and lifecycle events. Every touch event is still passed on to
 * NestedScrollView, and flings run at half speed.
 */
package com.galviza.jalrevo.custom_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import logging.Logger2;

/**
 * Description: 滑动rebound
 */

public class ReboundScrollView extends NestedScrollView {
    public static final int DEFAULT_VALUE = 0;
    public View contentView;

    /**
     * 弹动动画执行时间
     */
    public int animationTime = 100;
    /**
     * Both switches come from attributes and default to true. For each gesture, dispatchTouchEvent
     * combines them with the edge flags.
     */
    public final boolean canPullDown;
    public final boolean canPullUp;

    /**
     * 原始的bounds
     */
    public final Rect originalBounds = new Rect();
    /**
     * Y position of the touch that the current drag distance is measured from.
     */
    public float lastTouchY;
    public boolean canPullDownActive;
    public boolean canPullUpActive;
    public boolean hasMoved;

    /**
     * Last edge reported by onOverScrolled. At most one is true, and both keep their values until
     * the next clamped call.
     */
    public boolean overScrolledTop;
    public boolean overScrolledBottom;

    public ReboundScrollView(@NonNull Context context) {
        this(context, null);
    }

    public ReboundScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, DEFAULT_VALUE);
    }

    public ReboundScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = null;
        try {
            typedArray = getContext().obtainStyledAttributes(attrs, StyleableAttrs.CvReboundScrollView, defStyleAttr, DEFAULT_VALUE);
            // The attribute default of 200 ms replaces the field's initial 100 whenever this
            // constructor runs.
            animationTime = typedArray.getInt(StyleableAttrs.CvReboundScrollView_cv_rs_animation_time, 200);
            canPullUp = typedArray.getBoolean(StyleableAttrs.CvReboundScrollView_cv_rs_can_pull_up, true);
            canPullDown = typedArray.getBoolean(StyleableAttrs.CvReboundScrollView_cv_rs_can_pull_down, true);
        } finally {
            if (null != typedArray) {
                typedArray.recycle();
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public final void fling(int velocityY) {
        // Fling velocity is halved, e.g. 4000 px/s becomes 2000.
        super.fling(velocityY / 2);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The first child is the content. Its bounds are recorded again after every layout, and
        // they are where a drag springs back to.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }

        if (null == contentView) {
            return;
        }

        int left = contentView.getLeft();
        int top = contentView.getTop();
        int right = contentView.getRight();
        int bottom = contentView.getBottom();
        originalBounds.set(left, top, right, bottom);
    }

    @Override
    public final void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        Logger2.j("ReboundScrollView", Log.VERBOSE, "scrollY = " + scrollY + ", clampedY = " + clampedY);
        // A clamped scrollY of 0 means the top edge. Any other clamped position counts as the
        // bottom.
        if (clampedY) {
            if (scrollY == DEFAULT_VALUE) {
                overScrolledTop = clampedY;
                overScrolledBottom = false;
            } else {
                overScrolledTop = false;
                overScrolledBottom = clampedY;
            }
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (null == contentView) {
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Once a pull is active, the drag moves the content only if its direction matches
                // an active edge or both edges are active.
                if (canPullDownActive || canPullUpActive) {
                    int y = (int) (ev.getY() - lastTouchY);
                    if ((canPullDownActive && y > DEFAULT_VALUE)
                            || (canPullUpActive && y < DEFAULT_VALUE)
                            || (canPullDownActive && canPullUpActive)) {
                        // The offset is cos(y / h × π / 3) × 0.3 × y, which damps longer pulls.
                        // With a 1000px content height, y = 300 gives about 85px and y = 1000
                        // gives 150px.
                        int scrollY = (int) (Math.cos((float) y / originalBounds.height() * Math.PI / 3) * 0.3f * y);
                        contentView.layout(originalBounds.left,
                                originalBounds.top + scrollY,
                                originalBounds.right,
                                originalBounds.bottom + scrollY);
                        hasMoved = true;
                    }
                } else {
                    // When no pull is active yet, the edges are re-checked and the distance
                    // restarts from here, so a pull can begin mid-gesture after the edge is
                    // reached.
                    lastTouchY = ev.getY();
                    canPullDownActive = canPullDown && overScrolledTop;
                    canPullUpActive = canPullUp && overScrolledBottom;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts from the current edge state and the down position.
                canPullDownActive = canPullDown && overScrolledTop;
                canPullUpActive = canPullUp && overScrolledBottom;
                lastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Only a drag that actually moved the content is animated back. The overshoot
                // interpolator lets it pass the original top briefly before it settles.
                if (hasMoved) {
                    ValueAnimator animator = ValueAnimator.ofInt(contentView.getTop(), originalBounds.top);
                    animator.setDuration(animationTime);
                    animator.setInterpolator(new OvershootInterpolator());
                    ReboundScrollAnimation rebound = new ReboundScrollAnimation(this);
                    animator.addUpdateListener(rebound);
                    animator.addListener(rebound);
                    animator.start();
                    // The flags are cleared at release rather than at the animation's end, so the
                    // next gesture starts fresh.
                    canPullDownActive = canPullUpActive = false;
                    hasMoved = false;
                }
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }
}
