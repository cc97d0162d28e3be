/*
 * Supplies views from a borrowing fragment's root view on demand. invoke looks up one view by
 * resource id, chosen by the kind fixed at construction, and returns it cast to its widget type.
 * Each call runs a fresh findViewById against the fragment's current rootView, so nothing is
 * cached here. Kinds 0 to 28 each map to one id, and any other kind falls to the default lookup.
 */
package app.credit.vellelix;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources7.ViewIds;

import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView;
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLBorrowBaseFragment;

import kotlin.jvm.functions.Function0;

public final class MultipleBorrowViewLookup implements Function0 {
    // Selects which view of the fragment is looked up.
    public final int kind;
    /**
     * The fragment whose rootView is searched; rootView is read at each invoke, not at
     * construction, so it only needs to be set before the first call.
     */
    public final CLBorrowBaseFragment fragment;

    public MultipleBorrowViewLookup(CLBorrowBaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch dereferences rootView without a null check, so invoke requires a non-null
        // rootView or it throws NullPointerException.
        switch (this.kind) {
            case 0:
                View view = this.fragment.rootView;
                // Here and in every branch, findViewById returns null when the id is absent and
                // casting null succeeds, so a missing view yields null; a view of another class at
                // the id throws ClassCastException at the cast.
                return (ConstraintLayout) view.findViewById(ViewIds.multiple_cl_bw_date_cl);
            case 1:
                View view2 = this.fragment.rootView;
                return (LinearLayout) view2.findViewById(ViewIds.multiple_ins_plan_ll);
            case 2:
                View view3 = this.fragment.rootView;
                return (Button) view3.findViewById(ViewIds.bw_next_bt);
            case 3:
                View view4 = this.fragment.rootView;
                return (TextView) view4.findViewById(ViewIds.cur_multiple_short_fee_before_tv);
            case 4:
                View view5 = this.fragment.rootView;
                return (TextView) view5.findViewById(ViewIds.cur_multiple_short_fee_now_tv);
            case 5:
                View view6 = this.fragment.rootView;
                return (TextView) view6.findViewById(ViewIds.multiple_short_cur_plan_content_tv);
            case 6:
                View view7 = this.fragment.rootView;
                return (TextView) view7.findViewById(ViewIds.tvInterestOffInfo);
            case 7:
                View view8 = this.fragment.rootView;
                return (ConstraintLayout) view8.findViewById(ViewIds.multiple_short_repayment_plan_cl);
            case 8:
                View view9 = this.fragment.rootView;
                return (TextView) view9.findViewById(ViewIds.multiple_short_repayment_date_tv);
            case 9:
                View view10 = this.fragment.rootView;
                return (TextView) view10.findViewById(ViewIds.multiple_short_repayment_date_title_tv);
            case 10:
                View view11 = this.fragment.rootView;
                // Kind 10 returns DigitalKeyboardView, the only type this lookup casts to from the
                // app's core widget package.
                return (DigitalKeyboardView) view11.findViewById(ViewIds.cl_borrow_dkv);
            case 11:
                View view12 = this.fragment.rootView;
                return (TextView) view12.findViewById(ViewIds.multiple_short_increase_loan_time_tv);
            case 12:
                View view13 = this.fragment.rootView;
                // Kind 12 returns the multiple_short installment count list, the RecyclerView
                // counterpart of kind 3 in MultipleInstallmentViewLookup.
                return (RecyclerView) view13.findViewById(ViewIds.multiple_short_installment_count_rv);
            case 13:
                View view14 = this.fragment.rootView;
                return (TextView) view14.findViewById(ViewIds.multiple_short_bw_days_tv);
            case 14:
                View view15 = this.fragment.rootView;
                return (TextView) view15.findViewById(ViewIds.loan_agreement_tv);
            case 15:
                View view16 = this.fragment.rootView;
                return (TextView) view16.findViewById(ViewIds.multiple_short_choose_title_tv);
            case 16:
                View view17 = this.fragment.rootView;
                return (ConstraintLayout) view17.findViewById(ViewIds.multiple_short_cl_bw_date_cl);
            case 17:
                View view18 = this.fragment.rootView;
                return (LinearLayout) view18.findViewById(ViewIds.multiple_short_cash_plan_ll);
            case 18:
                View view19 = this.fragment.rootView;
                return (TextView) view19.findViewById(ViewIds.multiple_short_cash_plan_content_tv);
            case 19:
                View view20 = this.fragment.rootView;
                return (TextView) view20.findViewById(ViewIds.multiple_short_cash_plan_title_tv);
            case 20:
                View view21 = this.fragment.rootView;
                return (LinearLayout) view21.findViewById(ViewIds.short_cash_method_ll);
            case 21:
                View view22 = this.fragment.rootView;
                return (TextView) view22.findViewById(ViewIds.cur_multiple_install_fee_now_tv);
            case 22:
                View view23 = this.fragment.rootView;
                return (TextView) view23.findViewById(ViewIds.multiple_ins_plan_content_tv);
            case 23:
                View view24 = this.fragment.rootView;
                return (TextView) view24.findViewById(ViewIds.multiple_ins_plan_title_tv);
            case 24:
                View view25 = this.fragment.rootView;
                // Kinds 20 and 24 return the short cash and installment method rows, both as
                // LinearLayout.
                return (LinearLayout) view25.findViewById(ViewIds.installment_method_ll);
            case 25:
                View view26 = this.fragment.rootView;
                return (LinearLayout) view26.findViewById(ViewIds.multiple_select_repayment_ll);
            case 26:
                View view27 = this.fragment.rootView;
                // Kinds 26 to 28 and the default use ids without any multiple prefix.
                return (TextView) view27.findViewById(ViewIds.cl_receive_account_tv);
            case 27:
                View view28 = this.fragment.rootView;
                return (TextView) view28.findViewById(ViewIds.cur_fee_before_tv);
            case 28:
                View view29 = this.fragment.rootView;
                return (TextView) view29.findViewById(ViewIds.cur_fee_now_tv);
            default:
                View view30 = this.fragment.rootView;
                // The default serves kind 29 and any other value outside 0 to 28, so an unexpected
                // kind still returns cur_plan_content_tv instead of failing.
                return (TextView) view30.findViewById(ViewIds.cur_plan_content_tv);
        }
    }
}
