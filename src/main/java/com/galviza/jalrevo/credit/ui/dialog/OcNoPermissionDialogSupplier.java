/*
 * Resolves one view of OcNoPermissionDialog per instance, by the index fixed at construction: 0
 * gives the permission content list, 1 the close image, and any other value the confirm button.
 * Unlike most suppliers here, the close image is not the default.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

/** Forwards {@link #invoke()} to the dialog's supplier selected by {@code index}. */
public final class OcNoPermissionDialogSupplier implements Function0<Object> {
    public final int index;
    public final OcNoPermissionDialog dialog;

    public OcNoPermissionDialogSupplier(OcNoPermissionDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return dialog.findViewById(app.resources7.ViewIds.permission_content_rv);
            case 1:
                return dialog.findViewById(app.resources7.ViewIds.no_permission_closeI_img);
            default:
                return dialog.findViewById(app.resources7.ViewIds.no_permission_sure_bt);
        }
    }
}
