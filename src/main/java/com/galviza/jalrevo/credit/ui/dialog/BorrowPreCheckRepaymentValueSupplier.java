package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

/**
 * Returns a dialog view by type. Types 0 to 5 cover the description, title, overdue label, overdue
 * amount, cancel button and repay button.
 */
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
                return BorrowPreCheckRepaymentDialog.lookupTvDesc(this.dialog);
            case 1:
                return BorrowPreCheckRepaymentDialog.lookupTvTitle(this.dialog);
            case 2:
                return BorrowPreCheckRepaymentDialog.lookupTvOverdueLabel(this.dialog);
            case 3:
                return BorrowPreCheckRepaymentDialog.lookupTvOverdueAmount(this.dialog);
            case 4:
                return BorrowPreCheckRepaymentDialog.lookupBtnCancel(this.dialog);
            case 5:
                return BorrowPreCheckRepaymentDialog.lookupBtnRepay(this.dialog);
            // Type 6 and any out-of-range value return the close image.
            default:
                return BorrowPreCheckRepaymentDialog.lookupIvClose(this.dialog);
        }
    }
}
