package com.galviza.jalrevo.valrebex.ui.fragment;

import android.app.Activity;
import android.view.View;

import com.galviza.jalrevo.core.ui.widget.TransFilterLayout;

public final class FundTransactionClickListener implements View.OnClickListener {
    // 0: back, 1: open filter, otherwise: pick month
    public final int type;
    public final FundTransactionHistoryFragment fragment;

    public FundTransactionClickListener(FundTransactionHistoryFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0 -> {
                // Finishes the host activity, or does nothing once the fragment is detached.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
            case 1 -> {
                // Opens the mutual fund in/out filter, unlike the cash-box screen's bill-type filter. A null
                // layout means the tap is ignored.
                TransFilterLayout layout = fragment.getTransFilterLayout();
                if (layout != null) {
                    layout.showMutualFundPop();
                }
            }
            // Types other than 0 and 1 open the month picker.
            default -> fragment.showMonthPicker();
        }
    }
}
