/*
 * Looks up one view of OcALiFaceFailedDialog per instance, chosen by the index fixed at
 * construction. Index 0 gives the right text, 1 the divider, 2 the left text, 3 the content text
 * and 4 the title, and any other value gives the close icon. The ids come from the creditres R
 * class, and the lookup repeats on every invoke.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

/** Forwards {@link #invoke()} to the dialog's supplier selected by {@code index}. */
public final class OcALiFaceFailedDialogSupplier implements Function0<Object> {
    public final int index;
    public final OcALiFaceFailedDialog dialog;

    public OcALiFaceFailedDialogSupplier(OcALiFaceFailedDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return dialog.findViewById(creditres.R.id.right_tv);
            case 1:
                return dialog.findViewById(creditres.R.id.divider_view);
            case 2:
                return dialog.findViewById(creditres.R.id.left_tv);
            case 3:
                return dialog.findViewById(creditres.R.id.failed_content_tv);
            case 4:
                return dialog.findViewById(creditres.R.id.failed_title_tv);
            default:
                return dialog.findViewById(creditres.R.id.ivClose);
        }
    }
}
