/*
 * Lazily resolves views of the repayment result screen as a Kotlin Function0. Indexes 0 to 13 each
 * map to a fixed id, and any other value returns the borrow text, for fifteen views in all. The
 * cast in each case checks the view's type when invoked, so the layout element must be of that
 * class or the call throws ClassCastException.
 */
package app.vellelix;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentResultActivity;

import app.resources7.ViewIds;
import kotlin.jvm.functions.Function0;

public final class RepaymentResultViewFinder2 implements Function0 {
    public final int index;
    public final CLRepaymentResultActivity activity;

    public RepaymentResultViewFinder2(CLRepaymentResultActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        CLRepaymentResultActivity activity = this.activity;
        // Similar ids differ in type. Index 3 (top_acc_ll) is cast to ConstraintLayout while index
        // 8 (top_acc_ll_one_borrow) is cast to LinearLayout. Indexes 1 and 6 are both TextViews
        // for the two available-amount ids, so only the index separates them.
        switch (index) {
            case 0:
                int i = CLRepaymentResultActivity.DEFAULT_STATUS;
                return (TextView) activity.findViewById(ViewIds.top_left_interest_tv);
            case 1:
                int i2 = CLRepaymentResultActivity.DEFAULT_STATUS;
                return (TextView) activity.findViewById(ViewIds.available_amount_tv);
            case 2:
                int i3 = CLRepaymentResultActivity.DEFAULT_STATUS;
                return (TextView) activity.findViewById(ViewIds.period_days_tv);
            case 3:
                int i4 = CLRepaymentResultActivity.DEFAULT_STATUS;
                return (ConstraintLayout) activity.findViewById(ViewIds.top_acc_ll);
            case 4:
                int i5 = CLRepaymentResultActivity.DEFAULT_STATUS;
                return (LinearLayout) activity.findViewById(ViewIds.agreement_ll);
            case 5:
                int i6 = CLRepaymentResultActivity.DEFAULT_STATUS;
                return (TextView) activity.findViewById(ViewIds.borrow_other_amount_tv);
            case 6:
                int i7 = CLRepaymentResultActivity.DEFAULT_STATUS;
                return (TextView) activity.findViewById(ViewIds.available_amount_tv2);
            case 7:
                int i8 = CLRepaymentResultActivity.DEFAULT_STATUS;
                // This cast needs the element to be the SingleAdView widget from the ad library,
                // not a generic view.
                return (SingleAdView) activity.findViewById(ViewIds.cl_repayment_result_bottom_sav);
            case 8:
                int i9 = CLRepaymentResultActivity.DEFAULT_STATUS;
                return (LinearLayout) activity.findViewById(ViewIds.top_acc_ll_one_borrow);
            case 9:
                int i10 = CLRepaymentResultActivity.DEFAULT_STATUS;
                return (TextView) activity.findViewById(ViewIds.status_content_tv);
            case 10:
                int i11 = CLRepaymentResultActivity.DEFAULT_STATUS;
                return (TextView) activity.findViewById(ViewIds.status_title_tv);
            case 11:
                int i12 = CLRepaymentResultActivity.DEFAULT_STATUS;
                return (ImageView) activity.findViewById(ViewIds.repayment_status_img);
            case 12:
                int i13 = CLRepaymentResultActivity.DEFAULT_STATUS;
                return (ImageView) activity.findViewById(ViewIds.backBtn);
            case 13:
                int i14 = CLRepaymentResultActivity.DEFAULT_STATUS;
                return (Button) activity.findViewById(ViewIds.repay_complete_bt);
            // Index 14 and any other value, negatives included, return the borrow text view.
            default:
                int i15 = CLRepaymentResultActivity.DEFAULT_STATUS;
                return (TextView) activity.findViewById(ViewIds.cl_borrow_tv);
        }
    }
}
