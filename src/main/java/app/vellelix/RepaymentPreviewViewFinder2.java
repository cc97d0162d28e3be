/*
 * Lazily resolves views of the repayment preview screen as a Kotlin Function0. Indexes 0 to 6 give
 * the pay button, the payment method item, the total row, the coupon item, the points row, the fee
 * row and the amount row. Any other value gives the title view.
 */
package app.vellelix;

import android.widget.Button;

import com.galviza.jalrevo.core.viewmodel.ModelCouponItem;
import com.galviza.jalrevo.core.viewmodel.ModelItemFee;
import com.galviza.jalrevo.core.viewmodel.ModelPreviewPaymentMethodItem;
import com.galviza.jalrevo.core.viewmodel.PreviewTitleView;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentPreviewActivity;

import app.resources7.ViewIds;
import kotlin.jvm.functions.Function0;

public final class RepaymentPreviewViewFinder2 implements Function0 {
    public final int index;
    public final CLRepaymentPreviewActivity activity;

    public RepaymentPreviewViewFinder2(CLRepaymentPreviewActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        CLRepaymentPreviewActivity activity = this.activity;
        // Indexes 2, 4, 5 and 6 are all cast to ModelItemFee, so only the index tells these rows
        // apart. Swapping two of them compiles and runs but fills the wrong row.
        switch (index) {
            case 0:
                int i = CLRepaymentPreviewActivity.NONE;
                return (Button) activity.findViewById(ViewIds.top_up_preview_pay_bt);
            case 1:
                int i2 = CLRepaymentPreviewActivity.NONE;
                return (ModelPreviewPaymentMethodItem) activity.findViewById(ViewIds.lite_payment_method_view);
            case 2:
                int i3 = CLRepaymentPreviewActivity.NONE;
                return (ModelItemFee) activity.findViewById(ViewIds.top_up_total_pay_item);
            case 3:
                int i4 = CLRepaymentPreviewActivity.NONE;
                return (ModelCouponItem) activity.findViewById(ViewIds.itemCoupon);
            case 4:
                int i5 = CLRepaymentPreviewActivity.NONE;
                return (ModelItemFee) activity.findViewById(ViewIds.top_up_point_earned_item);
            case 5:
                int i6 = CLRepaymentPreviewActivity.NONE;
                return (ModelItemFee) activity.findViewById(ViewIds.top_up_fee_item);
            case 6:
                int i7 = CLRepaymentPreviewActivity.NONE;
                return (ModelItemFee) activity.findViewById(ViewIds.top_up_amount_item);
            // Index 7 and any other value, negatives included, return the title view.
            default:
                int i8 = CLRepaymentPreviewActivity.NONE;
                return (PreviewTitleView) activity.findViewById(ViewIds.lite_repayment_title_info);
        }
    }
}
