// Stand-in for AVLoadingIndicatorView (com.wang.avi): two cubes that chase each other round a square.
package com.wang.avi.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import com.wang.avi.Indicator;

import java.util.ArrayList;

/**
 * j[i] and m[i] are the x and y offsets of cube i, o the rotation in degrees and n the scale of
 * both cubes.
 */
public class CubeTransitionIndicator extends Indicator {

    public float[] j = new float[2];
    public float[] m = new float[2];
    public float o;
    public float n = 1.0f;

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float side = getWidth() / 5f;
        for (int i = 0; i < 2; i++) {
            canvas.save();
            canvas.translate(j[i], m[i]);
            canvas.rotate(o);
            canvas.scale(n, n);
            canvas.drawRect(new RectF(-side / 2f, -side / 2f, side / 2f, side / 2f), paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        float start = getWidth() / 5f;
        float end = getWidth() - getWidth() / 5f;
        float startY = getHeight() / 5f;
        float endY = getHeight() - getHeight() / 5f;
        for (int i = 0; i < 2; i++) {
            final int index = i;
            j[index] = index == 0 ? start : end;
            m[index] = index == 0 ? startY : endY;
            ValueAnimator moveX = index == 0
                    ? ValueAnimator.ofFloat(start, end, end, start, start)
                    : ValueAnimator.ofFloat(end, start, start, end, end);
            moveX.addUpdateListener(animation -> {
                j[index] = (Float) animation.getAnimatedValue();
                postInvalidate();
            });
            ValueAnimator moveY = index == 0
                    ? ValueAnimator.ofFloat(startY, startY, endY, endY, startY)
                    : ValueAnimator.ofFloat(endY, endY, startY, startY, endY);
            moveY.addUpdateListener(animation -> {
                m[index] = (Float) animation.getAnimatedValue();
                postInvalidate();
            });
            animators.add(moveX);
            animators.add(moveY);
        }
        ValueAnimator scale = ValueAnimator.ofFloat(1f, 0.5f, 1f, 0.5f, 1f);
        scale.addUpdateListener(animation -> {
            n = (Float) animation.getAnimatedValue();
            postInvalidate();
        });
        ValueAnimator rotate = ValueAnimator.ofFloat(0f, 180f, 360f, 540f, 720f);
        rotate.addUpdateListener(animation -> {
            o = (Float) animation.getAnimatedValue();
            postInvalidate();
        });
        animators.add(scale);
        animators.add(rotate);
        for (ValueAnimator animator : animators) {
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setDuration(1600);
        }
        return animators;
    }
}
