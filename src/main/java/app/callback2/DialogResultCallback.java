/*
 * A ResultCallback<Boolean> bound to one ConfirmLargeAndRecipientInfoDialog, with a kind chosen at
 * construction. Every kind, including any value outside 0 to 3, dismisses that dialog when
 * onComplete runs, whatever the Boolean is.
 */
package app.callback2;


import com.galviza.jalrevo.cash_in.ui.activity.WithdrawInputAmountActivity;
import com.galviza.jalrevo.core.callback.ResultCallback;
import com.galviza.jalrevo.core.dialog.ConfirmLargeAndRecipientInfoDialog;
import com.galviza.jalrevo.credit.ui.activity.PayShopInputAmountActivity;
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity;
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity;

public final class DialogResultCallback implements ResultCallback<Boolean> {
    public final ConfirmLargeAndRecipientInfoDialog dialog;
    /**
     * Selects the branch inside onComplete. It is set from the constructor's index parameter.
     */
    public final int kind;

    @Override // com.galviza.jalrevo.core.callback.ResultCallback
    public final void onComplete(Boolean obj) {
        // Every kind reads obj as the Boolean result; a null result is accepted.
        switch (this.kind) {
            case 0:
                Boolean withdrawResult = obj;
                // The result value does not change what happens: true, false and null all lead to
                // the same dismissal.
                dialog.dismiss();
                return;
            case 1:
                Boolean firstBankResult = obj;
                TransferToBankInputAmountActivity.Companion transferToBankNavigator = TransferToBankInputAmountActivity.Companion;
                dialog.dismiss();
                return;
            case 2:
                Boolean secondBankResult = obj;
                TransferToBankInputAmountActivity.Companion bankNavigator = TransferToBankInputAmountActivity.Companion;
                dialog.dismiss();
                return;
            case 3:
                Boolean jalreVoResult = obj;
                dialog.dismiss();
                return;
            default:
                Boolean payShopResult = obj;
                int payShopValue = PayShopInputAmountActivity.DEFAULT_INT;
                dialog.dismiss();
                return;
        }
    }

    /**
     * Both fields are final and assigned here, so the dialog to close is fixed for the callback's
     * lifetime.
     */
    public DialogResultCallback(ConfirmLargeAndRecipientInfoDialog confirmLargeAndRecipientInfoDialog, int index) {
        this.kind = index;
        this.dialog = confirmLargeAndRecipientInfoDialog;
    }
}
