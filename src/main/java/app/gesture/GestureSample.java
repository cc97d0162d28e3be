/*
 * Pairs a distance with a timestamp, both plain mutable fields.
 */
package app.gesture;

public final class GestureSample {
  public float distance;
  public long  timestamp;
}
