/*
 * Looks up one view of the invest guide fragment's layout by an index fixed at construction and
 * returns it through Function0's untyped invoke. Each call reads the fragment's rootView afresh
 * and searches it with findViewById. Nothing is cached, and a missing root gives null.
 */
package app.home.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.resources12.ViewIds;

import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.custom_view.CashBoxIntroductionView;
import com.galviza.jalrevo.custom_view.swipe.VerticalSwipeRefreshLayout;
import com.galviza.jalrevo.ui.fragment.InvestGuideFragment;

import kotlin.jvm.functions.Function0;

public final class InvestGuideViewLookup implements Function0 {
    /**
     * Selects the view: 0 to 4 map to the cases below, and any other value maps to the
     * CashBoxIntroductionView.
     */
    public final int index;
    public final InvestGuideFragment fragment;

    public InvestGuideViewLookup(InvestGuideFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        View it = null;
        BaseFragment baseFragment = fragment;
        // For example, index 3 returns the VerticalSwipeRefreshLayout with id refreshLayout.
        // HomeSavingsViewLookup uses index 2 for that same id, so an index means different views
        // in different lookups.
        switch (index) {
            case 0:
                InvestGuideFragment.Companion investGuideModuleFactory = InvestGuideFragment.Companion;
                it = baseFragment.rootView;
                // An id absent from the layout gives null, and a view of another type under the id
                // makes the cast throw ClassCastException.
                return it != null ? (LinearLayout) it.findViewById(ViewIds.ll_dynmic_module) : null;
            case 1:
                InvestGuideFragment.Companion investGuideModuleFactory2 = InvestGuideFragment.Companion;
                it = baseFragment.rootView;
                return it != null ? (LinearLayout) it.findViewById(ViewIds.functionIndicator) : null;
            case 2:
                InvestGuideFragment.Companion investGuideModuleFactory3 = InvestGuideFragment.Companion;
                it = baseFragment.rootView;
                return it != null ? (RecyclerView) it.findViewById(ViewIds.functionList) : null;
            case 3:
                InvestGuideFragment.Companion investGuideModuleFactory4 = InvestGuideFragment.Companion;
                it = baseFragment.rootView;
                return it != null ? (VerticalSwipeRefreshLayout) it.findViewById(ViewIds.refreshLayout) : null;
            case 4:
                InvestGuideFragment.Companion investGuideModuleFactory5 = InvestGuideFragment.Companion;
                it = baseFragment.rootView;
                return it != null ? (LinearLayout) it.findViewById(ViewIds.layoutTag) : null;
            // Index 5 and every value outside 0 to 4, negatives included, land here.
            default:
                InvestGuideFragment.Companion investGuideModuleFactory6 = InvestGuideFragment.Companion;
                it = baseFragment.rootView;
                return it != null ? (CashBoxIntroductionView) it.findViewById(ViewIds.cashBoxIntroductionView) : null;
        }
    }
}
