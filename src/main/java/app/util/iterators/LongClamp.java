package app.util.iterators;

/**
 * Lower bounds for a measured value: the value itself, or the minimum when it falls below.
 */
public final class LongClamp {
    private LongClamp() {
    }

    public static long clamp(long value, long minimum) {
        return value < minimum ? minimum : value;
    }

    public static float coerceAtLeast(float value, float minimum) {
        return value < minimum ? minimum : value;
    }
}
