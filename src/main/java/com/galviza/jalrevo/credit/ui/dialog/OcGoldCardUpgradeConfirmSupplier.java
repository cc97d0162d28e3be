package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

/** Forwards {@link #invoke()} to the dialog's supplier selected by {@code index}. */
public final class OcGoldCardUpgradeConfirmSupplier implements Function0<Object> {
    /**
     * Set once at construction, so each instance always forwards to the same supplier.
     */
    public final int index;
    public final OcGoldCardUpgradeConfirmDialog dialog;

    public OcGoldCardUpgradeConfirmSupplier(OcGoldCardUpgradeConfirmDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 5 select the first six suppliers in order, so index 2 yields supplyThird;
        // any other value, such as 6, 10 or -1, returns supplySeventh.
        switch (index) {
            case 0:
                return OcGoldCardUpgradeConfirmDialog.supplyFirst(dialog);
            case 1:
                return OcGoldCardUpgradeConfirmDialog.supplySecond(dialog);
            case 2:
                return OcGoldCardUpgradeConfirmDialog.supplyThird(dialog);
            case 3:
                return OcGoldCardUpgradeConfirmDialog.supplyFourth(dialog);
            case 4:
                return OcGoldCardUpgradeConfirmDialog.supplyFifth(dialog);
            case 5:
                return OcGoldCardUpgradeConfirmDialog.supplySixth(dialog);
            default:
                return OcGoldCardUpgradeConfirmDialog.supplySeventh(dialog);
        }
    }
}
