/*
 * Holds twelve mutable public int values set from consecutive hex literals, 0x7f060056 through
 * 0x7f060061, one per line in declaration order. The class is final with a private constructor, so
 * it is only used through its static fields, and since none is final, an assignment anywhere is
 * seen by every later reader.
 */
package app.resources9;

public final class ColorIds {
  private ColorIds() {}

  public static int coreColorDataBundleBackground = 0x7f060056;
  public static int coreColorUssd = 0x7f060057;
  public static int core_color_ddeef0 = 0x7f060058;
  public static int core_color_ebf5f6 = 0x7f060059;
  public static int core_invitee_photo_default_color = 0x7f06005a;
  public static int core_oc_refer_earn_bg = 0x7f06005b;
  public static int core_opt_text_color = 0x7f06005c;
  public static int core_refer_earn_bg = 0x7f06005d;
  public static int core_text_color_1 = 0x7f06005e;
  public static int core_text_color_common = 0x7f06005f;
  public static int core_text_color_purple_black_by_select = 0x7f060060;
  public static int core_text_common_btn = 0x7f060061;
}
