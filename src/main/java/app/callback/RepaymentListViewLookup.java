/*
 * Resolves either the repayment RecyclerView or the empty-state layout of a
 * CLRepaymentListFragment, reading the fragment's rootView afresh on every invoke() and returning
 * null while that root is null.
 */
package app.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.fragment.CLRepaymentListFragment;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one of the views of {@link CLRepaymentListFragment}, selected by index; null while the fragment has no view.
 */
public final class RepaymentListViewLookup implements Function0 {
    /**
     * 0 selects the RecyclerView; any other value selects the empty-state layout.
     */
    public final int viewIndex;
    public final CLRepaymentListFragment fragment;

    public RepaymentListViewLookup(CLRepaymentListFragment fragment, int viewIndex) {
        this.viewIndex = viewIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        View root;
        CLRepaymentListFragment instance = this.fragment;
        switch (this.viewIndex) {
            case 0:
                root = instance.rootView;
                if (root != null) {
                    return (RecyclerView) root.findViewById(ViewIds.repayment_rv);
                }
                return null;
            default:
                root = instance.rootView;
                if (root != null) {
                    // Returned as a plain View with no cast, so the layout under this id may be of
                    // any type.
                    return root.findViewById(ViewIds.layout_rv_empty);
                }
                return null;
        }
    }
}
