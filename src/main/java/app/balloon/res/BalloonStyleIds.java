/*
 * Groups int identifiers for balloon animation styles as static fields; a private constructor
 * stops instances from being made.
 */
package app.balloon.res;

public final class BalloonStyleIds {
  private BalloonStyleIds() {
  }

  public static int Balloon_Elastic_Anim = 0x7f150020;

  public static int Balloon_Fade_Anim = 0x7f150021;

  public static int Balloon_Normal_Anim = 0x7f150022;

  public static int Balloon_Normal_Dispose_Anim = 0x7f150023;

  public static int Balloon_Overshoot_Anim = 0x7f150024;
}
