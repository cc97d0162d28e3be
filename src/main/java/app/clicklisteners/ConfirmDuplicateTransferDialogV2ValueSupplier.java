/*
 * Supplies one view of a ConfirmDuplicateTransferDialogV2 on demand. Each instance is bound to a
 * dialog and a selector, and invoke() looks up the matching view by id through the dialog's
 * findViewById. Instances with different selectors together cover the dialog's cancel, confirm,
 * bank, user, amount, content and close views.
 */
package app.clicklisteners;

import app.resources8.ViewIds;
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmDuplicateTransferDialogV2;

import kotlin.jvm.functions.Function0;

public final class ConfirmDuplicateTransferDialogV2ValueSupplier implements Function0 {
    // Chooses which dialog accessor invoke() calls.
    public final int selector;
    public final ConfirmDuplicateTransferDialogV2 dialog;

    public ConfirmDuplicateTransferDialogV2ValueSupplier(ConfirmDuplicateTransferDialogV2 dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    /**
     * Each call runs the lookup again and keeps nothing, so the result reflects the dialog's views
     * at call time; for example, selector 5 gives the amount view.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Unmatched selectors, including negatives, return the close icon. Keep the numbering
        // stable, because callers hold only the integer.
        switch (this.selector) {
            case 0:
                return this.dialog.findViewById(ViewIds.tv_cancel);
            case 1:
                return this.dialog.findViewById(ViewIds.tv_confirm);
            case 2:
                return this.dialog.findViewById(ViewIds.tv_bank_account);
            case 3:
                return this.dialog.findViewById(ViewIds.tv_bank_name);
            case 4:
                return this.dialog.findViewById(ViewIds.tv_user_name);
            case 5:
                return this.dialog.findViewById(ViewIds.tv_amount);
            case 6:
                return this.dialog.findViewById(ViewIds.tv_content);
            default:
                return this.dialog.findViewById(ViewIds.iv_close);
        }
    }
}
