/*
 * Supplies one of three coupon dialog views when invoked: the confirm button, the coupon list or
 * the close image. The view is selected by the id stored at construction and looked up by resource
 * id on the dialog.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class CLCouponDialogProvider implements Function0 {
    public final int id;
    public final CLCouponDialog receiver;

    public CLCouponDialogProvider(CLCouponDialog receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return this.receiver.findViewById(com.galviza.jalrevo.credit.R.id.coupon_confirm_bt);
            case 1:
                return this.receiver.findViewById(com.galviza.jalrevo.credit.R.id.coupon_rv);
            // Unmatched ids, not only 2, return the close image.
            default:
                return this.receiver.findViewById(com.galviza.jalrevo.credit.R.id.cdsc_close_iv);
        }
    }
}
