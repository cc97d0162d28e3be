package coreres;

import com.galviza.jalrevo.R;

public final class CoreLayoutIds {
    private CoreLayoutIds() {
    }

    public static final int core_item_select_bill_type = 2131558741;
    public static final int core_layout_coupon_item = R.layout.core_layout_coupon_item;
    public static final int core_layout_mobile_number_input_v2 = R.layout.core_layout_mobile_number_input_v2;
}
