/*
 * Supplies, by the index fixed at construction, either the countdown text view for 0 or, for any
 * other index, the runnable from the dialog's getMRunnable. One supplier type therefore serves
 * both a view and a non-view value.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

/** Forwards {@link #invoke()} to the dialog's supplier selected by {@code index}. */
public final class OcALiFaceSuccessDialogSupplier implements Function0<Object> {
    public final int index;
    public final OcALiFaceSuccessDialog dialog;

    public OcALiFaceSuccessDialogSupplier(OcALiFaceSuccessDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return dialog.findViewById(creditres.R.id.countdown_tv);
            default:
                return dialog.getMRunnable();
        }
    }
}
