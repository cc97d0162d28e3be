/*
 * Holds one public static int per named dimension entry and has a private constructor, so no
 * instance is made. The values rise by one per field in the order listed, from 2131165265 to
 * 2131165279.
 */
package app.account.res;

public final class DimenRes {
   /**
    * These fields are not final, so any code can reassign them at run time, and every reader then
    * sees the new value.
    */
   public static int ac_detail_item_height = 2131165265;
   public static int ac_face_scan_vertical_margin = 2131165266;
   public static int ac_keyboard_height = 2131165267;
   public static int ac_lock_view_ratio = 2131165268;
   public static int ac_login_step1_msg_bottom_margin = 2131165269;
   public static int ac_login_step1_msg_top_margin = 2131165270;
   public static int ac_presignup_btn_top_margin = 2131165271;
   public static int ac_psw_digit_height = 2131165272;
   public static int ac_psw_digit_space = 2131165273;
   public static int ac_psw_digit_text_size = 2131165274;
   public static int ac_psw_digit_width = 2131165275;
   public static int ac_sign_up_horizontal_margin = 2131165276;
   public static int ac_sign_up_scan_face_vertical_margin = 2131165277;
   public static int ac_sign_up_step2_next_button_top_margin = 2131165278;
   public static int ac_signup_header_ad_height = 2131165279;

   /**
    * Private so the class only serves its static fields.
    */
   private DimenRes() {
   }
}
