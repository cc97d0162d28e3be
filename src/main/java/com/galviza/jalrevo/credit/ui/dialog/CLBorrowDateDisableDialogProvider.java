/*
 * Supplies the dialog's views on demand: invoke looks up one view by resource id, picked by the
 * integer given at construction, so each instance stands for one lookup that can wait until first
 * use.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class CLBorrowDateDisableDialogProvider implements Function0 {
    public final int id;
    public final CLBorrowDateDisableDialog receiver;

    public CLBorrowDateDisableDialogProvider(CLBorrowDateDisableDialog receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return this.receiver.findViewById(app.resources7.ViewIds.continue_loan_tv);
            case 1:
                return this.receiver.findViewById(app.resources7.ViewIds.extend_content_tv);
            // Every id except 0 and 1 falls here, so an out-of-range id quietly yields the close
            // image instead of failing.
            default:
                return this.receiver.findViewById(app.resources7.ViewIds.keep_repaying_close_img);
        }
    }
}
