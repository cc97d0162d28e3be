package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

/**
 * View lookup by type: 0 gives the stop-discount view, 1 the borrow-now button, and anything else
 * the findQuiteDialogContent view.
 */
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
            return CLOpenResultExitDialog.findStopDiscount(this.dialog);
        }
        if (i == 1) {
            return CLOpenResultExitDialog.findBorrowNowButton(this.dialog);
        }
        return CLOpenResultExitDialog.findQuiteDialogContent(this.dialog);
    }
}
