package com.galviza.adsdk.widgets.MarqueeTextView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that, when wider than the view, scrolls from right to left without end. Text
 * that fits stands still. The scroll runs at a fixed speed in pixels per second.
 */
public class MarqueeTextView extends AppCompatTextView {

    private static final float SPEED_DP_PER_SECOND = 40f;

    private ValueAnimator mAnimator;
    private float mOffset;
    private float mTextWidth;

    public MarqueeTextView(@NonNull Context context) {
        this(context, null);
    }

    public MarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(null);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        restartAnim();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        restartAnim();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAnim();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }

    private int getAvailableWidth() {
        return getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
    }

    private void restartAnim() {
        stopAnim();
        CharSequence text = getText();
        int available = getAvailableWidth();
        mTextWidth = TextUtils.isEmpty(text) ? 0 : getPaint().measureText(text.toString());
        if (available <= 0 || mTextWidth <= available || !isAttachedToWindow()) {
            invalidate();
            return;
        }
        float distance = mTextWidth + available;
        float pxPerSecond = SPEED_DP_PER_SECOND * getResources().getDisplayMetrics().density;
        mAnimator = ValueAnimator.ofFloat(available, -mTextWidth);
        mAnimator.setDuration((long) (distance / pxPerSecond * 1000));
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(animation -> {
            mOffset = (float) animation.getAnimatedValue();
            scrollTo((int) -mOffset, 0);
        });
        mAnimator.start();
    }

    /**
     * Stops the scroll and puts the text back at its start; a new text or size starts it again.
     */
    public void stopAnim() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mOffset = 0;
        scrollTo(0, 0);
    }

    /**
     * Stops the scroll and lets go of the animator and its listeners.
     */
    public void releaseAnim() {
        if (mAnimator != null) {
            mAnimator.removeAllUpdateListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
        mOffset = 0;
        scrollTo(0, 0);
    }
}
