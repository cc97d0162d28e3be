/*
 * Holds mutable static int values under names such as heights, margins and sizes. Most of them sit
 * in a run that rises by one from 2131166161, while the fields above and below that run hold
 * numbers outside it.
 */
package app.resources12;

public final class DimenIds {
  private DimenIds() {}

  public static int ac_psw_digit_height = 2131165272;
  public static int ac_psw_digit_space = 2131165273;
  /**
   * The ac_psw_digit values go 2131165272, 2131165273, 2131165275, so a value cannot be derived by
   * counting fields from a base and each field must be read directly.
   */
  public static int ac_psw_digit_width = 2131165275;
  public static int bottom_sheet_corner_radius = 2131165286;
  public static int main_check_dialog_item_height = 2131166161;

  public static int main_home_bottom_tab_horizontal_margin = 2131166162;

  public static int main_home_bottom_tab_left_margin = 2131166163;

  public static int main_home_bottom_tab_width = 2131166164;

  public static int main_home_fragment_bottom_margin = 2131166165;

  public static int main_home_fragment_vertical_margin = 2131166166;

  public static int main_home_top_bar_height = 2131166167;

  public static int main_invitee_photo_text_size = 2131166168;

  public static int main_scan_face_vertical_margin = 2131166169;

  public static int main_scan_face_vertical_margin_2 = 2131166170;

  public static int main_setting_item_font_size2 = 2131166171;

  public static int main_setting_item_height = 2131166172;

  public static int main_welcome_new_bottom_margin = 2131166173;

  public static int main_welcome_new_middle_margin = 2131166174;

  public static int main_welcome_new_top_margin = 2131166175;
  public static int ppEditTextSize_16 = 2131166479;
}
