/*
 * Lazy view lookup for the bill detail screen. Each instance is bound to one index and, when
 * invoked as a Kotlin Function0, returns the matching view found by id in the activity. Indices 0
 * to 4 map to the list and four text views, and any other index yields the title bar.
 */
package app.credit.callback2;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcBillDetailActivity;

import app.resources7.ViewIds;

import kotlin.jvm.functions.Function0;

public final class OcBillDetailViewFactory implements Function0 {
    public final OcBillDetailActivity activity;
    public final int index;

    public OcBillDetailViewFactory(OcBillDetailActivity ocBillDetailActivity, int i) {
        this.index = i;
        this.activity = ocBillDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OcBillDetailActivity activity = this.activity;
        // The lookup runs again on every invoke, so the activity's content view must already be
        // set; otherwise findViewById returns null for these ids.
        switch (this.index) {
            case 0:
                return (RecyclerView) activity.findViewById(ViewIds.oc_bill_rv);
            case 1:
                return (TextView) activity.findViewById(ViewIds.penalty_amount_tv);
            case 2:
                return (TextView) activity.findViewById(ViewIds.principal_amount_tv);
            case 3:
                return (TextView) activity.findViewById(ViewIds.oc_status_tv);
            case 4:
                return (TextView) activity.findViewById(ViewIds.oc_bill_repaid_amount_tv);
            default:
                return (PpTitleBar) activity.findViewById(ViewIds.oc_bill_detail_mtb);
        }
    }
}
