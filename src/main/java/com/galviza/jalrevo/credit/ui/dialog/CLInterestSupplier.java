/*
 * Resolves one view of CLInterestDialog per instance, chosen by the index fixed at construction: 0
 * gives the OK button, 1 the description text, and any other value the close image. Each invoke
 * repeats the findViewById lookup.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

/** Forwards {@link #invoke()} to the dialog's supplier selected by {@code index}. */
public final class CLInterestSupplier implements Function0<Object> {
    public final int index;
    public final CLInterestDialog dialog;

    public CLInterestSupplier(CLInterestDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return dialog.findViewById(app.resources7.ViewIds.interest_ok_bt);
            case 1:
                return dialog.findViewById(app.resources7.ViewIds.interest_desc_content_tv);
            default:
                return dialog.findViewById(app.resources7.ViewIds.interest_close_img);
        }
    }
}
