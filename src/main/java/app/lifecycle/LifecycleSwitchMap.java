/*
 * Holds a table, filled once in the static initializer, that maps each Lifecycle.Event ordinal to
 * a small fixed case number so switch statements can branch on the event. Each assignment is
 * wrapped so that an event constant absent from the Lifecycle library at run time raises
 * NoSuchFieldError, which is caught and leaves that slot unset. Any ordinal with no assignment
 * keeps the array default of 0.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleSwitchMap {
    // Maps Lifecycle.Event ordinals to the case indexes used by switch statements.
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // The size comes from values() at run time, so the array matches the Lifecycle library
        // actually loaded rather than a fixed count.
        int[] ordinals = new int[Lifecycle.Event.values().length];
        try {
            // ON_START gets 1 although ON_CREATE comes first in the enum; the case numbers follow
            // this listing, not ordinal order.
            ordinals[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_STOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_DESTROY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_CREATE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = ordinals;
    }
}
