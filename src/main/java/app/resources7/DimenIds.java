/*
 * Holds eleven integer identifiers as public static fields, each set from a literal. The fields
 * are not final, so readers get whatever value a field holds at run time. The private constructor
 * keeps the class from being instantiated.
 */
package app.resources7;

public final class DimenIds {

  public static int cs_cl_phone_time_line = 2131165305;

  public static int cs_interest_pop_margin_top = 2131165306;

  public static int cs_lock_pop_margin_start = 2131165307;

  public static int cs_lock_pop_margin_top = 2131165308;

  public static int cs_mi_current_outstanding_text_size = 2131165309;

  public static int cs_mi_default_middle_image_width = 2131165310;

  public static int cs_mi_down_payment_highlight_text_size = 2131165311;

  public static int cs_mi_hero_title_text_size = 2131165312;

  public static int cs_oc_top_pop_menu_left_margin = 2131165313;

  public static int cs_oc_top_pop_menu_top_margin = 2131165314;

  public static int cs_oc_top_pop_menu_width = 2131165315;

  private DimenIds() {
  }
}
