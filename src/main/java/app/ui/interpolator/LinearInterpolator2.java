/*
 * Both curves return the input unchanged, and the in-out value stays at the inherited constant 1.
 */
package app.ui.interpolator;

public final class LinearInterpolator2 extends Interpolator2 {
    @Override
    public final float interpolateDecelerate(float f) {
        return f;
    }

    @Override
    public final float interpolateAccelerate(float f) {
        return f;
    }
}
