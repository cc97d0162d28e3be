/*
 * Re-exposes this package's dimension resource IDs from R.dimen as public static int fields with
 * the same names, so callers can reach them through one holder class. Each field is copied from R
 * once, when the class is first initialized, and the private constructor means the class is only
 * ever used through its static fields. The values are resource IDs to pass to Android's Resources,
 * for example getDimensionPixelSize, not sizes in pixels or dp.
 */
package com.galviza.jalrevo.custom_view;

/**
 * Final with no instances, so it works purely as a namespace. The fields are not final, so they
 * are not compile-time constants: they cannot serve as switch case labels or annotation values,
 * and any code can assign a new value that every later reader then sees.
 */
public final class DimenResources {
    /**
     * Private, so no code outside this class can create an instance; the explicit super() only
     * runs Object's constructor.
     */
    private DimenResources() {
        super();
    }

    /**
     * R is referenced without an import, so it resolves to the R class in this same package; each
     * name here must exist in R.dimen or the file will not compile.
     */
    public static int big_text = R.dimen.big_text;
    public static int bigger_text = R.dimen.bigger_text;
    /**
     * The cv_ entries are kept together only because the list is in character order, where "cv_"
     * sorts after "bigger_text" and before "dp1".
     */
    public static int cv_default_button_height = R.dimen.cv_default_button_height;
    public static int cv_default_horizontal_margin = R.dimen.cv_default_horizontal_margin;
    public static int cv_preview_dialog_percent = R.dimen.cv_preview_dialog_percent;
    public static int cv_preview_dialog_title_height = R.dimen.cv_preview_dialog_title_height;
    public static int cv_preview_item_height = R.dimen.cv_preview_item_height;
    public static int cv_preview_item_margin = R.dimen.cv_preview_item_margin;
    public static int cv_result_success_img_size = R.dimen.cv_result_success_img_size;
    public static int cv_splash_logo_top_margin = R.dimen.cv_splash_logo_top_margin;
    public static int cv_status_bar_height = R.dimen.cv_status_bar_height;
    /**
     * The dp entries follow text order, not numeric order: dp1, dp10, dp100, dp102 come before
     * dp11, because the third character '0' sorts before '1'. Keep that rule when adding an entry
     * so it can be found by scanning.
     */
    public static int dp1 = R.dimen.dp1;
    public static int dp10 = R.dimen.dp10;
    /**
     * The number in a name is not the field's value; dp100 holds whatever ID R.dimen.dp100 was
     * given, and the size comes from the resource when it is looked up.
     */
    public static int dp100 = R.dimen.dp100;
    public static int dp102 = R.dimen.dp102;
    public static int dp104 = R.dimen.dp104;
    public static int dp105 = R.dimen.dp105;
    public static int dp106 = R.dimen.dp106;
    public static int dp107 = R.dimen.dp107;
    public static int dp11 = R.dimen.dp11;
    public static int dp110 = R.dimen.dp110;
    public static int dp115 = R.dimen.dp115;
    public static int dp12 = R.dimen.dp12;
    public static int dp120 = R.dimen.dp120;
    public static int dp121 = R.dimen.dp121;
    public static int dp13 = R.dimen.dp13;
    public static int dp130 = R.dimen.dp130;
    public static int dp132 = R.dimen.dp132;
    public static int dp135 = R.dimen.dp135;
    public static int dp138 = R.dimen.dp138;
    public static int dp14 = R.dimen.dp14;
    public static int dp140 = R.dimen.dp140;
    public static int dp142 = R.dimen.dp142;
    public static int dp144 = R.dimen.dp144;
    public static int dp145 = R.dimen.dp145;
    public static int dp149 = R.dimen.dp149;
    /**
     * Numbers missing from the series, such as dp101 or dp103, have no field, so code needing one
     * must add it here and in the dimension resources.
     */
    public static int dp15 = R.dimen.dp15;
    public static int dp150 = R.dimen.dp150;
    public static int dp152 = R.dimen.dp152;
    public static int dp153 = R.dimen.dp153;
    public static int dp157 = R.dimen.dp157;
    public static int dp158 = R.dimen.dp158;
    public static int dp16 = R.dimen.dp16;
    public static int dp160 = R.dimen.dp160;
    public static int dp162 = R.dimen.dp162;
    public static int dp165 = R.dimen.dp165;
    public static int dp167 = R.dimen.dp167;
    public static int dp168 = R.dimen.dp168;
    public static int dp17 = R.dimen.dp17;
    public static int dp170 = R.dimen.dp170;
    public static int dp172 = R.dimen.dp172;
    public static int dp175 = R.dimen.dp175;
    public static int dp176 = R.dimen.dp176;
    public static int dp18 = R.dimen.dp18;
    public static int dp180 = R.dimen.dp180;
    public static int dp182 = R.dimen.dp182;
    public static int dp184 = R.dimen.dp184;
    public static int dp19 = R.dimen.dp19;
    public static int dp192 = R.dimen.dp192;
    public static int dp2 = R.dimen.dp2;
    public static int dp20 = R.dimen.dp20;
    public static int dp200 = R.dimen.dp200;
    public static int dp208 = R.dimen.dp208;
    public static int dp21 = R.dimen.dp21;
    public static int dp210 = R.dimen.dp210;
    public static int dp22 = R.dimen.dp22;
    public static int dp220 = R.dimen.dp220;
    public static int dp23 = R.dimen.dp23;
    public static int dp235 = R.dimen.dp235;
    public static int dp24 = R.dimen.dp24;
    public static int dp240 = R.dimen.dp240;
    public static int dp25 = R.dimen.dp25;
    public static int dp250 = R.dimen.dp250;
    public static int dp26 = R.dimen.dp26;
    public static int dp260 = R.dimen.dp260;
    public static int dp27 = R.dimen.dp27;
    public static int dp270 = R.dimen.dp270;
    public static int dp28 = R.dimen.dp28;
    public static int dp280 = R.dimen.dp280;
    /**
     * dp3 follows dp280 for the same text-order reason: "dp2..." sorts before "dp3..." whatever
     * digits come after.
     */
    public static int dp3 = R.dimen.dp3;
    public static int dp30 = R.dimen.dp30;
    public static int dp300 = R.dimen.dp300;
    public static int dp31 = R.dimen.dp31;
    public static int dp32 = R.dimen.dp32;
    public static int dp33 = R.dimen.dp33;
    public static int dp330 = R.dimen.dp330;
    public static int dp34 = R.dimen.dp34;
    public static int dp35 = R.dimen.dp35;
    public static int dp350 = R.dimen.dp350;
    public static int dp36 = R.dimen.dp36;
    public static int dp37 = R.dimen.dp37;
    public static int dp38 = R.dimen.dp38;
    public static int dp39 = R.dimen.dp39;
    public static int dp4 = R.dimen.dp4;
    public static int dp40 = R.dimen.dp40;
    public static int dp400 = R.dimen.dp400;
    public static int dp41 = R.dimen.dp41;
    public static int dp410 = R.dimen.dp410;
    public static int dp42 = R.dimen.dp42;
    public static int dp43 = R.dimen.dp43;
    public static int dp44 = R.dimen.dp44;
    public static int dp45 = R.dimen.dp45;
    public static int dp46 = R.dimen.dp46;
    public static int dp47 = R.dimen.dp47;
    public static int dp48 = R.dimen.dp48;
    public static int dp49 = R.dimen.dp49;
    public static int dp5 = R.dimen.dp5;
    public static int dp50 = R.dimen.dp50;
    public static int dp51 = R.dimen.dp51;
    public static int dp52 = R.dimen.dp52;
    public static int dp53 = R.dimen.dp53;
    public static int dp54 = R.dimen.dp54;
    public static int dp55 = R.dimen.dp55;
    public static int dp56 = R.dimen.dp56;
    public static int dp57 = R.dimen.dp57;
    public static int dp58 = R.dimen.dp58;
    public static int dp6 = R.dimen.dp6;
    public static int dp60 = R.dimen.dp60;
    public static int dp62 = R.dimen.dp62;
    public static int dp63 = R.dimen.dp63;
    public static int dp64 = R.dimen.dp64;
    public static int dp65 = R.dimen.dp65;
    public static int dp66 = R.dimen.dp66;
    public static int dp67 = R.dimen.dp67;
    public static int dp68 = R.dimen.dp68;
    public static int dp7 = R.dimen.dp7;
    public static int dp70 = R.dimen.dp70;
    public static int dp71 = R.dimen.dp71;
    public static int dp72 = R.dimen.dp72;
    public static int dp74 = R.dimen.dp74;
    public static int dp75 = R.dimen.dp75;
    public static int dp76 = R.dimen.dp76;
    public static int dp77 = R.dimen.dp77;
    public static int dp78 = R.dimen.dp78;
    public static int dp79 = R.dimen.dp79;
    public static int dp8 = R.dimen.dp8;
    public static int dp80 = R.dimen.dp80;
    public static int dp81 = R.dimen.dp81;
    public static int dp82 = R.dimen.dp82;
    public static int dp84 = R.dimen.dp84;
    public static int dp85 = R.dimen.dp85;
    public static int dp86 = R.dimen.dp86;
    public static int dp87 = R.dimen.dp87;
    public static int dp88 = R.dimen.dp88;
    public static int dp9 = R.dimen.dp9;
    public static int dp90 = R.dimen.dp90;
    public static int dp91 = R.dimen.dp91;
    public static int dp92 = R.dimen.dp92;
    public static int dp94 = R.dimen.dp94;
    public static int dp95 = R.dimen.dp95;
    public static int dp96 = R.dimen.dp96;
    public static int dp98 = R.dimen.dp98;
    /**
     * The named margin and text sizes resume the character order after the dp series, with
     * "extra_margin" sorting after "dp98".
     */
    public static int extra_margin = R.dimen.extra_margin;
    public static int huge_margin = R.dimen.huge_margin;
    public static int large_margin = R.dimen.large_margin;
    public static int large_text = R.dimen.large_text;
    public static int medium_text = R.dimen.medium_text;
    public static int micro_text = R.dimen.micro_text;
    /**
     * px1 is still a dimension resource ID like the rest; the name alone does not make it a pixel
     * count.
     */
    public static int px1 = R.dimen.px1;
    public static int small_margin = R.dimen.small_margin;
    public static int small_text = R.dimen.small_text;
    /**
     * Last entry in the character order; static initializers run top to bottom on first access, so
     * this is the final field assigned.
     */
    public static int xhuge_margin = R.dimen.xhuge_margin;
}
