package p2pres;

import com.galviza.jalrevo.R;

public final class P2pIds {
    private P2pIds() {
    }

    public static final int ars_evaluation_model = R.id.ars_evaluation_model;
    public static final int atubd_hint_tv = 2131362198;
    public static final int ciap_complete_btn = 2131362755;
    public static final int detailTitle = 2131363618;
    public static final int pasod_amount_list = R.id.pasod_amount_list;
    public static final int pasod_bill_type = R.id.pasod_bill_type;
    public static final int pasod_create_time = R.id.pasod_create_time;
    public static final int pasod_order_number = R.id.pasod_order_number;
    public static final int pasod_transaction_location = R.id.pasod_transaction_location;
    public static final int pasod_transaction_time = R.id.pasod_transaction_time;
    public static final int textViewOriginOrder = 2131367496;
}
