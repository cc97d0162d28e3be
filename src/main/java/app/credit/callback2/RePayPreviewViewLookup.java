/*
 * Returns one view of the repayment preview screen on each invoke, chosen by the constructor id
 * and typed as Object for Function0 callers. Ids 0, 4, 6 and any unlisted id all return fee item
 * views, each under its own view id. Each instance must therefore be built with the id of the fee
 * item it is meant to reach.
 */
package app.credit.callback2;

import android.widget.Button;

import app.resources7.ViewIds;

import com.galviza.jalrevo.core.viewmodel.ModelCouponItem;
import com.galviza.jalrevo.core.viewmodel.ModelItemFee;
import com.galviza.jalrevo.core.viewmodel.ModelPreviewPaymentMethodItem;
import com.galviza.jalrevo.core.viewmodel.PreviewTitleView;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRePayPreviewActivity;

import kotlin.jvm.functions.Function0;

public final class RePayPreviewViewLookup implements Function0 {
    public final int id;
    public final OcRePayPreviewActivity activity;

    public RePayPreviewViewLookup(OcRePayPreviewActivity ocRePayPreviewActivity, int id) {
        this.id = id;
        this.activity = ocRePayPreviewActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The lookup runs on every call and is not stored. If the layout lacks a view id, the null
        // result passes through the cast unchanged.
        switch (this.id) {
            case 0:
                return (ModelItemFee) this.activity.findViewById(ViewIds.top_up_amount_item);
            case 1:
                return (PreviewTitleView) this.activity.findViewById(ViewIds.lite_repayment_title_info);
            case 2:
                return (Button) this.activity.findViewById(ViewIds.top_up_preview_pay_bt);
            case 3:
                return (ModelPreviewPaymentMethodItem) this.activity.findViewById(ViewIds.lite_payment_method_view);
            case 4:
                return (ModelItemFee) this.activity.findViewById(ViewIds.top_up_total_pay_item);
            case 5:
                return (ModelCouponItem) this.activity.findViewById(ViewIds.itemCoupon);
            case 6:
                return (ModelItemFee) this.activity.findViewById(ViewIds.top_up_point_earned_item);
            default:
                return (ModelItemFee) this.activity.findViewById(ViewIds.top_up_fee_item);
        }
    }
}
