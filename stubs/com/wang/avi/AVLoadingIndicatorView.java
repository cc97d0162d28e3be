// Stand-in for AVLoadingIndicatorView (com.wang.avi): a view that runs an Indicator while shown.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.wang.avi.indicators.SquareSpinIndicator;

/**
 * The indicator animates only while the view is visible and attached. show() and hide() keep it
 * on screen for at least MIN_SHOW_TIME once shown and skip shows shorter than MIN_DELAY; the
 * m* fields carry that state for the posted show and hide tasks.
 */
public class AVLoadingIndicatorView extends View {

    private static final long MIN_SHOW_TIME = 500L;
    private static final long MIN_DELAY = 500L;

    public long mStartTime = -1L;
    public boolean mPostedHide;
    public boolean mPostedShow;
    public boolean mDismissed;

    private Indicator indicator;
    private final int defaultSize;

    public final Runnable delayedHide = () -> {
        mPostedHide = false;
        mStartTime = -1L;
        setVisibility(View.GONE);
    };

    public final Runnable delayedShow = () -> {
        mPostedShow = false;
        if (!mDismissed) {
            mStartTime = System.currentTimeMillis();
            setVisibility(View.VISIBLE);
        }
    };

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultSize = (int) (48 * context.getResources().getDisplayMetrics().density + 0.5f);
        setIndicator(new SquareSpinIndicator());
    }

    private void setIndicator(Indicator d) {
        if (indicator == d) {
            return;
        }
        if (indicator != null) {
            indicator.setCallback(null);
            unscheduleDrawable(indicator);
            indicator.stop();
        }
        indicator = d;
        if (d != null) {
            d.setCallback(this);
            updateBounds(getWidth(), getHeight());
            if (getVisibility() == VISIBLE && isAttachedToWindow()) {
                d.start();
            }
        }
        postInvalidate();
    }

    public Indicator getIndicator() {
        return indicator;
    }

    public void show() {
        mStartTime = -1L;
        mDismissed = false;
        removeCallbacks(delayedHide);
        mPostedHide = false;
        if (!mPostedShow) {
            postDelayed(delayedShow, MIN_DELAY);
            mPostedShow = true;
        }
    }

    public void hide() {
        mDismissed = true;
        removeCallbacks(delayedShow);
        mPostedShow = false;
        long shown = System.currentTimeMillis() - mStartTime;
        if (shown >= MIN_SHOW_TIME || mStartTime == -1L) {
            setVisibility(View.GONE);
        } else if (!mPostedHide) {
            postDelayed(delayedHide, MIN_SHOW_TIME - shown);
            mPostedHide = true;
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == indicator || super.verifyDrawable(who);
    }

    @Override
    public void invalidateDrawable(Drawable dr) {
        if (dr == indicator) {
            invalidate();
        } else {
            super.invalidateDrawable(dr);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        updateAnimation();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
        removeCallbacks(delayedHide);
        removeCallbacks(delayedShow);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (indicator != null) {
            indicator.stop();
        }
        removeCallbacks(delayedHide);
        removeCallbacks(delayedShow);
        super.onDetachedFromWindow();
    }

    private void updateAnimation() {
        if (indicator == null) {
            return;
        }
        if (getVisibility() == VISIBLE && isShown() && isAttachedToWindow()) {
            indicator.start();
        } else {
            indicator.stop();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize(defaultSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(defaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBounds(w, h);
    }

    private void updateBounds(int w, int h) {
        if (indicator == null) {
            return;
        }
        int contentW = Math.max(0, w - getPaddingLeft() - getPaddingRight());
        int contentH = Math.max(0, h - getPaddingTop() - getPaddingBottom());
        int size = Math.min(contentW, contentH);
        int left = getPaddingLeft() + (contentW - size) / 2;
        int top = getPaddingTop() + (contentH - size) / 2;
        indicator.setBounds(left, top, left + size, top + size);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicator != null) {
            indicator.draw(canvas);
        }
    }
}
