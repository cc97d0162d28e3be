/*
 * Groups, as static fields with no behavior, int identifiers for the views that make up a balloon,
 * such as its arrow, card, content and text.
 */
package app.balloon.res;

public final class BalloonViewIds {
  private BalloonViewIds() {
  }

  public static int balloon = 0x7f0a01c4;

  public static int balloonOverlayView = 0x7f0a01c5;

  public static int balloon_arrow = 0x7f0a01c6;

  public static int balloon_card = 0x7f0a01c7;

  public static int balloon_content = 0x7f0a01c8;

  public static int balloon_text = 0x7f0a01c9;

  public static int balloon_wrapper = 0x7f0a01ca;
}
