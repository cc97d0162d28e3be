package app.p2pres;

import com.galviza.jalrevo.R;

public final class P2PStrings {
    private P2PStrings() {
    }

    public static final int p2p_str_government_area = R.string.p2p_str_government_area;
    public static final int p2p_str_please_select_government = R.string.p2p_str_please_select_government;
}
