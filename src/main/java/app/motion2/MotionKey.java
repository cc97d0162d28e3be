/*
 * Holds an x, y position and an integer type, all mutable.
 */
package app.motion2;

public final class MotionKey {

	public float x;
	public float y;
	public int   type;
}
