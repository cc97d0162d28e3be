/*
 * Click handling for TransactionHistoryFragment, with three actions chosen by the type fixed at
 * construction. Type 0 asks the view model for the bill download count. Type 1 opens the month
 * picker set to the picked month. Any other type opens the monthly overview page, but shows a
 * monthly-limit dialog instead when the picked month is not after a fixed cutoff.
 */
package app.home.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.core.os.BundleKt;

import app.drawee.AppUtils2;
import app.home.fetch.BillDownloadCountFetch;
import logging.Logger2;
import app.util.StatisticsUtil;

import com.galviza.jalrevo.ui.dialog.MonthlyLimitDialog;
import com.galviza.jalrevo.ui.fragment.TransactionHistoryFragment;
import com.galviza.jalrevo.viewmodule.TransactionHistoryViewModel;

import kotlin.Pair;

public final class TransactionHistoryClickListener implements View.OnClickListener {
    public final int type;
    public final TransactionHistoryFragment fragment;

    public TransactionHistoryClickListener(TransactionHistoryFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Pair[] pairArr;
        int defaultValue;
        TransactionHistoryFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                defaultValue = TransactionHistoryFragment.DEFAULT_VALUE;
                TransactionHistoryViewModel transactionHistoryViewModel = fragment.viewModel;
                if (transactionHistoryViewModel != null) {
                    // The fetch result is posted to billDownloadCountData. With no view model, the
                    // click is ignored.
                    com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(transactionHistoryViewModel, new BillDownloadCountFetch(1, null), transactionHistoryViewModel.billDownloadCountData, 0L, false, false, 28);
                    return;
                }
                return;
            case 1:
                defaultValue = TransactionHistoryFragment.DEFAULT_VALUE;
                fragment.getMonthPickDialog().show();
                // The dialog is shown first and only then preset. A year or month of 0 or below
                // means nothing has been picked, so no preset is applied.
                if (fragment.pickedMonth > 0 && fragment.pickedYear > 0) {
                    fragment.getMonthPickDialog().setNowPickDate(fragment.pickedYear, fragment.pickedMonth);
                    return;
                }
                return;
            default:
                defaultValue = TransactionHistoryFragment.DEFAULT_VALUE;
                StatisticsUtil.getInstance().trackClick("transaction_history_click_monthly_overview");
                int year = fragment.pickedYear;
                int month = fragment.pickedMonth;
                // The cutoff check only runs for months 1 to 12. Any other month value skips it
                // and goes straight to the page.
                if (1 <= month && month < 13) {
                    int totalMonths = (year * 12) + month;
                    // 24304 == 2025 * 12 + 4, i.e. April 2025
                    int monthsAfterLimit = totalMonths - 24304;
                    Logger2.log("history", 3, new Object[]{Integer.valueOf(monthsAfterLimit), 24304, Integer.valueOf(totalMonths)});
                    // Months are counted as year times 12 plus month. The cutoff month itself
                    // gives 0 and earlier months give negative values, and both show the limit
                    // dialog. The month just after the cutoff gives 1 and goes on to the page.
                    if (monthsAfterLimit <= 0) {
                        Context context = fragment.getContext();
                        if (context != null) {
                            new MonthlyLimitDialog(context).show();
                            return;
                        } else {
                            Log.e("MonthSelect", "Context为空，无法显示弹窗");
                            return;
                        }
                    }
                }
                // The page gets the year as an integer and the month as a two-digit string from
                // the "%02d" format, so month 7 is sent as "07".
                pairArr = new Pair[]{new Pair<>("year", Integer.valueOf(fragment.pickedYear)), new Pair<>("month", com.horcrux.svg.ScreenHelpers.formatFirstArgs(new Object[]{Integer.valueOf(fragment.pickedMonth)}, 1, "%02d", "format(...)"))};
                AppUtils2.goToRnPage(BundleKt.bundleOf(pairArr), fragment.screenTag);
                return;
        }
    }
}
