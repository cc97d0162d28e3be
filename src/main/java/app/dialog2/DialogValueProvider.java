/*
 * Supplies one of three values from a BillOrderInfoConfirmDialog on demand through its static
 * provider methods, calling the provider again on each invoke.
 */
package app.dialog2;

import com.galviza.jalrevo.teller.ui.dialog.BillOrderInfoConfirmDialog;

import kotlin.jvm.functions.Function0;

public final class DialogValueProvider implements Function0 {

    public final int type;
    public final BillOrderInfoConfirmDialog dialog;

    public DialogValueProvider(BillOrderInfoConfirmDialog orderInfoDialogFragment, int i) {
        this.type = i;
        this.dialog = orderInfoDialogFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every type other than 0 and 1 maps to the third provider.
        switch (this.type) {
            case 0:
                return BillOrderInfoConfirmDialog.provideFirstValue(this.dialog);
            case 1:
                return BillOrderInfoConfirmDialog.provideSecondValue(this.dialog);
            default:
                return BillOrderInfoConfirmDialog.provideThirdValue(this.dialog);
        }
    }
}
