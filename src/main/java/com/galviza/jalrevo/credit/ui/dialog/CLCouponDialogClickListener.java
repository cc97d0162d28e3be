/*
 * Routes coupon dialog clicks by the construction-time id: 0 runs the static close handler, and
 * every other id runs the static confirm handler. Both receive the dialog and the clicked view.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class CLCouponDialogClickListener implements View.OnClickListener {
    public final int id;
    public final CLCouponDialog receiver;

    public CLCouponDialogClickListener(CLCouponDialog receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                CLCouponDialog.onCouponCloseClick(this.receiver, view);
                return;
            default:
                CLCouponDialog.onConfirmClick(this.receiver, view);
                return;
        }
    }
}
