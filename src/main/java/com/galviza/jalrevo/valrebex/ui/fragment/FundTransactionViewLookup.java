/*
 * Looks up a view of the fund transaction history screen on each call, picked by type. Type 0
 * gives the bill list, type 1 the filter layout, and any other value the title bar. Nothing is
 * cached here; rootView is read every time, and null comes back while it is unset.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import android.view.View;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.core.ui.widget.TransFilterLayout;
import com.galviza.jalrevo.custom_view.SwipeRecyclerView;

import app.resources.ViewIds;
import kotlin.jvm.functions.Function0;

public final class FundTransactionViewLookup implements Function0 {
    public final int type;
    public final FundTransactionHistoryFragment fragment;

    public FundTransactionViewLookup(FundTransactionHistoryFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        View rootView = fragment.rootView;
        return switch (type) {
            case 0 -> rootView != null ? (SwipeRecyclerView) rootView.findViewById(ViewIds.billList) : null;
            case 1 -> rootView != null ? (TransFilterLayout) rootView.findViewById(ViewIds.layoutTransFilter) : null;
            default -> rootView != null ? (PpTitleBar) rootView.findViewById(ViewIds.mtb) : null;
        };
    }
}
