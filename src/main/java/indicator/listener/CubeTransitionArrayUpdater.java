/*
 * Animator callback that copies each new animated Float into slot index of the indicator's j array
 * when mode is 0, or of its m array for any other mode. It then requests a redraw with
 * postInvalidate.
 */
package indicator.listener;

import android.animation.ValueAnimator;

import com.wang.avi.indicators.CubeTransitionIndicator;

public final class CubeTransitionArrayUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final CubeTransitionIndicator indicator;
    /**
     * Must be within the bounds of whichever array mode selects, or every frame throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int index;

    public CubeTransitionArrayUpdater(CubeTransitionIndicator cubeTransitionIndicator, int index, int mode) {
        this.mode = mode;
        this.indicator = cubeTransitionIndicator;
        this.index = index;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int mode = this.mode;
        int index = this.index;
        CubeTransitionIndicator cubeTransitionIndicator = this.indicator;
        switch (mode) {
            case 0:
                // The animator must produce Float values; one built from ints would throw
                // ClassCastException here.
                cubeTransitionIndicator.j[index] = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                cubeTransitionIndicator.postInvalidate();
                return;
            default:
                cubeTransitionIndicator.m[index] = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                cubeTransitionIndicator.postInvalidate();
                return;
        }
    }
}
