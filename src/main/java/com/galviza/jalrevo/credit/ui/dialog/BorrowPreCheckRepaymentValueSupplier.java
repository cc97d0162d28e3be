/*
 * A Kotlin Function0 that, when invoked, returns one view of a BorrowPreCheckRepaymentDialog found
 * by id in the resources7 ViewIds table. The type code given to the constructor selects the view,
 * and nothing is cached here, so the lookup repeats on every call.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class BorrowPreCheckRepaymentValueSupplier implements Function0 {
    public final int type;
    public final BorrowPreCheckRepaymentDialog dialog;

    public BorrowPreCheckRepaymentValueSupplier(BorrowPreCheckRepaymentDialog borrowPreCheckRepaymentDialog, int i) {
        this.type = i;
        this.dialog = borrowPreCheckRepaymentDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.dialog.findViewById(app.resources7.ViewIds.tvDesc);
            case 1:
                return this.dialog.findViewById(app.resources7.ViewIds.tvTitle);
            case 2:
                return this.dialog.findViewById(app.resources7.ViewIds.tvOverdueLabel);
            case 3:
                return this.dialog.findViewById(app.resources7.ViewIds.tvOverdueAmount);
            case 4:
                return this.dialog.findViewById(app.resources7.ViewIds.btnCancel);
            case 5:
                return this.dialog.findViewById(app.resources7.ViewIds.btnRepay);
            // Codes 0 to 5 map to named views; everything else, such as 6 or -1, returns ivClose.
            default:
                return this.dialog.findViewById(app.resources7.ViewIds.ivClose);
        }
    }
}
