// Stand-in for AVLoadingIndicatorView (com.wang.avi): a mouth that opens and closes on a moving dot.
package com.wang.avi.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import com.wang.avi.Indicator;

import java.util.ArrayList;

/**
 * j is the dot's travel towards the mouth, m the dot's alpha (0-255), n and o the angles of the
 * upper and lower jaw.
 */
public class PacmanIndicator extends Indicator {

    public float j;
    public int m = 255;
    public float n;
    public float o;

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        float r = Math.min(getWidth(), getHeight()) / 2.5f;
        RectF mouth = new RectF(x - r, y - r, x + r, y + r);
        canvas.save();
        canvas.translate(-r / 2f, 0);
        canvas.drawArc(mouth, n, 180 - n, true, paint);
        canvas.drawArc(mouth, 180 + o, 180 - o, true, paint);
        canvas.restore();
        int oldAlpha = paint.getAlpha();
        paint.setAlpha(m * oldAlpha / 255);
        canvas.drawCircle(getWidth() - r / 2f - j, y, r / 5f, paint);
        paint.setAlpha(oldAlpha);
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        float travel = getWidth() / 2f;
        ValueAnimator move = ValueAnimator.ofFloat(0f, travel);
        move.addUpdateListener(animation -> {
            j = (Float) animation.getAnimatedValue();
            postInvalidate();
        });
        ValueAnimator fade = ValueAnimator.ofInt(255, 122);
        fade.addUpdateListener(animation -> {
            m = (Integer) animation.getAnimatedValue();
            postInvalidate();
        });
        ValueAnimator upper = ValueAnimator.ofFloat(0f, 45f, 0f);
        upper.addUpdateListener(animation -> {
            n = (Float) animation.getAnimatedValue();
            postInvalidate();
        });
        ValueAnimator lower = ValueAnimator.ofFloat(0f, -45f, 0f);
        lower.addUpdateListener(animation -> {
            o = (Float) animation.getAnimatedValue();
            postInvalidate();
        });
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        for (ValueAnimator animator : new ValueAnimator[]{move, fade, upper, lower}) {
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setDuration(650);
            animators.add(animator);
        }
        return animators;
    }
}
