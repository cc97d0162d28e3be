/*
 * Describes styleable attribute sets for custom views. Each int[] lists the attribute ids of one
 * set, and each Set_attribute int is that attribute's index in its array, the position at which a
 * TypedArray obtained with the array holds its value. Fields with no initializer take Java's
 * default of 0 and so name the first entry. The private constructor blocks instantiation.
 */
package app.resources9;

public final class StyleableIds {
    /**
     * Index 0 of AmountUnitLayout; the following fields count up to 13 in the same order as the
     * array's ids.
     */
    public static int AmountUnitLayout_amountTextBold;
    public static int AmountUnitLayout_amountTextColor = 1;
    public static int AmountUnitLayout_amountTextSize = 2;
    public static int AmountUnitLayout_autoSetParentClipChildren = 3;
    public static int AmountUnitLayout_currencySymbolSize = 4;
    public static int AmountUnitLayout_marginEnd = 5;
    public static int AmountUnitLayout_marginStart = 6;
    public static int AmountUnitLayout_parentClipChildrenLevels = 7;
    public static int AmountUnitLayout_showCurrencySymbol = 8;
    public static int AmountUnitLayout_triangleHeight = 9;
    public static int AmountUnitLayout_unitBackgroundColor = 10;
    public static int AmountUnitLayout_unitGravity = 11;
    public static int AmountUnitLayout_unitTextColor = 12;
    public static int AmountUnitLayout_unitTextSize = 13;
    /**
     * Single-entry sets such as CoreKeyboard, CoreModelBillQuickAccessItems and OneTimeCodeV5View
     * only have index 0.
     */
    public static int CoreKeyboard_core_confirm_key_bg;
    public static int CoreModelAvailCouponItems_coreMacBackgroundColor;
    public static int CoreModelAvailCouponItems_coreMacShowIcon = 1;
    public static int CoreModelAvailCouponItems_coreTransType = 2;
    public static int CoreModelAvailPointItems_pointAutoload;
    public static int CoreModelAvailPointItems_pointTransType = 1;
    public static int CoreModelBillQuickAccessItems_coreBillTransType;
    public static int CorePayResultLotteryView_corePrlTransType;
    public static int CorePhoneNumberItem_core_show_title_hint;
    public static int CorePhoneNumberItem_core_use_touch_clear = 1;
    /**
     * Index 0 of CoreReportTransactionItem, whose first id, 16843087, lies in a different range
     * from the app's other attribute ids.
     */
    public static int CoreReportTransactionItem_android_text;
    public static int CoreReportTransactionItem_core_report_left_icon = 1;
    public static int CoreReportTransactionItem_core_report_right_icon = 2;
    public static int OneTimeCodeV5View_core_title_text;
    /**
     * Fourteen ids that the AmountUnitLayout_ indices 0 to 13 point into; reordering or inserting
     * entries here without changing those indices would read the wrong attribute values.
     */
    public static int[] AmountUnitLayout = new int[]{2130968676, 2130968677, 2130968678, 2130968698, 2130969150, 2130970108, 2130970112, 2130970356, 2130970601, 2130971068, 2130971097, 2130971098, 2130971099, 2130971100};
    public static int[] CoreKeyboard = new int[]{2130969088};
    public static int[] CoreModelAvailCouponItems = new int[]{2130969084, 2130969085, 2130969087};
    public static int[] CoreModelAvailPointItems = new int[]{2130970386, 2130970389};
    public static int[] CoreModelBillQuickAccessItems = new int[]{2130969083};
    public static int[] CorePayResultLotteryView = new int[]{2130969086};
    public static int[] CorePhoneNumberItem = new int[]{2130969091, 2130969093};
    public static int[] CoreReportTransactionItem = new int[]{16843087, 2130969089, 2130969090};
    public static int[] OneTimeCodeV5View = new int[]{2130969092};
    /**
     * Nine ids, indexed by the RoundCornerIndicator_ fields that follow, which write out every
     * index from 0 to 8 explicitly.
     */
    public static int[] RoundCornerIndicator = new int[]{2130970475, 2130970476, 2130970477, 2130970478, 2130970479, 2130970480, 2130970481, 2130970482, 2130970483};
    public static int RoundCornerIndicator_rci_cornerRadius = 0;
    public static int RoundCornerIndicator_rci_gap = 1;
    public static int RoundCornerIndicator_rci_height = 2;
    public static int RoundCornerIndicator_rci_selectColor = 3;
    public static int RoundCornerIndicator_rci_snap = 4;
    public static int RoundCornerIndicator_rci_strokeColor = 5;
    public static int RoundCornerIndicator_rci_strokeWidth = 6;
    public static int RoundCornerIndicator_rci_unselectColor = 7;
    public static int RoundCornerIndicator_rci_width = 8;

    private StyleableIds() {
    }
}
