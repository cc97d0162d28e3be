package app.clicklisteners;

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
        // Any selector outside 0 to 3, negatives included, falls through to findIvClose. A new
        // field therefore needs its own case before the default.
        switch (this.selector) {
            case 0:
                return BeneficiaryBankUnstableDialog.findTvWait(this.dialog);
            case 1:
                return BeneficiaryBankUnstableDialog.findIvDiscount(this.dialog);
            case 2:
                return BeneficiaryBankUnstableDialog.findTvConfirm(this.dialog);
            case 3:
                return BeneficiaryBankUnstableDialog.findTvBankUnstable(this.dialog);
            default:
                return BeneficiaryBankUnstableDialog.findIvClose(this.dialog);
        }
    }
}
