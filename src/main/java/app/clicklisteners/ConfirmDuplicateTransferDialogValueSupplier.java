package app.clicklisteners;

import com.galviza.jalrevo.send_money.ui.dialog.ConfirmDuplicateTransferDialog;

import kotlin.jvm.functions.Function0;

/**
 * Supplies one dialog view when invoked. Each instance is bound to a single accessor through
 * selector, which never changes after construction.
 */
public final class ConfirmDuplicateTransferDialogValueSupplier implements Function0 {
    // Chooses which dialog accessor invoke() calls.
    public final int selector;
    public final ConfirmDuplicateTransferDialog dialog;

    public ConfirmDuplicateTransferDialogValueSupplier(ConfirmDuplicateTransferDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 to 6 map to fixed accessors, and every other value, negatives included, returns
        // findTvAmount. Renumbering the cases changes what existing callers receive.
        switch (this.selector) {
            case 0:
                return ConfirmDuplicateTransferDialog.findIvClose(this.dialog);
            case 1:
                return ConfirmDuplicateTransferDialog.findTvCancel(this.dialog);
            case 2:
                return ConfirmDuplicateTransferDialog.findTvConfirm(this.dialog);
            case 3:
                return ConfirmDuplicateTransferDialog.findTvPayment(this.dialog);
            case 4:
                return ConfirmDuplicateTransferDialog.findTvBankAccount(this.dialog);
            case 5:
                return ConfirmDuplicateTransferDialog.findTvBankName(this.dialog);
            case 6:
                return ConfirmDuplicateTransferDialog.findTvUserName(this.dialog);
            default:
                return ConfirmDuplicateTransferDialog.findTvAmount(this.dialog);
        }
    }
}
