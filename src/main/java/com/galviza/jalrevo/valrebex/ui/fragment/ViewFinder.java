/*
 * Serves the cash-box withdraw fragment as a Kotlin Function0 whose behaviour depends on type.
 * Types 0, 1 and 4 find the next button, the estimated-interest view and the title bar in
 * rootView. Types 2 and 3 search inside the estimated-interest view for the amount field and its
 * error text, so they yield null until that view resolves. Each lookup returns null rather than
 * throwing when its parent view is missing.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.custom_view.AmountEditText;
import com.galviza.jalrevo.custom_view.RoundedTextView;
import com.galviza.jalrevo.valrebex.ui.view.CashBoxEstimatedInterestView;

import app.resources.ViewIds;
import app.util.StatisticsUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewFinder implements Function0 {
    public final int type;
    public final CashBoxWithdrawFragment fragment;

    public ViewFinder(CashBoxWithdrawFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return switch (type) {
            case 0 -> {
                View rootView = fragment.rootView;
                yield rootView != null ? (RoundedTextView) rootView.findViewById(ViewIds.rtvNext) : null;
            }
            case 1 -> {
                View rootView = fragment.rootView;
                yield rootView != null
                        ? (CashBoxEstimatedInterestView) rootView.findViewById(ViewIds.viewEstimatedInterest)
                        : null;
            }
            case 2 -> {
                // Searching the estimated-interest view rather than rootView limits etAmount and
                // tvAmountError to that widget.
                View view = fragment.getEstimatedInterestView();
                yield view != null ? (AmountEditText) view.findViewById(ViewIds.etAmount) : null;
            }
            case 3 -> {
                View view = fragment.getEstimatedInterestView();
                yield view != null ? (TextView) view.findViewById(ViewIds.tvAmountError) : null;
            }
            case 4 -> {
                View rootView = fragment.rootView;
                yield rootView != null ? (PpTitleBar) rootView.findViewById(ViewIds.mtb) : null;
            }
            // Any type above 4 is an action, not a lookup. The click event is tracked before
            // the withdraw (limit check, then the order) runs, and Unit is returned.
            default -> {
                // Because tracking comes first, the click is recorded even if the fragment call
                // that follows throws.
                StatisticsUtil.getInstance().trackEvent("CashBox_WithdrawPop_Withdraw_Click");
                fragment.amountWatcherAfterTextChanged();
                yield Unit.INSTANCE;
            }
        };
    }
}
