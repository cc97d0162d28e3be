/*
 * Layout resource ids held in static int fields, which other code reads by name.
 */
package app.res.ids;

public final class LayoutIds {

    public static int ma_activity_mall_payment_order_detail = 0x7f0d041e;
    public static int ma_grab_order_detail = 0x7f0d041f;
    public static int ma_photo_view_activity = 0x7f0d0420;
    public static int ma_photo_view_item_layout = 0x7f0d0421;

    private LayoutIds() {
    }
}
