/*
 * Lets the all-bills screen fetch its widgets through a Kotlin no-argument function. One instance
 * is built per widget, with an index naming that widget. Each invoke() runs a fresh findViewById
 * on the activity.
 */
package app.credit.callback2;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources7.ViewIds;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcAllBillActivity;

import kotlin.jvm.functions.Function0;

/**
 * Looks up the view of the activity that belongs to the given index.
 */
public final class OcAllBillViewFinder implements Function0 {
    /**
     * Valid values are 0 through 9 for the named views. Every other value falls to the bill-count
     * text.
     */
    public final int index;
    public final OcAllBillActivity activity;

    public OcAllBillViewFinder(OcAllBillActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // findViewById returns null if the id is not in the activity's current layout. A view of a
        // different class at that id makes the cast throw ClassCastException.
        switch (this.index) {
            case 0:
                return (Button) this.activity.findViewById(ViewIds.oc_all_pay_bt);
            case 1:
                return (TextView) this.activity.findViewById(ViewIds.all_outstanding_tv);
            case 2:
                return (PpTitleBar) this.activity.findViewById(ViewIds.oc_all_bill_mtb);
            case 3:
                return (LinearLayout) this.activity.findViewById(ViewIds.all_bill_repay_ll);
            case 4:
                return (RecyclerView) this.activity.findViewById(ViewIds.unpaid_rv);
            case 5:
                return (TextView) this.activity.findViewById(ViewIds.unpaid_bill_title_tv);
            case 6:
                return (RecyclerView) this.activity.findViewById(ViewIds.current_bill_rv);
            case 7:
                return (TextView) this.activity.findViewById(ViewIds.cur_bill_title_tv);
            case 8:
                return (RecyclerView) this.activity.findViewById(ViewIds.outstanding_rv);
            case 9:
                return (TextView) this.activity.findViewById(ViewIds.outstanding_bill_title_tv);
            // For example, an index of 10, 42 or -1 all return bill_count_tv.
            default:
                return (TextView) this.activity.findViewById(ViewIds.bill_count_tv);
        }
    }
}
