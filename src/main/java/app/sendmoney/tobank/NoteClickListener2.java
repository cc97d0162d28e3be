package app.sendmoney.tobank;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.send_money.ui.activity.TransferToBankActivity;

/**
 * Clicks of the bank transfer page by kind: 0 is the account field's button, which picks one of
 * the user's bank beneficiaries (answered under REQUEST_RECENT with the account, phone and bank);
 * any other kind is the page's own click handling (the note chips).
 */
public final class NoteClickListener2 implements View.OnClickListener {
    public final TransferToBankActivity activity;
    public final int kind;

    public NoteClickListener2(TransferToBankActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            ARouter.getInstance().build("/sm/back_account_beneficiary")
                    .withBoolean("extra_data", true)
                    .navigation(activity, TransferToBankActivity.REQUEST_RECENT);
        } else {
            activity.onViewClick(v);
        }
    }
}
