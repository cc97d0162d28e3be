/*
 * Non-instantiable holder of four mutable public int values, each set from a hex literal.
 */
package app.resources9;

public final class AnimIds {
  private AnimIds() {}

  public static int core_anim_fade_in = 0x7f01002f;
  public static int core_anim_fade_out = 0x7f010030;
  public static int core_anim_scale = 0x7f010031;
  public static int core_anim_slide_bottom_out = 0x7f010032;
}
