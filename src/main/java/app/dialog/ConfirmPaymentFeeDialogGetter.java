/*
 * Acts as a Kotlin no-argument function over a ConfirmPaymentFeeDialog, returning one of its parts
 * chosen by the index given at construction.
 */
package app.dialog;

import com.galviza.jalrevo.core.ui.dialog.ConfirmPaymentFeeDialog;

import kotlin.jvm.functions.Function0;

public final class ConfirmPaymentFeeDialogGetter implements Function0 {
    public final int index;
    public final ConfirmPaymentFeeDialog dialog;

    public ConfirmPaymentFeeDialogGetter(ConfirmPaymentFeeDialog confirmPaymentFeeDialog, int index) {
        this.index = index;
        this.dialog = confirmPaymentFeeDialog;
    }

    @Override
    public final Object invoke() {
        // Only 0, 1 and 2 pick named parts; 3 and every other value return getIvClose.
        switch (this.index) {
            case 0:
                return this.dialog.getTvBackToCheckout();
            case 1:
                return this.dialog.getTvConfirm();
            case 2:
                return this.dialog.getTvTips();
            default:
                return this.dialog.getIvClose();
        }
    }
}
