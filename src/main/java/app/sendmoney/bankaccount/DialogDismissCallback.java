/*
 * Closes a recipient-confirmation dialog once a boolean result arrives, whatever that result is.
 */
package app.sendmoney.bankaccount;

import com.galviza.jalrevo.core.callback.ResultCallback;
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmRecipientInfoDialog;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeAddBankAccountFragment;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeAddJalreVoAccountFragment;

public final class DialogDismissCallback implements ResultCallback<Boolean> {
    public final int kind;
    public final ConfirmRecipientInfoDialog dialog;
    public DialogDismissCallback(ConfirmRecipientInfoDialog confirmRecipientInfoDialog, int kind) {
        this.kind = kind;
        this.dialog = confirmRecipientInfoDialog;
    }

    @Override
    public final void onComplete(Boolean obj) {
        Object state;
        // Every kind ends in dismiss() on the same dialog. The Boolean argument is never read, so
        // true, false and null all close it.
        switch (kind) {
            case 0:
                state = TransferToBankHomeAddBankAccountFragment.Companion;
                dialog.dismiss();
                return;
            case 1:
                state = TransferToBankHomeAddJalreVoAccountFragment.Companion;
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
