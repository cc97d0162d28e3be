/*
 * Maps each named drawable entry to a public static int and blocks instantiation with a private
 * constructor. The 67 fields run in name order, and their values rise by exactly one per line,
 * from 2131230911 to 2131230977. So a field's value equals the first value plus its position in
 * the list. Nothing here reads the fields; other code looks them up by name.
 */
package app.account.res;

public final class DrawableRes2 {
   /**
    * Like every field here, it is a mutable static, so reassigning it changes the value all
    * readers see.
    */
   public static int ac_apply_tier3_status = 2131230911;
   public static int ac_auto_arrow_up = 2131230912;
   public static int ac_auto_log_close = 2131230913;
   public static int ac_auto_log_every = 2131230914;
   public static int ac_auto_log_frame_check = 2131230915;
   public static int ac_auto_log_half = 2131230916;
   public static int ac_bg_confirm_address_dialog = 2131230917;
   public static int ac_bg_kyc_invalid_state = 2131230918;
   public static int ac_bg_nin_state = 2131230919;
   /**
    * The three tier backgrounds take consecutive values 2131230920, 2131230921 and 2131230922, and
    * the short tier 3 variant follows at 2131230923.
    */
   public static int ac_bg_tier_1 = 2131230920;
   public static int ac_bg_tier_2 = 2131230921;
   public static int ac_bg_tier_3 = 2131230922;
   public static int ac_bg_tier_3_short = 2131230923;
   public static int ac_bg_tier_next_level = 2131230924;
   public static int ac_bg_tier_next_level_tag = 2131230925;
   public static int ac_checkbox_selector_big = 2131230926;
   public static int ac_de_remove_circle_18dp = 2131230927;
   public static int ac_default_nin_photo = 2131230928;
   public static int ac_default_photo_frame = 2131230929;
   public static int ac_default_photo_frame_2 = 2131230930;
   public static int ac_default_photo_frame_3 = 2131230931;
   public static int ac_dot_2dp_text_primary = 2131230932;
   public static int ac_earn_interest_divider = 2131230933;
   public static int ac_enable_auto_save = 2131230934;
   /**
    * Face guide entries 1 to 3 differ by one each, running from 2131230935 to 2131230937.
    */
   public static int ac_face_guide_1 = 2131230935;
   public static int ac_face_guide_2 = 2131230936;
   public static int ac_face_guide_3 = 2131230937;
   public static int ac_female_2 = 2131230938;
   public static int ac_icon_a = 2131230939;
   public static int ac_icon_aigc = 2131230940;
   public static int ac_icon_checked = 2131230941;
   public static int ac_icon_nin_verify_state = 2131230942;
   public static int ac_icon_q = 2131230943;
   public static int ac_indicator_dot_1 = 2131230944;
   public static int ac_indicator_dot_2 = 2131230945;
   public static int ac_male_2 = 2131230946;
   public static int ac_nin_not_verified = 2131230947;
   public static int ac_nin_verified = 2131230948;
   public static int ac_otp_sms_icon_1 = 2131230949;
   /**
    * The eight quit icons hold consecutive values, from 2131230950 for icon 1 to 2131230957 for
    * icon 8.
    */
   public static int ac_quit_icon_1 = 2131230950;
   public static int ac_quit_icon_2 = 2131230951;
   public static int ac_quit_icon_3 = 2131230952;
   public static int ac_quit_icon_4 = 2131230953;
   public static int ac_quit_icon_5 = 2131230954;
   public static int ac_quit_icon_6 = 2131230955;
   public static int ac_quit_icon_7 = 2131230956;
   public static int ac_quit_icon_8 = 2131230957;
   public static int ac_rect_corner_6534f9 = 2131230958;
   public static int ac_rect_corner_8_6534f9_fff = 2131230959;
   public static int ac_rect_corner_8_6534f9_foecfc = 2131230960;
   public static int ac_seekbar_quota_manage_style = 2131230961;
   public static int ac_seekbar_thumb = 2131230962;
   public static int ac_shape_verified_badge = 2131230963;
   public static int ac_sign_success_coupon = 2131230964;
   public static int ac_sign_success_coupon_none = 2131230965;
   public static int ac_sign_up_button_container_bg = 2131230966;
   public static int ac_sign_up_button_container_bg_2 = 2131230967;
   /**
    * Coupon backgrounds 1 to 3 sit at 2131230968 to 2131230970, just before the coupon header
    * background at 2131230971.
    */
   public static int ac_sign_up_coupon_bg_1 = 2131230968;
   public static int ac_sign_up_coupon_bg_2 = 2131230969;
   public static int ac_sign_up_coupon_bg_3 = 2131230970;
   public static int ac_sign_up_coupon_header_bg = 2131230971;
   public static int ac_sign_up_invite_bg = 2131230972;
   public static int ac_sign_up_invite_btn = 2131230973;
   public static int ac_sign_up_reward = 2131230974;
   public static int ac_sign_up_rewards_title = 2131230975;
   public static int ac_signup_success_title = 2131230976;
   public static int ac_take_photo_holder = 2131230977;

   /**
    * Private so the class only holds static fields.
    */
   private DrawableRes2() {
   }
}
