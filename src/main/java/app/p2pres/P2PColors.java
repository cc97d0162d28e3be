package app.p2pres;

import com.galviza.jalrevo.R;

public final class P2PColors {
    private P2PColors() {
    }

    public static final int p2p_theme_color = R.color.p2p_theme_color;
}
