/*
 * Routes clicks from the pay-balance dialog by the tag fixed at construction. Tag 0 dismisses the
 * dialog through dismissFromView, and any other tag opens the add-money flow. Both calls receive
 * the clicked view.
 */
package app.reservation;

import android.view.View;

import com.galviza.jalrevo.raldarel.ui.atm.dialog.PayBalancePaymentDialog;

public final class PayBalanceClickListener implements View.OnClickListener {
    public final int                     tag;
    public final PayBalancePaymentDialog dialog;

    public PayBalanceClickListener(PayBalancePaymentDialog dialog, int tag) {
        this.tag = tag;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.tag) {
            case 0:
                this.dialog.dismissFromView(view);
                return;
            default:
                this.dialog.openAddMoney(view);
                return;

        }
    }

}
