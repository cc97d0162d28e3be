/*
 * Defers lookups of the open-flexi retain dialog's close icon, continue and exit texts, and loan
 * amount text. The id set at construction picks which one, and invoke resolves it through the
 * credit module's resource ids.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class OpenFlexiRetainDialogProvider implements Function0 {
    public final int id;
    public final OpenFlexiRetainDialog receiver;

    public OpenFlexiRetainDialogProvider(OpenFlexiRetainDialog receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return this.receiver.findViewById(com.galviza.jalrevo.credit.R.id.closeIv);
            case 1:
                return this.receiver.findViewById(com.galviza.jalrevo.credit.R.id.continueTv);
            case 2:
                return this.receiver.findViewById(com.galviza.jalrevo.credit.R.id.exitTv);
            // Ids 3 and above, or negative ids, all return the loan amount view.
            default:
                return this.receiver.findViewById(com.galviza.jalrevo.credit.R.id.loanAmountTv);
        }
    }
}
