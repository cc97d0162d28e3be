package util.compare;

public class ComparableUtils {
    // Null-safe comparison: null sorts before any non-null value.
    public static int compareNullable(Comparable c1, Comparable c2) {
        // The identity check also covers both being null, returning 0.
        if (c1 == c2) {
            return 0;
        } else if (c1 == null) {
            return -1;
        } else if (c2 == null) {
            return 1;
        }
        return c1.compareTo(c2);
    }
}
