/*
 * Returns one of two repayment date text views on the repayment info screen, looked up by id on
 * the stored activity each time invoke runs.
 */
package app.credit.callback2;

import android.widget.TextView;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepaymentInfoActivity;

import kotlin.jvm.functions.Function0;

public final class RepaymentDateViewSupplier implements Function0 {
    public final int index;
    public final OcRepaymentInfoActivity activity;

    public RepaymentDateViewSupplier(OcRepaymentInfoActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects second_repayment_date_tv, and every other index, including 1 and
        // negatives, selects first_repayment_date_tv.
        switch (index) {
            case 0: return (TextView) activity.findViewById(ViewIds.second_repayment_date_tv);
            default: return (TextView) activity.findViewById(ViewIds.first_repayment_date_tv);
        }
    }
}
