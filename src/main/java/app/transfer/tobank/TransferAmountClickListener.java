/*
 * Click handler for the transfer-to-bank amount screen, where the index given at construction
 * picks the action. Index 0 touches only the submit button's text, while any other index starts
 * payment verification on the activity.
 */
package app.transfer.tobank;

import android.view.View;
import android.widget.TextView;

import com.galviza.jalrevo.send_money.databinding.SmActivityTransferToBankInputAmountBinding;
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity;

public final class TransferAmountClickListener implements View.OnClickListener {

    public final int index;
    public final TransferToBankInputAmountActivity activity;

    public TransferAmountClickListener(TransferToBankInputAmountActivity transferToBankInputAmountActivity, int i) {
        this.index = i;
        this.activity = transferToBankInputAmountActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TransferToBankInputAmountActivity transferToBankInputAmountActivity = activity;
        switch (index) {
            case 0: {
                TransferToBankInputAmountActivity.Companion companion = TransferToBankInputAmountActivity.Companion;
                // Both the binding and its submitButton are null-checked, so a click that arrives
                // while either is null does nothing.
                SmActivityTransferToBankInputAmountBinding smActivityTransferToBankInputAmountBinding = transferToBankInputAmountActivity.binding;
                if (smActivityTransferToBankInputAmountBinding != null) {
                    TextView textView = smActivityTransferToBankInputAmountBinding.submitButton;
                    if (textView != null) {
                        // The text is set to an empty string; nothing else on the button is
                        // changed.
                        textView.setText("");
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                TransferToBankInputAmountActivity.Companion companion = TransferToBankInputAmountActivity.Companion;
                // Any index other than 0, not only 1, lands here and asks the activity for payment
                // verification.
                transferToBankInputAmountActivity.getClass();
                transferToBankInputAmountActivity.requestPaymentVerification();
                return;
            }
        }
    }
}
