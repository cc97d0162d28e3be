/*
 * Two ways an animation loop can repeat, each carrying a fixed integer code in value.
 */
package glide;

public enum LoopMode {
    RESTART(1),
    REVERSE(2)
    ;

    public final int value;

    LoopMode(int i) {
        value = i;
    }
}
