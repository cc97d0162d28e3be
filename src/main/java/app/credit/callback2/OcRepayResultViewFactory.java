/*
 * Lazy view provider for the repayment result screen. Each instance carries one index and, when
 * invoked as a Kotlin Function0, returns the matching view looked up by id in the activity.
 * Indices 0 to 4 give the five ad slots from bottom to top. Indices 5 to 14 give the text views,
 * buttons, layout, preview items and progress view, and 15 gives a new DispatchRunnable bound to
 * the activity. Any other index returns the complete button.
 */
package app.credit.callback2;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.core.viewmodel.ModelPaymentResultProgress;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayResultActivity;
import com.galviza.jalrevo.custom_view.model.ModelPreviewItem;

import app.debug.DispatchRunnable;
import app.resources7.ViewIds;

import kotlin.jvm.functions.Function0;

public final class OcRepayResultViewFactory implements Function0 {
    public final OcRepayResultActivity activity;
    public final int index;

    public OcRepayResultViewFactory(OcRepayResultActivity ocRepayResultActivity, int i) {
        this.index = i;
        this.activity = ocRepayResultActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OcRepayResultActivity activity = this.activity;
        // Every invoke performs a new findViewById, so the activity's layout must already be
        // inflated; an id absent from it yields null rather than an exception.
        switch (this.index) {
            case 0:
                int initialValue = OcRepayResultActivity.initialValue;
                return (SingleAdView) activity.findViewById(ViewIds.oc_repay_result_bottom_sav);
            case 1:
                return (SingleAdView) activity.findViewById(ViewIds.oc_repay_result_middle_third_sav);
            case 2:
                return (SingleAdView) activity.findViewById(ViewIds.oc_repay_result_middle_second_sav);
            case 3:
                return (SingleAdView) activity.findViewById(ViewIds.oc_repay_result_middle_first_sav);
            case 4:
                return (SingleAdView) activity.findViewById(ViewIds.oc_repay_result_top_sav);
            case 5:
                return (TextView) activity.findViewById(ViewIds.repayment_plan_tv);
            case 6:
                return (TextView) activity.findViewById(ViewIds.coming_payment_amount_tv);
            case 7:
                return (TextView) activity.findViewById(ViewIds.coming_due_date_tv);
            case 8:
                return (Button) activity.findViewById(ViewIds.lite_result_again_bt);
            case 9:
                return (ConstraintLayout) activity.findViewById(ViewIds.upcoming_payment_cl);
            case 10:
                return (TextView) activity.findViewById(ViewIds.repayment_plan_title_tv);
            case 11:
                return (ModelPreviewItem) activity.findViewById(ViewIds.itemTransType);
            case 12:
                return (ModelPreviewItem) activity.findViewById(ViewIds.itemPaymentMethod);
            case 13:
                return (ModelPreviewItem) activity.findViewById(ViewIds.itemOrderNo);
            case 14:
                return (ModelPaymentResultProgress) activity.findViewById(ViewIds.lite_repayment_result_progress_view);
            case 15:
                // Unlike the other cases, this one builds a new object on every invoke instead of
                // finding a view; the 20 is passed unchanged to DispatchRunnable.
                return new DispatchRunnable(activity, 20);
            default:
                return (Button) activity.findViewById(ViewIds.lite_result_complete_bt);
        }
    }
}
