/*
 * Lazily finds views of the bill activity as a Kotlin Function0, one per kind: the repay button,
 * the outstanding amount, overdue days and due date texts, and for any other kind the bill
 * container layout.
 */
package app.vellelix;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.activity.vellelix.CLOcBillActivity;

import kotlin.jvm.functions.Function0;

public final class OcBillViewLookup implements Function0 {
    public final int kind;
    public final CLOcBillActivity activity;

    public OcBillViewLookup(CLOcBillActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call runs findViewById again. It returns null when the id is absent from the
        // current layout, and a view of another type fails the cast with ClassCastException.
        switch (this.kind) {
            case 0:
                return (Button) this.activity.findViewById(ViewIds.oc_repay_bt);
            case 1:
                return (TextView) this.activity.findViewById(ViewIds.oc_outstanding_amount_tv);
            case 2:
                return (TextView) this.activity.findViewById(ViewIds.oc_overdue_days_tv);
            case 3:
                return (TextView) this.activity.findViewById(ViewIds.oc_due_date_tv);
            default:
                return (ConstraintLayout) this.activity.findViewById(ViewIds.oc_bill_view);
        }
    }
}
