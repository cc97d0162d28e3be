package com.galviza.jalrevo.credit.ui.dialog;

import android.os.BaseBundle;
import android.os.Bundle;

import com.galviza.jalrevo.credit.ui.adapter.vellelix.CLKeepTimeDialogAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Backs four lazy values of SelectKeepTimeDialogFragment: the keep-time adapter and three values
 * read from the fragment arguments.
 */
public final class SelectKeepTimeDialogFragmentProvider implements Function0 {
    public final int id;
    public final SelectKeepTimeDialogFragment receiver;

    public SelectKeepTimeDialogFragmentProvider(SelectKeepTimeDialogFragment receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SelectKeepTimeDialogFragment fragment = this.receiver;
        switch (this.id) {
            case 0:
                return new CLKeepTimeDialogAdapter((Integer) fragment.repaymentSelectedPositionDelegate.getValue(), fragment.getRepaymentPlanList());
            case 1: {
                Bundle arguments = fragment.getArguments();
                // Returns null when the fragment has no arguments, as the two cases below also do.
                return arguments != null ? arguments.getParcelableArrayList("repayment_plan_list") : null;
            }
            case 2: {
                BaseBundle arguments = fragment.getArguments();
                // If arguments exist but lack "product_type", getInt yields 0 rather than null.
                return arguments != null ? Integer.valueOf(arguments.getInt("product_type")) : null;
            }
            default: {
                BaseBundle arguments = fragment.getArguments();
                // Likewise, a missing "selected_position" yields 0, which cannot be told apart
                // from a stored 0.
                return arguments != null ? Integer.valueOf(arguments.getInt("selected_position")) : null;
            }
        }
    }
}
