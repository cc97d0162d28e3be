/*
 * Resolves one view of OcApplyResultExitDialog per instance, by the index fixed at construction: 0
 * gives the give-up text, 1 the use text, 2 the off-amount text, and any other value the close
 * icon. Each invoke calls findViewById again.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

/** Forwards {@link #invoke()} to the dialog's supplier selected by {@code index}. */
public final class OcApplyResultExitDialogSupplier implements Function0<Object> {
    public final int index;
    public final OcApplyResultExitDialog dialog;

    public OcApplyResultExitDialogSupplier(OcApplyResultExitDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return dialog.findViewById(creditres.R.id.give_up_tv);
            case 1:
                return dialog.findViewById(creditres.R.id.use_tv);
            case 2:
                return dialog.findViewById(creditres.R.id.off_amount_tv);
            default:
                return dialog.findViewById(creditres.R.id.ivClose);
        }
    }
}
