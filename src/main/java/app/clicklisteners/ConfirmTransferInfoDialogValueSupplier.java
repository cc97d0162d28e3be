package app.clicklisteners;

import sendmoney.R;
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmTransferInfoDialog;

import kotlin.jvm.functions.Function0;

/**
 * Returns one dialog view when invoked. The selector is fixed at construction and chooses the
 * accessor.
 */
public final class ConfirmTransferInfoDialogValueSupplier implements Function0 {
    // Chooses which dialog accessor invoke() calls.
    public final int selector;
    public final ConfirmTransferInfoDialog dialog;

    public ConfirmTransferInfoDialogValueSupplier(ConfirmTransferInfoDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Values 0 to 2 are mapped explicitly, and all others, including negatives, return
        // the close icon.
        switch (this.selector) {
            case 0:
                return this.dialog.findViewById(R.id.tv_confirm);
            case 1:
                return this.dialog.findViewById(R.id.ll_info_container);
            case 2:
                return this.dialog.findViewById(R.id.tv_tips);
            default:
                return this.dialog.findViewById(R.id.iv_close);
        }
    }
}
