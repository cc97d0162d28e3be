/*
 * Two rotation directions whose value is a sign, 1 or -1, usable as a multiplier.
 */
package glide;

public enum RotationDirection {
    CLOCKWISE(1),
    COUNTER_CLOCKWISE(-1);

    public final int value;

    RotationDirection(int i) {
        value = i;
    }
}
