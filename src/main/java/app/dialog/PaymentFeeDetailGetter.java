/*
 * Kotlin no-argument function returning a part of a PaymentFeeDetailDialog picked by a fixed
 * index.
 */
package app.dialog;

import com.galviza.jalrevo.core.ui.dialog.PaymentFeeDetailDialog;

import kotlin.jvm.functions.Function0;

public final class PaymentFeeDetailGetter implements Function0 {
    public final int index;
    public final PaymentFeeDetailDialog dialog;

    public PaymentFeeDetailGetter(PaymentFeeDetailDialog paymentFeeDetailDialog, int index) {
        this.index = index;
        this.dialog = paymentFeeDetailDialog;
    }

    @Override
    public final Object invoke() {
        // Index 0 gives the confirm view and 1 the fee list; 2 and any other value give
        // getIvClose.
        switch (this.index) {
            case 0:
                return this.dialog.getTvConfirm();
            case 1:
                return this.dialog.getFeeList();
            default:
                return this.dialog.getIvClose();
        }
    }
}
