/*
 * Finds one view of the overpayment screen on each invoke and returns it untyped through
 * Function0. The view is chosen by the id given at construction, and the lookup is repeated on
 * every call.
 */
package app.credit.callback2;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcOverpaymentActivity;

import kotlin.jvm.functions.Function0;

public final class OverpaymentViewLookup implements Function0 {
    public final int id;
    public final OcOverpaymentActivity activity;

    public OverpaymentViewLookup(OcOverpaymentActivity ocOverpaymentActivity, int id) {
        this.id = id;
        this.activity = ocOverpaymentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 4 map to the listed views; any other id returns the amount text.
        switch (this.id) {
            case 0:
                return (LinearLayout) this.activity.findViewById(ViewIds.overpayment_receive_time_ll);
            case 1:
                return (TextView) this.activity.findViewById(ViewIds.overpayment_receive_acc_tv);
            case 2:
                return (LinearLayout) this.activity.findViewById(ViewIds.overpayment_receive_acc_ll);
            case 3:
                // Id 3 is returned as a plain View with no cast, so any view type under that id is
                // accepted.
                return this.activity.findViewById(ViewIds.overpayment_divider_view);
            case 4:
                return (TextView) this.activity.findViewById(ViewIds.overpayment_content_tv);
            default:
                return (TextView) this.activity.findViewById(ViewIds.overpayment_amount_tv);
        }
    }
}
