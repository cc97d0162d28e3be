/*
 * Routes clicks for the deposit dialog in the same way as the pay-balance listener. Tag 0
 * dismisses through dismissFromView, and every other tag calls openAddMoney with the clicked view.
 */
package app.reservation;

import android.view.View;

import com.galviza.jalrevo.raldarel.ui.atm.dialog.PayDepositDialog;

public final class PayDepositClickListener implements View.OnClickListener {
    public final int              tag;
    public final PayDepositDialog dialog;

    public PayDepositClickListener(PayDepositDialog dialog, int tag) {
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
