package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

/** Forwards {@link #invoke()} to the dialog's supplier selected by {@code index}. */
public final class OcOpenProtocolDialogSupplier implements Function0<Object> {
    /**
     * Set once at construction; decides which of the thirteen suppliers invoke() returns.
     */
    public final int index;
    public final OcOpenProtocolDialog dialog;

    public OcOpenProtocolDialogSupplier(OcOpenProtocolDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 11 map in order to the first twelve suppliers, so index 4 yields
        // supplyFifth; any other value, such as 12, 20 or -1, returns supplyThirteenth.
        switch (index) {
            case 0:
                return OcOpenProtocolDialog.supplyFirst(dialog);
            case 1:
                return OcOpenProtocolDialog.supplySecond(dialog);
            case 2:
                return OcOpenProtocolDialog.supplyThird(dialog);
            case 3:
                return OcOpenProtocolDialog.supplyFourth(dialog);
            case 4:
                return OcOpenProtocolDialog.supplyFifth(dialog);
            case 5:
                return OcOpenProtocolDialog.supplySixth(dialog);
            case 6:
                return OcOpenProtocolDialog.supplySeventh(dialog);
            case 7:
                return OcOpenProtocolDialog.supplyEighth(dialog);
            case 8:
                return OcOpenProtocolDialog.supplyNinth(dialog);
            case 9:
                return OcOpenProtocolDialog.supplyTenth(dialog);
            case 10:
                return OcOpenProtocolDialog.supplyEleventh(dialog);
            case 11:
                return OcOpenProtocolDialog.supplyTwelfth(dialog);
            default:
                return OcOpenProtocolDialog.supplyThirteenth(dialog);
        }
    }
}
