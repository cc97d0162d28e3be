package airtimeres;

import com.galviza.jalrevo.R;

public final class AirtimeLayouts {
    private AirtimeLayouts() {
    }

    public static final int qt_airtime_amount_item_layout = R.layout.qt_airtime_amount_item_layout;
    public static final int qt_airtime_amount_view_layout = R.layout.qt_airtime_amount_view_layout;
    public static final int qt_airtime_button_layout = R.layout.qt_airtime_button_layout;
    public static final int qt_airtime_receipt_item_layout = R.layout.qt_airtime_receipt_item_layout;
}
