package dateutils;

/**
 * Date helpers of the voucher lists.
 */
public final class DateUtil {

    private DateUtil() {
    }

    /**
     * The whole seconds left until expireTime (a time in milliseconds); 0 once it has passed.
     */
    public static int getCountdownTime(long expireTime) {
        long left = (expireTime - System.currentTimeMillis()) / 1000L;
        if (left <= 0) {
            return 0;
        }
        return left > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) left;
    }
}
