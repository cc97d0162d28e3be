/*
 * Pairs each int array of attribute ids with int fields that index into it. Each index field stays
 * within the bounds of the array whose name prefixes it, and fields with no initializer take
 * Java's default of 0, the first entry.
 */
package app.resources2;

public final class StyleableResources {
  private StyleableResources() {}

  public static int[] ModelActivityBannerWithCoupon = { 2130968769 };

  public static int ModelActivityBannerWithCoupon_billTransType;

  public static int[] QtBillerMoreService = { 2130968576 };

  public static int QtBillerMoreService_BillerTransType;

  public static int[] QtModelAvailCouponAndPointItems = { 2130970386, 2130970389 };

  public static int QtModelAvailCouponAndPointItems_pointAutoload;

  /**
   * The value 1 picks the second of the two ids above, while pointAutoload defaults to 0.
   */
  public static int QtModelAvailCouponAndPointItems_pointTransType = 1;

  public static int[] SMSideBarView = {
    2130970663,
    2130970664,
    2130970665,
    2130970666,
    2130970667,
    2130970668,
    2130970669
  };

  /**
   * The indices 0 through 6 cover all seven entries of SMSideBarView, with 0 coming from the
   * default value.
   */
  public static int SMSideBarView_sm_normal_bg_color;

  public static int SMSideBarView_sm_padding = 1;

  public static int SMSideBarView_sm_press_bg_color = 2;

  public static int SMSideBarView_sm_selectTextColor = 3;

  public static int SMSideBarView_sm_selectTextSize = 4;

  public static int SMSideBarView_sm_textColor = 5;

  public static int SMSideBarView_sm_textSize = 6;

  public static int[] SymbolLineView = { 2130970836 };

  public static int SymbolLineView_symbol;
}
