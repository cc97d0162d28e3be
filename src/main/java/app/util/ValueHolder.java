package app.util;

public abstract class ValueHolder {
    /**
     * One shared instance, created with a null argument when the class loads.
     */
    public static final TextHighlightUtils defaults;

    static  {
        defaults = new TextHighlightUtils(null);
    }
}
