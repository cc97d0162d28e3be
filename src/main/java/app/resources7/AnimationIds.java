/*
 * Holds four integer identifiers as public static fields set from literals, read directly by
 * callers; the private constructor keeps the class from being instantiated.
 */
package app.resources7;

public final class AnimationIds {

  public static int cs_animation_down_up_in_animation = 2130772019;

  public static int cs_animation_down_up_out_animation = 2130772020;

  public static int cs_animation_left_right_in_animation = 2130772021;

  public static int cs_animation_left_right_out_animation = 2130772022;

  private AnimationIds() {
  }
}
