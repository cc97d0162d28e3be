/*
 * Feeds one animator's values into one slot of a BallSpinFadeLoaderIndicator: mode 0 stores each
 * frame's value in scaleFloats[index], any other mode stores it in alphas[index], and each update
 * then calls postInvalidate so the indicator redraws with the new value.
 */
package loading2;

import android.animation.ValueAnimator;

import com.wang.avi.indicators.BallSpinFadeLoaderIndicator;

public final class IndicatorAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final BallSpinFadeLoaderIndicator indicator;
    public final int index;
    public final int mode;

    public IndicatorAnimatorUpdater(BallSpinFadeLoaderIndicator indicator, int index, int mode) {
        this.mode = mode;
        this.indicator = indicator;
        this.index = index;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {

        switch (mode) {
            case 0: {
                BallSpinFadeLoaderIndicator loaderIndicator = indicator;
                float[] scaleFloats = loaderIndicator.scaleFloats;
                int i = index;
                Object animatedValue = valueAnimator.getAnimatedValue();
                // Mode 0 needs an animator producing Float values; an Integer animator here throws
                // ClassCastException.
                float floatValue = (Float) animatedValue;
                scaleFloats[i] = floatValue;
                loaderIndicator.postInvalidate();
                break;
            }
            default: {
                BallSpinFadeLoaderIndicator loaderIndicator = indicator;
                int[] alphasInt = loaderIndicator.alphas;
                int i = index;
                Object animatedValue = valueAnimator.getAnimatedValue();
                // Other modes need Integer values, and index must lie within alphas or the store
                // throws.
                int intValue = (Integer) animatedValue;
                alphasInt[i] = intValue;
                loaderIndicator.postInvalidate();
                break;
            }
        }
    }

}
