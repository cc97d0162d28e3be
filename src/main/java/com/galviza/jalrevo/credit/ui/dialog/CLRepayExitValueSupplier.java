/*
 * Returns one view of a CLRepayExitDialog on each invoke, found through the credit module's R ids
 * and picked by the type code stored at construction.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class CLRepayExitValueSupplier implements Function0 {
    public final int type;
    public final CLRepayExitDialog dialog;

    public CLRepayExitValueSupplier(CLRepayExitDialog cLRepayExitDialog, int i) {
        this.type = i;
        this.dialog = cLRepayExitDialog;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        if (i == 0) {
            return this.dialog.findViewById(com.galviza.jalrevo.credit.R.id.ivClose);
        }
        if (i == 1) {
            return this.dialog.findViewById(com.galviza.jalrevo.credit.R.id.stop_repay_tv);
        }
        // Codes 0 to 2 each have their own view; any other code, such as 3, returns
        // increase_amount_tv.
        if (i != 2) {
            return this.dialog.findViewById(com.galviza.jalrevo.credit.R.id.increase_amount_tv);
        }
        return this.dialog.findViewById(com.galviza.jalrevo.credit.R.id.repay_now_bt);
    }
}
