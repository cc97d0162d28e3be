package v4;

/**
 * Number helpers of the behaviour captcha.
 */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** Rounds to two decimal places (half up), e.g. 0.12345 -> 0.12. */
    public static float round(float value) {
        return Math.round(value * 100f) / 100f;
    }
}
