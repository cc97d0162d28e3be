package app.p2pres;

import com.galviza.jalrevo.R;

public final class P2PLayouts {
    private P2PLayouts() {
    }

    public static final int p2p_amount_layout = R.layout.p2p_amount_layout;
}
