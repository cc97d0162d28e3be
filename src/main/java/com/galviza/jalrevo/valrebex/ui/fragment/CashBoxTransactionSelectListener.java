package com.galviza.jalrevo.valrebex.ui.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.galviza.jalrevo.core.ui.widget.TransFilterLayout;
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxTransactionHistoryViewModel;

import app.util.CommonUtils;
import com.galviza.jalrevo.custom_view.ColorIds;

/**
 * Applies filter choices to the cash-box history. Each selection is written to both the current
 * and the previous range request, and then the list reloads from the first page.
 */
public final class CashBoxTransactionSelectListener implements TransFilterLayout.OnSelectListener {
    public final CashBoxTransactionHistoryFragment fragment;

    public CashBoxTransactionSelectListener(CashBoxTransactionHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectBillType(String content) {
    }

    @Override
    public void onSelectIOType(int type) {
        // 联动修改页面顶部汇总金额信息等
        if (CommonUtils.getYear(System.currentTimeMillis()) == fragment.year) {
            if (fragment.monthTv != null) {
                fragment.monthTv.setText(CommonUtils.getMonthName(fragment.month - 1));
            }
        } else {
            if (fragment.monthTv != null) {
                fragment.monthTv.setText(CommonUtils.getMonthName(fragment.month - 1) + " " + fragment.year);
            }
        }
        // Both totals are made visible first, so an earlier direction filter cannot leave one
        // hidden. Only types 1 and 2 hide one again; any other value shows both.
        if (fragment.moneyOutTv != null) {
            fragment.moneyOutTv.setVisibility(View.VISIBLE);
        }
        if (fragment.moneyInTv != null) {
            fragment.moneyInTv.setVisibility(View.VISIBLE);
        }
        if (type == 1) {
            // 选中的流水是出账时，要隐藏moneyOut文案
            if (fragment.moneyOutTv != null) {
                fragment.moneyOutTv.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            // 选中的流水是入账时，要隐藏moneyIn文案
            if (fragment.moneyInTv != null) {
                fragment.moneyInTv.setVisibility(View.GONE);
            }
        }
        // Both totals show 0.00 after every direction change. requireContext throws if the
        // fragment is detached.
        if (fragment.moneyInTv != null) {
            fragment.moneyInTv.setText(com.horcrux.svg.c0_2.j("In  ")
                    .setForegroundColor(ContextCompat.getColor(fragment.requireContext(), ColorIds.cv_color_858a8f))
                    .append("0.00")
                    .create());
        }
        if (fragment.moneyOutTv != null) {
            fragment.moneyOutTv.setText(com.horcrux.svg.c0_2.j("Out  ")
                    .setForegroundColor(ContextCompat.getColor(fragment.requireContext(), ColorIds.cv_color_858a8f))
                    .append("0.00")
                    .create());
        }
        if (fragment.containerTop != null) {
            fragment.containerTop.setVisibility(View.VISIBLE);
        }

        // Both requests get the same direction so they filter alike. Without a view model nothing
        // is changed, but the list still reloads.
        CashBoxTransactionHistoryViewModel viewModel = (CashBoxTransactionHistoryViewModel) fragment.viewModel;
        if (viewModel != null
                && viewModel.currentRangeRequest != null) {
            viewModel.currentRangeRequest.setTransactionDirection(type);
        }
        if (viewModel != null
                && viewModel.previousRangeRequest != null) {
            viewModel.previousRangeRequest.setTransactionDirection(type);
        }
        fragment.loadData(true);
    }

    @Override
    public void onSelectCashBoxBillType(int type) {
        CashBoxTransactionHistoryViewModel viewModel = (CashBoxTransactionHistoryViewModel) fragment.viewModel;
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

    @Override
    public void onSelectStatus(int status) {
        CashBoxTransactionHistoryViewModel viewModel = (CashBoxTransactionHistoryViewModel) fragment.viewModel;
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
