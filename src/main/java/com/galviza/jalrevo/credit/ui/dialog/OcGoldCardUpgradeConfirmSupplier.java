/*
 * Resolves one view of OcGoldCardUpgradeConfirmDialog per instance, by the index fixed at
 * construction. Index 0 gives the confirm button, 1 the loading view, 2 the confirm row, 3 the
 * next change date text, 4 the next repayment date text and 5 the select repayment date text.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

/** Forwards {@link #invoke()} to the dialog's supplier selected by {@code index}. */
public final class OcGoldCardUpgradeConfirmSupplier implements Function0<Object> {
    public final int index;
    public final OcGoldCardUpgradeConfirmDialog dialog;

    public OcGoldCardUpgradeConfirmSupplier(OcGoldCardUpgradeConfirmDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return dialog.findViewById(app.resources7.ViewIds.confirm_upgrade_bt);
            case 1:
                return dialog.findViewById(app.resources7.ViewIds.confirm_loading_alv);
            case 2:
                return dialog.findViewById(app.resources7.ViewIds.confirm_upgrade_ll);
            case 3:
                return dialog.findViewById(app.resources7.ViewIds.next_change_date_tv);
            case 4:
                return dialog.findViewById(app.resources7.ViewIds.next_repayment_date_tv);
            case 5:
                return dialog.findViewById(app.resources7.ViewIds.select_repayment_date_tv);
            // Index 6 and every larger value land here, so any index past 5 returns the close
            // image rather than failing.
            default:
                return dialog.findViewById(app.resources7.ViewIds.close_dialog_img);
        }
    }
}
