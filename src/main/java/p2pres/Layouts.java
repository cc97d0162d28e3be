package p2pres;

import com.galviza.jalrevo.R;

public final class Layouts {
    private Layouts() {
    }

    public static final int main_activity_echat = 2131559475;
    public static final int p2p_activity_cash_in_out_homepage = R.layout.p2p_activity_cash_in_out_homepage;
    public static final int p2p_real_time_order_pay_activity = R.layout.p2p_real_time_order_pay_activity;
}
