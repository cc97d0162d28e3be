/*
 * Looks up one view of an OcRepayExitMarketingDialog on each invoke, selected by the stored type
 * code: 0 gives stop_discount and 1 gives ivBg.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class OcRepayExitMarketingValueSupplier implements Function0 {
    public final int type;
    public final OcRepayExitMarketingDialog dialog;

    public OcRepayExitMarketingValueSupplier(OcRepayExitMarketingDialog ocRepayExitMarketingDialog, int i) {
        this.type = i;
        this.dialog = ocRepayExitMarketingDialog;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        if (i == 0) {
            return this.dialog.findViewById(app.resources7.ViewIds.stop_discount);
        }
        // Every code other than 0 and 1 resolves to repay_now_bt.
        if (i != 1) {
            return this.dialog.findViewById(app.resources7.ViewIds.repay_now_bt);
        }
        return this.dialog.findViewById(app.resources7.ViewIds.ivBg);
    }
}
