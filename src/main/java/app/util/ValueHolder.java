package app.util;

public abstract class ValueHolder {
    /**
     * The one shared TextHighlightUtils instance.
     */
    public static final TextHighlightUtils defaults;

    static  {
        defaults = TextHighlightUtils.INSTANCE;
    }
}
