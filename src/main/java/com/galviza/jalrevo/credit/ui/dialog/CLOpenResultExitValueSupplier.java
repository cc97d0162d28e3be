/*
 * Looks up one view of a CLOpenResultExitDialog by the credit module's R ids each time it is
 * invoked as a Kotlin Function0. The type code set at construction decides which view is returned.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class CLOpenResultExitValueSupplier implements Function0 {
    public final int type;
    public final CLOpenResultExitDialog dialog;

    public CLOpenResultExitValueSupplier(CLOpenResultExitDialog cLOpenResultExitDialog, int i) {
        this.type = i;
        this.dialog = cLOpenResultExitDialog;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        if (i == 0) {
            return this.dialog.findViewById(com.galviza.jalrevo.credit.R.id.stop_discount);
        }
        if (i == 1) {
            return this.dialog.findViewById(com.galviza.jalrevo.credit.R.id.borrow_now_bt);
        }
        // Every code other than 0 and 1 returns quite_dialog_content_tv.
        return this.dialog.findViewById(com.galviza.jalrevo.credit.R.id.quite_dialog_content_tv);
    }
}
