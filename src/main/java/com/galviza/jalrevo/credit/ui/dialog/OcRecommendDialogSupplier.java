/*
 * Resolves one view of OcRecommendDialog per instance, by the index fixed at construction: 0 gives
 * the confirm button, 1 the repay date text, 2 the amount text, and any other value the close
 * icon. Each invoke repeats the findViewById lookup.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

/** Forwards {@link #invoke()} to the dialog's supplier selected by {@code index}. */
public final class OcRecommendDialogSupplier implements Function0<Object> {
    public final int index;
    public final OcRecommendDialog dialog;

    public OcRecommendDialogSupplier(OcRecommendDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return dialog.findViewById(app.resources7.ViewIds.confirm_bt);
            case 1:
                return dialog.findViewById(app.resources7.ViewIds.repay_date_tv);
            case 2:
                return dialog.findViewById(app.resources7.ViewIds.amount_tv);
            default:
                return dialog.findViewById(app.resources7.ViewIds.ivClose);
        }
    }
}
