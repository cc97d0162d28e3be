/*
 * Supplies accelerate and decelerate curves backed by Android's interpolators with factor 3, plus
 * an in-out value derived from both.
 */
package app.ui.interpolator;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public final class EaseInOutInterpolator extends Interpolator2 {
    public final AccelerateInterpolator accelerate = new AccelerateInterpolator(3.0f);
    public final DecelerateInterpolator decelerate = new DecelerateInterpolator(3.0f);

    @Override
    public final float interpolateDecelerate(float f) {
        return this.decelerate.getInterpolation(f);
    }

    @Override
    public final float interpolateAccelerate(float f) {
        return this.accelerate.getInterpolation(f);
    }

    @Override
    public final float interpolateInOut(float f) {
        // With factor 3, accelerate gives f^6 and decelerate gives 1-(1-f)^6; at f = 0.5 the
        // result is 1/(0.984 + 0.984), about 0.508, and at f = 0 or 1 it is exactly 1.
        float remaining = 1.0f - this.accelerate.getInterpolation(f);
        return 1.0f / (this.decelerate.getInterpolation(f) + remaining);
    }
}
