package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

/**
 * Lazy lookup for six views of CLCompareFailedDialog. Ids 0 to 4 are matched explicitly.
 */
public final class CLCompareFailedDialogProvider implements Function0 {
    public final int id;
    public final CLCompareFailedDialog receiver;

    public CLCompareFailedDialogProvider(CLCompareFailedDialog receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return CLCompareFailedDialog.findBottomTv(this.receiver);
            case 1:
                return CLCompareFailedDialog.findSkipBt(this.receiver);
            case 2:
                return CLCompareFailedDialog.findTryAgainBt(this.receiver);
            case 3:
                return CLCompareFailedDialog.findContentTv(this.receiver);
            case 4:
                return CLCompareFailedDialog.findTitleTv(this.receiver);
            // Every id above 4, and any negative id, returns the close icon.
            default:
                return CLCompareFailedDialog.findIvClose(this.receiver);
        }
    }
}
