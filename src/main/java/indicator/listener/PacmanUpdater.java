/*
 * Animator callback that routes each animated value to one indicator field chosen by mode: 0 to j,
 * 1 to m, 2 to n, and any other value to o. It then asks for a redraw with postInvalidate, which
 * can be called off the UI thread.
 */
package indicator.listener;

import android.animation.ValueAnimator;

import com.wang.avi.indicators.PacmanIndicator;

public final class PacmanUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final PacmanIndicator indicator;

    public PacmanUpdater(PacmanIndicator pacmanIndicator, int mode) {
        this.mode = mode;
        this.indicator = pacmanIndicator;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        PacmanIndicator pacmanIndicator = this.indicator;
        switch (this.mode) {
            case 0:
                pacmanIndicator.j = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                pacmanIndicator.postInvalidate();
                return;
            case 1:
                // Only mode 1 casts to Integer, so its animator must yield ints, e.g. from
                // ValueAnimator.ofInt. The other modes need Float values or they throw
                // ClassCastException.
                pacmanIndicator.m = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                pacmanIndicator.postInvalidate();
                return;
            case 2:
                pacmanIndicator.n = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                pacmanIndicator.postInvalidate();
                return;
            default:
                pacmanIndicator.o = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                pacmanIndicator.postInvalidate();
                return;
        }
    }
}
