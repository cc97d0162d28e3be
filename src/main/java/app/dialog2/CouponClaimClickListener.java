/*
 * Routes a click in a coupon claim result dialog: type 0 runs the dialog's confirm handler and any
 * other type dismisses it.
 */
package app.dialog2;

import android.view.View;

import com.galviza.jalrevo.teller.ui.dialog.CouponClaimResultDialog;

public final class CouponClaimClickListener implements View.OnClickListener {
    public final int type;
    public final CouponClaimResultDialog dialog;

    public CouponClaimClickListener(CouponClaimResultDialog couponClaimResultDialog, int type) {
        this.type = type;
        this.dialog = couponClaimResultDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 confirms; every other value, negatives included, dismisses.
        switch (this.type) {
            case 0:
                this.dialog.onConfirmClick();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
