/*
 * Invoked as a Kotlin Function0 to fetch one view of a CLOcBillDialog, chosen by the stored type
 * code; each call repeats the findViewById lookup.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class CLOcBillValueSupplier implements Function0 {
    public final int type;
    public final CLOcBillDialog dialog;

    public CLOcBillValueSupplier(CLOcBillDialog cLOcBillDialog, int i) {
        this.type = i;
        this.dialog = cLOcBillDialog;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        if (i == 0) {
            return this.dialog.findViewById(app.resources7.ViewIds.cl_oc_repay_bt);
        }
        if (i == 1) {
            return this.dialog.findViewById(app.resources7.ViewIds.cl_oc_amount_tv);
        }
        // Codes other than 0, 1 and 2 fall through to ivClose; only code 2 reaches cl_oc_date_tv
        // below.
        if (i != 2) {
            return this.dialog.findViewById(app.resources7.ViewIds.ivClose);
        }
        return this.dialog.findViewById(app.resources7.ViewIds.cl_oc_date_tv);
    }
}
