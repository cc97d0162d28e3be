/*
 * Lazily resolves views of the installment detail screen, one per index, for use as a Kotlin
 * Function0. Indexes 0 to 24 each map to a fixed view id, and any other value returns the unpaid
 * penalty amount text. Each cast checks the view's type at call time, so the layout element behind
 * an id must match the class it is cast to.
 */
package app.vellelix;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.credit.ui.activity.vellelix.CLInstallmentDetailActivity;

import app.resources7.ViewIds;
import kotlin.jvm.functions.Function0;

public final class InstallmentDetailViewFinder implements Function0 {
    public final int index;
    public final CLInstallmentDetailActivity activity;

    public InstallmentDetailViewFinder(CLInstallmentDetailActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * The return type is Object, so callers cast the result to the type the matching case
     * produces.
     */
    @Override
    public final Object invoke() {
        CLInstallmentDetailActivity activity = this.activity;
        // The ids group by section: 0–2 service fee, 3–5 interest, 7–8 principal, 13–15 extension,
        // 22–23 extension fee, and 24 overdue interest. Because of this, the index order has no
        // meaning of its own.
        switch (index) {
            case 0:
                return (Group) activity.findViewById(ViewIds.service_fee_group);
            case 1:
                return (TextView) activity.findViewById(ViewIds.unpaid_service_fee_amount_tv);
            case 2:
                return (TextView) activity.findViewById(ViewIds.unpaid_service_fee_title_tv);
            case 3:
                return (Group) activity.findViewById(ViewIds.interest_group);
            case 4:
                return (TextView) activity.findViewById(ViewIds.interest_amount_tv);
            case 5:
                return (TextView) activity.findViewById(ViewIds.unpaid_interest_title_tv);
            case 6:
                return (LinearLayout) activity.findViewById(ViewIds.installment_repay_ll);
            case 7:
                return (Group) activity.findViewById(ViewIds.principal_group);
            case 8:
                return (TextView) activity.findViewById(ViewIds.principal_amount_tv);
            case 9:
                // Index 9 is returned as a plain View with no cast, so callers get no narrower
                // type for it.
                return activity.findViewById(ViewIds.csTextview123);
            case 10:
                return (TextView) activity.findViewById(ViewIds.pay_in_tv);
            case 11:
                return (TextView) activity.findViewById(ViewIds.extended_tag_tv);
            case 12:
                return (TextView) activity.findViewById(ViewIds.total_installment_amount_tv);
            case 13:
                return (TextView) activity.findViewById(ViewIds.extend_repayment_date_tv);
            case 14:
                return (TextView) activity.findViewById(ViewIds.extend_amount_tv);
            case 15:
                return (LinearLayout) activity.findViewById(ViewIds.extend_info_ll);
            case 16:
                return (RecyclerView) activity.findViewById(ViewIds.installment_rv);
            case 17:
                return (TextView) activity.findViewById(ViewIds.repayment_record_tv);
            case 18:
                // The cast to TextView is what decides the type here, so the element with this id
                // must be a TextView.
                return (TextView) activity.findViewById(ViewIds.repayment_amount_rv);
            case 19:
                return (TextView) activity.findViewById(ViewIds.loan_detail_tv);
            case 20:
                return (TextView) activity.findViewById(ViewIds.loan_amount_tv);
            case 21:
                return (Button) activity.findViewById(ViewIds.oc_installment_pay_bt);
            case 22:
                return (Group) activity.findViewById(ViewIds.extension_fee_group);
            case 23:
                return (TextView) activity.findViewById(ViewIds.extension_fee_amount_tv);
            case 24:
                return (Group) activity.findViewById(ViewIds.overdue_interest_group);
            // The default branch covers 25, any larger index and any negative index.
            default:
                return (TextView) activity.findViewById(ViewIds.unpaid_penalty_amount_tv);
        }
    }
}
