// Stand-in for AVLoadingIndicatorView (com.wang.avi): eight dots on a ring, each pulsing in scale and
// fading in turn.
package com.wang.avi.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.wang.avi.Indicator;

import java.util.ArrayList;

/**
 * scaleFloats and alphas hold each dot's current scale (0.4-1) and alpha (0-255); dot i sits at
 * angle i * 45 degrees and its animation starts i * 120 ms after the first.
 */
public class BallSpinFadeLoaderIndicator extends Indicator {

    private static final int COUNT = 8;

    public float[] scaleFloats = {1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f};
    public int[] alphas = {255, 255, 255, 255, 255, 255, 255, 255};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float radius = Math.min(getWidth(), getHeight()) / 10f;
        float ring = getWidth() / 2f - radius;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        int oldAlpha = paint.getAlpha();
        for (int i = 0; i < COUNT; i++) {
            double angle = Math.PI / 4 * i;
            canvas.save();
            canvas.translate(cx + (float) (ring * Math.cos(angle)), cy + (float) (ring * Math.sin(angle)));
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            paint.setAlpha(alphas[i] * oldAlpha / 255);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
        paint.setAlpha(oldAlpha);
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        for (int i = 0; i < COUNT; i++) {
            final int index = i;
            ValueAnimator scale = ValueAnimator.ofFloat(1f, 0.4f, 1f);
            scale.addUpdateListener(animation -> {
                scaleFloats[index] = (Float) animation.getAnimatedValue();
                postInvalidate();
            });
            ValueAnimator alpha = ValueAnimator.ofInt(255, 77, 255);
            alpha.addUpdateListener(animation -> {
                alphas[index] = (Integer) animation.getAnimatedValue();
                postInvalidate();
            });
            for (ValueAnimator animator : new ValueAnimator[]{scale, alpha}) {
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setDuration(1000);
                animator.setStartDelay(index * 120L);
                animators.add(animator);
            }
        }
        return animators;
    }
}
