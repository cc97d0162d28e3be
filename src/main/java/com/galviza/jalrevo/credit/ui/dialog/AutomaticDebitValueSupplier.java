/*
 * A no-argument Kotlin function that looks up one view of an AutomaticDebitDialog on each invoke,
 * chosen by the type code fixed at construction.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class AutomaticDebitValueSupplier implements Function0 {
    public final int type;
    public final AutomaticDebitDialog dialog;

    public AutomaticDebitValueSupplier(AutomaticDebitDialog automaticDebitDialog, int i) {
        this.type = i;
        this.dialog = automaticDebitDialog;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        if (i == 0) {
            return this.dialog.findViewById(com.galviza.jalrevo.credit.R.id.tvConfirm);
        }
        if (i == 1) {
            return this.dialog.findViewById(com.galviza.jalrevo.credit.R.id.extend_content_tv);
        }
        // Any code other than 0 or 1 lands here, so an unexpected code still returns the ivClose
        // view.
        return this.dialog.findViewById(com.galviza.jalrevo.credit.R.id.ivClose);
    }
}
