package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

/** Forwards {@link #invoke()} to the dialog's supplier selected by {@code index}. */
public final class OcFeedbackSubmitResultDialogSupplier implements Function0<Object> {
    public final int index;
    public final OcFeedbackSubmitResultDialog dialog;

    public OcFeedbackSubmitResultDialogSupplier(OcFeedbackSubmitResultDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 2 select the first three suppliers; any other value, including 3, 8 or -1,
        // returns supplyFourth, so no index is rejected.
        switch (index) {
            case 0:
                return OcFeedbackSubmitResultDialog.supplyFirst(dialog);
            case 1:
                return OcFeedbackSubmitResultDialog.supplySecond(dialog);
            case 2:
                return OcFeedbackSubmitResultDialog.supplyThird(dialog);
            default:
                return OcFeedbackSubmitResultDialog.supplyFourth(dialog);
        }
    }
}
