/*
 * Mutable touch-tracking record holding a dragging flag and the down coordinates.
 */
package com.galviza.jalrevo.custom_view;

public final class TouchState {
    public boolean dragging;
    public float downX = -1.0f;
    public float downY = -1.0f;
}
