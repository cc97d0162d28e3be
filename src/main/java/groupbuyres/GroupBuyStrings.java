package groupbuyres;

import com.galviza.jalrevo.R;

public final class GroupBuyStrings {
    private GroupBuyStrings() {
    }

    public static final int gb_boomid = R.string.gb_boomid;
    public static final int gb_customer_id = R.string.gb_customer_id;
}
