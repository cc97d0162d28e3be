package wheelview.state;

public final class WheelViewState {
    /**
     * Every field starts negative, below any index or count.
     */
    public int selectedIndex = -1;
    public int lastIndex = -1;
    public int startOffset = -10;
    public int endOffset = -10;
    public int itemCount = -1;
    public int maxIndex = -1;
    public float velocity = -1;
    /** The Holo skin's divider line colour (argb); -1 for the palette default. */
    public int lineColor = -1;
}
