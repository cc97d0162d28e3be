// Stand-in for AVLoadingIndicatorView (com.wang.avi): a triangle that flips about its X and Y axes.
package com.wang.avi.indicators;

import android.animation.ValueAnimator;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.animation.LinearInterpolator;

import com.wang.avi.Indicator;

import java.util.ArrayList;

/** j and m are the rotations in degrees about the X and the Y axis. */
public class TriangleSkewSpinIndicator extends Indicator {

    public float j;
    public float m;

    private final Camera camera = new Camera();
    private final Matrix matrix = new Matrix();

    @Override
    public void draw(Canvas canvas, Paint paint) {
        matrix.reset();
        camera.save();
        camera.rotateX(j);
        camera.rotateY(m);
        camera.getMatrix(matrix);
        camera.restore();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        matrix.preTranslate(-cx, -cy);
        matrix.postTranslate(cx, cy);
        canvas.concat(matrix);
        Path path = new Path();
        path.moveTo(getWidth() / 5f, getHeight() * 4 / 5f);
        path.lineTo(getWidth() * 4 / 5f, getHeight() * 4 / 5f);
        path.lineTo(getWidth() / 2f, getHeight() / 5f);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        ValueAnimator rotateX = ValueAnimator.ofFloat(0f, 180f, 180f, 0f, 0f);
        rotateX.addUpdateListener(animation -> {
            j = (Float) animation.getAnimatedValue();
            postInvalidate();
        });
        ValueAnimator rotateY = ValueAnimator.ofFloat(0f, 0f, 180f, 180f, 0f);
        rotateY.addUpdateListener(animation -> {
            m = (Float) animation.getAnimatedValue();
            postInvalidate();
        });
        for (ValueAnimator animator : new ValueAnimator[]{rotateX, rotateY}) {
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setDuration(2500);
            animators.add(animator);
        }
        return animators;
    }
}
