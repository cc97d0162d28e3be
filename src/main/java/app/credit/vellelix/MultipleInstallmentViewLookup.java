/*
 * Looks up one of five installment views in a borrowing fragment's rootView, picked by the kind
 * given at construction. Each invoke runs findViewById again and casts the result, yielding null
 * when the id is not found.
 */
package app.credit.vellelix;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLBorrowBaseFragment;

import kotlin.jvm.functions.Function0;

public final class MultipleInstallmentViewLookup implements Function0 {
    // Selects which view of the fragment is looked up.
    public final int kind;
    public final CLBorrowBaseFragment fragment;

    public MultipleInstallmentViewLookup(CLBorrowBaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // rootView is used without a null check, so it must already be set; kinds 0 to 3 map to
        // single ids, and every other value, negatives included, falls to the default days view.
        switch (this.kind) {
            case 0:
                View view = this.fragment.rootView;
                return (TextView) view.findViewById(ViewIds.cur_multiple_install_fee_before_tv);
            case 1:
                View view2 = this.fragment.rootView;
                return (TextView) view2.findViewById(ViewIds.multiple_repayment_date_tv);
            case 2:
                View view3 = this.fragment.rootView;
                return (TextView) view3.findViewById(ViewIds.multiple_increase_loan_time_tv);
            case 3:
                View view4 = this.fragment.rootView;
                return (RecyclerView) view4.findViewById(ViewIds.multiple_installment_count_rv);
            default:
                View view5 = this.fragment.rootView;
                return (TextView) view5.findViewById(ViewIds.multiple_bw_days_tv);
        }
    }
}
