/*
 * Maps seven names to consecutive integer literals, 2131296257 to 2131296263, in name order; the
 * private constructor leaves only these static fields.
 */
package app.theme;

public final class FontRes {
  public static int lib_ui_number_bold = 2131296257;
  public static int lib_ui_number_normal = 2131296258;
  public static int lib_ui_palmpay_font_v1_0_0_6 = 2131296259;
  public static int lib_ui_palmpaynum_bold_ttf = 2131296260;
  public static int lib_ui_palmpaynum_regular_ttf = 2131296261;
  public static int lib_ui_roboto_lite_medium = 2131296262;
  public static int lib_ui_roboto_lite_regular = 2131296263;

  private FontRes() {
  }
}
