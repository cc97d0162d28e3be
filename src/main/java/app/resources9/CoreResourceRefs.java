package app.resources9;

import com.galviza.jalrevo.R;

public final class CoreResourceRefs {
    private CoreResourceRefs() {
    }

    public static final int ad_refer_rate_slot_id = 2132017614;
    public static final int buttonNext = 2131362534;
    public static final int cfv_tv1 = 2131362713;
    public static final int core__msg_grant_calendar_permission = 2132017927;
    public static final int core_add_bank_card = 2132017939;
    public static final int core_address = 2132017945;
    public static final int core_airtime = 2132017948;
    public static final int core_allow_now = 2132017957;
    public static final int core_amount = 2132017959;
    public static final int core_anim_fade_in = 2130772015;
    public static final int core_anim_fade_out = 2130772016;
    public static final int core_anim_slide_bottom_out = 2130772018;
    public static final int core_apply_for_balance = 2132017967;
    public static final int core_bank_account = 2132017979;
    public static final int core_bank_card = 2132017982;
    public static final int core_betting = 2132017987;
    public static final int core_bill_detail_bill_type = 2132017994;
    public static final int core_bind_bank_account_title = 2132018009;
    public static final int core_cancel = 2132018023;
    public static final int core_change = 2132018039;
    public static final int core_completion_time = 2132018066;
    public static final int core_confirm = 2132018067;
    public static final int core_congratulations = 2132018078;
    public static final int core_continue = 2132018083;
    public static final int core_copy = 2132018087;
    public static final int core_copy_success = 2132018090;
    public static final int core_create_time = 2132018098;
    public static final int core_data = 2132018108;
    public static final int core_day = 2132018117;
    public static final int core_declined = 2132018120;
    public static final int core_disabled = 2132018144;
    public static final int core_duration = 2132018154;
    public static final int core_electricity = 2132018162;
    public static final int core_enter_mobile_number = 2132018178;
    public static final int core_failed_all_cap = 2132018200;
    public static final int core_faqs = 2132018204;
    public static final int core_go = 2132018237;
    public static final int core_got_it = 2132018239;
    public static final int core_internet = 2132018269;
    public static final int core_invalid_email_address = 2132018275;
    public static final int core_jalrevo_payment_cash_box = 2132018453;
    public static final int core_less = R.string.core_less;
    public static final int core_more = 2132018319;
    public static final int core_msg_amount_above_desc = 2132018321;
    public static final int core_msg_amount_below_desc = 2132018322;
    public static final int core_msg_authentication_fail = 2132018323;
    public static final int core_msg_pay_order_time_out = 2132018346;
    public static final int core_msg_select_bank_account = 2132018358;
    public static final int core_msg_sth_is_empty = 2132018364;
    public static final int core_no = 2132018388;
    public static final int core_no_thanks = 2132018398;
    public static final int core_notes = 2132018404;
    public static final int core_notification_permission = 2132018405;
    public static final int core_notification_permission_tips = 2132018406;
    public static final int core_ok = 2132018410;
    public static final int core_ok1 = 2132018411;
    public static final int core_one_loop_env = 2132018416;
    public static final int core_one_loop_secret_key = 2132018418;
    public static final int core_one_time_code_sent = 2132018420;
    public static final int core_oops = 2132018424;
    public static final int core_opps = 2132018430;
    public static final int core_pay_s = 2132018474;
    public static final int core_payment_confirm = 2132018481;
    public static final int core_payment_method = 2132018484;
    public static final int core_phone_number_wrong_format = 2132018494;
    public static final int core_please_enter_11_digit_phone_number = 2132018496;
    public static final int core_please_enter_9_digit_phone_number = 2132018497;
    public static final int core_processing = 2132018515;
    public static final int core_receipt_bottom_text_tips = 2132018532;
    public static final int core_receipt_transaction_id = 2132018547;
    public static final int core_rect_corner_12_bg_00a49a = 2131231549;
    public static final int core_retry = 2132018595;
    public static final int core_sender = 2132018634;
    public static final int core_shipping_empty_hint = 2132018647;
    public static final int core_time = 2132018688;
    public static final int core_tips = 2132018690;
    public static final int core_title_attention = 2132018691;
    public static final int core_title_error_info = 2132018692;
    public static final int core_turn_off = 2132018728;
    public static final int core_tv = 2132018731;
    public static final int core_use = 2132018743;
    public static final int core_ussd_call_bt = 2131363179;
    public static final int core_ussd_complete_bt = 2131363180;
    public static final int core_ussd_step_rv = 2131363181;
    public static final int core_ussd_tip_tv = 2131363182;
    public static final int core_view_overtime_rewards = 2132018773;
    public static final int core_withdraw_amount = 2132018796;
    public static final int cwb_arrow_iv = 2131363565;
    public static final int cwb_more_ll = 2131363569;
    public static final int cwb_more_tv = 2131363570;
    public static final int cwb_process_rcv = 2131363571;
    public static final int cwb_title_process_rcv = 2131363573;
    public static final int dialog_bottom_in_out = 2132084198;
    public static final int editCardOtp = 2131363719;
    public static final int flFilter = 2131363951;
    public static final int flFilterAll = 2131363952;
    public static final int flFilterIO = 2131363953;
    public static final int g_has_trial_cash = 2131364087;
    public static final int ivBank = 2131364553;
    public static final int ivClose = 2131364596;
    public static final int ivInfo = 2131364676;
    public static final int iv_bg_has_trial_cash = 2131364858;
    public static final int iv_close = 2131364883;
    public static final int iv_coupon_icon = 2131364888;
    public static final int iv_none_trial_cash = 2131364938;
    public static final int iv_tips_icon = 2131364982;
    public static final int llDetailArrow = 2131365372;
    public static final int ll_channel_notice = 2131365458;
    public static final int model_first_coupon = 2131365820;
    public static final int model_payment_add_bank_account = 2131365827;
    public static final int model_payment_add_bank_card = 2131365828;
    public static final int model_payment_add_bank_card_and_bank_account = 2131365829;
    public static final int model_payment_add_ussd = 2131365831;
    public static final int model_second_coupon = 2131365847;
    public static final int prlWebView = 2131366619;
    public static final int progress_bar_second = 2131366627;
    public static final int rv_bill_list = 2131367046;
    public static final int rv_coupons = 2131367048;
    public static final int rv_data_bundles = 2131367049;
    public static final int ry_payment_manual_list = 2131367082;
    public static final int tvBankName = 2131367737;
    public static final int tvCountDown = 2131367833;
    public static final int tvFilterActive = 2131367944;
    public static final int tvFilterAll = 2131367945;
    public static final int tvFilterIO = 2131367946;
    public static final int tvMsg = 2131368123;
    public static final int tv_arrow_right = 2131368527;
    public static final int tv_browse_second = 2131368545;
    public static final int tv_channel_notice = 2131368565;
    public static final int tv_coupon_claim = 2131368580;
    public static final int tv_coupon_limit = 2131368582;
    public static final int tv_coupon_limit_single = 2131368583;
    public static final int tv_coupon_value = 2131368585;
    public static final int tv_has_trial_cash = 2131368660;
    public static final int tv_item_key = 2131368677;
    public static final int tv_limit_time_offer = 2131368691;
    public static final int tv_sale_time_title = 2131368792;
    public static final int tv_title = 2131368850;
    public static final int ussdIv = 2131368936;
    public static final int ussd_phone_num_tv = 2131368942;
    public static final int viewContainer = 2131369036;
    public static final int view_loading_indicator = 2131369135;

    public static final class DrawableIds {
        private DrawableIds() {
        }

        public static final int core_bad_network = 2131231489;
        public static final int core_country_ng = 2131231513;
        public static final int core_no_network = 2131231540;
    }

    public static final class LayoutIds {
        private LayoutIds() {
        }

        public static final int core_dialog_remind_time = 2131558683;
        public static final int core_network_toast_dialog = 2131558835;
        public static final int core_pick_month_date_dialog_fragment = 2131558841;
        public static final int core_view_custom_loader_more = 2131558851;
    }

    public static final class ResourceIds {
        private ResourceIds() {
        }

        public static final int ad_payment_airtime_result_slot_id = 2132017583;
        public static final int ad_payment_betting_result_slot_id = 2132017584;
        public static final int ad_payment_bundle_result_slot_id = 2132017585;
        public static final int ad_payment_electricity_result_slot_id = 2132017586;
        public static final int ad_payment_gift_card_result_slot_id = 2132017589;
        public static final int ad_payment_internet_result_slot_id = 2132017590;
        public static final int ad_payment_partner_merchant_b_scan_c_result_slot_id = 2132017592;
        public static final int ad_payment_partner_merchant_c_scan_b_result_slot_id = 2132017593;
        public static final int ad_payment_pay_money_to_jalrevo_business_result_slot_id = 2132017594;
        public static final int ad_payment_third_part_result_slot_id = 2132017601;
        public static final int ad_payment_tv_result_slot_id = 2132017603;
        public static final int ad_payment_water_result_slot_id = 2132017605;
        public static final int airtime_result_pop_slot_id = 2132017646;
        public static final int betting_result_page_pop_slot_id = 2132017664;
        public static final int core_cancel = 2132018023;
        public static final int core_confirm = 2132018067;
        public static final int core_copy_success = 2132018090;
        public static final int core_enroll = 2132018171;
        public static final int core_enroll_fingerprints_first = 2132018172;
        public static final int core_failed_all_cap = 2132018200;
        public static final int core_forgot_pin = 2132018219;
        public static final int core_forgot_psw = 2132018220;
        public static final int core_go_settings = 2132018238;
        public static final int core_got_it = 2132018239;
        public static final int core_not_now = 2132018402;
        public static final int core_open_developer_options_manually = 2132018425;
        public static final int core_opps = 2132018430;
        public static final int core_reminder = 2132018578;
        public static final int core_tips = 2132018690;
        public static final int core_title_error_info = 2132018692;
        public static final int core_transaction_not_complete = 2132018713;
        public static final int core_turn_off_dont_keep_activities_tip = 2132018729;
        public static final int data_bundle_result_pop_slot_id = 2132020292;
        public static final int electricity_result_pop_slot_id = 2132020301;
        public static final int net_result_pop_slot_id = 2132021363;
        public static final int tv_result_page_pop_slot_id = 2132022347;
        public static final int water_result_pop_slot_id = 2132022371;
    }

    public static final class StringIds {
        private StringIds() {
        }

        public static final int core_pending = 2132018489;
    }

    public static final class StyleIds {
        private StyleIds() {
        }

        public static final int dialog_bottom_in_out = 2132084198;
    }

    public static final class ViewIds {
        private ViewIds() {
        }

        public static final int btnDial = 2131362436;
        public static final int buttonNext = 2131362534;
        public static final int cdrt_confirm_tv = 2131362659;
        public static final int cdtr_close = 2131362687;
        public static final int cltr_title_tv = 2131363007;
        public static final int editSharePin = 2131363730;
        public static final int ivClose = 2131364596;
        public static final int ivHide = 2131364659;
        public static final int ivIcon = 2131364664;
        public static final int iv_cashier_item_payment_method_icon = 2131364876;
        public static final int iv_cashier_item_selected = 2131364877;
        public static final int iv_rule = 2131364968;
        public static final int iv_tag = 2131364981;
        public static final int load_more_loading_view = 2131365532;
        public static final int mbci_root = 2131365675;
        public static final int modelPaymentDivider = 2131365807;
        public static final int sc_buy = 2131367105;
        public static final int tips_msg = 2131367538;
        public static final int tvAmount = 2131367696;
        public static final int tvApply = 2131367714;
        public static final int tvCancel = 2131367780;
        public static final int tvClaimCoupon = 2131367811;
        public static final int tvConfirm = 2131367822;
        public static final int tvCountDown = 2131367833;
        public static final int tvMessage = 2131368100;
        public static final int tvMsg = 2131368123;
        public static final int tvPendingMsg = 2131368205;
        public static final int tvSetPin = 2131368329;
        public static final int tvTitle = 2131368408;
        public static final int tv_cashier_item_payment_balance = 2131368558;
        public static final int tv_cashier_item_payment_method_name = 2131368559;
        public static final int tv_cashier_item_top_up = 2131368560;
        public static final int tv_early_refund_amount = 2131368609;
        public static final int tv_early_refund_discount = 2131368611;
        public static final int tv_early_refund_tip = 2131368612;
        public static final int tv_early_refund_title = 2131368613;
        public static final int tv_item_payment_method_activity_tips = 2131368681;
        public static final int tv_item_payment_method_normal_tips = 2131368683;
        public static final int tv_load_status = 2131368693;
        public static final int tv_loading = 2131368694;
        public static final int viewContainer = 2131369036;
        public static final int wheel_view = 2131369205;
        public static final int wvMonth = 2131369225;
        public static final int wvYear = 2131369226;
    }
}
