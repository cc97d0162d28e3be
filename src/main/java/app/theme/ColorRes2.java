/*
 * Maps colour names to integer ids for other code to read. Forty-three fields hold fixed literals,
 * and the last two copy their values from the same-package R class when this class is initialized.
 * The class has no instances and no behaviour of its own.
 */
package app.theme;

public final class ColorRes2 {
  /**
   * The four lib_ui literals run consecutively from 2131100038 to 2131100041, apart from the pp
   * block below; reusing a value already listed would make two names yield the same id.
   */
  public static int lib_ui_button_white_text_color = 2131100038;
  public static int lib_ui_date_picker_range_text_color = 2131100039;
  public static int lib_ui_date_picker_tab_text_color = 2131100040;
  public static int lib_ui_secondary_button_text_color = 2131100041;
  /**
   * These thirty-nine literals rise by one per field, in the same alphabetical order as the names,
   * from 2131100987 to 2131101025.
   */
  public static int ppColorActivityMask = 2131100987;
  public static int ppColorAssisBackground = 2131100988;
  public static int ppColorAssist = 2131100989;
  public static int ppColorBackgroundDark = 2131100990;
  public static int ppColorBackgroundLight = 2131100991;
  public static int ppColorButtonTextWhite = 2131100992;
  public static int ppColorButtonTextWhiteBg = 2131100993;
  public static int ppColorButtonTextWhiteDisable = 2131100994;
  public static int ppColorDisabled = 2131100995;
  public static int ppColorDividerLine = 2131100996;
  public static int ppColorDividerLineDark = 2131100997;
  public static int ppColorError = 2131100998;
  public static int ppColorErrorBackground = 2131100999;
  public static int ppColorFlexiAssist = 2131101000;
  public static int ppColorFlexiCashAssist = 2131101001;
  public static int ppColorFlexiCashDisabled = 2131101002;
  public static int ppColorFlexiCashPrimary = 2131101003;
  public static int ppColorFlexiCashSecondary = 2131101004;
  public static int ppColorFlexiDisabled = 2131101005;
  public static int ppColorFlexiPrimary = 2131101006;
  public static int ppColorFlexiSecondary = 2131101007;
  public static int ppColorLink = 2131101008;
  public static int ppColorMask = 2131101009;
  public static int ppColorPopupWhiteBg = 2131101010;
  public static int ppColorPrimary = 2131101011;
  public static int ppColorSecondary = 2131101012;
  public static int ppColorSuccess = 2131101013;
  public static int ppColorSuccessBackground = 2131101014;
  public static int ppColorTextAssist = 2131101015;
  public static int ppColorTextBase = 2131101016;
  public static int ppColorTextDisable = 2131101017;
  public static int ppColorTextNormal = 2131101018;
  public static int ppColorTextPrimary = 2131101019;
  public static int ppColorToastMask = 2131101020;
  public static int ppColorWarning = 2131101021;
  public static int pp_date_picker_negative_text_color = 2131101022;
  public static int pp_time_item_color = 2131101023;
  public static int pp_time_item_out_color = 2131101024;
  public static int pp_transparent = 2131101025;
  /** Status colours of the cash box order detail; their ids come from the generated R. */
  public static int ppColorLogo = R.color.ppColorLogo;
  /**
   * R resolves to app.theme.R because this file has no import; each value is copied once during
   * class initialization, so a later change to that R field is not reflected here.
   */
  public static int ppColorRed = R.color.ppColorRed;

  private ColorRes2() {
  }
}
