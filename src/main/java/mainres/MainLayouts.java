package mainres;

import com.galviza.jalrevo.R;

public final class MainLayouts {
    private MainLayouts() {
    }

    public static final int main_activity_auto_deduct_home = 2131559462;
    public static final int main_activity_bind_bank_card_notice = R.layout.main_activity_bind_bank_card_notice;
    public static final int main_activity_coupon_detail = R.layout.main_activity_coupon_detail;
}
