/*
 * Names int identifiers as public static fields and does nothing beyond holding them. Unlike Raw
 * and Strings, the values are not one unbroken run. They form ascending blocks with jumps between
 * them, from 2132082707 at the top to 2132084274 at the bottom, so a field's position alone does
 * not give its value. Within most blocks the step is one, and because the blocks never overlap, no
 * two fields share a value. The fields are not final, so reads go through the field at run time
 * and the class initializes on first access.
 */
package com.galviza.jalrevo.custom_view;

/**
 * Final class with only a private constructor, so it exists only as a static namespace.
 */
public final class Style {
    /**
     * The first three fields are spread out rather than consecutive: 2132082707, then 2132082714
     * (a jump of 7), then 2132082717 (a jump of 3).
     */
    public static int Animation_CommonDialog=2132082707;
    public static int Animation_slide_in_right_top=2132082714;
    public static int AppTheme=2132082717;
    /**
     * A new block starts here at 2132083012 and continues to 2132083013, then jumps by 16 to
     * 2132083029 on CommonDialogStyle.
     */
    public static int BaseDialogTheme=2132083012;
    public static int BaseDialogTheme_MatchWidth=2132083013;
    public static int CommonDialogStyle=2132083029;
    /**
     * Three consecutive values, 2132083037 to 2132083039. They are followed by the pair 2132083046
     * and 2132083047 on the two EditHintText fields.
     */
    public static int CvButtonStyle=2132083037;
    public static int CvCornerButtonStyle=2132083038;
    public static int CvFullscreenDialog=2132083039;
    public static int EditHintText=2132083046;
    public static int EditHintText1=2132083047;
    /**
     * Start of the longest run: 93 fields from here through Text_medium_ffffff_26, each one above
     * the last. Any field in it equals 2132083259 plus its offset from this one; for example,
     * Text_medium, 49 fields down, holds 2132083308.
     */
    public static int Text=2132083259;
    public static int Text_000000=2132083260;
    public static int Text_000000_12=2132083261;
    public static int Text_000000_14=2132083262;
    public static int Text_202046=2132083263;
    public static int Text_202046_10=2132083264;
    public static int Text_202046_12=2132083265;
    public static int Text_202046_14=2132083266;
    public static int Text_202046_16=2132083267;
    public static int Text_202046_18=2132083268;
    public static int Text_202046_20=2132083269;
    public static int Text_202046_22=2132083270;
    public static int Text_202046_24=2132083271;
    public static int Text_202046_26=2132083272;
    public static int Text_202046_28=2132083273;
    public static int Text_202046_30=2132083274;
    public static int Text_202046_32=2132083275;
    public static int Text_202046_8=2132083276;
    public static int Text_26273c=2132083277;
    public static int Text_6306b2=2132083278;
    public static int Text_6306b2_10=2132083279;
    public static int Text_6306b2_12=2132083280;
    public static int Text_6306b2_14=2132083281;
    public static int Text_6306b2_16=2132083282;
    public static int Text_6f7b85=2132083283;
    public static int Text_6f7b85_10=2132083284;
    public static int Text_6f7b85_12=2132083285;
    public static int Text_6f7b85_14=2132083286;
    public static int Text_6f7b85_16=2132083287;
    public static int Text_6f7b85_8=2132083288;
    public static int Text_858a8f=2132083289;
    public static int Text_858a8f_10=2132083290;
    public static int Text_858a8f_12=2132083291;
    public static int Text_858a8f_14=2132083292;
    public static int Text_858a8f_15=2132083293;
    public static int Text_858a8f_16=2132083294;
    public static int Text_979797=2132083295;
    public static int Text_979797_10=2132083296;
    public static int Text_979797_12=2132083297;
    public static int Text_979797_14=2132083298;
    public static int Text_9ca2aa=2132083299;
    public static int Text_9ca2aa_10=2132083300;
    public static int Text_9ca2aa_12=2132083301;
    public static int Text_9ca2aa_14=2132083302;
    /**
     * Public and non-final, so a write from anywhere changes what every later reader of the same
     * loaded class sees, and nothing here checks the new value against the other fields.
     */
    public static int Text_ffffff=2132083303;
    public static int Text_ffffff_10=2132083304;
    public static int Text_ffffff_12=2132083305;
    public static int Text_ffffff_14=2132083306;
    public static int Text_ffffff_16=2132083307;
    public static int Text_medium=2132083308;
    public static int Text_medium_202046=2132083309;
    public static int Text_medium_202046_10=2132083310;
    public static int Text_medium_202046_12=2132083311;
    public static int Text_medium_202046_14=2132083312;
    public static int Text_medium_202046_16=2132083313;
    public static int Text_medium_202046_18=2132083314;
    public static int Text_medium_202046_20=2132083315;
    public static int Text_medium_202046_22=2132083316;
    public static int Text_medium_202046_24=2132083317;
    public static int Text_medium_202046_26=2132083318;
    public static int Text_medium_202046_28=2132083319;
    public static int Text_medium_202046_30=2132083320;
    public static int Text_medium_202046_32=2132083321;
    public static int Text_medium_202046_48=2132083322;
    public static int Text_medium_202046_56=2132083323;
    public static int Text_medium_26273c=2132083324;
    public static int Text_medium_26273c_24=2132083325;
    public static int Text_medium_26273c_26=2132083326;
    public static int Text_medium_6306b2=2132083327;
    public static int Text_medium_6306b2_10=2132083328;
    public static int Text_medium_6306b2_12=2132083329;
    public static int Text_medium_6306b2_14=2132083330;
    public static int Text_medium_6306b2_16=2132083331;
    public static int Text_medium_6306b2_18=2132083332;
    public static int Text_medium_6306b2_22=2132083333;
    public static int Text_medium_6306b2_24=2132083334;
    public static int Text_medium_6306b2_26=2132083335;
    public static int Text_medium_6306b2_30=2132083336;
    public static int Text_medium_6306b2_32=2132083337;
    public static int Text_medium_6306b2_36=2132083338;
    public static int Text_medium_858a8f_14=2132083339;
    public static int Text_medium_9ca2aa=2132083340;
    public static int Text_medium_9ca2aa_16=2132083341;
    public static int Text_medium_ffffff=2132083342;
    public static int Text_medium_ffffff_10=2132083343;
    public static int Text_medium_ffffff_12=2132083344;
    public static int Text_medium_ffffff_14=2132083345;
    public static int Text_medium_ffffff_16=2132083346;
    public static int Text_medium_ffffff_18=2132083347;
    public static int Text_medium_ffffff_20=2132083348;
    public static int Text_medium_ffffff_22=2132083349;
    public static int Text_medium_ffffff_24=2132083350;
    public static int Text_medium_ffffff_26=2132083351;
    /**
     * After a jump of 817 from 2132083351, a run of seven values goes from 2132084168 to
     * 2132084174 and ends at core_divider_vertical.
     */
    public static int btn_base_bg_theme_round=2132084168;
    public static int btn_base_bg_theme_round_medium=2132084169;
    public static int core_dash_divider_horizontal=2132084170;
    public static int core_dash_divider_horizontal_a0a0a0=2132084171;
    public static int core_divider_horizontal=2132084172;
    public static int core_divider_horizontal_white=2132084173;
    public static int core_divider_vertical=2132084174;
    /**
     * These three step by two (2132084198, 2132084200, 2132084202), so the odd values between them
     * belong to no field here.
     */
    public static int dialog_bottom_in_out=2132084198;
    public static int dialog_pop_in_out=2132084200;
    public static int popup_anim=2132084202;
    /**
     * Final run of 35 consecutive values, 2132084240 through 2132084274. For example, txt_s_b in
     * the 28th place holds 2132084240 + 27 = 2132084267.
     */
    public static int txt_b_b=2132084240;
    public static int txt_b_b_b=2132084241;
    public static int txt_b_lg=2132084242;
    public static int txt_b_w=2132084243;
    public static int txt_b_w_b=2132084244;
    public static int txt_bb_b=2132084245;
    public static int txt_bb_b_b=2132084246;
    public static int txt_bb_w=2132084247;
    public static int txt_l_b=2132084248;
    public static int txt_l_w=2132084249;
    public static int txt_me_b=2132084250;
    public static int txt_me_b_b=2132084251;
    public static int txt_me_g=2132084252;
    public static int txt_me_lg=2132084253;
    public static int txt_me_w=2132084254;
    public static int txt_me_w_b=2132084255;
    public static int txt_mi_b=2132084256;
    public static int txt_mi_b_b=2132084257;
    public static int txt_mi_g=2132084258;
    public static int txt_mi_lg=2132084259;
    public static int txt_mi_lgn=2132084260;
    public static int txt_mi_w=2132084261;
    public static int txt_mi_w_b=2132084262;
    public static int txt_number_me_b_b=2132084263;
    public static int txt_number_s_b=2132084264;
    public static int txt_number_s_b_b=2132084265;
    public static int txt_number_s_w=2132084266;
    public static int txt_s_b=2132084267;
    public static int txt_s_b6_b=2132084268;
    public static int txt_s_b_b=2132084269;
    public static int txt_s_g=2132084270;
    public static int txt_s_lg=2132084271;
    public static int txt_s_lgn=2132084272;
    public static int txt_s_w=2132084273;
    /**
     * Largest value across all four holders, 2132084274. It still sits 2147483647 - 2132084274 =
     * 15399373 below Integer.MAX_VALUE, so every value here is a positive int.
     */
    public static int txt_s_w_b=2132084274;

    /**
     * Private, empty constructor; it stops instantiation from outside and is never called inside
     * the class.
     */
    private Style() {
    }
}
