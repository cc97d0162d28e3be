/*
 * Supplier that looks up one child view of a bill card, picked by the type fixed at construction.
 * Each invoke runs findViewById again, so nothing is cached here.
 */
package app.credit;

import android.widget.TextView;

import app.resources7.ViewIds;

import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.credit.view.OcCommonBillCard;

import kotlin.jvm.functions.Function0;

public final class BillCardViewLookup implements Function0<Object> {
    public final int type;
    public final OcCommonBillCard card;

    public BillCardViewLookup(OcCommonBillCard ocCommonBillCard, int i) {
        this.type = i;
        this.card = ocCommonBillCard;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = OcCommonBillCard.DEFAULT_VALUE;
        OcCommonBillCard ocCommonBillCard = this.card;
        // Types 0 to 8 map to distinct views, and 9 or any other int, including negatives, returns
        // the bill title TextView. Only type 2 yields a SingleAdView; all other types yield
        // TextViews.
        switch (this.type) {
            case 0:
                // If the id is absent from the card, findViewById returns null and null is
                // returned.
                return (TextView) ocCommonBillCard.findViewById(ViewIds.bill_detail_tv);
            case 1:
                return (TextView) ocCommonBillCard.findViewById(ViewIds.view_tv);
            case 2:
                return (SingleAdView) ocCommonBillCard.findViewById(ViewIds.total_label_sad);
            case 3:
                return (TextView) ocCommonBillCard.findViewById(ViewIds.repay_tv);
            case 4:
                return (TextView) ocCommonBillCard.findViewById(ViewIds.cl_extend_label_tv);
            case 5:
                return (TextView) ocCommonBillCard.findViewById(ViewIds.label_divider_tv);
            case 6:
                return (TextView) ocCommonBillCard.findViewById(ViewIds.repayment_date_tv);
            case 7:
                return (TextView) ocCommonBillCard.findViewById(ViewIds.bill_amount_tv);
            case 8:
                return (TextView) ocCommonBillCard.findViewById(ViewIds.paid_off_tv);
            default:
                return (TextView) ocCommonBillCard.findViewById(ViewIds.bill_title_tv);
        }
    }
}
