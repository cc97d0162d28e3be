/*
 * Animator callback that stores each animated Float in the indicator's j field for mode 0, or its
 * m field for every other mode, then calls postInvalidate to schedule a redraw.
 */
package indicator.listener;

import android.animation.ValueAnimator;

import com.wang.avi.indicators.SquareSpinIndicator;

public final class SquareSpinUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final SquareSpinIndicator indicator;

    public SquareSpinUpdater(SquareSpinIndicator squareSpinIndicator, int mode) {
        this.mode = mode;
        this.indicator = squareSpinIndicator;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SquareSpinIndicator squareSpinIndicator = this.indicator;
        // Any mode other than 0 falls to default, so modes 1 and 5 both update m. Every mode needs
        // a Float-valued animator for the cast.
        switch (this.mode) {
            case 0:
                squareSpinIndicator.j = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                squareSpinIndicator.postInvalidate();
                return;
            default:
                squareSpinIndicator.m = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                squareSpinIndicator.postInvalidate();
                return;
        }
    }
}
