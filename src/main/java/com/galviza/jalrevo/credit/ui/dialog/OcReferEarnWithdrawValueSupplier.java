package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument function that returns one of the dialog's values, chosen by type. The lookup runs
 * again on every invoke call.
 */
public final class OcReferEarnWithdrawValueSupplier implements Function0 {
    public final int type;
    public final OcReferEarnWithdrawDialog dialog;

    public OcReferEarnWithdrawValueSupplier(OcReferEarnWithdrawDialog ocReferEarnWithdrawDialog, int i) {
        this.type = i;
        this.dialog = ocReferEarnWithdrawDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return OcReferEarnWithdrawDialog.provideFirstValue(this.dialog);
            case 1:
                return OcReferEarnWithdrawDialog.provideSecondValue(this.dialog);
            case 2:
                return OcReferEarnWithdrawDialog.provideThirdValue(this.dialog);
            case 3:
                return OcReferEarnWithdrawDialog.provideFourthValue(this.dialog);
            case 4:
                return OcReferEarnWithdrawDialog.provideFifthValue(this.dialog);
            case 5:
                return OcReferEarnWithdrawDialog.provideSixthValue(this.dialog);
            // Any type outside 0 to 5, negatives included, yields the seventh value.
            default:
                return OcReferEarnWithdrawDialog.provideSeventhValue(this.dialog);
        }
    }
}
