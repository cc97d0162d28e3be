/*
 * Holds thirty mutable public int values. Each comes from a hex literal larger than the one
 * declared before it, so no two fields share a value. Because the fields are not final, they are
 * not constant expressions: they cannot be case labels in a switch, so code has to compare them
 * with if statements.
 */
package app.resources9;

public final class StyleIds {
  private StyleIds() {}

  public static int ActionMenuTextAppearance = 0x7f150008;
  public static int AddCardItemContentStyle = 0x7f150009;
  public static int AddCardItemErrorStyle = 0x7f15000a;
  public static int AddCardItemTitleStyle = 0x7f15000b;
  public static int AppCompatAlert = 0x7f15001b;
  public static int AppCompatDialog = 0x7f15001c;
  public static int AppTheme_FixForPreferenceFragmentList = 0x7f15001e;
  public static int AppTheme_FixForPreferenceThemeOverlay = 0x7f15001f;
  public static int BaseTheme = 0x7f150146;
  public static int BaseTheme_ActionBar = 0x7f150147;
  public static int BaseTheme_ActionBar_Dark = 0x7f150148;
  public static int BaseTheme_ActionBar_titleTextStyle = 0x7f150149;
  public static int BaseTheme_NoActionBar = 0x7f15014a;
  public static int BaseTheme_NoActionBar_New = 0x7f15014b;
  public static int CoreSmallTabLayoutTextAppearance = 0x7f150157;
  public static int CoreTabLayoutTextAppearance = 0x7f150158;
  public static int DialogActivityTheme = 0x7f150161;
  public static int ImmersionTheme = 0x7f150168;
  public static int LightBaseTheme = 0x7f150169;
  public static int LightBaseTheme_NoActionBar = 0x7f15016a;
  public static int NormalTextStyle = 0x7f15018c;
  public static int ReTabTextStyle = 0x7f1501c8;
  public static int SettingsTheme = 0x7f1501da;
  public static int TabTextStyle = 0x7f15023a;
  public static int TransFullScreenTheme = 0x7f15041f;
  public static int TransScreenTheme = 0x7f150420;
  public static int Translucent = 0x7f150421;
  /**
   * dialog_bottom_in_out and dialog_fade_in_out hold the neighbouring values 0x7f1505e6 and
   * 0x7f1505e7. Both are plain ints, so pointing a reference at the wrong one compiles cleanly but
   * yields the other value.
   */
  public static int dialog_bottom_in_out = 0x7f1505e6;
  public static int dialog_fade_in_out = 0x7f1505e7;
  public static int pin_input_text_style = 0x7f1505e9;
}
