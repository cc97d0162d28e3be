package app.calendar;

/**
 * Month relative to the current one.
 */
public enum MonthOffset {
    /**
     * Declaration order fixes the ordinals 0, 1 and 2; reordering changes them.
     */
    PRE_MONTH, THIS_MONTH, NEXT_MONTH
}
