/*
 * Lazily finds views of the repayment extension preview screen on the activity given at
 * construction, with the index choosing which one. invoke maps 0 to the pay button and 1 to the
 * payment method item. Indices 2 to 5 map to the fee rows for total, points earned, fee and
 * amount, and any other index maps to the title view. Each call runs findViewById afresh and casts
 * the result.
 */
package app.credit.callback2;

import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.resources7.ViewIds;

import com.galviza.jalrevo.core.viewmodel.ModelItemFee;
import com.galviza.jalrevo.core.viewmodel.ModelPreviewPaymentMethodItem;
import com.galviza.jalrevo.core.viewmodel.PreviewTitleView;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayExtendPreviewActivity;

import kotlin.jvm.functions.Function0;

public final class RepayPreviewViewLookup implements Function0 {
    /**
     * Any value outside 0 to 5, negative ones included, returns the title view rather than
     * failing.
     */
    public final int index;
    public final OcRepayExtendPreviewActivity activity;

    public RepayPreviewViewLookup(OcRepayExtendPreviewActivity ocRepayExtendPreviewActivity, int index) {
        this.index = index;
        this.activity = ocRepayExtendPreviewActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppCompatActivity activity = this.activity;
        // A null from findViewById passes through the cast unchanged, so callers must handle an
        // absent view themselves.
        switch (this.index) {
            case 0: {
                return (Button) activity.findViewById(ViewIds.top_up_preview_pay_bt);
            }
            case 1: {
                return (ModelPreviewPaymentMethodItem) activity.findViewById(ViewIds.lite_payment_method_view);
            }
            case 2: {
                return (ModelItemFee) activity.findViewById(ViewIds.top_up_total_pay_item);
            }
            case 3: {
                return (ModelItemFee) activity.findViewById(ViewIds.top_up_point_earned_item);
            }
            case 4: {
                return (ModelItemFee) activity.findViewById(ViewIds.top_up_fee_item);
            }
            case 5: {
                return (ModelItemFee) activity.findViewById(ViewIds.top_up_amount_item);
            }
            default: {
                return (PreviewTitleView) activity.findViewById(ViewIds.lite_repayment_title_info);
            }
        }
    }

}
