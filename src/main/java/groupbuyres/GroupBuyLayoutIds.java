package groupbuyres;

import com.galviza.jalrevo.R;

public final class GroupBuyLayoutIds {
    private GroupBuyLayoutIds() {
    }

    public static final int gb_activity_group_buy_order_detail = R.layout.gb_activity_group_buy_order_detail;
}
