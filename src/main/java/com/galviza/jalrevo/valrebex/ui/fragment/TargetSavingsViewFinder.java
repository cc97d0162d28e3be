/*
 * Gives TargetSavingsTransactionHistoryFragment no-argument functions that each fetch one view
 * from its root: id 0 the bill list, id 1 the transaction filter layout, and any other value the
 * title bar. invoke reads rootView at call time and returns null while it is unset. Otherwise it
 * returns findViewById cast to the expected widget, and callers must cast the Object result to
 * match their id.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import app.resources.ViewIds;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.core.ui.widget.TransFilterLayout;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;

import kotlin.jvm.functions.Function0;

// Lazy view lookups of TargetSavingsTransactionHistoryFragment; classId selects the view.
public final class TargetSavingsViewFinder implements Function0 {
    public final int classId;
    public final TargetSavingsTransactionHistoryFragment fragment;

    public TargetSavingsViewFinder(TargetSavingsTransactionHistoryFragment targetSavingsTransactionHistoryFragment, int classId) {
        this.classId = classId;
        this.fragment = targetSavingsTransactionHistoryFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Typed ViewGroup, which all three casts must satisfy, so each looked-up class has to
        // remain a ViewGroup subclass for this to compile.
        ViewGroup viewGroup = null;
        // rootView is read through the BaseFragment type.
        BaseFragment targetSavingsTransactionHistoryFragment = this.fragment;
        switch (this.classId) {
            case 0: {
                TargetSavingsTransactionHistoryFragment.Companion companion = TargetSavingsTransactionHistoryFragment.Companion;
                View root = targetSavingsTransactionHistoryFragment.rootView;
                if (root != null) {
                    viewGroup = (SwipeRecyclerView) root.findViewById(ViewIds.billList);
                }
                return viewGroup;
            }
            case 1: {
                TargetSavingsTransactionHistoryFragment.Companion companion = TargetSavingsTransactionHistoryFragment.Companion;
                View root = targetSavingsTransactionHistoryFragment.rootView;
                if (root != null) {
                    viewGroup = (TransFilterLayout) root.findViewById(ViewIds.layoutTransFilter);
                }
                return viewGroup;
            }
            default: {
                TargetSavingsTransactionHistoryFragment.Companion companion = TargetSavingsTransactionHistoryFragment.Companion;
                View root = targetSavingsTransactionHistoryFragment.rootView;
                if (root != null) {
                    // The same mtb id is looked up by CashBoxMainViewFinder in its own fragment's
                    // root.
                    viewGroup = (PpTitleBar) root.findViewById(ViewIds.mtb);
                }
                return viewGroup;
            }
        }
    }
}
