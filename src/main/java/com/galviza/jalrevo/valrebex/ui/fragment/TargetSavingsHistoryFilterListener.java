/*
 * Reacts to choices on a transaction filter layout by copying each chosen value into both stat
 * requests held by the fragment's view model, currentStatReq and lastMonthStatReq, then asking the
 * fragment to reload with refreshData(true). When the view model or either request is null, that
 * request is skipped but the reload still runs. An in/out direction choice also resets the month
 * label, both totals to 0.00 and the summary visibility before storing the value. Bill type
 * choices do nothing.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.CommonUtils;

import com.horcrux.svg.ScreenHelpers;
import com.galviza.jalrevo.core.ui.widget.TransFilterLayout;
import com.galviza.jalrevo.custom_view.ColorIds;
import com.galviza.jalrevo.valrebex.bean.req.QueryCashBoxStatReq;
import com.galviza.jalrevo.valrebex.ui.viewmodel.TargetSavingsTransactionHistoryViewModel;

public final class TargetSavingsHistoryFilterListener implements TransFilterLayout.OnSelectListener {
    /**
     * The fragment whose view model, views and refreshData this listener drives; fixed at
     * construction.
     */
    public final TargetSavingsTransactionHistoryFragment fragment;

    public TargetSavingsHistoryFilterListener(TargetSavingsTransactionHistoryFragment targetSavingsTransactionHistoryFragment) {
        this.fragment = targetSavingsTransactionHistoryFragment;
    }

    /**
     * Bill type choices are ignored: no request changes and no reload happens.
     */
    @Override // com.galviza.jalrevo.core.ui.widget.TransFilterLayout.OnSelectListener
    public final void onSelectBillType(String str) {
    }

    /**
     * Sets operationType on both stat requests to the chosen int, then reloads; choosing 2 sets
     * operationType 2 on each request before refreshData(true).
     */
    @Override // com.galviza.jalrevo.core.ui.widget.TransFilterLayout.OnSelectListener
    public final void onSelectCashBoxBillType(int i2) {
        TargetSavingsTransactionHistoryFragment targetSavingsTransactionHistoryFragment = this.fragment;
        // viewModel is checked before each read, so a choice made before the view model exists
        // changes no request but still reloads.
        QueryCashBoxStatReq queryCashBoxStatReq = null;
        QueryCashBoxStatReq queryCashBoxStatReq2 = targetSavingsTransactionHistoryFragment.viewModel != null ? targetSavingsTransactionHistoryFragment.viewModel.currentStatReq : null;
        if (queryCashBoxStatReq2 != null) {
            queryCashBoxStatReq2.setOperationType(i2);
        }
        TargetSavingsTransactionHistoryFragment targetSavingsTransactionHistoryFragment2 = this.fragment;
        if (targetSavingsTransactionHistoryFragment2.viewModel != null) {
            queryCashBoxStatReq = targetSavingsTransactionHistoryFragment2.viewModel.lastMonthStatReq;
        }
        if (queryCashBoxStatReq != null) {
            queryCashBoxStatReq.setOperationType(i2);
        }
        // Runs only after both requests hold the new operation type, so the reload uses it.
        this.fragment.refreshData(true);
    }

    /**
     * Handles the in/out direction: rebuilds the month header, shows only the matching total,
     * zeroes both totals, shows the summary, then stores the direction on both requests and
     * reloads.
     */
    @Override // com.galviza.jalrevo.core.ui.widget.TransFilterLayout.OnSelectListener
    public final void onSelectIOType(int i2) {
        TargetSavingsTransactionHistoryFragment targetSavingsTransactionHistoryFragment = this.fragment;
        // Shows only the month name when endYear is the current year, otherwise the month name
        // followed by a space and endYear. endMonth minus one is passed to getMonthName, so
        // endMonth 3 becomes index 2.
        if (CommonUtils.getYear(System.currentTimeMillis()) == targetSavingsTransactionHistoryFragment.endYear) {
            TextView textView3 = targetSavingsTransactionHistoryFragment.getMonthText();
            if (textView3 != null) {
                textView3.setText(CommonUtils.getMonthName(targetSavingsTransactionHistoryFragment.endMonth - 1));
            }
        } else {
            TextView textView4 = targetSavingsTransactionHistoryFragment.getMonthText();
            if (textView4 != null) {
                textView4.setText(CommonUtils.getMonthName(targetSavingsTransactionHistoryFragment.endMonth - 1) + " " + targetSavingsTransactionHistoryFragment.endYear);
            }
        }
        // Both totals are made visible first so that a previous direction choice does not leave
        // one hidden.
        View view4 = targetSavingsTransactionHistoryFragment.getMoneyOutText();
        if (view4 != null) {
            view4.setVisibility(View.VISIBLE);
        }
        View view5 = targetSavingsTransactionHistoryFragment.getMoneyInText();
        if (view5 != null) {
            view5.setVisibility(View.VISIBLE);
        }
        // Direction 1 hides the Out total and 2 hides the In total; any other value, such as 0,
        // keeps both visible.
        if (i2 != 1) {
            if (i2 == 2) {
                View view3 = targetSavingsTransactionHistoryFragment.getMoneyInText();
                if (view3 != null) {
                    view3.setVisibility(View.GONE);
                }
            }
        } else {
            View view2 = targetSavingsTransactionHistoryFragment.getMoneyOutText();
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
        }
        // Both total labels are set to an In or Out span followed by 0.00 before the reload.
        TextView textView = targetSavingsTransactionHistoryFragment.getMoneyInText();
        if (textView != null) {
            textView.setText(ScreenHelpers.newSpan("In  ").setForegroundColor(ContextCompat.getColor(targetSavingsTransactionHistoryFragment.requireContext(), ColorIds.cv_color_858a8f)).append("0.00").create());
        }
        TextView textView5 = targetSavingsTransactionHistoryFragment.getMoneyOutText();
        if (textView5 != null) {
            textView5.setText(ScreenHelpers.newSpan("Out  ").setForegroundColor(ContextCompat.getColor(targetSavingsTransactionHistoryFragment.requireContext(), ColorIds.cv_color_858a8f)).append("0.00").create());
        }
        // The summary container is shown whatever direction was chosen.
        View view = targetSavingsTransactionHistoryFragment.summaryContainer;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        // The direction is stored only after the views are reset, and before refreshData(true)
        // reloads.
        QueryCashBoxStatReq queryCashBoxStatReq = null;
        QueryCashBoxStatReq queryCashBoxStatReq2 = targetSavingsTransactionHistoryFragment.viewModel != null ? targetSavingsTransactionHistoryFragment.viewModel.currentStatReq : null;
        if (queryCashBoxStatReq2 != null) {
            queryCashBoxStatReq2.setTransactionDirection(i2);
        }
        if (targetSavingsTransactionHistoryFragment.viewModel != null) {
            queryCashBoxStatReq = targetSavingsTransactionHistoryFragment.viewModel.lastMonthStatReq;
        }
        if (queryCashBoxStatReq != null) {
            queryCashBoxStatReq.setTransactionDirection(i2);
        }
        targetSavingsTransactionHistoryFragment.refreshData(true);
    }

    /**
     * Sets transactionStatus on both stat requests, skipping any that is null, then reloads with
     * refreshData(true).
     */
    @Override // com.galviza.jalrevo.core.ui.widget.TransFilterLayout.OnSelectListener
    public final void onSelectStatus(int i2) {
        TargetSavingsTransactionHistoryFragment targetSavingsTransactionHistoryFragment = this.fragment;
        QueryCashBoxStatReq queryCashBoxStatReq = null;
        QueryCashBoxStatReq queryCashBoxStatReq2 = targetSavingsTransactionHistoryFragment.viewModel != null ? targetSavingsTransactionHistoryFragment.viewModel.currentStatReq : null;
        if (queryCashBoxStatReq2 != null) {
            queryCashBoxStatReq2.setTransactionStatus(i2);
        }
        TargetSavingsTransactionHistoryFragment targetSavingsTransactionHistoryFragment2 = this.fragment;
        if (targetSavingsTransactionHistoryFragment2.viewModel != null) {
            queryCashBoxStatReq = targetSavingsTransactionHistoryFragment2.viewModel.lastMonthStatReq;
        }
        if (queryCashBoxStatReq != null) {
            queryCashBoxStatReq.setTransactionStatus(i2);
        }
        this.fragment.refreshData(true);
    }
}
