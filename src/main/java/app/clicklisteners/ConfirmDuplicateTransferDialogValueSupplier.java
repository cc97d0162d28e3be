package app.clicklisteners;

import app.resources8.ViewIds;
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
        // the amount view. Each case is the lookup behind one of the dialog's lazy views.
        // Renumbering the cases changes what existing callers receive.
        switch (this.selector) {
            case 0:
                return this.dialog.findViewById(ViewIds.iv_close);
            case 1:
                return this.dialog.findViewById(ViewIds.tv_cancel);
            case 2:
                return this.dialog.findViewById(ViewIds.tv_confirm);
            case 3:
                return this.dialog.findViewById(ViewIds.tv_payment);
            case 4:
                return this.dialog.findViewById(ViewIds.tv_bank_account);
            case 5:
                return this.dialog.findViewById(ViewIds.tv_bank_name);
            case 6:
                return this.dialog.findViewById(ViewIds.tv_user_name);
            default:
                return this.dialog.findViewById(ViewIds.tv_amount);
        }
    }
}
