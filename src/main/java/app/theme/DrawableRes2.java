/*
 * Maps thirty-three names to fixed integer literals for other code to read; none of them reads
 * from an R class, so each stays exactly as written.
 */
package app.theme;

public final class DrawableRes2 {
  /**
   * Values rise by one per field in name order, from 2131232846 to 2131232878, with no gaps and no
   * repeats, so each name yields a distinct id.
   */
  public static int lib_ui_bg_top_corner_15_white = 2131232846;
  public static int lib_ui_button_bg_corner_flexi_cash_primary = 2131232847;
  public static int lib_ui_button_bg_corner_flexi_cash_secondary = 2131232848;
  public static int lib_ui_button_bg_corner_flexi_primary = 2131232849;
  public static int lib_ui_button_bg_corner_flexi_secondary = 2131232850;
  public static int lib_ui_button_bg_corner_primary = 2131232851;
  /**
   * The _2 to _5 suffixes only tell the names apart; each stored value is the next literal in the
   * sequence, not something derived from the suffix.
   */
  public static int lib_ui_button_bg_corner_primary_2 = 2131232852;
  public static int lib_ui_button_bg_corner_primary_3 = 2131232853;
  public static int lib_ui_button_bg_corner_primary_4 = 2131232854;
  public static int lib_ui_button_bg_corner_primary_5 = 2131232855;
  public static int lib_ui_button_bg_corner_secondary = 2131232856;
  public static int lib_ui_button_bg_corner_secondary_2 = 2131232857;
  public static int lib_ui_button_bg_corner_secondary_3 = 2131232858;
  public static int lib_ui_button_bg_round_flexi_cash_primary = 2131232859;
  public static int lib_ui_button_bg_round_primary = 2131232860;
  public static int lib_ui_button_bg_round_secondary = 2131232861;
  /**
   * Public, static and not final, so this is not a compile-time constant: a reassignment from any
   * class changes what every later reader sees.
   */
  public static int lib_ui_button_bg_stroke_corner_1 = 2131232862;
  public static int lib_ui_button_bg_stroke_corner_2 = 2131232863;
  public static int lib_ui_button_bg_stroke_corner_3 = 2131232864;
  public static int lib_ui_button_bg_stroke_round_primary = 2131232865;
  public static int lib_ui_editor_cursor_1 = 2131232866;
  public static int lib_ui_form_phone_edit_bg = 2131232867;
  public static int lib_ui_form_phone_edit_bg_focus = 2131232868;
  public static int lib_ui_icon_arrow_down = 2131232869;
  public static int lib_ui_icon_edit_clear_24dp = 2131232870;
  public static int lib_ui_icon_loading_ffffff_23dp = 2131232871;
  public static int lib_ui_medium_button_bg_corner = 2131232872;
  public static int lib_ui_picker_tab_indicator = 2131232873;
  public static int lib_ui_rect_bg_ffffff_corner_tl_tr_24 = 2131232874;
  public static int lib_ui_rect_corner_12_bg_dark = 2131232875;
  public static int lib_ui_rect_corner_12_bg_white = 2131232876;
  public static int lib_ui_rect_corner_2_bg_assist = 2131232877;
  public static int lib_ui_toast_bg_corner = 2131232878;

  private DrawableRes2() {
  }
}
