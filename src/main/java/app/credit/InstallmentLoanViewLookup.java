/*
 * Resolves one child of the installment-loan view per instance, picked by the selector fixed at
 * construction, and returns it from a Function0 so it can be looked up lazily. Values 0 to 18 each
 * map to a distinct id, and any other value returns the with-outstanding stub. The result is
 * whatever findViewById finds at call time, with no caching. Each cast must match the view's type
 * in the layout or invoke throws ClassCastException; a missing id yields null.
 */
package app.credit;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources7.ViewIds;
import com.galviza.jalrevo.credit.view.InstallmentLoanView;
import com.galviza.jalrevo.custom_view.RoundedTextView;

import kotlin.jvm.functions.Function0;

public final class InstallmentLoanViewLookup implements Function0 {

    public final int selector;

    public final InstallmentLoanView view;

    public InstallmentLoanViewLookup(InstallmentLoanView view, int selector) {
        this.selector = selector;
        this.view = view;
    }

    @Override
    public final Object invoke() {

        View root = this.view;
        // Return types by selector: ViewStub for 1 and any value outside 0 to 18, RoundedTextView
        // for 3, 10 and 13, ConstraintLayout for 12, and TextView for all the rest; callers must
        // cast to the matching type.
        switch (selector) {

            case 0:

                int defaultValue = InstallmentLoanView.DEFAULT_VALUE;

                 return (TextView) root.findViewById(ViewIds.tvLoanTerms);


            case 1:

                int defaultValue2 = InstallmentLoanView.DEFAULT_VALUE;

                // Selector 1 and the default branch return the two alternative stubs, one without
                // and one with outstanding; this lookup only finds a stub and never inflates it.
                return (ViewStub) root.findViewById(ViewIds.viewStubWithoutOutstanding);


            case 2:

                int defaultValue3 = InstallmentLoanView.DEFAULT_VALUE;

                return (TextView) root.findViewById(ViewIds.installment_ifJointDebit);


            case 3:

                int defaultValue4 = InstallmentLoanView.DEFAULT_VALUE;

                // Selectors 3, 10 and 13 return rtvBorrow, rtvFrozen and rtvRepay, typed as
                // RoundedTextView rather than TextView.
                return (RoundedTextView) root.findViewById(ViewIds.rtvBorrow);


            case 4:

                int defaultValue5 = InstallmentLoanView.DEFAULT_VALUE;

                return (TextView) root.findViewById(ViewIds.tvFrozenReason);


            case 5:

                int defaultValue6 = InstallmentLoanView.DEFAULT_VALUE;

                return (TextView) root.findViewById(ViewIds.tvDailyInterest);


            case 6:

                int defaultValue7 = InstallmentLoanView.DEFAULT_VALUE;

                return (TextView) root.findViewById(ViewIds.tvLoanPeriodDays);


            case 7:

                int defaultValue8 = InstallmentLoanView.DEFAULT_VALUE;

                return (TextView) root.findViewById(ViewIds.tvLoanPeriod);


            case 8:

                int defaultValue9 = InstallmentLoanView.DEFAULT_VALUE;

                return (TextView) root.findViewById(ViewIds.tvLoanPeriodTitle);


            case 9:

                int defaultValue10 = InstallmentLoanView.DEFAULT_VALUE;

                return (TextView) root.findViewById(ViewIds.tvLoanableAmount);


            case 10:

                int defaultValue11 = InstallmentLoanView.DEFAULT_VALUE;

                return (RoundedTextView) root.findViewById(ViewIds.rtvFrozen);


            case 11:

                int defaultValue12 = InstallmentLoanView.DEFAULT_VALUE;

                return (TextView) root.findViewById(ViewIds.tvLoanableAmountTitle);


            case 12:

                int defaultValue13 = InstallmentLoanView.DEFAULT_VALUE;

                // Selector 12 returns the content container typed as ConstraintLayout, not a plain
                // View.
                return (ConstraintLayout) root.findViewById(ViewIds.layoutContent);


            case 13:

                int defaultValue14 = InstallmentLoanView.DEFAULT_VALUE;

                return (RoundedTextView) root.findViewById(ViewIds.rtvRepay);


            case 14:

                int defaultValue15 = InstallmentLoanView.DEFAULT_VALUE;

                return (TextView) root.findViewById(ViewIds.tvRepaymentDate);


            case 15:

                int defaultValue16 = InstallmentLoanView.DEFAULT_VALUE;

                return (TextView) root.findViewById(ViewIds.tvDueDate);


            case 16:

                int defaultValue17 = InstallmentLoanView.DEFAULT_VALUE;

                return (TextView) root.findViewById(ViewIds.tvDueDateTitle);


            case 17:

                int defaultValue18 = InstallmentLoanView.DEFAULT_VALUE;

                return (TextView) root.findViewById(ViewIds.tvCurrentOutstandingAmount);


            case 18:

                int defaultValue19 = InstallmentLoanView.DEFAULT_VALUE;

                return (TextView) root.findViewById(ViewIds.tvCurrentOutstandingTitle);


            // Any selector outside 0 to 18, including negatives, lands here; for example, 19 and
            // -1 both return the with-outstanding stub.
            default:

                int defaultValue20 = InstallmentLoanView.DEFAULT_VALUE;

                return (ViewStub) root.findViewById(ViewIds.viewStubWithOutstanding);

        }
    }
}
