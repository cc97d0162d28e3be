/*
 * Holds four mutable static int values for tab enter and exit animations, one per direction.
 */
package app.resources12;

public final class AnimIds {
  private AnimIds() {}

  public static int main_anim_tab_enter_left = 2130772069;

  public static int main_anim_tab_enter_right = 2130772070;

  public static int main_anim_tab_exit_left = 2130772071;

  public static int main_anim_tab_exit_right = 2130772072;
}
