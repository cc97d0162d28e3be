/*
 * Groups the two int identifiers for balloon layouts as static fields.
 */
package app.balloon.res;

public final class BalloonLayoutIds {
  private BalloonLayoutIds() {
  }

  public static int balloon_layout_body = 0x7f0d00b3;

  public static int balloon_layout_overlay = 0x7f0d00b4;
}
