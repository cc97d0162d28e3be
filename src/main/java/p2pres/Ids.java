package p2pres;

import com.galviza.jalrevo.R;

public final class Ids {
    private Ids() {
    }

    public static final int artopa_title_info = R.id.artopa_title_info;
    public static final int pacioh_cash_in_tv = R.id.pacioh_cash_in_tv;
    public static final int pacioh_cash_out_tv = R.id.pacioh_cash_out_tv;
    public static final int pacsco_amount_item = R.id.pacsco_amount_item;
    public static final int pacsco_bank_card_item = R.id.pacsco_bank_card_item;
    public static final int pacsco_cash_receive_item = R.id.pacsco_cash_receive_item;
    public static final int pacsco_commission_cash_item = R.id.pacsco_commission_cash_item;
    public static final int pacsco_commission_points_item = R.id.pacsco_commission_points_item;
    public static final int pacsco_fee_item = R.id.pacsco_fee_item;
    public static final int pacsco_jalrevo_payment_item = R.id.pacsco_jalrevo_payment_item;
    public static final int pacsco_next_btn = R.id.pacsco_next_btn;
    public static final int pacsco_payee_icon = R.id.pacsco_payee_icon;
    public static final int pacsco_payee_name = R.id.pacsco_payee_name;
    public static final int pacsco_vat_item = R.id.pacsco_vat_item;
    public static final int pftfscotp_payee_phone = R.id.pftfscotp_payee_phone;
    public static final int titleBar = 2131367542;
    public static final int webView = 2131369198;
}
