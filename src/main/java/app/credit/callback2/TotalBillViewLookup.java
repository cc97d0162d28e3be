/*
 * Finds one view of the total bill screen on each invoke, chosen by the id given at construction,
 * and hands it back typed as T. The choice and the view-class casts happen in lookup, while invoke
 * only recasts the result to T. That recast is unchecked, so a T that does not match the view
 * found fails later, where the caller uses the value, not inside this class.
 */
package app.credit.callback2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources7.ViewIds;

import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcTotalBillActivity;
import com.galviza.jalrevo.credit.view.OcCommonBillCard;

import kotlin.jvm.functions.Function0;

/**
 * T is chosen by whoever creates the instance, and nothing ties it to the id. An instance built
 * with id 11 but typed as LinearLayout compiles, then fails at the caller with ClassCastException.
 */
public final class TotalBillViewLookup<T> implements Function0<T> {
    public final int id;
    public final OcTotalBillActivity activity;

    public TotalBillViewLookup(OcTotalBillActivity ocTotalBillActivity, int id) {
        this.id = id;
        this.activity = ocTotalBillActivity;
    }

    /**
     * The view for this id, typed as the caller declared it.
     */
    @Override // kotlin.jvm.functions.Function0
    @SuppressWarnings("unchecked")
    public final T invoke() {
        // After erasure this cast checks nothing, so the object leaves invoke as it came from
        // lookup, whatever T is.
        return (T) lookup();
    }

    /**
     * Ids 0 to 16 map to the listed views, and any other id, negative ones included, gives the top
     * ad view. The casts here do check the view class, so a view of another type under one of
     * these ids fails in this method.
     */
    private Object lookup() {
        switch (this.id) {
            case 0:
                // The marquee view id is read as a LinearLayout, so the layout must hold a
                // LinearLayout or a subclass under that id.
                return (LinearLayout) this.activity.findViewById(ViewIds.marqueeView);
            case 1:
                return (SingleAdView) this.activity.findViewById(ViewIds.total_bill_bottom_left_sad);
            case 2:
                return (LinearLayout) this.activity.findViewById(ViewIds.bottom_ad_ll);
            case 3:
                return (SingleAdView) this.activity.findViewById(ViewIds.total_bill_bottom_sad);
            case 4:
                return (LinearLayout) this.activity.findViewById(ViewIds.export_more_ll);
            case 5:
                return (SingleAdView) this.activity.findViewById(ViewIds.total_bill_mid_sad);
            case 6:
                return (OcCommonBillCard) this.activity.findViewById(ViewIds.cash_bill_card);
            case 7:
                return (OcCommonBillCard) this.activity.findViewById(ViewIds.installment_bill_card);
            case 8:
                return (LinearLayout) this.activity.findViewById(ViewIds.layoutFlexiCash);
            case 9:
                return (ConstraintLayout) this.activity.findViewById(ViewIds.layoutCashBillCard);
            case 10:
                return (SingleAdView) this.activity.findViewById(ViewIds.total_bill_bottom_right_sad);
            case 11:
                return (TextView) this.activity.findViewById(ViewIds.cl_total_outstanding_tv);
            case 12:
                return (LinearLayout) this.activity.findViewById(ViewIds.cl_bill_title_ll);
            case 13:
                return (OcCommonBillCard) this.activity.findViewById(ViewIds.oc_bill_card);
            case 14:
                return (ConstraintLayout) this.activity.findViewById(ViewIds.layoutBillCard);
            case 15:
                return (TextView) this.activity.findViewById(ViewIds.oc_total_outstanding_tv);
            case 16:
                return (LinearLayout) this.activity.findViewById(ViewIds.oc_bill_title_ll);
            default:
                return (SingleAdView) this.activity.findViewById(ViewIds.total_bill_top_sad);
        }
    }
}
