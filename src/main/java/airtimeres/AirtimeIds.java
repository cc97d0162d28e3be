package airtimeres;

import com.galviza.jalrevo.R;

public final class AirtimeIds {
    private AirtimeIds() {
    }

    public static final int airtime_actual_receive = R.id.airtime_actual_receive;
    public static final int airtime_actual_receive_group = R.id.airtime_actual_receive_group;
    public static final int airtime_amount = R.id.airtime_amount;
    public static final int airtime_amount_input = R.id.airtime_amount_input;
    public static final int airtime_content = R.id.airtime_content;
    public static final int airtime_currency = R.id.airtime_currency;
    public static final int airtime_currency1 = R.id.airtime_currency1;
    public static final int airtime_error_info = R.id.airtime_error_info;
    public static final int airtime_fee = R.id.airtime_fee;
    public static final int airtime_fee_group = R.id.airtime_fee_group;
    public static final int airtime_line = R.id.airtime_line;
    public static final int airtime_prices = R.id.airtime_prices;
    public static final int airtime_title = R.id.airtime_title;
    public static final int fragmentGuide = 2131364010;
    public static final int fragmentManager = 2131364011;
    public static final int pcd_bg1 = R.id.pcd_bg1;
    public static final int pcd_bg2 = R.id.pcd_bg2;
    public static final int pcd_bg3 = R.id.pcd_bg3;
    public static final int pcd_loading = 2131366511;
    public static final int pcd_root = R.id.pcd_root;
    public static final int pcd_text = R.id.pcd_text;
}
