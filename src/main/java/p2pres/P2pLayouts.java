package p2pres;

import com.galviza.jalrevo.R;

public final class P2pLayouts {
    private P2pLayouts() {
    }

    public static final int p2p_activity_order_detail = R.layout.p2p_activity_order_detail;
    public static final int p2p_activity_result_success = R.layout.p2p_activity_result_success;
}
