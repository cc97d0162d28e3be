package app.sendmoney.tobank;

import android.view.View;

import com.galviza.jalrevo.send_money.ui.activity.TransferToBankActivity;

/**
 * Clicks of the bank transfer page by kind: 0 is the phone field's contacts button; any other
 * kind is the page's own click handling (the bank picker, the note chips).
 */
public final class SelectBankClickListener implements View.OnClickListener {
    public final TransferToBankActivity activity;
    public final int kind;

    public SelectBankClickListener(TransferToBankActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.gotoContactsPage();
        } else {
            activity.onViewClick(v);
        }
    }
}
