package app.cache.ranges;

/**
 * Which way a column of characters travels from its start character to its end character.
 */
public enum ScrollDirection {
    SCROLL_UP,
    SCROLL_DOWN
}
