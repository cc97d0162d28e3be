/*
 * Builds a lookup table from each Lifecycle.Event ordinal to a switch branch number: ON_STOP maps
 * to 1, ON_DESTROY to 2, and every other event stays 0.
 */
package com.jalrevo.lib.obtero.view;

import androidx.lifecycle.Lifecycle;

/**
 * Lifecycle.Event 到 switch 分支序号的映射
 */
public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            // If the constant is missing, NoSuchFieldError is caught and that slot stays 0, so
            // class initialisation does not fail.
            map[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Lifecycle.Event.ON_DESTROY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
