/*
 * Delegates each invoke to a static provider on OcRepaymentCouponTipsDialog, provideFirstValue for
 * type code 0 and provideSecondValue for any other code, and returns whatever that provider
 * yields.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class OcRepaymentCouponTipsValueSupplier implements Function0 {
    public final int type;
    public final OcRepaymentCouponTipsDialog dialog;

    public OcRepaymentCouponTipsValueSupplier(OcRepaymentCouponTipsDialog ocRepaymentCouponTipsDialog, int i) {
        this.type = i;
        this.dialog = ocRepaymentCouponTipsDialog;
    }

    @Override
    public final Object invoke() {
        if (this.type != 0) {
            return OcRepaymentCouponTipsDialog.provideSecondValue(this.dialog);
        }
        return OcRepaymentCouponTipsDialog.provideFirstValue(this.dialog);
    }
}
