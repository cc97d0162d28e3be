/*
 * Animator callback that copies each animated Float into the indicator's j field when mode is 0
 * and into m otherwise. It then calls postInvalidate so the view redraws with the new value on a
 * later frame.
 */
package indicator.listener;

import android.animation.ValueAnimator;

import com.wang.avi.indicators.TriangleSkewSpinIndicator;

public final class TriangleSkewSpinUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final TriangleSkewSpinIndicator indicator;

    public TriangleSkewSpinUpdater(TriangleSkewSpinIndicator triangleSkewSpinIndicator, int mode) {
        this.mode = mode;
        this.indicator = triangleSkewSpinIndicator;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        TriangleSkewSpinIndicator triangleSkewSpinIndicator = this.indicator;
        switch (this.mode) {
            case 0:
                // A non-Float animated value, as from an int animator, throws ClassCastException
                // here before anything is stored.
                triangleSkewSpinIndicator.j = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                triangleSkewSpinIndicator.postInvalidate();
                return;
            default:
                triangleSkewSpinIndicator.m = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                triangleSkewSpinIndicator.postInvalidate();
                return;
        }
    }
}
