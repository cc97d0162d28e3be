package app.clicklisteners;

import com.galviza.jalrevo.send_money.ui.dialog.ConfirmDuplicateTransferDialogV2;

import kotlin.jvm.functions.Function0;

/**
 * Selector numbers here do not match those of ConfirmDuplicateTransferDialogValueSupplier. For
 * example, 0 is the cancel view here but the close icon there.
 */
public final class ConfirmDuplicateTransferDialogV2ValueSupplier implements Function0 {
    // Chooses which dialog accessor invoke() calls.
    public final int selector;
    public final ConfirmDuplicateTransferDialogV2 dialog;

    public ConfirmDuplicateTransferDialogV2ValueSupplier(ConfirmDuplicateTransferDialogV2 dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Unmatched selectors, including negatives, return findCloseIconView. Keep the numbering
        // stable, because callers hold only the integer.
        switch (this.selector) {
            case 0:
                return ConfirmDuplicateTransferDialogV2.findCancelView(this.dialog);
            case 1:
                return ConfirmDuplicateTransferDialogV2.findConfirmView(this.dialog);
            case 2:
                return ConfirmDuplicateTransferDialogV2.findBankAccountView(this.dialog);
            case 3:
                return ConfirmDuplicateTransferDialogV2.findBankNameView(this.dialog);
            case 4:
                return ConfirmDuplicateTransferDialogV2.findUserNameView(this.dialog);
            case 5:
                return ConfirmDuplicateTransferDialogV2.findAmountView(this.dialog);
            case 6:
                return ConfirmDuplicateTransferDialogV2.findContentView(this.dialog);
            default:
                return ConfirmDuplicateTransferDialogV2.findCloseIconView(this.dialog);
        }
    }
}
