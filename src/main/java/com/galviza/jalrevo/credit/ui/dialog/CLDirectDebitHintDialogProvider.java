/*
 * Lazily resolves the direct-debit hint dialog's views. The constructor id picks the button text,
 * hint text, date text or close icon, and invoke looks it up on the dialog by the credit module's
 * resource id.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class CLDirectDebitHintDialogProvider implements Function0 {
    public final int id;
    public final CLDirectDebitHintDialog receiver;

    public CLDirectDebitHintDialogProvider(CLDirectDebitHintDialog receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return this.receiver.findViewById(com.galviza.jalrevo.credit.R.id.btnTv);
            case 1:
                return this.receiver.findViewById(com.galviza.jalrevo.credit.R.id.tvHint);
            case 2:
                return this.receiver.findViewById(com.galviza.jalrevo.credit.R.id.tvDate);
            // Ids 3 and above, as well as negative ids, map to the close icon.
            default:
                return this.receiver.findViewById(com.galviza.jalrevo.credit.R.id.ivClose);
        }
    }
}
