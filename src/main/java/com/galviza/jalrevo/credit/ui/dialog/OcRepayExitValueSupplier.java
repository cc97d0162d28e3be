/*
 * A Kotlin Function0 that returns one view of an OcRepayExitDialog from resources7 ViewIds, chosen
 * by the type code fixed when it was built. The lookup runs again on each invoke.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class OcRepayExitValueSupplier implements Function0 {
    public final int type;
    public final OcRepayExitDialog dialog;

    public OcRepayExitValueSupplier(OcRepayExitDialog ocRepayExitDialog, int i) {
        this.type = i;
        this.dialog = ocRepayExitDialog;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        if (i == 0) {
            return this.dialog.findViewById(app.resources7.ViewIds.repay_now_bt);
        }
        if (i == 1) {
            return this.dialog.findViewById(app.resources7.ViewIds.stop_high_limit_tv);
        }
        // Codes 0, 1 and 2 have their own views; anything else falls to increase_amount_tv.
        if (i != 2) {
            return this.dialog.findViewById(app.resources7.ViewIds.increase_amount_tv);
        }
        return this.dialog.findViewById(app.resources7.ViewIds.ivClose);
    }
}
