package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

/**
 * Dialog value chosen by type, with 0 to 3 giving the first four values. The lookup repeats on
 * each invoke.
 */
public final class OcRepaymentPlanValueSupplier implements Function0 {
    public final int type;
    public final OcRepaymentPlanDialog dialog;

    public OcRepaymentPlanValueSupplier(OcRepaymentPlanDialog ocRepaymentPlanDialog, int i) {
        this.type = i;
        this.dialog = ocRepaymentPlanDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return OcRepaymentPlanDialog.provideFirstValue(this.dialog);
            case 1:
                return OcRepaymentPlanDialog.provideSecondValue(this.dialog);
            case 2:
                return OcRepaymentPlanDialog.provideThirdValue(this.dialog);
            case 3:
                return OcRepaymentPlanDialog.provideFourthValue(this.dialog);
            // Type 4 and above, and any negative type, give the fifth value.
            default:
                return OcRepaymentPlanDialog.provideFifthValue(this.dialog);
        }
    }
}
