package aj;

import com.galviza.jalrevo.R;

public final class AppLayoutRes {
    private AppLayoutRes() {
    }

    public static final int qr_card_activated_bottom = R.layout.qr_card_activated_bottom;
    public static final int qr_card_apply_activity = R.layout.qr_card_apply_activity;
    public static final int qr_card_apply_result_activity = R.layout.qr_card_apply_result_activity;
    public static final int qr_card_cash_back_process = R.layout.qr_card_cash_back_process;
    public static final int qr_card_delivery_fee_item = R.layout.qr_card_delivery_fee_item;
    public static final int qr_card_detail_activity = R.layout.qr_card_detail_activity;
    public static final int qr_card_gold_coin_item = R.layout.qr_card_gold_coin_item;
    public static final int qr_card_home_activity = R.layout.qr_card_home_activity;
    public static final int qr_card_introduction_fragment = R.layout.qr_card_introduction_fragment;
    public static final int qr_card_order_confirm_activity = R.layout.qr_card_order_confirm_activity;
    public static final int qr_card_ship_detail_activity = R.layout.qr_card_ship_detail_activity;
    public static final int qr_card_transaction_detail_fragment = R.layout.qr_card_transaction_detail_fragment;
    public static final int qr_card_transaction_item = R.layout.qr_card_transaction_item;
    public static final int qr_delivery_and_personal_info = R.layout.qr_delivery_and_personal_info;
    public static final int qr_delivery_detail_info_item = R.layout.qr_delivery_detail_info_item;
    public static final int qr_delivery_status_item_view = R.layout.qr_delivery_status_item_view;
}
