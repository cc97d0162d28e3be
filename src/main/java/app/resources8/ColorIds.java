/*
 * Holds color resource ids as public static int fields, mostly fixed literals plus one value
 * copied from R.color. A private constructor keeps the class from being instantiated, so it serves
 * only as a holder of these ids.
 */
package app.resources8;

import com.galviza.jalrevo.R;

public final class ColorIds {
    public static int cs_oc_refer_earn_line = 2131099886;
    public static int sm_background = 2131101095;
    public static int sm_color_858a8f = 2131101096;
    public static int sm_color_9076b6 = 2131101097;
    public static int sm_confirm_btn_text_color = 2131101098;
    public static int sm_foreground = 2131101099;
    public static int sm_kk_color_onboarding_header_end = 2131101100;
    public static int sm_kk_color_onboarding_header_start = 2131101101;
    public static int sm_kk_color_onboarding_status_bar = 2131101102;
    public static int sm_kk_color_promotion_end = 2131101103;
    public static int sm_list_divider_color = 2131101104;
    public static int sm_pending_color = 2131101105;
    public static int sm_radio_btn_text_color = 2131101106;
    public static int sm_relationship_select_color = 2131101107;

    private ColorIds() {
    }
    /**
     * Unlike the literals above, this value is taken from R.color, so it follows the generated
     * table instead of a number fixed in source.
     */
    public static int sm_voucher_list_divider_color = R.color.sm_voucher_list_divider_color;
}
