/*
 * Holds three layout resource identifiers as static int fields; the class can't be instantiated.
 */
package app.res.widgets;

public final class LayoutIds {
    public static int sm_dialog_exceeds_daily_limit = 2131560221;
    public static int sm_layout_extra = 2131560292;
    public static int sm_model_total_early_refund_item = 2131560330;

    private LayoutIds() {
    }
}
