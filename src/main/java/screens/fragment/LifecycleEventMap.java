/*
 * Lookup table from a Lifecycle.Event ordinal to a case number: 1 to 5 for create, start, resume,
 * pause and destroy. Other events, such as ON_STOP, keep 0.
 */
package screens.fragment;

import androidx.lifecycle.Lifecycle;

/**
 * Maps {@link Lifecycle.Event} ordinals to switch case indices.
 */
public abstract class LifecycleEventMap {

    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // The array is sized by the runtime enum, so every ordinal is in range. Each store is
        // guarded, so an event missing at runtime leaves its slot at 0.
        int[] ordinals = new int[Lifecycle.Event.values().length];
        try {
            ordinals[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Lifecycle.Event.ON_DESTROY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = ordinals;
    }

}
