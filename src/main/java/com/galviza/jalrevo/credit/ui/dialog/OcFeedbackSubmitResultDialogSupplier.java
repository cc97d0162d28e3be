/*
 * Resolves one view of OcFeedbackSubmitResultDialog per instance, chosen by the index fixed at
 * construction: 0 gives the got-it button, 1 the submit message text, 2 the status text, and any
 * other value the status image. The lookup repeats on each invoke.
 */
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
        switch (index) {
            case 0:
                return dialog.findViewById(app.resources7.ViewIds.got_it_bt);
            case 1:
                return dialog.findViewById(app.resources7.ViewIds.submit_msg_txt);
            case 2:
                return dialog.findViewById(app.resources7.ViewIds.status_tv);
            default:
                return dialog.findViewById(app.resources7.ViewIds.status_img);
        }
    }
}
