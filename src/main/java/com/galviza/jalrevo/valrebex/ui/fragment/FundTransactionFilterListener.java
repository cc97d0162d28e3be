/*
 * Turns selections in the transaction filter bar into query changes for the fund history screen.
 * Sub transaction type and status selections are written into both requests held by the fragment's
 * view model, the previous-range one and the current-range one, and each ends with loadData(true).
 * Bill type selections of either kind are ignored. The two requests are null-checked one at a
 * time, so when one is missing the other is still updated before the reload.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import com.galviza.jalrevo.core.ui.widget.TransFilterLayout;
import com.galviza.jalrevo.valrebex.bean.req.QueryFundStatReq;
import com.galviza.jalrevo.valrebex.ui.viewmodel.FundTransactionHistoryViewModel;

public final class FundTransactionFilterListener implements TransFilterLayout.OnSelectListener {
    public final FundTransactionHistoryFragment fragment;

    /**
     * Cash box bill type selections do nothing on this screen.
     */
    @Override // com.galviza.jalrevo.core.ui.widget.TransFilterLayout.OnSelectListener
    public final void onSelectCashBoxBillType(int i) {
    }

    public FundTransactionFilterListener(FundTransactionHistoryFragment fundTransactionHistoryFragment) {
        this.fragment = fundTransactionHistoryFragment;
    }

    @Override // com.galviza.jalrevo.core.ui.widget.TransFilterLayout.OnSelectListener
    public final void onSelectIOType(int i) {
        FundTransactionHistoryFragment.Companion companion = FundTransactionHistoryFragment.Companion;
        FundTransactionHistoryFragment fragment = this.fragment;
        // Apply the selected sub transaction type to both requests, then reload from the first page
        FundTransactionHistoryViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            QueryFundStatReq historyReq = viewModel.getPreviousRangeRequest();
            if (historyReq != null) {
                // The selected position i is passed to fragment.subTransTypes.get, so the filter's
                // options must be in the same order as that collection.
                historyReq.setSubTransType(fragment.subTransTypes.get(i));
            }
        }
        FundTransactionHistoryViewModel statViewModel = fragment.viewModel;
        if (statViewModel != null) {
            QueryFundStatReq statReq = statViewModel.getCurrentRangeRequest();
            if (statReq != null) {
                statReq.setSubTransType(fragment.subTransTypes.get(i));
            }
        }
        // The reload runs only after both writes, so the refresh uses the new filter. A null view
        // model skips the writes, but the reload still runs.
        fragment.loadData(true);
    }

    @Override // com.galviza.jalrevo.core.ui.widget.TransFilterLayout.OnSelectListener
    public final void onSelectBillType(String str) {
    }

    @Override // com.galviza.jalrevo.core.ui.widget.TransFilterLayout.OnSelectListener
    public final void onSelectStatus(int i) {
        FundTransactionHistoryFragment.Companion companion = FundTransactionHistoryFragment.Companion;
        FundTransactionHistoryFragment fragment = this.fragment;
        // Apply the selected status to both requests, then reload from the first page
        FundTransactionHistoryViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            QueryFundStatReq historyReq = viewModel.getPreviousRangeRequest();
            if (historyReq != null) {
                // Unlike the IO type, the status value is not mapped; it is sent as a decimal
                // string, so selecting 3 stores "3".
                historyReq.setTransactionStatus(String.valueOf(i));
            }
        }
        FundTransactionHistoryViewModel statViewModel = fragment.viewModel;
        if (statViewModel != null) {
            QueryFundStatReq statReq = statViewModel.getCurrentRangeRequest();
            if (statReq != null) {
                statReq.setTransactionStatus(String.valueOf(i));
            }
        }
        fragment.loadData(true);
    }
}
