/*
 * Base for the interpolator pair: LINEAR holds an EaseInOutInterpolator, EASE holds a
 * LinearInterpolator2, and interpolateInOut returns 1 unless a subclass overrides it.
 */
package app.ui.interpolator;

public abstract class Interpolator2 {
    public static final EaseInOutInterpolator LINEAR = new EaseInOutInterpolator();
    public static final LinearInterpolator2 EASE = new LinearInterpolator2();

    public abstract float interpolateAccelerate(float f);

    public abstract float interpolateDecelerate(float f);

    public float interpolateInOut(float f) {
        return 1.0f;
    }
}
