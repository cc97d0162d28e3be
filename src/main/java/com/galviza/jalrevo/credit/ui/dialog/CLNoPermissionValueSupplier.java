/*
 * Supplies one view of a CLNoPermissionDialog per invoke, picked by the type code fixed at
 * construction: 0 looks up no_permission_sure_bt, 1 looks up permission_content_rv, and any other
 * code looks up no_permission_closeI_img, each through a fresh findViewById.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class CLNoPermissionValueSupplier implements Function0 {
    public final int type;
    public final CLNoPermissionDialog dialog;

    public CLNoPermissionValueSupplier(CLNoPermissionDialog cLNoPermissionDialog, int i) {
        this.type = i;
        this.dialog = cLNoPermissionDialog;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        if (i == 0) {
            return this.dialog.findViewById(app.resources7.ViewIds.no_permission_sure_bt);
        }
        if (i == 1) {
            return this.dialog.findViewById(app.resources7.ViewIds.permission_content_rv);
        }
        return this.dialog.findViewById(app.resources7.ViewIds.no_permission_closeI_img);
    }
}
