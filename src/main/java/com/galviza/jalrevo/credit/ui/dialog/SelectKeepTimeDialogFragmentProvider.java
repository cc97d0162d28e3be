package com.galviza.jalrevo.credit.ui.dialog;

import android.os.BaseBundle;
import android.os.Bundle;

import com.galviza.jalrevo.credit.ui.adapter.vellelix.CLKeepTimeDialogAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Backs four lazy values of SelectKeepTimeDialogFragment: the keep-time adapter and three values
 * read from the fragment arguments, under the keys newInstance writes.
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
                // Same argument as the fragment's own keepTimeAdapter: loan term first, then repayment type.
                return new CLKeepTimeDialogAdapter(intArgument(fragment, "loanTerm"), fragment.getRepaymentType());
            case 1: {
                Bundle arguments = fragment.getArguments();
                // Returns null when the fragment has no arguments, as the two cases below also do.
                return arguments != null ? arguments.getSerializable("keepTimeList") : null;
            }
            case 2:
                // If arguments exist but lack "repaymentType", getInt yields 0 rather than null.
                return intArgument(fragment, "repaymentType");
            default:
                // Likewise, a missing "loanTerm" yields 0, which cannot be told apart from a stored 0.
                return intArgument(fragment, "loanTerm");
        }
    }

    private static Integer intArgument(SelectKeepTimeDialogFragment fragment, String key) {
        BaseBundle arguments = fragment.getArguments();
        return arguments != null ? Integer.valueOf(arguments.getInt(key)) : null;
    }
}
