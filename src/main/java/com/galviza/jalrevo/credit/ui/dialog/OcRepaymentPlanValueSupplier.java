/*
 * A Kotlin Function0 that, on each invoke, finds one view of an OcRepaymentPlanDialog in the
 * resources7 ViewIds table, picked by the type code stored at construction.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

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
                return this.dialog.findViewById(app.resources7.ViewIds.confirm_bt);
            case 1:
                return this.dialog.findViewById(app.resources7.ViewIds.borrow_amount_tv);
            case 2:
                return this.dialog.findViewById(app.resources7.ViewIds.total_interest_tv);
            case 3:
                return this.dialog.findViewById(app.resources7.ViewIds.total_amount_tv);
            // Codes 0 to 3 map to confirm_bt and three _tv views; any other code, for example 4 or
            // -1, returns repayment_plan_rv.
            default:
                return this.dialog.findViewById(app.resources7.ViewIds.repayment_plan_rv);
        }
    }
}
