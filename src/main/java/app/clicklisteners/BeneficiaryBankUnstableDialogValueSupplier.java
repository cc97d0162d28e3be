package app.clicklisteners;

import app.resources8.ViewIds;
import com.galviza.jalrevo.send_money.ui.dialog.BeneficiaryBankUnstableDialog;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one dialog view on demand. A single class serves every field, and the selector fixed at
 * construction picks which one.
 */
public final class BeneficiaryBankUnstableDialogValueSupplier implements Function0 {
    // Chooses which dialog accessor invoke() calls.
    public final int selector;
    public final BeneficiaryBankUnstableDialog dialog;

    public BeneficiaryBankUnstableDialogValueSupplier(BeneficiaryBankUnstableDialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any selector outside 0 to 3, negatives included, falls through to the close icon. A new
        // field therefore needs its own case before the default.
        switch (this.selector) {
            case 0:
                return this.dialog.findViewById(ViewIds.tv_wait);
            case 1:
                return this.dialog.findViewById(ViewIds.iv_discount);
            case 2:
                return this.dialog.findViewById(ViewIds.tv_confirm);
            case 3:
                return this.dialog.findViewById(ViewIds.tv_bank_unstable);
            default:
                return this.dialog.findViewById(ViewIds.iv_close);
        }
    }
}
