/*
 * Applies filter choices from the transaction filter layout to the cash-box history screen. Each
 * handler writes the chosen value into both the current and previous range requests of the
 * fragment's view model, skipping any that is null, then reloads with loadData(true). Choosing an
 * in/out direction also resets the header: month label, both totals set to 0.00, and which total
 * stays visible. The fragment must be attached, because requireContext throws
 * IllegalStateException otherwise.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.galviza.jalrevo.core.ui.widget.TransFilterLayout;
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxTransactionHistoryViewModel;

import app.util.CommonUtils;
import com.galviza.jalrevo.custom_view.ColorIds;

public final class CashBoxTransactionSelectListener implements TransFilterLayout.OnSelectListener {
    public final CashBoxTransactionHistoryFragment fragment;

    public CashBoxTransactionSelectListener(CashBoxTransactionHistoryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Left empty: a bill type picked by its text changes nothing here; the numeric cash-box bill
     * type is handled in onSelectCashBoxBillType.
     */
    @Override
    public void onSelectBillType(String content) {
    }

    @Override
    public void onSelectIOType(int type) {
        // 联动修改页面顶部汇总金额信息等
        if (CommonUtils.getYear(System.currentTimeMillis()) == fragment.getYear()) {
            if (fragment.getMonthTv() != null) {
                fragment.getMonthTv().setText(CommonUtils.getMonthName(fragment.month - 1));
            }
        } else {
            if (fragment.getMonthTv() != null) {
                fragment.getMonthTv().setText(CommonUtils.getMonthName(fragment.month - 1) + " " + fragment.getYear());
            }
        }
        // Both totals are made visible first so a total hidden by an earlier direction comes back;
        // only type 1 or 2 then hides one, and any other type leaves both shown.
        if (fragment.getMoneyOutTv() != null) {
            fragment.getMoneyOutTv().setVisibility(View.VISIBLE);
        }
        if (fragment.getMoneyInTv() != null) {
            fragment.getMoneyInTv().setVisibility(View.VISIBLE);
        }
        if (type == 1) {
            // 选中的流水是出账时，要隐藏moneyOut文案
            if (fragment.getMoneyOutTv() != null) {
                fragment.getMoneyOutTv().setVisibility(View.GONE);
            }
        } else if (type == 2) {
            // 选中的流水是入账时，要隐藏moneyIn文案
            if (fragment.getMoneyInTv() != null) {
                fragment.getMoneyInTv().setVisibility(View.GONE);
            }
        }
        if (fragment.getMoneyInTv() != null) {
            // Both totals get the same label in the cv_color_858a8f colour followed by 0.00,
            // whatever direction was picked.
            fragment.getMoneyInTv().setText(com.horcrux.svg.ScreenHelpers.newSpan("In  ")
                    .setForegroundColor(ContextCompat.getColor(fragment.requireContext(), ColorIds.cv_color_858a8f))
                    .append("0.00")
                    .create());
        }
        if (fragment.getMoneyOutTv() != null) {
            fragment.getMoneyOutTv().setText(com.horcrux.svg.ScreenHelpers.newSpan("Out  ")
                    .setForegroundColor(ContextCompat.getColor(fragment.requireContext(), ColorIds.cv_color_858a8f))
                    .append("0.00")
                    .create());
        }
        if (fragment.getContainerTop() != null) {
            fragment.getContainerTop().setVisibility(View.VISIBLE);
        }

        // Current and previous requests get the same direction so the two ranges stay in step.
        CashBoxTransactionHistoryViewModel viewModel = fragment.viewModel;
        if (viewModel != null
                && viewModel.currentRangeRequest != null) {
            viewModel.currentRangeRequest.setTransactionDirection(type);
        }
        if (viewModel != null
                && viewModel.previousRangeRequest != null) {
            viewModel.previousRangeRequest.setTransactionDirection(type);
        }
        // true matches the refresh path of the load listener, so results start over under the new
        // filter.
        fragment.loadData(true);
    }

    /**
     * Same pattern as the direction handler, but the header is left as it is.
     */
    @Override
    public void onSelectCashBoxBillType(int type) {
        CashBoxTransactionHistoryViewModel viewModel = fragment.viewModel;
        if (viewModel != null
                && viewModel.currentRangeRequest != null) {
            viewModel.currentRangeRequest.setTransactionType(type);
        }
        if (viewModel != null
                && viewModel.previousRangeRequest != null) {
            viewModel.previousRangeRequest.setTransactionType(type);
        }
        fragment.loadData(true);
    }

    /**
     * Status goes into both range requests, then the list reloads from the start.
     */
    @Override
    public void onSelectStatus(int status) {
        CashBoxTransactionHistoryViewModel viewModel = fragment.viewModel;
        if (viewModel != null
                && viewModel.currentRangeRequest != null) {
            viewModel.currentRangeRequest.setTransactionStatus(status);
        }
        if (viewModel != null
                && viewModel.previousRangeRequest != null) {
            viewModel.previousRangeRequest.setTransactionStatus(status);
        }
        fragment.loadData(true);
    }
}
