package aj;

import com.galviza.jalrevo.R;

public final class AppStringRes {
    private AppStringRes() {
    }

    public static final int qr_action_check_pick_up_order = R.string.qr_action_check_pick_up_order;
    public static final int qr_action_pick_it_up = R.string.qr_action_pick_it_up;
    public static final int qr_apply_cash_back_tips = R.string.qr_apply_cash_back_tips;
    public static final int qr_apply_qrcard_retain_desc = R.string.qr_apply_qrcard_retain_desc;
    public static final int qr_apply_qrcard_retain_title = R.string.qr_apply_qrcard_retain_title;
    public static final int qr_bill_detail_transfer_from_s_short = R.string.qr_bill_detail_transfer_from_s_short;
    public static final int qr_bill_detail_transfer_to_s_short = R.string.qr_bill_detail_transfer_to_s_short;
    public static final int qr_card_delivery_time_desc = R.string.qr_card_delivery_time_desc;
    public static final int qr_check_phone_number = R.string.qr_check_phone_number;
    public static final int qr_contact_customer_service_desc = R.string.qr_contact_customer_service_desc;
    public static final int qr_delivery_details = R.string.qr_delivery_details;
    public static final int qr_delivery_fee_only_amount = R.string.qr_delivery_fee_only_amount;
    public static final int qr_delivery_status_delivered = R.string.qr_delivery_status_delivered;
    public static final int qr_delivery_status_in_transit = R.string.qr_delivery_status_in_transit;
    public static final int qr_delivery_status_pending = R.string.qr_delivery_status_pending;
    public static final int qr_express_on_the_way = R.string.qr_express_on_the_way;
    public static final int qr_express_send_to = R.string.qr_express_send_to;
    public static final int qr_express_site = R.string.qr_express_site;
    public static final int qr_inactive_city = R.string.qr_inactive_city;
    public static final int qr_inactive_lga = R.string.qr_inactive_lga;
    public static final int qr_inactive_state = R.string.qr_inactive_state;
    public static final int qr_input_at_least_15_tips = R.string.qr_input_at_least_15_tips;
    public static final int qr_input_more_than_255_tips = R.string.qr_input_more_than_255_tips;
    public static final int qr_money_in_amount = R.string.qr_money_in_amount;
    public static final int qr_money_out_amount = R.string.qr_money_out_amount;
    public static final int qr_sorry_with_exclamation_point = R.string.qr_sorry_with_exclamation_point;
    public static final int qr_state_residents_only = R.string.qr_state_residents_only;
    public static final int qr_terms_and_conditions = R.string.qr_terms_and_conditions;
    public static final int qr_try_again_desc = R.string.qr_try_again_desc;
}
