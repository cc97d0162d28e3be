/*
 * Lists the gesture kinds a chart listener can record, with NONE meaning none yet.
 */
package app.gesture;

public enum GestureMode {
	NONE,
	DRAG,
	X_ZOOM,
	Y_ZOOM,
	PINCH_ZOOM,
	ROTATE,
	SINGLE_TAP,
	DOUBLE_TAP,
	LONG_PRESS,
	FLING
}
