package mainres;

import com.galviza.jalrevo.R;

public final class LayoutRes2 {
    private LayoutRes2() {
    }

    public static final int ac_fragment_change_mobile_step1 = R.layout.ac_fragment_change_mobile_step1;
    public static final int ac_fragment_log_in_open_account_ng = R.layout.ac_fragment_log_in_open_account_ng;
    public static final int ac_fragment_login_set_pin = R.layout.ac_fragment_login_set_pin;
    public static final int ac_fragment_set_security_question = R.layout.ac_fragment_set_security_question;
    public static final int ac_fragment_signup_confirm_pin = R.layout.ac_fragment_signup_confirm_pin;
    public static final int ac_fragment_signup_set_pin = R.layout.ac_fragment_signup_set_pin;
    public static final int ac_fragment_verify_security_question = R.layout.ac_fragment_verify_security_question;
    public static final int core_dialog_june_activity = R.layout.core_dialog_june_activity;
    public static final int core_dialog_select_payment_method = 2131558688;
    public static final int core_layout_available_coupon_item1 = R.layout.core_layout_available_coupon_item1;
    public static final int core_layout_available_coupon_item2 = R.layout.core_layout_available_coupon_item2;
    public static final int core_model_data_bonus_item = R.layout.core_model_data_bonus_item;
    public static final int core_model_order_amount_info = R.layout.core_model_order_amount_info;
    public static final int main_activity_ai_generate_picture_result = R.layout.main_activity_ai_generate_picture_result;
    public static final int main_activity_ai_upload_picture = R.layout.main_activity_ai_upload_picture;
    public static final int main_activity_layout_performance = R.layout.main_activity_layout_performance;
    public static final int main_activity_merchant_transaction_history = R.layout.main_activity_merchant_transaction_history;
    public static final int main_activity_react_native_test = R.layout.main_activity_react_native_test;
    public static final int main_activity_refund_bill_detail_back_up = R.layout.main_activity_refund_bill_detail_back_up;
    public static final int main_activity_unavailble_coupon_list = 2131559525;
    public static final int main_ai_generate_confirm_dialog = R.layout.main_ai_generate_confirm_dialog;
    public static final int main_ai_task_list_dialog = R.layout.main_ai_task_list_dialog;
    public static final int main_ai_task_list_item = R.layout.main_ai_task_list_item;
    public static final int main_choose_multi_item_pop_window = 2131559538;
    public static final int main_dialog_coupon_rewards = 2131559542;
    public static final int main_dialog_palm_zone_tips = R.layout.main_dialog_palm_zone_tips;
    public static final int main_dialog_palmzone_rewards = 2131559545;
    public static final int main_dialog_re_claim_tips = R.layout.main_dialog_re_claim_tips;
    public static final int main_edit_pp_tag_dialog_layout = R.layout.main_edit_pp_tag_dialog_layout;
    public static final int main_fragment_ai_upload_image = R.layout.main_fragment_ai_upload_image;
    public static final int main_fragment_ai_upload_status = R.layout.main_fragment_ai_upload_status;
    public static final int main_invest_guide_item_new = 2131559593;
    public static final int main_item_layout_ai_choose_from_album = R.layout.main_item_layout_ai_choose_from_album;
    public static final int main_item_layout_ai_photo = R.layout.main_item_layout_ai_photo;
    public static final int main_item_layout_ai_take_photo = R.layout.main_item_layout_ai_take_photo;
    public static final int main_item_list_module = 2131559606;
    public static final int main_item_merchant_transaction = R.layout.main_item_merchant_transaction;
    public static final int main_item_rewards_prize_item_cash = 2131559612;
    public static final int main_layout_ai_history_item_header = R.layout.main_layout_ai_history_item_header;
    public static final int main_layout_ai_history_item_normal = R.layout.main_layout_ai_history_item_normal;
    public static final int main_palm_zone_task_list_dialog = 2131559706;
    public static final int main_pref_layout_single_line = 2131559716;
    public static final int main_pref_layout_single_line_with_new_version = 2131559719;
    public static final int qt_airtime_item_rechagre_amount_ng = 2131560039;
    public static final int qt_airtime_item_ussd_rechagre_amount = 2131560040;
    public static final int qt_airtime_menu_item = 2131560042;
    public static final int qt_item_payment_amount = 2131560093;
    public static final int qt_item_pick_day = 2131560094;
    public static final int qt_item_rechagre_amount4 = 2131560098;
    public static final int qt_item_schedule_recommend_list = 2131560099;
    public static final int qt_item_schedule_recommend_match_list = 2131560100;
    public static final int qt_layout_item_betting_preset_amount = 2131560136;
}
