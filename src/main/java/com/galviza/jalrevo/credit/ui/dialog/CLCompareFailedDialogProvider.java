/*
 * Defers view lookups for the compare-failed dialog. The constructor id selects one of six views:
 * the bottom text, the skip and try-again buttons, the content and title texts, or the close icon.
 * Invoke resolves it through the credit module's resource ids each time it is called.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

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
                return this.receiver.findViewById(com.galviza.jalrevo.credit.R.id.bottom_tv);
            case 1:
                return this.receiver.findViewById(com.galviza.jalrevo.credit.R.id.skip_bt);
            case 2:
                return this.receiver.findViewById(com.galviza.jalrevo.credit.R.id.try_again_bt);
            case 3:
                return this.receiver.findViewById(com.galviza.jalrevo.credit.R.id.content_tv);
            case 4:
                return this.receiver.findViewById(com.galviza.jalrevo.credit.R.id.title_tv);
            // Only ids 0 through 4 are matched; every other id returns the close icon.
            default:
                return this.receiver.findViewById(com.galviza.jalrevo.credit.R.id.ivClose);
        }
    }
}
