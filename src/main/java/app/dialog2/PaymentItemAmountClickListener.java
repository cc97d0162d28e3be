/*
 * Serves three controls of a payment item amount dialog from one listener class. The type fixed at
 * construction picks close (0), confirm (1) or the amount-item handler (any other value), and each
 * handler receives the clicked view.
 */
package app.dialog2;

import android.view.View;

import com.galviza.jalrevo.teller.ui.dialog.InputPaymentItemAmountDialog;

public final class PaymentItemAmountClickListener implements View.OnClickListener {
    public final int type;
    public final InputPaymentItemAmountDialog dialog;

    public PaymentItemAmountClickListener(InputPaymentItemAmountDialog inputPaymentItemAmountDialog, int type) {
        this.type = type;
        this.dialog = inputPaymentItemAmountDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int clickType = this.type;
        InputPaymentItemAmountDialog inputPaymentItemAmountDialog = this.dialog;
        // Values 2 and above, and negatives, all reach onAmountItemClicked.
        switch (clickType) {
            case 0:
                inputPaymentItemAmountDialog.onCloseClicked(view);
                return;
            case 1:
                inputPaymentItemAmountDialog.onConfirmClicked(view);
                return;
            default:
                inputPaymentItemAmountDialog.onAmountItemClicked(view);
                return;
        }
    }
}
