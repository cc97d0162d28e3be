package indicator.listener;

/**
 * The centre of one dot of a pattern grid, in the view's pixels; -1 until it is placed.
 */
public final class PatternDot {
    public float x = -1.0f;
    public float y = -1.0f;
}
