package app.fendenex;

import com.galviza.jalrevo.R;

public final class ReceiptViewIds {
    private ReceiptViewIds() {
    }

    public static final int img_extra = R.id.img_extra;
    public static final int item_container = R.id.item_container;
    public static final int iv_logo = 2131364934;
    public static final int no_share_message = R.id.no_share_message;
    public static final int save = 2131367095;
    public static final int share = R.id.share;
    public static final int tv_amount = 2131368522;
    public static final int tv_time = 2131368844;
    public static final int tv_title = 2131368850;
    public static final int tv_value = R.id.tv_value;
}
