/*
 * Handles three taps on the target savings transaction history fragment, chosen by classId. Id 0
 * finishes the host activity, id 1 opens the cash box payout pop-up of the filter layout, and any
 * other value opens the month picker. The first two do nothing when the activity or the filter
 * layout is null.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import android.app.Activity;
import android.view.View;

import com.galviza.jalrevo.core.ui.widget.TransFilterLayout;

// Click handler of TargetSavingsTransactionHistoryFragment; classId selects the action.
public final class TargetSavingsClickListener implements View.OnClickListener {
    public final int classId;
    public final TargetSavingsTransactionHistoryFragment fragment;

    public TargetSavingsClickListener(TargetSavingsTransactionHistoryFragment targetSavingsTransactionHistoryFragment, int classId) {
        this.classId = classId;
        this.fragment = targetSavingsTransactionHistoryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TargetSavingsTransactionHistoryFragment targetSavingsTransactionHistoryFragment = this.fragment;
        switch (this.classId) {
            case 0: {
                TargetSavingsTransactionHistoryFragment.Companion companion = TargetSavingsTransactionHistoryFragment.Companion;
                // getActivity is null once the fragment is detached, so the finish is skipped
                // then.
                Activity activity = targetSavingsTransactionHistoryFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }
            case 1: {
                TargetSavingsTransactionHistoryFragment.Companion companion = TargetSavingsTransactionHistoryFragment.Companion;
                // The filter layout can be null; the tap is then ignored.
                TransFilterLayout transFilterLayout = targetSavingsTransactionHistoryFragment.getFilterLayout();
                if (transFilterLayout != null) {
                    transFilterLayout.showCashBoxPayOutPop();
                    return;
                }
                return;
            }
            default: {
                TargetSavingsTransactionHistoryFragment.Companion companion = TargetSavingsTransactionHistoryFragment.Companion;
                // Every id other than 0 and 1, negatives included, opens the month picker.
                targetSavingsTransactionHistoryFragment.showMonthPicker();
                return;
            }
        }
    }
}
