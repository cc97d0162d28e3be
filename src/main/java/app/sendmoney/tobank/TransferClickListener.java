package app.sendmoney.tobank;

import android.view.View;

import com.galviza.jalrevo.core.util.AmountFormatUtils;
import com.galviza.jalrevo.send_money.ui.activity.TransferToBankActivity;

import sendmoneypresenter.TransferToBankPresenter;

/**
 * Clicks of the bank transfer page by kind: 0 is Next (tracked, then the amount is checked against
 * the limits, which leads on to the account name and the order); any other kind is the page's
 * own click handling (the note chips).
 */
public final class TransferClickListener implements View.OnClickListener {
    public final TransferToBankActivity activity;
    public final int kind;

    public TransferClickListener(TransferToBankActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.onViewClick(v);
        if (kind == 0) {
            (activity.mPresenter)
                    .queryQuota(AmountFormatUtils.toLongAmount(activity.amountInput.getDouble()));
        }
    }
}
