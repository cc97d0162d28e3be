/*
 * Animator callback that writes each new animated Float into the indicator's o field when mode is
 * 0, and into n for any other mode (e.g. 1 or 7). It then calls postInvalidate so the next frame
 * draws with the new value.
 */
package indicator.listener;

import android.animation.ValueAnimator;

import com.wang.avi.indicators.CubeTransitionIndicator;

public final class CubeTransitionFloatUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final CubeTransitionIndicator indicator;

    public CubeTransitionFloatUpdater(CubeTransitionIndicator cubeTransitionIndicator, int mode) {
        this.mode = mode;
        this.indicator = cubeTransitionIndicator;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        CubeTransitionIndicator cubeTransitionIndicator = this.indicator;
        switch (this.mode) {
            case 0:
                // The cast needs a Float-valued animator, such as one from ValueAnimator.ofFloat.
                cubeTransitionIndicator.o = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                cubeTransitionIndicator.postInvalidate();
                return;
            default:
                cubeTransitionIndicator.n = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                cubeTransitionIndicator.postInvalidate();
                return;
        }
    }
}
