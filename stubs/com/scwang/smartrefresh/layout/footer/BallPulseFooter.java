// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): a footer of three pulsing balls.
package com.scwang.smartrefresh.layout.footer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/** m holds each ball's scale; while loading the balls pulse one after another. */
public class BallPulseFooter extends View implements RefreshFooter {

    public final float[] m = new float[]{1f, 1f, 1f};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ValueAnimator> animators = new ArrayList<>();
    private final float ballRadius;
    private final float ballGap;
    private boolean noMoreData;

    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        ballRadius = 4 * density;
        ballGap = 4 * density;
        paint.setColor(0xffeeeeee);
        int minHeight = (int) (60 * density);
        setMinimumHeight(minHeight);
        for (int i = 0; i < 3; i++) {
            final int index = i;
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.3f, 1f);
            animator.setDuration(750);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setStartDelay(120L * (i + 1));
            animator.addUpdateListener(animation -> {
                m[index] = (Float) animation.getAnimatedValue();
                postInvalidate();
            });
            animators.add(animator);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height) {
        if (noMoreData) {
            return;
        }
        for (ValueAnimator animator : animators) {
            if (!animator.isStarted()) {
                animator.start();
            }
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        for (ValueAnimator animator : animators) {
            animator.cancel();
        }
        for (int i = 0; i < m.length; i++) {
            m[i] = 1f;
        }
        postInvalidate();
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        for (ValueAnimator animator : animators) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < 3; i++) {
            float x = cx + (i - 1) * (2 * ballRadius + ballGap);
            canvas.save();
            canvas.translate(x, cy);
            canvas.scale(m[i], m[i]);
            canvas.drawCircle(0, 0, ballRadius, paint);
            canvas.restore();
        }
    }
}
