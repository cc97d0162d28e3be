/*
 * Resolves one view of OcInviteDiscoverDialog per instance: index 0 gives the confirm button, and
 * any other index gives the view container. The lookup runs on each invoke.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

/** Forwards {@link #invoke()} to the dialog's supplier selected by {@code index}. */
public final class OcInviteDiscoverSupplier implements Function0<Object> {
    public final int index;
    public final OcInviteDiscoverDialog dialog;

    public OcInviteDiscoverSupplier(OcInviteDiscoverDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return dialog.findViewById(app.resources7.ViewIds.btnConfirm);
            default:
                return dialog.findViewById(app.resources7.ViewIds.viewContainer);
        }
    }
}
