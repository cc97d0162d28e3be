/*
 * Implements a Kotlin Function0 that, on each invoke, looks up one view of the auto repayment
 * explain activity, chosen by the index fixed at construction. Index 0 returns the payment method
 * RecyclerView, and every other index returns the due date ConstraintLayout.
 */
package app.vellelix;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.credit.ui.activity.vellelix.CLAutoRepaymentExplainActivity;

import app.resources7.ViewIds;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one of the auto repayment explain screen's views; the index picks which one.
 */
public final class AutoRepaymentViewProvider
implements Function0 {
    public final CLAutoRepaymentExplainActivity activity;
    public final int index;

    public AutoRepaymentViewProvider(CLAutoRepaymentExplainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AppCompatActivity activity = this.activity;
        // Case 0 has no body, so it drops out of the switch to the payment method lookup below,
        // while default returns early.
        switch (this.index) {
            default: {
                return (ConstraintLayout)activity.findViewById(ViewIds.due_date_cl);
            }
            case 0: 
        }
        return (RecyclerView)activity.findViewById(ViewIds.payment_method_rv);
    }
}
