/*
 * Click handler for an OcRepaymentCouponTipsDialog that passes the dialog and the clicked view to
 * onFirstViewClick when its type code is 0, and to onSecondViewClick for every other code,
 * negatives included.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

public final class OcRepaymentCouponTipsClickListener implements View.OnClickListener {
    public final int type;
    public final OcRepaymentCouponTipsDialog dialog;

    public OcRepaymentCouponTipsClickListener(OcRepaymentCouponTipsDialog ocRepaymentCouponTipsDialog, int i) {
        this.type = i;
        this.dialog = ocRepaymentCouponTipsDialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 0) {
            OcRepaymentCouponTipsDialog.onFirstViewClick(this.dialog, view);
        } else {
            OcRepaymentCouponTipsDialog.onSecondViewClick(this.dialog, view);
        }
    }
}
