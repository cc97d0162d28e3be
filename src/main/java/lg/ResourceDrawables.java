package lg;

import com.galviza.jalrevo.R;

public final class ResourceDrawables {
    private ResourceDrawables() {
    }

    public static final int cs_corner_12_bg_00a4a9 = R.drawable.cs_corner_12_bg_00a4a9;
    public static final int cs_oc_flexi_cash_logo_small_base_color = R.drawable.cs_oc_flexi_cash_logo_small_base_color;
    public static final int cs_oc_flexi_logo_small_base_color = 2131231990;
    public static final int cs_oc_home_flexi_limit_bg = 2131232007;
}
