package p2pres;

import com.galviza.jalrevo.R;

public final class P2pStrings {
    private P2pStrings() {
    }

    public static final int p2p_cash_in_text = R.string.p2p_cash_in_text;
    public static final int p2p_cash_out_text = R.string.p2p_cash_out_text;
    public static final int p2p_cash_payment = R.string.p2p_cash_payment;
    public static final int p2p_cash_receive = R.string.p2p_cash_receive;
    public static final int p2p_create_time = R.string.p2p_create_time;
    public static final int p2p_jalrevo_payment = R.string.p2p_jalrevo_payment;
    public static final int p2p_jalrevo_receive = R.string.p2p_jalrevo_receive;
    public static final int p2p_msg_commission_rules = R.string.p2p_msg_commission_rules;
    public static final int p2p_reference_no = R.string.p2p_reference_no;
    public static final int p2p_transaction_location = R.string.p2p_transaction_location;
    public static final int p2p_transaction_time = R.string.p2p_transaction_time;
    public static final int p2p_transfer_success = R.string.p2p_transfer_success;
}
