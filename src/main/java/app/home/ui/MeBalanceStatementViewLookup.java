/*
 * Looks up one view of the balance statement fragment's layout by an index set at construction,
 * through Function0's untyped invoke. Indices 0 to 3 pick the billList SwipeRecyclerView, the
 * tvOut and tvIn TextViews and the summaryContainer layout. Every other value returns the tvMonth
 * TextView.
 */
package app.home.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources12.ViewIds;

import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;
import com.galviza.jalrevo.ui.fragment.MeBalanceStatementFragment;

import kotlin.jvm.functions.Function0;

public final class MeBalanceStatementViewLookup implements Function0 {
    public final int index;
    public final MeBalanceStatementFragment fragment;

    public MeBalanceStatementViewLookup(MeBalanceStatementFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        View it = null;
        BaseFragment baseFragment = fragment;
        switch (index) {
            case 0:
                // rootView is read on each call, so a null root gives null. A view of another type
                // under the id makes the cast throw ClassCastException, and an id absent from the
                // layout gives null.
                it = baseFragment.rootView;
                return it != null ? (SwipeRecyclerView) it.findViewById(ViewIds.billList) : null;
            case 1:
                it = baseFragment.rootView;
                return it != null ? (TextView) it.findViewById(ViewIds.tvOut) : null;
            case 2:
                it = baseFragment.rootView;
                return it != null ? (TextView) it.findViewById(ViewIds.tvIn) : null;
            case 3:
                it = baseFragment.rootView;
                return it != null ? (LinearLayout) it.findViewById(ViewIds.summaryContainer) : null;
            // Index 4 and any value outside 0 to 3, negatives included, return the tvMonth view.
            default:
                it = baseFragment.rootView;
                return it != null ? (TextView) it.findViewById(ViewIds.tvMonth) : null;
        }
    }
}
